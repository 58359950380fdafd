/*
 * Resets both atlas requirement arrays of every screen in c_GScreen.m_screenList to empty arrays,
 * and runs c_ScreenListener setup at init. Both methods return 0.
 */
package uk.seltedor.freestory;

class bb_screen_framework {
    public static int g_DirtyAllScreenRequirements() {
        c_Enumerator4 it = c_GScreen.m_screenList.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_GScreen p = it.p_NextObject();
            p.m_atlasRequirements = new int[0];
            p.m_volatileAtlasRequirements = new int[0];
        }

        return 0;
    }

    public static int g_Init_Screen_Framework(boolean forExport) {
        c_ScreenListener.m_Setup();
        return 0;
    }
}
