/*
 * Static wrapper over the Hatch asset system, where most methods forward straight to Hatch or to
 * HatchState constants. m_RemoveAsset builds the file path by plain concatenation of m_dlcPath and
 * the asset name, so m_dlcPath needs its own trailing separator.
 */
package uk.seltedor.freestory;

class c_DLCService {

    static String m_dlcPath;

    public static boolean m_SessionRegisterFailed() {
        return Hatch.m_SessionRegisterFailed();
    }

    public static boolean m_AssetsSystemReady() {
        return Hatch.m_AssetsSystemReady();
    }

    public static float m_AssetsGetLoadProgress() {
        return Hatch.m_AssetsGetLoadProgress();
    }

    public static int m_AssetsGetLoadState() {
        return Hatch.m_AssetsGetLoadState();
    }

    public static int m_Idle() {
        return HatchState.m_Idle();
    }

    /**
     * Starts the load and always returns 0; progress is read through m_AssetsGetLoadState and
     * m_AssetsGetLoadProgress.
     */
    public static int m_AssetsLoad(String[] assetTags) {
        Hatch.m_AssetsLoad(assetTags);
        return 0;
    }

    public static int m_RemoveAsset(String asset) {
        bb_std_lang.print("DELETING FILE: " + c_DLCService.m_dlcPath + asset);
        bb_filesystem.g_DeleteFile(c_DLCService.m_dlcPath + asset);
        return 0;
    }

    public static int m_Loading() {
        return HatchState.m_Loading();
    }

    public static int m_LoadSuccess() {
        return HatchState.m_LoadSuccess();
    }

    public static int m_LoadFail() {
        return HatchState.m_LoadFail();
    }
}
