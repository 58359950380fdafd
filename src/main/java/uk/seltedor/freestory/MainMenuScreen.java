/*
 * Builds the main menu screen and maps menu choices to the pages that follow it. createScreen lays
 * out the career, arcade and options buttons into static fields. setUpScreen calls createScreen
 * only while screen is null, so the gadgets are built once, and then re-applies positions through
 * resetButtons. preloadForward turns a choice index into a shell page and a next book-engine
 * state. canProgress gates forward movement on the direction and a debug tweak.
 */
package uk.seltedor.freestory;

class MainMenuScreen {

    static c_TButton careerButton;
    static c_TButton arcadeButton;
    static c_TButton appStoreButton;
    static c_TButton androidMarketButton;
    static c_TButton gamesButton;
    static c_TButton optionsButton;

    static c_TScreen screen;

    /**
     * Returns false for any negative direction, or when the ShowDebugMenu tweak is exactly 1; for
     * example, dir 1 with the tweak at 0 gives true.
     */
    public static boolean canProgress(int dir) {
        
        if (dir<0) return false;
   
        if (c_TweakValueFloat.m_Get("Debug", "ShowDebugMenu").m_value == 1) return false;

       return true;
    }

    public static int createScreen() {

        screen = c_TScreen.m_CreateScreen("mainmenu", "", 0, false);

        // Layout trace: career sits at (200,380); bx then gains 640 and by becomes 500 for arcade
        // at (840,500); buf grows to 672, so options lands at (1512,620).
        int bx = 200;
        int by = 380;
        int bw = 608;
        int bh = 96;
        int yinc = 120;
        boolean appStoreAds = false;

        float buf = 640.0f;
        float bufInc = 32;

        careerButton = c_TButton.m_CreateButton("mainmenu.btn_Career", bb_locale.g_GetLocaleText("gamemode_Career"), bx, by, bw, bh,
                1, 1,
                bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1f, 1, "", null, false);

        // The compound assignment narrows the float sum back to int, which lets bx stay an int
        // while buf is a float.
        bx += buf;
        by += yinc;
        buf += bufInc;
        screen.p_AddGadget(careerButton);
        
        arcadeButton = c_TButton.m_CreateButton("mainmenu.btn_Arcade", bb_locale.g_GetLocaleText("gamemode_Arcade"), bx, by, bw, bh,
            1, 1,
                bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1f, 1, "", null, false);

        bx += buf;
        by = 500 + yinc;
        buf += bufInc;
        screen.p_AddGadget(arcadeButton);

        optionsButton = c_TButton.m_CreateButton("mainmenu.btn_Options", bb_locale.g_GetLocaleText("Options"), bx, by, bw, bh,
            1, 1,
                bb_sigui.g_CCOL_BUTTON,"FFFFFF", null, "",1f, 1, "", null, false);

        bx += buf;
        by = 500 + yinc + yinc;
        screen.p_AddGadget(optionsButton);

          // Text alignment is set after creation because the create call takes no alignment
          // argument.
          careerButton.m_txtalignx = 1;
        arcadeButton.m_txtalignx = 1;
        optionsButton.m_txtalignx = 1;
          
         careerButton.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Star64.png", 1, c_Image.m_DefaultFlags, false, 0, 0),  1, 2, "FFFFFF", 1f);
         arcadeButton.p_SetIcon(FreeStoryGlobals.g_imgBoot,  1, 2, "FFFFFF", 1f);
         optionsButton.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Options.png", 1, c_Image.m_DefaultFlags, false, 0, 0),  1, 2, "FFFFFF", 1f);
        
        if (appStoreAds) {

            appStoreButton = c_TButton.m_CreateButton("mainmenu.btn_AppStore", "", 30, 852, 276, 96,
                    1, 0,
                    bb_sigui.g_CCOL_BUTTON,"FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/AppStore.png", 1, c_Image.m_DefaultFlags, false, 0, 0),
                    "", 1f, 6, "", null, false);

            screen.p_AddGadget(appStoreButton);

            androidMarketButton = c_TButton.m_CreateButton("mainmenu.btn_AndroidMarket", "", 334, 852, 276, 96,
                    1, 0,
                    bb_sigui.g_CCOL_BUTTON,"FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/AndroidMarket.png", 1, c_Image.m_DefaultFlags, false, 0, 0),
                    "", 1f, 6, "", null, false);

            screen.p_AddGadget(androidMarketButton);
        }

        return 0;
    }

    public static void preload(int dir, boolean newPage, String shell) {

    }

    public static void preloadForward(int val) {

        // Choice 0 opens the save-slot page with state 2 and loads the debug flags, choice 1 the
        // skills page with state 8, and choice 2 options with state 4; any other value changes
        // nothing.
        if (val == 0) {
            c_GShell.m_SetActive("ForwardPreloadPage", "saveslot", false, true);
            c_TScreen_BookEngine.m_nextScreenState = 2;

                if (c_TweakValueFloat.m_Get("Debug", "StoriesDebugOn").m_value == 1) {
                    FreeStoryGlobals.g_StoriesDebugOn = true;
                } else {
                    FreeStoryGlobals.g_StoriesDebugOn = false;
                }
                // Any nonzero ResetEvents value enables resets, whereas StoriesDebugOn needs
                // exactly 1. A tweak value of 2 would therefore allow resets but leave story
                // debugging off.
                FreeStoryGlobals.g_StoriesResetEvents = c_TweakValueFloat.m_Get("Debug", "ResetEvents").m_value == 0?false:true;

                if (FreeStoryGlobals.g_StoriesResetEvents) {
                    bb_std_lang.print("Events can be reset");
                }
                else {
                    bb_std_lang.print("Events cannot be reset");
                }

            c_StoriesTutorial.m_IncrementCacheTutorialStep(0, 30, "MainTutorialStep");
        }
        else if (val == 1) {
            // The skills screen is set up before its shell page is made active.
            c_TScreen_Skills.m_SetUpScreen(true);
            c_GShell.m_SetActive("ForwardPreloadPage", "skills", false, true);

            c_TScreen_BookEngine.m_nextScreenState = 8;
            FreeStoryGlobals.g_StoriesDebugOn = false;
        }
        else if (val == 2) {
            c_GShell.m_SetActive("ForwardPreloadPage", "options", false, true);
            c_TScreen_BookEngine.m_nextScreenState = 4;

        }

    }

    public static int buttonArcade() {

        c_TScreen_Skills.m_SetUpScreen(true);

        return 0;
    }

    public static int buttonCareer() {

        return 0;
    }

    public static int buttonOptions() {

        c_TScreen_Options.m_SetUpScreen();

        return 0;
    }

    public static int resetButtons() {

        // The resulting desx values are 160 for career, 170 for arcade, 180 for options and 190
        // for the games button.
        int bx = 160;
        int buf = 10;

        careerButton.m_desx = bx;

        bx += buf;
        arcadeButton.m_desx = bx;

        bx = 170 + buf;
        optionsButton.m_desx = bx;

        bx = 180 + buf;
        // gamesButton may be null, so each use of it is guarded.
        if (gamesButton != null) gamesButton.m_desx = bx;

        if (gamesButton != null) {
            gamesButton.m_fntsize = 1;
            // Fall back to the smaller font when the label is too wide for the button
            if (c_TScreen.m_myfont[1].p_GetTxtWidth(bb_locale.g_GetLocaleText("Games We Like")) > (gamesButton.m_w * 0.55f)) {
                gamesButton.m_fntsize = 0;
            }
        }
        
        return 0;
    }


    public static int update() {
        return 0;
    }



    public static int setUpScreen() {

        // The static screen survives between calls, so the buttons are created only on the first
        // setup.
        if (screen == null) createScreen();

        // The flag makes this log entry appear once per run, however often the menu is shown.
        if (FreeStoryGlobals.g_gNotificationsShown == false) {
            bb_various.g_Applog("Showing push notifications");
            FreeStoryGlobals.g_gNotificationsShown = true;
        }

        // This must run after createScreen, because resetButtons dereferences the career, arcade
        // and options buttons without null checks.
        resetButtons();

        return 0;
    }
}
