/*
 * Runs the drill selection screen for one training skill. m_SetUpScreen builds the gadgets once
 * through m_CreateScreen and stores the chosen skill. It then calls m_ResetButtons, which gives
 * each drill button its star icon and a locked or unlocked alpha. All state is static and shared
 * across calls, so m_CreateScreen must run before any handler touches the button fields. The
 * handlers treat a button whose m_alph is below 1.0 as locked. An unlocked drill replaces the
 * global player and passes m_skill and a 1-based drill count to c_TMatch.m_SetUpTraining.
 */
package uk.seltedor.freestory;

class c_TScreen_SkillChoice {
    static c_TButton m_btn_Home;
    static c_TButton m_btn_NRG;
    static c_TProgressBar m_prg_Skills;
    static c_TButton m_btn_Skills;
    static c_TPanel m_pan_Nav;
    static c_TLabel m_lbl_LastTrained;
    static c_TScreen m_screen;
    /**
     * Star icons indexed by star count 0 to 3. m_ResetButtons uses a drill's stored value directly
     * as the index, so stored values must stay within that range.
     */
    static c_ImageAsset[] m_imgStarLevel;
    /**
     * One button per training drill, where index 0 is drill 1. m_CreateScreen sizes it from
     * g_GSGetMaxTrainingDrills.
     */
    static c_TButton[] m_btn_Level;
    /**
     * Skill code in use. m_SetUpScreen maps 8 to 5 before storing it, and m_ResetButtons only
     * recognises 5, 4, 2, 6, 9 and 3.
     */
    static int m_skill;

    public static int m_ButtonHome() {
        c_TScreen_Skills.m_SetUpScreen(false);
        return 0;
    }

    public static int m_ButtonNRG() {
        int t_nrgconstant;
        // A dimmed energy button ignores the tap silently, unlike locked drill buttons, which play
        // the error sound.
        if (c_TScreen_SkillChoice.m_btn_NRG.m_alph < 1.0f) {
            return 0;
        }
        t_nrgconstant = FreeStoryGlobals.g_player.p_GetNextAvailableNRG();
        // A negative result means no energy item is available, so the shop opens instead.
        if (t_nrgconstant < 0) {
            c_TScreen_BootShop.m_SetUpScreen(1, "", "");
        } else if (FreeStoryGlobals.g_player.m_energy >= 100.0f) {
            c_TQuickMessage.m_ClearAll(true);
            c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("CMESSAGE_ENERGYFULL"), 1500);
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1.0f, 1.0f, true);
        } else if (FreeStoryGlobals.g_player.m_energy > 75.0f) {
            c_TQuickMessage.m_ClearAll(true);
            c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
            TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_DRINKNRGCHECK"), true, true, "DrinkNRG", 0, "", "", 1, false, "", "", false);
        } else {
            FreeStoryGlobals.g_player.p_DrinkNRG(t_nrgconstant);
        }
        return 0;
    }

    public static int m_ButtonSkill(int t_numdrills, boolean forceclick) {
        // Debug mode or forceclick bypasses the lock, and in debug mode short-circuiting skips the
        // array read entirely. t_numdrills is 1-based, so drill 1 checks m_btn_Level[0].
        if (FreeStoryGlobals.g_gDebugMode != 0 || !(c_TScreen_SkillChoice.m_btn_Level[t_numdrills - 1].m_alph < 1.0f) || forceclick) {
            // A fresh player with club id 0 replaces the global one before training is set up.
            FreeStoryGlobals.g_player = new c_TPlayer().m_TPlayer_new();
            FreeStoryGlobals.g_player.m_clubid = 0;
            c_TMatch.m_SetUpTraining(m_skill, t_numdrills, 3, 0);
        } else {
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1.0f, 1.0f, true);
        }
        return 0;
    }

    public static boolean m_CanProgress(int p_direction) {
        boolean t_ok;
        t_ok = true;
        // Going back (zero or negative direction) is always allowed. Forward is refused only when
        // the selected drill button is dimmed.
        if (p_direction <= 0) {
            return t_ok;
        }
        // The tweak value is cast to an int index, so 2.0 reads the third drill button.
        if (c_TScreen_SkillChoice.m_btn_Level[(int)c_TweakValueFloat.m_Get("FrontEndButtons", "SkillsChoiceSelectedButton").m_value].m_alph < 1.0f) {
            t_ok = false;
        }
        return t_ok;
    }

    public static int m_CreateScreen() {
        int t_x;
        int t_y;

        // Built only once, and later calls return at once and keep the existing gadgets and star
        // images.
        if (c_TScreen_SkillChoice.m_screen != null) {
            return 0;
        }
        c_TScreen_SkillChoice.m_screen = c_TScreen.m_CreateScreen("skillchoice", "", 0, false);
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TScreen_GameMenu.m_pan_Title);
        c_TScreen_SkillChoice.m_imgStarLevel[0] = bb_various.g_LoadMyImageAsset("Images/Icons/Stars_0.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        c_TScreen_SkillChoice.m_imgStarLevel[1] = bb_various.g_LoadMyImageAsset("Images/Icons/Stars_1.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        c_TScreen_SkillChoice.m_imgStarLevel[2] = bb_various.g_LoadMyImageAsset("Images/Icons/Stars_2.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        c_TScreen_SkillChoice.m_imgStarLevel[3] = bb_various.g_LoadMyImageAsset("Images/Icons/Stars_3.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        // The bar and the skills button share the origin 12,86, so the 64-wide button sits over
        // the bar's left end.
        c_TScreen_SkillChoice.m_prg_Skills = c_TProgressBar.m_CreateProgressBar("skillchoice.prg_Skills", bb_locale.g_GetLocaleText("Skills"), 12, 86, 302, 62, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 0, true, false);
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TScreen_SkillChoice.m_prg_Skills);
        c_TScreen_SkillChoice.m_btn_Skills = c_TButton.m_CreateButton("skillchoice.btn_Skills", "", 12, 86, 64, 62, 0, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgSkills, "", 1.0f, 6, "", null, false);
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TScreen_SkillChoice.m_btn_Skills);
        float t_panalph = 0.5f;
        int t_btnwid = 140;
        int t_btnhgt = 96;
        t_x = 16;
        t_y = 176;
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TPanel.m_CreatePanel("skillchoice.pan_1", "", 0, 160, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", t_panalph, 0, 0, 3, 0.5f, 1, null));
        t_y += 128;
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TPanel.m_CreatePanel("skillchoice.pan_2", "", 0, 288, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", t_panalph, 0, 0, 3, 0.5f, 1, null));
        t_y += 128;
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TPanel.m_CreatePanel("skillchoice.pan_3", "", 0, 416, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", t_panalph, 0, 0, 3, 0.5f, 1, null));
        t_y += 128;
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TPanel.m_CreatePanel("skillchoice.pan_4", "", 0, 544, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", t_panalph, 0, 0, 3, 0.5f, 1, null));
        t_y += 128;
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TPanel.m_CreatePanel("skillchoice.pan_5", "", 0, 672, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", t_panalph, 0, 0, 3, 0.5f, 1, null));
        t_y += 128;
        // Button placement restarts 16 px inside the first panel, matching the first row of
        // buttons.
        t_x = 16;
        t_y = 176;
        c_TScreen_SkillChoice.m_btn_Level = new c_TButton[bb_GSScreen_Skills.g_GSGetMaxTrainingDrills()];
        for(int t_i = 0; t_i <= bb_GSScreen_Skills.g_GSGetMaxTrainingDrills() - 1; t_i = t_i + 1) {
            // The random star icon is only a placeholder, because m_SetUpScreen runs
            // m_ResetButtons, which overwrites every icon. Gadget names run skillchoice.btn_Level1
            // upward, and the p_AddHelp call below targets one of them by name.
            c_TScreen_SkillChoice.m_btn_Level[t_i] = c_TButton.m_CreateButton("skillchoice.btn_Level" + String.valueOf(t_i + 1), "Level " + String.valueOf(t_i + 1), t_x, t_y, t_btnwid, t_btnhgt, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", c_TScreen_SkillChoice.m_imgStarLevel[bb_various.g_Rand2(0, 3)], "", 1.0f, 1, "", null, false);
            (c_TScreen_SkillChoice.m_btn_Level[t_i]).m_iconalignx = 2;
            (c_TScreen_SkillChoice.m_btn_Level[t_i]).m_iconaligny = 32;
            (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TScreen_SkillChoice.m_btn_Level[t_i]);
            // Columns fall at x 16, 172, 328 and 484. After 484 the next x would be 640, which is
            // past 576, so each row holds four buttons. Rows start at y 176 and are 128 apart.
            t_x += 156;
            // Wrap to the next row once the row is full
            if (t_x <= 576) {
                continue;
            }
            t_x = 16;
            t_y += 128;
        }
        // The bottom panel at y 800 owns the Home and energy buttons as children. The last-trained
        // label sits between them but is added to the screen directly.
        c_TScreen_SkillChoice.m_pan_Nav = c_TPanel.m_CreatePanel("skillchoice.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TScreen_SkillChoice.m_pan_Nav);
        c_TScreen_SkillChoice.m_btn_Home = c_TButton.m_CreateButton("skillchoice.btn_Home",
                bb_locale.g_GetLocaleText("navigate_Back"), 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "", null, true);
        (c_TScreen_SkillChoice.m_pan_Nav).p_AddChild3(c_TScreen_SkillChoice.m_btn_Home, false);
        c_TScreen_SkillChoice.m_lbl_LastTrained = c_TLabel.m_CreateLabel("skillchoice.lbl_LastTrained", "", 160, 816, 320, 128, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        (c_TScreen_SkillChoice.m_screen).p_AddGadget(c_TScreen_SkillChoice.m_lbl_LastTrained);
        c_TScreen_SkillChoice.m_btn_NRG = c_TButton.m_CreateButton("skillchoice.btn_NRG", bb_locale.g_GetLocaleText("Drink"), 496, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgNRGBuy, "", 1.0f, 1, "", null, false);
        (c_TScreen_SkillChoice.m_pan_Nav).p_AddChild3(c_TScreen_SkillChoice.m_btn_NRG, false);
        (c_TScreen_SkillChoice.m_screen).p_AddHelp("skillchoice.btn_Level2", bb_locale.g_GetLocaleText("CHELPMOBILE_SKILLCHOICE1"), 0);
        (c_TScreen_SkillChoice.m_screen).p_AddHelp("skillchoice.lbl_LastTrained", bb_locale.g_GetLocaleText("CHELPMOBILE_SKILLCHOICE3"), 0);
        return 0;
    }

    public static void m_Preload(int i, boolean succeeded, String p_currentShell) {
        // Only negative i acts. On success it clears the current shell, activates the skills shell
        // and queues state 8. On failure it hides the minigame HUD.
        if (i < 0) {
            if (succeeded) {
                c_GShell.m_shellMap.p_Get(p_currentShell).p_Clear();
                c_GShell.m_SetActive(p_currentShell, "skills", false, true);
                c_TScreen_BookEngine.m_nextScreenState = 8;
            }
            else {
                c_MinigameHud.m_Hide(true);
            }
        }
    }

    public static void m_PreloadForward(int t_idx) {
        // t_idx is 0-based here and is passed on as t_idx + 1. Locked drills are never preloaded.
        if (c_TScreen_SkillChoice.m_btn_Level[t_idx].m_alph < 1.0f) {
            return;
        }
        c_GShell.m_shellMap.p_Get("ForwardPreloadPage").p_Clear();
        FreeStoryGlobals.g_player = new c_TPlayer().m_TPlayer_new();
        FreeStoryGlobals.g_player.m_clubid = 0;
        // The shell name is set before m_SetUpTraining runs, so it is already in place then. After
        // that, state 10 is queued and the page is turned.
        c_TMatch.m_screenShell = "ForwardPreloadPage";
        c_TMatch.m_SetUpTraining(m_skill, t_idx + 1, 3, 0);
        c_TScreen_BookEngine.m_nextScreenState = 10;
        c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(1);
    }
    public static int m_ResetButtons() {
        int t_starsfiltered_x;
        int t_skillvalue;
        int t_prev_skillvalue;

        // Every drill is first reset to zero stars at half alpha, so any drill the rule below does
        // not match stays locked.
        for(int t_i = 0; t_i <= bb_GSScreen_Skills.g_GSGetMaxTrainingDrills() - 1; t_i = t_i + 1) {
            c_TScreen_SkillChoice.m_btn_Level[t_i].p_SetIcon(c_TScreen_SkillChoice.m_imgStarLevel[0], 2, 32, "FFFFFF", 1.0f);
            c_TScreen_SkillChoice.m_btn_Level[t_i].p_SetAlph(0.5f, 0.5f, 0.5f);
        }
        t_starsfiltered_x = 0;
        for(int t_i2 = 0; t_i2 <= bb_GSScreen_Skills.g_GSGetMaxTrainingDrills() - 1; t_i2 = t_i2 + 1) {
            t_skillvalue = 0;
            // The skill code selects which c_TPlayer menu array holds the per-drill star counts.
            // An unlisted code leaves every value at 0, which unlocks only the first drill.
            if (m_skill == 5) {
                t_skillvalue = c_TPlayer.m_menuPace[t_i2];
            } else if (m_skill == 4) {
                t_skillvalue = c_TPlayer.m_menuPower[t_i2];
            } else if (m_skill == 2) {
                t_skillvalue = c_TPlayer.m_menuTechnique[t_i2];
            } else if (m_skill == 6) {
                t_skillvalue = c_TPlayer.m_menuVision[t_i2];
            } else if (m_skill == 9) {
                t_skillvalue = c_TPlayer.m_menuDefense[t_i2];
            } else if (m_skill == 3) {
                t_skillvalue = c_TPlayer.m_menuSetpieces[t_i2];
            }
            t_starsfiltered_x += t_skillvalue;
            c_TScreen_SkillChoice.m_btn_Level[t_i2].p_SetIcon(c_TScreen_SkillChoice.m_imgStarLevel[t_skillvalue], 2, 32, "FFFFFF", 1.0f);
            t_prev_skillvalue = 0;
            // Stars on the previous drill, kept at 0 for the first drill.
            if (t_i2 > 0) {
                if (m_skill == 5) {
                    t_prev_skillvalue = c_TPlayer.m_menuPace[t_i2 - 1];
                } else if (m_skill == 4) {
                    t_prev_skillvalue = c_TPlayer.m_menuPower[t_i2 - 1];
                } else if (m_skill == 2) {
                    t_prev_skillvalue = c_TPlayer.m_menuTechnique[t_i2 - 1];
                } else if (m_skill == 6) {
                    t_prev_skillvalue = c_TPlayer.m_menuVision[t_i2 - 1];
                } else if (m_skill == 9) {
                    t_prev_skillvalue = c_TPlayer.m_menuDefense[t_i2 - 1];
                } else if (m_skill == 3) {
                    t_prev_skillvalue = c_TPlayer.m_menuSetpieces[t_i2 - 1];
                }
            }
            // A drill unlocks in four cases: it is the first drill and is below four stars; it has
            // one to three stars; the previous drill has stars and this one has none; or it is the
            // last drill and has any stars. For counts 4,4,2,0,0 only drills 3 and 4 unlock.
            if ((t_i2 == 0 && t_skillvalue < 4) || (t_skillvalue > 0 && t_skillvalue < 4) || (t_prev_skillvalue > 0 && t_skillvalue == 0) || (t_i2 == bb_GSScreen_Skills.g_GSGetMaxTrainingDrills() - 1 && t_skillvalue > 0)) {
                c_TScreen_SkillChoice.m_btn_Level[t_i2].p_SetAlph(1.0f, 1.0f, 1.0f);
            }
        }
        return 0;
    }

    public static int m_SetUpScreen(boolean fupdate, int p_skill, int p_rewardstars, String p_currentShell) {
        m_CreateScreen();
        m_skill = p_skill;
        // Code 8 reads the same pace arrays as code 5.
        if (p_skill == 8) {
            m_skill = 5;
        }
        // The local buttons are reset first, then the current shell's c_AScreen_SkillChoice
        // receives the normalised skill code.
        m_ResetButtons();
        bb_std_lang.as(c_AScreen_SkillChoice.class, (c_GShell.m_GetCurrent(p_currentShell))).p_ResetButtons(m_skill);
        return 0;
    }

    public static int m_UpdateNRGButton() {
        int t_nrgconstant;
        t_nrgconstant = FreeStoryGlobals.g_player.p_GetNextAvailableNRG();
        // Mirrors m_ButtonNRG. A negative value shows Buy, otherwise the value picks the drink
        // icon from g_imgNRGDrink.
        if (t_nrgconstant < 0) {
            c_TScreen_SkillChoice.m_btn_NRG.p_SetIcon(FreeStoryGlobals.g_imgNRGBuy, 2, 2, "FFFFFF", 1.0f);
            c_TScreen_SkillChoice.m_btn_NRG.p_SetText2(bb_locale.g_GetLocaleText("Buy"), "", -1, -1, 1.0f);
        } else {
            c_TScreen_SkillChoice.m_btn_NRG.p_SetIcon(FreeStoryGlobals.g_imgNRGDrink[t_nrgconstant], 2, 2, "FFFFFF", 1.0f);
            c_TScreen_SkillChoice.m_btn_NRG.p_SetText2(bb_locale.g_GetLocaleText("Drink"), "", -1, -1, 1.0f);
        }
        return 0;
    }
}
