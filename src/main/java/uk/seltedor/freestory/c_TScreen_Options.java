/*
 * Builds and runs an options screen from static gadget fields: a column of label/button rows for
 * sound, language, distance unit and appearance, plus a bottom bar with About and Back buttons.
 * m_SetUpScreen builds the gadgets once, activates the screen, then refreshes every button caption
 * from the current c_TPlayer settings. The volume and distance handlers change player settings
 * directly. An appearance change is only staged, and m_ButtonBack applies it when the screen is
 * left. A restore-purchases popup is driven entirely through "Options" tweak flags, and
 * m_UpdateRestore polls for the purchase with a 30-second timeout.
 */
package uk.seltedor.freestory;

class c_TScreen_Options {
    /**
     * Stays null until m_CreateScreen runs, and m_SetUpScreen checks for null to decide whether
     * the gadgets still have to be built.
     */
    static c_TScreen m_screen = null;
    static c_TSlidePanel m_pan_Title = null;
    static c_TButton m_btn_Back = null;
    static c_TPanel m_pan_Nav = null;
    static c_TButton m_btn_About = null;
    static c_TLabel m_lbl_Volume = null;
    static c_TButton m_btn_Volume = null;
    static c_TLabel m_lbl_Language = null;
    static c_TButton m_btn_Language = null;
    static c_TLabel m_lbl_Distance = null;
    static c_TButton m_btn_Distance = null;
    static c_TLabel m_lbl_Appearance = null;
    static c_TButton m_btn_Appearance = null;
    /**
     * Holds the appearance choice while the screen is open in classic mode, 0 shown as Classic and
     * 1 as Modern. It is copied from the player on setup and written back only by m_ButtonBack.
     */
    static int m_tempAppearanceLook = 0;

    public static int m_CreateScreen() {
        bb_std_lang.print("Options Create Screen");
        int lblH = 62;
        int btnH = 96;
        // Rows start just below the 80-pixel title panel. Each label/button pair advances y by
        // (62+4)+(96+15)=177, so four pairs run from 91 to 799, ending right above the nav panel
        // at 800.
        int y = 80 + 11;
        int x = 16;
        // Rows are 608 wide, leaving a 16-pixel margin on each side of the 640-wide layout.
        int w = 640 - (2 * 16);
        float zoom = 1.0f;
        m_screen = c_TScreen.m_CreateScreen("options", "", 0, false);
        m_pan_Title = c_TSlidePanel.m_CreatePanel("options.pan_Title", bb_locale.g_GetLocaleText("Options"), 0, 0, 640, 80, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Title);
        m_screen.p_AddGadget(c_TPanel.m_CreatePanel("options.pan_1", "", 0, 80, 640, 720, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null));

        m_lbl_Volume = c_TLabel.m_CreateLabel("options.lbl_Volume", bb_locale.g_GetLocaleText("Sound FX"), x, y, w, lblH, "666666", "FFFFFF", zoom, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        y += lblH + 4;
        m_screen.p_AddGadget(m_lbl_Volume);
        m_btn_Volume = c_TButton.m_CreateButton("options.btn_Volume", "", x, y, w, btnH, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", zoom, 1, "", null, false);
        y += btnH + 15;
        m_screen.p_AddGadget(m_btn_Volume);
        m_lbl_Language = c_TLabel.m_CreateLabel("options.lbl_Language", bb_locale.g_GetLocaleText("settings_Language"), x, y, w, lblH, "666666", "FFFFFF", zoom, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        y += lblH + 4;
        m_screen.p_AddGadget(m_lbl_Language);
        m_btn_Language = c_TButton.m_CreateButton("options.btn_Language", bb_locale.g_GetLocaleText("settings_ChangeLanguage"), x, y, w, btnH, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", zoom, 1, "", null, false);
        y += btnH + 15;
        m_screen.p_AddGadget(m_btn_Language);
        m_lbl_Distance = c_TLabel.m_CreateLabel("options.lbl_Distance", bb_locale.g_GetLocaleText("Distance"), x, y, w, lblH, "666666", "FFFFFF", zoom, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        y += lblH + 4;
        m_screen.p_AddGadget(m_lbl_Distance);
        m_btn_Distance = c_TButton.m_CreateButton("options.btn_Distance", "", x, y, w, btnH, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", zoom, 1, "", null, false);
        y += btnH + 15;
        m_screen.p_AddGadget(m_btn_Distance);
        m_lbl_Appearance = c_TLabel.m_CreateLabel("options.lbl_Appearance", bb_locale.g_GetLocaleText("Appearance"), x, y, w, lblH, "666666", "FFFFFF", zoom, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        y += lblH + 4;
        m_screen.p_AddGadget(m_lbl_Appearance);
        m_btn_Appearance = c_TButton.m_CreateButton("options.btn_Appearance", "", x, y, w, btnH, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", zoom, 1, "", null, false);
        y += btnH + 15;
        m_screen.p_AddGadget(m_btn_Appearance);
        m_pan_Nav = c_TPanel.m_CreatePanel("options.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Nav);
        // About is right-aligned, with x = 640-16-192 = 432, and vertically centred in the
        // 160-high nav bar, with y = 800+(160-128)/2 = 816. It is added to the screen itself, not
        // to the nav panel.
        m_btn_About = c_TButton.m_CreateButton("options.btn_About", bb_locale.g_GetLocaleText("About"), (640 - 16) - 192, 800 + ((160 - 128) / 2), 192, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHelp, "", zoom, 1, "", null, false);
        m_screen.p_AddGadget(m_btn_About);
        m_btn_Back = c_TButton.m_CreateButton("options.btn_Back", bb_locale.g_GetLocaleText("navigate_Back"), 16, 800 + ((160 - 128) / 2), 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", zoom, 1, "", null, true);
        // Back is attached as a child of the nav panel rather than added to the screen directly.
        m_pan_Nav.p_AddChild3(m_btn_Back, false);
        return 0;
    }

    public static int m_ButtonBack() {
        // Saves before unloading so that distance and volume changes made on this screen persist,
        // because m_ButtonDistance does not save on its own.
        c_TPlayer.m_SaveGlobalData();
        m_screen = m_screen.p_Unload();
        // Classic mode compares the staged m_tempAppearanceLook. Other modes compare the
        // "SettingsAppearance" tweak value, cast to int when applied. A changed value sets the
        // asset flush flag instead of returning to the main menu.
        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            if (c_TPlayer.m_appearanceLook != m_tempAppearanceLook) {
                c_TPlayer.m_appearanceLook = m_tempAppearanceLook;
                m_ResetAppearance();
            } else {
                MainMenuScreen.setUpScreen();
            }
        } else if (c_TPlayer.m_appearanceLook != c_TweakValueFloat.m_Get("Menu", "SettingsAppearance").m_value) {
            c_TPlayer.m_appearanceLook = (int) c_TweakValueFloat.m_Get("Menu", "SettingsAppearance").m_value;
            m_ResetAppearance();
        } else {
            MainMenuScreen.setUpScreen();
        }
        return 0;
    }

    public static boolean m_CanProgress(int direction) {
        // Any positive direction is refused outright. Zero or negative is refused only while the
        // language or about combo popup is showing.
        if (direction > 0) {
            return false;
        }
        if (c_TweakValueFloat.m_Get("Combo", "ShowLanguages").m_value == 1.0f || c_TweakValueFloat.m_Get("Combo", "ShowAbout").m_value == 1.0f) {
            return false;
        }
        return true;
    }

    public static int m_ButtonAbout() {
        return 0;
    }

    public static int m_ButtonVolume() {
        // The current tweak value picks the next state: 0 becomes high (opVolume 2, factor 1.0), 1
        // becomes low (opVolume 1, factor 0.5), and 2 becomes off (opVolume 0, factor 0, audio
        // disabled). Any other value leaves the volume settings untouched, but the code below
        // still runs.
        float v = c_TweakValueFloat.m_Get("Menu", "SettingsVolume").m_value;
        if (v == 0.0f) {
            c_TPlayer.m_opVolume = 2;
            c_AudioManager.m_Get().p_SetVolumeFactor(1.0f);
            c_AudioManager.m_Get().p_Enable();
        } else if (v == 1.0f) {
            c_TPlayer.m_opVolume = 1;
            c_AudioManager.m_Get().p_SetVolumeFactor(0.5f);
            c_AudioManager.m_Get().p_Enable();
        } else if (v == 2.0f) {
            c_TPlayer.m_opVolume = 0;
            c_AudioManager.m_Get().p_SetVolumeFactor(0.0f);
            c_AudioManager.m_Get().p_Disable();
        }
        // After the factor changes, channels 5 through 15 inclusive, 11 in all, are each set to an
        // adjusted channel volume of 1.0.
        for (int i = 5; i <= 15; i += 1) {
            c_AudioManager.m_Get().p_SetAdjustedChannelVolume(i, 1.0f);
        }
        c_TMatch.m_UpdateCrowdAmbience(true);
        c_TPlayer.m_SaveGlobalData();
        return 0;
    }
    /**
     * Maps opVolume 0, 1 and 2 to the Off, Low and High captions and their icons. Any other value
     * leaves the button as it was.
     */
    public static int m_UpdateVolumeButton() {
        int t_op = c_TPlayer.m_opVolume;
        if (t_op == 0) {
            m_btn_Volume.p_SetText2(bb_locale.g_GetLocaleText("volume_Off"), "", -1, -1, 1.0f);
            m_btn_Volume.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/VolumeOff48.png", 1, 1, false, 0, 0), 1, 2, "FFFFFF", 1.0f);
        } else if (t_op == 2) {
            m_btn_Volume.p_SetText2(bb_locale.g_GetLocaleText("volume_High"), "", -1, -1, 1.0f);
            m_btn_Volume.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/VolumeOn48.png", 1, 1, false, 0, 0), 1, 2, "FFFFFF", 1.0f);
        } else if (t_op == 1) {
            m_btn_Volume.p_SetText2(bb_locale.g_GetLocaleText("volume_Low"), "", -1, -1, 1.0f);
            m_btn_Volume.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/VolumeLow48.png", 1, 1, false, 0, 0), 1, 2, "FFFFFF", 1.0f);
        }
        return 0;
    }

    public static int m_ButtonLanguage() {
        return 0;
    }
    public static int m_UpdateLanguageButton() {
        // The flag icon path is built from the nation code of the current language. For a code
        // "xx" the path would be "Images/Icons/Languages/xx.png".
        c_ImageAsset flag = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/" + c_TLocale.m_GetNationCode(c_TPlayer.m_opLanguage) + ".png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        m_btn_Language.p_SetIcon(flag, 1, 2, "FFFFFF", 1.0f);
        return 0;
    }

    public static int m_ButtonDistance() {
        // Flips between 0 (yards) and 1 (metres). Any other stored value becomes 0. The setting is
        // not saved until m_ButtonBack.
        c_TPlayer.m_opDistance = c_TPlayer.m_opDistance == 0 ? 1 : 0;
        m_UpdateDistanceButton();
        return 0;
    }
    public static int m_UpdateDistanceButton() {
        int t_op = c_TPlayer.m_opDistance;
        if (t_op == 0) {
            m_btn_Distance.p_SetText2(bb_locale.g_GetLocaleText("Yards"), "", -1, -1, 1.0f);
        } else if (t_op == 1) {
            m_btn_Distance.p_SetText2(bb_locale.g_GetLocaleText("Metres"), "", -1, -1, 1.0f);
        }
        return 0;
    }

    public static void m_ButtonToggleUI() {
        // Toggles only the staged value. The player's appearance is unchanged until Back is
        // pressed.
        m_tempAppearanceLook = m_tempAppearanceLook == 0 ? 1 : 0;
        m_UpdateUIButton();
    }
    public static int m_UpdateUIButton() {
        int t_op = m_tempAppearanceLook;
        if (t_op == 0) {
            m_btn_Appearance.p_SetText2(bb_locale.g_GetLocaleText("Classic"), "", -1, -1, 1.0f);
        } else if (t_op == 1) {
            m_btn_Appearance.p_SetText2(bb_locale.g_GetLocaleText("Modern"), "", -1, -1, 1.0f);
        }
        return 0;
    }

    public static int m_ResetAppearance() {
        // Only raises the global flush flag. Whatever acts on that flag does the actual reset.
        FreeStoryGlobals.g_flushAssetsState = 1;
        return 0;
    }

    public static int m_ButtonRestore() {
        bb_std_lang.print("TScreen_Options ButtonRestore");
        // Shows the confirm popup with its yes/no buttons and hides the continue button.
        c_TweakValueFloat.m_Set("Options", "ShowConfirm", 1.0f);
        c_TweakValueFloat.m_Set("Options", "ShowConfirmButtons", 1.0f);
        c_TweakValueFloat.m_Set("Options", "ShowContinueButton", 0.0f);
        m_RestoreSetText("CMESSAGE_RESTOREPRODUCTS");
        return 0;
    }

    public static int m_RestoreConfirmYes() {
        bb_std_lang.print("TScreen_Options RestoreConfirmYes");
        // The in-progress flag and the timestamp recorded after the restore request are both read
        // by m_UpdateRestore. The timestamp sets where its 30-second timeout starts.
        c_TweakValueFloat.m_Set("Options", "RestoreInProgress", 1.0f);

        c_SocialHub.m_Instance2().p_RestorePurchasedProducts();
        FreeStoryGlobals.g_gCheckForRestore = bb_app.g_Millisecs();

        // Hides both the yes/no and continue buttons, so the popup shows only the waiting text
        // until m_UpdateRestore reports a result.
        c_TweakValueFloat.m_Set("Options", "ShowConfirmButtons", 0.0f);
        c_TweakValueFloat.m_Set("Options", "ShowContinueButton", 0.0f);
        m_RestoreSetText("CMESSAGE_RESTOREPRODUCTSWAIT");

        return 0;
    }

    public static int m_RestoreConfirmNo() {
        bb_std_lang.print("TScreen_Options RestoreConfirmNo");
        m_HideConfirmRestorePopup();
        return 0;
    }

    public static int m_RestoreContinue() {
        bb_std_lang.print("TScreen_Options RestoreContinue");
        m_HideConfirmRestorePopup();
        return 0;
    }

    /**
     * Logs the unlock state used by the restore flow: the player's fullUnlock, the purchase and
     * consume status of the unlock SKU, and the restore start time against the current clock.
     */
    public static int m_DebugPrintUnlockedSKUStatus() {
        String sku = "uk.seltedor.freestory.unlockall";
        bb_std_lang.print("Unlocked status: ");
        bb_std_lang.print("- player.fullUnlock: " + String.valueOf(c_TPlayer.m_fullUnlock));

        if (c_SocialHub.m_Instance2().p_HasPurchasedProduct(sku)) {
            bb_std_lang.print("- HasPurchasedProduct(sku): true");
        } else {
            bb_std_lang.print("- HasPurchasedProduct(sku): false");
        }

        if (c_SocialHub.m_Instance2().p_CanConsumeProduct(sku)) {
            bb_std_lang.print("- CanConsumeProduct(sku): true");
        } else {
            bb_std_lang.print("- CanConsumeProduct(sku): false");
        }

        bb_std_lang.print("times: gCheckForRestore: " + String.valueOf(FreeStoryGlobals.g_gCheckForRestore) + " Millisecs:" + String.valueOf(bb_app.g_Millisecs()));

        return 0;
    }

    public static int m_UpdateRestore() {
        // Does nothing unless a restore is in progress. Once it is, each call either times out or
        // checks for the purchase.
        if (c_TweakValueFloat.m_Get("Options", "RestoreInProgress").m_value != 0.0f) {
            int timeoutMs = 30000;
            // Example: a restore started at 10000 ms counts as failed on the first call after the
            // clock passes 40000 ms.
            if (bb_app.g_Millisecs() > FreeStoryGlobals.g_gCheckForRestore + timeoutMs) {
                bb_std_lang.print("UpdateRestore FAILED");
                c_TweakValueFloat.m_Set("Options", "RestoreInProgress", 0.0f);
                c_TweakValueFloat.m_Set("Options", "ShowContinueButton", 1.0f);
                m_RestoreSetText("CMESSAGE_RESTOREPRODUCTSFAILED");

                m_DebugPrintUnlockedSKUStatus();

            } else {
                String sku = "uk.seltedor.freestory.unlockall";
                // Until the purchase shows up or the timeout passes, the flag stays set and later
                // calls check again.
                if (c_SocialHub.m_Instance2().p_HasPurchasedProduct(sku)) {
                    bb_std_lang.print("UpdateRestore SUCCESS");
                    c_TweakValueFloat.m_Set("Options", "RestoreInProgress", 0.0f);
                    c_TweakValueFloat.m_Set("Options", "ShowContinueButton", 1.0f);
                    m_RestoreSetText("CMESSAGE_RESTOREPRODUCTSDONE");

                    // Success grants the full unlock and saves it immediately, independent of
                    // leaving the screen.
                    c_TPlayer.m_fullUnlock = 1;
                    c_TPlayer.m_SaveGlobalData();
                }
            }

        }
        return 0;
    }

    /**
     * Clears all four restore flags, so the popup starts hidden and no earlier restore is still
     * being polled.
     */
    public static int m_SetupRestoreButton() {
        c_TweakValueFloat.m_Set("Options", "RestoreInProgress", 0.0f);
        c_TweakValueFloat.m_Set("Options", "ShowConfirm", 0.0f);
        c_TweakValueFloat.m_Set("Options", "ShowConfirmButtons", 0.0f);
        c_TweakValueFloat.m_Set("Options", "ShowContinueButton", 0.0f);
        return 0;
    }

    public static int m_RestoreSetText(final String text) {
        // Looks up the "RestoreLabel" sub-gadget inside the "ConfirmPopup" gadget and sets its
        // text to the localized string for the given key.
        c_GGadget restoreLabel = c_GGadget.m_CreateDisposable3("ConfirmPopup", 0, 0).p_CreateDisposableSubGadget("RestoreLabel", 0, 0);
        restoreLabel.p_SetText(bb_locale.g_GetLocaleText(text));

        return 0;
    }

    public static int m_HideConfirmRestorePopup() {
        bb_std_lang.print("TScreen_Options HideConfirmRestorePopup");
        c_TweakValueFloat.m_Set("Options", "ShowConfirm", 0.0f);
        c_TweakValueFloat.m_Set("Options", "ShowConfirmButtons", 0.0f);
        c_TweakValueFloat.m_Set("Options", "ShowContinueButton", 0.0f);
        // Clearing RestoreInProgress also stops m_UpdateRestore from reporting any later result.
        c_TweakValueFloat.m_Set("Options", "RestoreInProgress", 0.0f);

        return 0;
    }

    public static void m_Preload(int direction, boolean screenChange, final String shellName) {
        // Acts only on a screen change in the backward direction. It clears the named shell, makes
        // "mainmenu" active in it, and sets the book engine's next state to 1.
        if (screenChange && direction < 0) {
            c_GShell.m_shellMap.p_Get(shellName).p_Clear();
            c_GShell.m_SetActive(shellName, "mainmenu", false, true);
            c_TScreen_BookEngine.m_nextScreenState = 1;
        }
    }
    public static int m_SetUpScreen() {
        bb_std_lang.print("Options Setup Screen");
        // The gadgets must exist before the update calls below, because those calls write into the
        // button fields.
        if (m_screen == null) {
            c_TScreen_Options.m_CreateScreen();
        }
        c_TScreen.m_SetActive("options", "GameScreen", "", false, false, 0);
        c_TScreen_Options.m_UpdateVolumeButton();
        c_TScreen_Options.m_UpdateLanguageButton();
        c_TScreen_Options.m_UpdateDistanceButton();
        m_SetupRestoreButton();
        // Seeds the staged appearance from the player: the temp field in classic mode, the
        // "SettingsAppearance" tweak otherwise. m_ButtonBack compares against that same source.
        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            m_tempAppearanceLook = c_TPlayer.m_appearanceLook;
        } else {
            c_TweakValueFloat.m_Set("Menu", "SettingsAppearance", c_TPlayer.m_appearanceLook);
        }

        c_TScreen_Options.m_UpdateUIButton();
        return 0;
    }
}
