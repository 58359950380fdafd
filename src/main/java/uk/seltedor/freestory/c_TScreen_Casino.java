/*
 * Runs the casino hub screen. m_SetUpScreen builds the gadgets on first use through
 * m_CreateScreen, and the stake methods and m_ButtonBack then read and change them through these
 * static fields. The stake level is held between 1 and 8, and m_UpdateTitlePanel turns it into
 * m_bet, the bank and stake labels, and the dimming of the arrow buttons. Leaving through Back or
 * Home unloads any game screens, applies the teammate relationship change and an energy cost based
 * on the bets made, then resets both counters.
 */
package uk.seltedor.freestory;

class c_TScreen_Casino {
    /**
     * Stake level, clamped to 1..8 by the stake methods; it starts at Java's default 0 until one
     * of them runs. Levels 1 and 8 are what m_UpdateTitlePanel checks to dim an arrow.
     */
    static int m_stakelevel;
    /**
     * Cached result of m_GetStakeAmount, refreshed by every stake method and by
     * m_UpdateTitlePanel.
     */
    static int m_bet;
    static int m_msgspeed;
    static c_TScreen m_screen;
    static c_ImageAsset m_imgCasino;
    static c_TPanel m_pan_Title;
    /**
     * Fetched again on every m_SetUpScreen; m_UpdateTitlePanel copies m_bet into its value when it
     * is present.
     */
    static c_TweakValueFloat m_twk_Stake;
    static c_TProgressBar m_prg_Gambling;
    static c_TLabel m_lbl_Bank;
    static c_TLabel m_lbl_Stake;
    static c_TPanel m_pan_Nav;
    static c_TButton m_btn_StakeUp;
    static c_TButton m_btn_StakeDown;
    static c_TButton m_btn_Racing;
    static c_TButton m_btn_Roulette;
    static c_TButton m_btn_Slots;
    static c_TButton m_btn_BlackJack;
    /**
     * Only created when g_gPaidVersion is 0, so it stays null otherwise.
     */
    static c_TButton m_btn_AddBux;
    static c_TButton m_btn_Home;
    static c_TButton m_btn_Back;
    static c_TButton m_btn_Help;

    public static int m_ButtonBack() {
        // Each game screen that exists is unloaded, and the value p_Unload returns replaces the
        // static reference.
        if (c_TScreen_BlackJack.m_screen != null) {
            c_TScreen_BlackJack.m_screen = c_TScreen_BlackJack.m_screen.p_Unload();
        }
        if (c_TScreen_Roulette.m_screen != null) {
            c_TScreen_Roulette.m_screen = c_TScreen_Roulette.m_screen.p_Unload();
        }
        if (c_TScreen_Slots.m_screen != null) {
            c_TScreen_Slots.m_screen = c_TScreen_Slots.m_screen.p_Unload();
        }
        if (c_TScreen_Racing.m_screen != null) {
            c_TScreen_Racing.m_screen = c_TScreen_Racing.m_screen.p_Unload();
        }
        // The casino screen is unloaded the same way; if the returned value is null, the next
        // m_SetUpScreen rebuilds the screen.
        m_screen = m_screen.p_Unload();
        // -1 means teammates are not along, 0 means they came but no bets were placed, and a
        // positive count earns a bonus.
        int teammateBetCount = FreeStoryGlobals.g_player.m_teammatescasinobetcount;
        if (teammateBetCount == -1) {
            TScreenRelationships.setUpScreen(true, false);
        } else if (teammateBetCount == 0) {
            FreeStoryGlobals.g_player.m_teammatescasino = 0;
            FreeStoryGlobals.g_player.p_UpdateRelationship(1, -10.0f, true);
            TScreenRelationships.setUpScreen(false, false);
        } else {
            // Bonus is half the count, truncated, then passed through g_ValidateMinMax with bounds
            // 1 and 5: 1 bet gives 0, raised to 1; 7 bets give 3; 20 bets give 10, cut to 5.
            FreeStoryGlobals.g_player.p_UpdateRelationship(1, bb_various.g_ValidateMinMax((int) (FreeStoryGlobals.g_player.m_teammatescasinobetcount * 0.5f), 1, 5), true);
            TScreenRelationships.setUpScreen(false, false);
        }
        // Reset so that the next exit takes the -1 branch unless teammates are set up again.
        FreeStoryGlobals.g_player.m_teammatescasinobetcount = -1;
        if (FreeStoryGlobals.g_player.m_betcount > 0) {
            // Cost is betcount/3 in integer division, plus 1, times the casino modifier, then
            // truncated. With 7 bets and a modifier of 1.0, this gives 7/3 = 2, plus 1 = 3 energy.
            int energyCost = (int) (((FreeStoryGlobals.g_player.m_betcount / 3) + 1) * bb_GSPlayerUtility.g_GSGetCasinoEnergyUseModifier());
            FreeStoryGlobals.g_player.p_UpdateEnergy(-energyCost);
            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Energy") + " -" + String.valueOf(energyCost), FreeStoryGlobals.g_IsAppearanceNew() ? 2800 : 2500, "bottommessageenergy");
        }
        FreeStoryGlobals.g_player.m_betcount = 0;
        return 0;
    }

    public static int m_ButtonHome() {
        // Runs the full exit first, so unloads, relationship changes and energy cost still apply;
        // the game menu is set up last, after the relationships screen.
        m_ButtonBack();
        c_TScreen_GameMenu.m_SetUpScreen(0, false);
        return 0;
    }

    public static int m_ButtonRacing() {
        c_TScreen_Racing.m_SetUpScreen();
        return 0;
    }

    public static int m_ButtonStakeDown() {
        // An alpha below 1 marks the button as disabled, either dimmed at the level-1 end by
        // m_UpdateTitlePanel or by m_DisableStake, so the press is ignored.
        if (!(m_btn_StakeDown.m_alph < 1.0f)) {
            m_stakelevel--;
            if (m_stakelevel < 1) {
                m_stakelevel = 1;
            }
            m_bet = m_GetStakeAmount();
            m_UpdateTitlePanel();
            // When racing is the active screen, its runners table is rebuilt so it reflects the
            // new stake.
            if (c_TScreen.m_activescreen != null && c_TScreen.m_activescreen.m_name.compareTo("racing") == 0) {
                c_TScreen_Racing.m_SetUpRunnersTable();
            }
        }
        return 0;
    }

    public static int m_ButtonStakeUp() {
        // Same alpha check as the down button; level 8 or m_DisableStake dims this one.
        if (!(m_btn_StakeUp.m_alph < 1.0f)) {
            m_stakelevel++;
            if (m_stakelevel > 8) {
                m_stakelevel = 8;
            }
            m_bet = m_GetStakeAmount();
            m_UpdateTitlePanel();
            if (c_TScreen.m_activescreen != null && c_TScreen.m_activescreen.m_name.compareTo("racing") == 0) {
                c_TScreen_Racing.m_SetUpRunnersTable();
            }
        }
        return 0;
    }

    // Lowers the stake level until the stake fits the bank balance, falling back to level 1.
    public static int m_CheckStakeAmount() {
        // A balance below 2 skips the search and goes straight to level 1.
        if (FreeStoryGlobals.g_player.p_GetBankBalance() >= 2) {
            // Each pass asks for the stake amount again after lowering the level by one, and stops
            // at the first amount the balance covers.
            do {
                if (m_GetStakeAmount() <= FreeStoryGlobals.g_player.p_GetBankBalance()) {
                    m_bet = m_GetStakeAmount();
                    m_UpdateTitlePanel();
                    return 0;
                }
                m_stakelevel--;
            } while (m_stakelevel >= 1);
            // Reached when the level has dropped below 1; the stake is set to level 1 even if the
            // balance still does not cover it.
            m_stakelevel = 1;
            m_bet = m_GetStakeAmount();
            m_UpdateTitlePanel();
            return 0;
        }
        m_stakelevel = 1;
        m_bet = m_GetStakeAmount();
        m_UpdateTitlePanel();
        return 0;
    }

    public static int m_CreateScreen() {
        m_imgCasino = bb_various.g_LoadMyImageAsset("Images/Icons/Casino.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        m_screen = c_TScreen.m_CreateScreen("casino", "", 0, false);
        // The layout is 640 wide: the title panel spans y 0 to 160, the casino panel 160 to 800
        // and the nav panel 800 to 960.
        m_pan_Title = c_TPanel.m_CreatePanel("casino.pan_Title", "", 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Title);
        c_TLabel bankCaption = c_TLabel.m_CreateLabel("casino.lbl_bank1", bb_locale.g_GetLocaleText("Bank"), 12, 12, 228, 62, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        m_pan_Title.p_AddChild3(bankCaption, false);
        m_lbl_Bank = c_TLabel.m_CreateLabel("casino.lbl_Bank", "", 252, 12, 302, 62, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        m_pan_Title.p_AddChild3(m_lbl_Bank, false);
        m_btn_Help = c_TButton.m_CreateButton("casino.btn_Help", "", 566, 12, 62, 62, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHelp48, "", 1.0f, 1, "", null, false);
        m_pan_Title.p_AddChild3(m_btn_Help, false);
        c_TLabel betCaption = c_TLabel.m_CreateLabel("casino.lbl_stake", bb_locale.g_GetLocaleText("Bet"), 12, 86, 228, 62, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        m_pan_Title.p_AddChild3(betCaption, false);
        m_lbl_Stake = c_TLabel.m_CreateLabel("casino.lbl_Stake", "", 252, 86, 228, 62, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        m_btn_StakeDown = c_TButton.m_CreateButton("casino.btn_StakeDown", "", 492, 86, 62, 62, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/ArrowD28.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_btn_StakeUp = c_TButton.m_CreateButton("casino.btn_StakeUp", "", 566, 86, 62, 62, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/ArrowU28.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        // Children are added as down arrow, stake label, up arrow, although the label was created
        // before the buttons.
        m_pan_Title.p_AddChild3(m_btn_StakeDown, false);
        m_pan_Title.p_AddChild3(m_lbl_Stake, false);
        m_pan_Title.p_AddChild3(m_btn_StakeUp, false);
        m_screen.p_AddGadget(c_TPanel.m_CreatePanel("casino.pan_Casino", "", 0, 160, 640, 640, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null));
        // The four game buttons are 140 tall and spaced every 156 pixels from y 176, which leaves
        // 16-pixel gaps inside the casino panel.
        m_btn_BlackJack = c_TButton.m_CreateButton("casino.btn_BlackJack", bb_locale.g_GetLocaleText("Black Jack"), 16, 176, 608, 140, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Casino/btn_BlackJack.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_btn_Roulette = c_TButton.m_CreateButton("casino.btn_Roulette", bb_locale.g_GetLocaleText("Roulette"), 16, 332, 608, 140, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Casino/btn_Roulette.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_btn_Slots = c_TButton.m_CreateButton("casino.btn_Slots", bb_locale.g_GetLocaleText("Slots"), 16, 488, 608, 140, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Casino/btn_Slots.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_btn_Racing = c_TButton.m_CreateButton("casino.btn_Racing", bb_locale.g_GetLocaleText("Horse Racing"), 16, 644, 608, 140, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Casino/btn_Racing.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_btn_BlackJack.m_txtalignx = 2;
        m_btn_Roulette.m_txtalignx = 2;
        m_btn_Slots.m_txtalignx = 2;
        m_btn_Racing.m_txtalignx = 2;
        m_btn_BlackJack.m_iconalignx = 1;
        m_btn_Roulette.m_iconalignx = 1;
        m_btn_Slots.m_iconalignx = 1;
        m_btn_Racing.m_iconalignx = 1;
        m_screen.p_AddGadget(m_btn_BlackJack);
        m_screen.p_AddGadget(m_btn_Roulette);
        m_screen.p_AddGadget(m_btn_Slots);
        m_screen.p_AddGadget(m_btn_Racing);
        m_pan_Nav = c_TPanel.m_CreatePanel("casino.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Nav);
        // The progress bar covers the same area as the Home button, starting at x 160;
        // m_SetUpScreen hides it after setting its value.
        m_prg_Gambling = c_TProgressBar.m_CreateProgressBar("prg_Gambling", bb_locale.g_GetLocaleText("Gambling"), 160, 816, 464, 128, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 1, true, false);
        m_pan_Nav.p_AddChild3(m_prg_Gambling, false);
        m_btn_Back = c_TButton.m_CreateButton("casino.btn_Back", bb_locale.g_GetLocaleText("navigate_Back"), 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "", null, true);
        m_pan_Nav.p_AddChild3(m_btn_Back, false);
        m_btn_Home = c_TButton.m_CreateButton("casino.btn_Home", bb_locale.g_GetLocaleText("Home"), 160, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHome, "", 1.0f, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_Home, false);
        if (FreeStoryGlobals.g_gPaidVersion == 0) {
            m_btn_AddBux = c_TButton.m_CreateButton("casino.btn_AddBux", bb_locale.g_GetLocaleText("Get Bux"), 496, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Cart.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
            m_pan_Nav.p_AddChild3(m_btn_AddBux, false);
        }
        // Help text is keyed to the stake label's gadget name, not to a field.
        m_screen.p_AddHelp("casino.lbl_Stake", bb_locale.g_GetLocaleText("CHELPMOBILE_CASINOBET"), 0);
        return 0;
    }

    public static int m_DisableStake() {
        // Half alpha makes both stake handlers ignore presses until m_UpdateTitlePanel restores
        // full alpha.
        m_btn_StakeDown.m_alph = 0.5f;
        m_btn_StakeUp.m_alph = 0.5f;
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            // In the new appearance the bet arrows are looked up by name and disabled with a
            // translucent colour; each one is handled only if found.
            c_GGadget increaseStakeButton = c_GGadget.m_CreateDisposable3("IncreaseBet", 0, 0);
            if (increaseStakeButton != null) {
                increaseStakeButton.p_Disable();
                increaseStakeButton.p_SetElementColour(0, "FFFFFF55");
            }
            c_GGadget decreaseStakeButton = c_GGadget.m_CreateDisposable3("DecreaseBet", 0, 0);
            if (decreaseStakeButton != null) {
                decreaseStakeButton.p_Disable();
                decreaseStakeButton.p_SetElementColour(0, "FFFFFF55");
            }
        }
        return 0;
    }

    public static int m_EnableStake() {
        // Re-enabling goes through the balance check, which ends in m_UpdateTitlePanel restoring
        // alpha and choosing which arrows to dim.
        m_CheckStakeAmount();
        return 0;
    }

    public static int m_GetStakeAmount() {
        return bb_GSCasino.g_GSGetStakeAmount();
    }

    public static int m_SetUpScreen(boolean forceUpdate) {
        // The screen is built lazily on first entry and reused afterwards.
        if (m_screen == null) {
            m_CreateScreen();
        }
        bb_various.g_Applog("Gambling: " + String.valueOf(FreeStoryGlobals.g_player.m_gambling));
        c_TScreen.m_SetActive("casino", "GameScreen", "", false, false, 0);
        m_prg_Gambling.p_SetPercent(FreeStoryGlobals.g_player.m_gambling, forceUpdate, 0.0f);
        // The gambling value is set before the bar is hidden, so the bar holds the current value
        // while not shown.
        m_prg_Gambling.p_Hide();
        if (FreeStoryGlobals.g_player.m_retired != 0) {
            // A retired player sees the Get Bux button dimmed.
            m_btn_AddBux.p_SetAlph(0.5f, 0.5f, 0.5f);
        }
        m_twk_Stake = c_TweakValueFloat.m_Get("Casino", "Stake");
        m_UpdateTitlePanel();
        // Game-side entry hook, called after the labels show the current bank and bet.
        bb_GSCasino.g_GSOnEnterCasino();
        return 0;
    }

    public static int m_UpdateTitlePanel() {
        // Does nothing until the screen exists, so callers need not check first.
        if (m_screen != null) {
            m_bet = m_GetStakeAmount();
            m_lbl_Bank.p_SetText2(bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetBankBalance()), "", -1, -1, 1.0f);
            m_lbl_Stake.p_SetText2(bb_various.g_GetStringCash(m_bet), "", -1, -1, 1.0f);
            if (m_twk_Stake != null) {
                m_twk_Stake.m_value = m_bet;
            }
            // Both arrows are reset to full alpha first, and then at most one end is dimmed, since
            // the level cannot be 1 and 8 at once.
            m_btn_StakeDown.p_SetAlph(1.0f, 1.0f, 1.0f);
            m_btn_StakeUp.p_SetAlph(1.0f, 1.0f, 1.0f);
            if (m_stakelevel == 1) {
                m_btn_StakeDown.p_SetAlph(0.5f, 1.0f, 1.0f);
            } else if (m_stakelevel == 8) {
                m_btn_StakeUp.p_SetAlph(0.5f, 1.0f, 1.0f);
            }
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_GGadget increaseStakeButton = c_GGadget.m_CreateDisposable3("IncreaseBet", 0, 0);
                c_GGadget decreaseStakeButton = c_GGadget.m_CreateDisposable3("DecreaseBet", 0, 0);
                // The named gadgets are only updated when both are found, and both are re-enabled
                // before the end-of-range check disables one of them.
                if (increaseStakeButton != null && decreaseStakeButton != null) {
                    increaseStakeButton.p_Enable();
                    increaseStakeButton.p_SetElementColour(0, "FFFFFFFF");
                    decreaseStakeButton.p_Enable();
                    decreaseStakeButton.p_SetElementColour(0, "FFFFFFFF");
                    if (m_stakelevel == 1) {
                        decreaseStakeButton.p_Disable();
                        decreaseStakeButton.p_SetElementColour(0, "FFFFFF55");
                    }
                    if (m_stakelevel == 8) {
                        increaseStakeButton.p_Disable();
                        increaseStakeButton.p_SetElementColour(0, "FFFFFF55");
                    }
                }
            }
        }
        return 0;
    }
}
