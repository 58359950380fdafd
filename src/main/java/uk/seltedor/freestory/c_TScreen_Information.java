/*
 * Shows an information screen with optional instruction text and an optional movie link, then
 * sends the player on when Back is pressed. m_SetUpScreen builds the gadgets on first use and
 * stores the URL and the next-screen key in static fields. m_ButtonMovie and m_ButtonBack read
 * those fields later, so setup must run before either button handler.
 */
package uk.seltedor.freestory;

class c_TScreen_Information {
    static String m_CBG_CAPTAIN_INFO;
    static String m_CBG_CONTROL_INFO;
    static String m_CBG_PITCHPACK_INFO;
    static String m_CBG_SWERVE_INFO;
    static c_TScreen m_screen;
    static c_TButton m_btn_Back;
    static c_TButton m_btn_Movie;
    static String m_movieurl;
    static String m_nextscreen;
    static c_TLabel m_lbl_Instrucs;

    public static int m_ButtonBack() {
        // m_screen takes whatever p_Unload returns, and m_SetUpScreen only rebuilds the gadgets
        // when it is null.
        m_screen = m_screen.p_Unload();
        String next = m_nextscreen;
        // Any key other than "tutswrv" or "gamemenu" goes to the boot shop: the classic appearance
        // activates the bootshop screen, otherwise c_TScreen_BootShop is set up with 2 and
        // "gamemenu".
        if (next.compareTo("tutswrv") == 0) {
            c_Information.m_ShowBootsSwerve();
        } else if (next.compareTo("gamemenu") == 0) {
            c_TScreen.m_SetActive("gamemenu", "GameScreen", "", false, false, 0);
        } else {
            if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                c_TScreen.m_SetActive("bootshop", "GameScreen", "", false, false, 0);
            } else {
                c_TScreen_BootShop.m_SetUpScreen(2, "gamemenu", "");
            }
        }
        return 0;
    }

    public static int m_ButtonMovie() {
        bb_various.g_NSSLaunchBrowser(m_movieurl);
        return 0;
    }

    public static int m_CreateScreen(String bgFilenameLayer0) {
        m_screen = c_TScreen.m_CreateScreen("information", bgFilenameLayer0, 0, false);
        m_btn_Movie = c_TButton.m_CreateButton("information.btn_Movie", "", 496, 128, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Movie.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_btn_Back = c_TButton.m_CreateButton("information.btn_Back", "", 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1.0f, 1, "", null, true);
        m_lbl_Instrucs = c_TLabel.m_CreateLabel("lbl_Instrucs", "", 16, 16, 608, 96, "666666", "FFFFFF", 0.5f, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        m_screen.p_AddGadget(m_btn_Movie);
        m_screen.p_AddGadget(m_btn_Back);
        m_screen.p_AddGadget(m_lbl_Instrucs);
        return 0;
    }

    public static int m_SetUpScreen(String bgFilenameLayer0, String text, String movieurl,
            String nextscreen) {
        // The background filename only matters on the first build; later calls reuse the existing
        // screen and its background.
        if (m_screen == null) {
            m_CreateScreen(bgFilenameLayer0);
        }
        c_TScreen.m_SetActive("information", "GameScreen", "", false, false, 0);
        // An empty URL hides the movie button, so m_ButtonMovie can only be reached with a
        // non-empty m_movieurl.
        if (movieurl.compareTo("") != 0) {
            m_btn_Movie.p_Show();
        } else {
            m_btn_Movie.p_Hide();
        }
        m_movieurl = movieurl;
        m_nextscreen = nextscreen;
        if (text.compareTo("") != 0) {
            m_lbl_Instrucs.p_Show();
            m_lbl_Instrucs.p_SetText2(text, "", -1, -1, 1.0f);
        } else {
            m_lbl_Instrucs.p_Hide();
        }
        // The new appearance also receives the same text and background through
        // c_AScreen_Information.
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Information.m_SetMessage(text, bgFilenameLayer0);
        }
        return 0;
    }
}
