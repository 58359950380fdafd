package uk.seltedor.freestory;

class DLCService {

    static String dlcPath;

    public static boolean sessionRegisterFailed() {
        return Hatch.sessionRegisterFailed();
    }

    public static boolean assetsSystemReady() {
        return Hatch.assetsSystemReady();
    }

    public static float assetsGetLoadProgress() {
        return Hatch.assetsGetLoadProgress();
    }

    public static int assetsGetLoadState() {
        return Hatch.assetsGetLoadState();
    }

    public static int idle() {
        return HatchState.idle();
    }

    /**
     * Always returns 0, whatever Hatch.assetsLoad does.
     */
    public static int assetsLoad(String[] assetTags) {
        Hatch.assetsLoad(assetTags);
        return 0;
    }

    public static int removeAsset(String asset) {
        // The asset name is appended directly, so dlcPath must end with its own separator.
        bb_std_lang.print("DELETING FILE: " + DLCService.dlcPath + asset);
        bb_filesystem.g_DeleteFile(DLCService.dlcPath + asset);
        return 0;
    }

    public static int loading() {
        return HatchState.loading();
    }

    public static int loadSuccess() {
        return HatchState.loadSuccess();
    }

    public static int loadFail() {
        return HatchState.loadFail();
    }
}
