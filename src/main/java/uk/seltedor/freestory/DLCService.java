package uk.seltedor.freestory;

class DLCService {

    static String dlcPath;

    public static boolean sessionRegisterFailed() {
        return Hatch.m_SessionRegisterFailed();
    }

    public static boolean assetsSystemReady() {
        return Hatch.m_AssetsSystemReady();
    }

    public static float assetsGetLoadProgress() {
        return Hatch.m_AssetsGetLoadProgress();
    }

    public static int assetsGetLoadState() {
        return Hatch.m_AssetsGetLoadState();
    }

    public static int idle() {
        return HatchState.m_Idle();
    }

    /**
     * Always returns 0, whatever Hatch.assetsLoad does.
     */
    public static int assetsLoad(String[] assetTags) {
        Hatch.m_AssetsLoad(assetTags);
        return 0;
    }

    public static int removeAsset(String asset) {
        // The asset name is appended directly, so dlcPath must end with its own separator.
        bb_std_lang.print("DELETING FILE: " + DLCService.dlcPath + asset);
        bb_filesystem.g_DeleteFile(DLCService.dlcPath + asset);
        return 0;
    }

    public static int loading() {
        return HatchState.m_Loading();
    }

    public static int loadSuccess() {
        return HatchState.m_LoadSuccess();
    }

    public static int loadFail() {
        return HatchState.m_LoadFail();
    }
}
