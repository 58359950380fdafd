/*
 * Runs the roulette table screen, which shares its stake, bet and title panel with the casino
 * screen. There are two sets of controls: c_TButton buttons built once in m_CreateScreen, and
 * c_GGadget handles found by name in p_OnActive and cleared in p_Shelve. m_UpdateButtons fades,
 * disables or re-enables both sets together. A bet goes through m_ButtonBet, which charges the
 * player, records the chosen option in m_betcol, locks the stake and spins the wheel. m_ResetGame
 * unlocks everything again for the next round.
 */
package uk.seltedor.freestory;

class c_TScreen_Roulette extends c_GScreen {
    static c_TScreen_Roulette m__pool;
    static c_StarShower m_sshower = null;
    static c_GGadget m_quitButton = null;
    static c_GGadget m_backButton = null;
    static c_GGadget m_greenButton = null;
    static c_GGadget m_redButton = null;
    static c_GGadget m_blackButton = null;
    static c_GGadget m_seg1Button = null;
    static c_GGadget m_seg2Button = null;
    static c_GGadget m_seg3Button = null;
    static c_GGadget m_aWheel = null;
    static c_GGadget m_aBall = null;
    static c_TScreen m_screen = null;
    static c_TButton m_btn_Quit = null;
    static c_TButton m_btn_Green = null;
    static c_TButton m_btn_Red = null;
    static c_TButton m_btn_Black = null;
    static c_TButton m_btn_Seg1 = null;
    static c_TButton m_btn_Seg2 = null;
    static c_TButton m_btn_Seg3 = null;
    /**
     * Option chosen by the last accepted bet, using the same 1..6 numbering as t_excluding in
     * m_UpdateButtons.
     */
    static int m_betcol = 0;

    public final c_TScreen_Roulette m_TScreen_Roulette_new() {
        super.m_GScreen_new();
        return this;
    }

    /**
     * t_excluding picks one button whose alpha is left untouched: 1 Green, 2 Red, 3 Black, 4 to 6
     * the three segments, and 0 leaves none out. Any alpha below 1.0 counts as locked. Example:
     * m_UpdateButtons(0.5f, 2) fades Quit and every bet button except Red to 0.5, and still sets
     * m_alive to 0 on all seven, including Red.
     */
    public static int m_UpdateButtons(float t_alf, int t_excluding) {
        // Only the new appearance uses the named gadgets. They are switched between two colour
        // values together with the HomeButtonDisabled tweak, which is 1.0 while locked and 0.0
        // while open.
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            if (t_alf < 1.0f) {
                m_backButton.p_Disable();
                m_backButton.p_SetElementColour(0, "FFFFFF55");
                m_greenButton.p_Disable();
                m_greenButton.p_SetElementColour(0, "FFFFFF55");
                m_redButton.p_Disable();
                m_redButton.p_SetElementColour(0, "FFFFFF55");
                m_blackButton.p_Disable();
                m_blackButton.p_SetElementColour(0, "FFFFFF55");
                m_seg1Button.p_Disable();
                m_seg1Button.p_SetElementColour(0, "FFFFFF55");
                m_seg2Button.p_Disable();
                m_seg2Button.p_SetElementColour(0, "FFFFFF55");
                m_seg3Button.p_Disable();
                m_seg3Button.p_SetElementColour(0, "FFFFFF55");
                c_TweakValueFloat.m_Set("Menu", "HomeButtonDisabled", 1.0f);
            } else {
                m_backButton.p_Enable();
                m_backButton.p_SetElementColour(0, "FFFFFFFF");
                m_greenButton.p_Enable();
                m_greenButton.p_SetElementColour(0, "FFFFFFFF");
                m_redButton.p_Enable();
                m_redButton.p_SetElementColour(0, "FFFFFFFF");
                m_blackButton.p_Enable();
                m_blackButton.p_SetElementColour(0, "FFFFFFFF");
                m_seg1Button.p_Enable();
                m_seg1Button.p_SetElementColour(0, "FFFFFFFF");
                m_seg2Button.p_Enable();
                m_seg2Button.p_SetElementColour(0, "FFFFFFFF");
                m_seg3Button.p_Enable();
                m_seg3Button.p_SetElementColour(0, "FFFFFFFF");
                c_TweakValueFloat.m_Set("Menu", "HomeButtonDisabled", 0.0f);
            }
        }
        m_btn_Quit.p_SetAlph(t_alf, t_alf, t_alf);
        if (t_excluding != 1) {
            m_btn_Green.p_SetAlph(t_alf, t_alf, t_alf);
        }
        if (t_excluding != 2) {
            m_btn_Red.p_SetAlph(t_alf, t_alf, t_alf);
        }
        if (t_excluding != 3) {
            m_btn_Black.p_SetAlph(t_alf, t_alf, t_alf);
        }
        if (t_excluding != 4) {
            m_btn_Seg1.p_SetAlph(t_alf, t_alf, t_alf);
        }
        if (t_excluding != 5) {
            m_btn_Seg2.p_SetAlph(t_alf, t_alf, t_alf);
        }
        if (t_excluding != 6) {
            m_btn_Seg3.p_SetAlph(t_alf, t_alf, t_alf);
        }
        // m_alive is written for every button, the excluded one included, so nothing can be
        // pressed while the wheel spins.
        boolean t_alv = true;
        if (t_alf < 1.0f) {
            t_alv = false;
        }
        m_btn_Quit.m_alive = t_alv ? 1 : 0;
        m_btn_Green.m_alive = t_alv ? 1 : 0;
        m_btn_Red.m_alive = t_alv ? 1 : 0;
        m_btn_Black.m_alive = t_alv ? 1 : 0;
        m_btn_Seg1.m_alive = t_alv ? 1 : 0;
        m_btn_Seg2.m_alive = t_alv ? 1 : 0;
        m_btn_Seg3.m_alive = t_alv ? 1 : 0;
        return 0;
    }

    /**
     * Does the same steps as m_SetUpScreen but skips activation and the enter hook. The random
     * seed is taken from the clock again so each round starts from a new seed.
     */
    public static int m_ResetGame() {
        bb_random.g_Seed = diddy.systemMillisecs();
        m_UpdateButtons(1.0f, 0);
        c_TScreen_Casino.m_EnableStake();
        c_TRoulette.m_SetUp();
        // Copies the stake tweak back into the casino screen before its title panel is redrawn, so
        // the title shows that value.
        c_TScreen_Casino.m_twk_Stake = c_TweakValueFloat.m_Get("Casino", "Stake");
        c_TScreen_Casino.m_UpdateTitlePanel();
        return 0;
    }

    public static int m_ButtonQuit() {
        c_TScreen_Casino.m_SetUpScreen(false);
        return 0;
    }

    /**
     * Returns the shared static pool. p__Fact builds new instances through the constructor chain.
     */
    @Override
    public final c_Instantiatable p__Pool() {
        return m__pool;
    }

    @Override
    public final c_Instantiatable p__Fact() {
        return new c_TScreen_Roulette().m_TScreen_Roulette_new();
    }

    /**
     * Looks up the named gadgets each time the screen becomes active. Every name must match a
     * gadget in the layout, because m_UpdateButtons uses the button handles directly.
     */
    @Override
    public final int p_OnActive() {
        m_sshower = new c_StarShower().m_StarShower_new2(this, "StarShowerParent");
        m_quitButton = c_GGadget.m_CreateDurable(this, "QuitButton", 0, 0);
        m_backButton = c_GGadget.m_CreateDurable(this, "BackButton", 0, 0);
        m_greenButton = c_GGadget.m_CreateDurable(this, "GreenButton", 0, 0);
        m_redButton = c_GGadget.m_CreateDurable(this, "RedButton", 0, 0);
        m_blackButton = c_GGadget.m_CreateDurable(this, "BlackButton", 0, 0);
        m_seg1Button = c_GGadget.m_CreateDurable(this, "Button1to12", 0, 0);
        m_seg2Button = c_GGadget.m_CreateDurable(this, "Button13to24", 0, 0);
        m_seg3Button = c_GGadget.m_CreateDurable(this, "Button25to36", 0, 0);
        m_aWheel = c_GGadget.m_CreateDurable(this, "Wheel", 0, 0);
        m_aBall = c_GGadget.m_CreateDurable(this, "Ball", 0, 0);
        return 0;
    }

    /**
     * Drops the gadget references before the base class shelves the screen.
     */
    @Override
    public final int p_Shelve() {
        m_backButton = null;
        m_greenButton = null;
        m_redButton = null;
        m_blackButton = null;
        m_seg1Button = null;
        m_seg2Button = null;
        m_seg3Button = null;
        m_aWheel = null;
        m_sshower = null;
        super.p_Shelve();
        return 0;
    }

    /**
     * The casino screen is created first, because this screen adds the casino title panel and uses
     * the casino image on its bet buttons.
     */
    public static int m_CreateScreen() {
        if (m_screen == null) {
            if (c_TScreen_Casino.m_screen == null) {
                c_TScreen_Casino.m_CreateScreen();
            }
            m_screen = c_TScreen.m_CreateScreen("roulette", "Images/Backgrounds/Felt.jpg", 0, false);
            m_screen.p_AddGadget(c_TScreen_Casino.m_pan_Title);
            c_TPanel t_p = c_TPanel.m_CreatePanel("roulette.navpanel", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 1, 0, 3, 0.5f, 1, null);
            m_screen.p_AddGadget(t_p);
            // Both panels use the id "roulette.navpanel". The bet panel covers y 640 to 800,
            // directly above the navigation panel at 800.
            c_TPanel t_betPanel = c_TPanel.m_CreatePanel("roulette.navpanel", "", 0, 640, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 1, 0, 3, 0.5f, 1, null);
            m_screen.p_AddGadget(t_betPanel);
            // t_bx steps across each row. Bottom row: Quit at 16 (176 wide), then 208, 352 and 496
            // at a step of 144, so Black ends at 624. Top row: the segment buttons are 192 wide at
            // 16, 224 and 432, also ending at 624.
            int t_bx = 16;
            m_btn_Quit = c_TButton.m_CreateButton("roulette.btn_Quit", bb_locale.g_GetLocaleText("navigate_Back"), t_bx, 816, 176, 128, 1, 0, "FFFFFF", "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "", null, false);
            t_bx += 192;
            m_btn_Green = c_TButton.m_CreateButton("roulette.btn_Green", bb_locale.g_GetLocaleText("roulette_Green"), t_bx, 816, 128, 128, 1, 0, "00FF00", "FFFFFF", c_TScreen_Casino.m_imgCasino, "", 1.0f, 1, "", null, false);
            t_bx += 144;
            m_btn_Red = c_TButton.m_CreateButton("roulette.btn_Red", bb_locale.g_GetLocaleText("roulette_Red"), t_bx, 816, 128, 128, 1, 0, "FF0000", "FFFFFF", c_TScreen_Casino.m_imgCasino, "", 1.0f, 1, "", null, false);
            t_bx += 144;
            m_btn_Black = c_TButton.m_CreateButton("roulette.btn_Black", bb_locale.g_GetLocaleText("roulette_Black"), t_bx, 816, 128, 128, 1, 0, "333333", "FFFFFF", c_TScreen_Casino.m_imgCasino, "", 1.0f, 1, "", null, false);
            t_bx = 16;
            m_btn_Seg1 = c_TButton.m_CreateButton("roulette.btn_Seg1", bb_locale.g_GetLocaleText("roulette_Seg1"), t_bx, 656, 192, 128, 1, 0, "FFFFFF", "FFFFFF", c_TScreen_Casino.m_imgCasino, "", 1.0f, 1, "", null, false);
            t_bx += 208;
            m_btn_Seg2 = c_TButton.m_CreateButton("roulette.btn_Seg2", bb_locale.g_GetLocaleText("roulette_Seg2"), t_bx, 656, 192, 128, 1, 0, "FFFFFF", "FFFFFF", c_TScreen_Casino.m_imgCasino, "", 1.0f, 1, "", null, false);
            t_bx += 208;
            m_btn_Seg3 = c_TButton.m_CreateButton("roulette.btn_Seg3", bb_locale.g_GetLocaleText("roulette_Seg3"), t_bx, 656, 192, 128, 1, 0, "FFFFFF", "FFFFFF", c_TScreen_Casino.m_imgCasino, "", 1.0f, 1, "", null, false);
            // The buttons are added to the screen itself, not to the panels drawn behind them.
            m_screen.p_AddGadget(m_btn_Quit);
            m_screen.p_AddGadget(m_btn_Green);
            m_screen.p_AddGadget(m_btn_Red);
            m_screen.p_AddGadget(m_btn_Black);
            m_screen.p_AddGadget(m_btn_Seg1);
            m_screen.p_AddGadget(m_btn_Seg2);
            m_screen.p_AddGadget(m_btn_Seg3);
            m_screen.p_AddHelp("roulette.btn_Red", bb_locale.g_GetLocaleText("CHELPMOBILE_CASINOROULETTE"), 0);
        }
        return 0;
    }

    /**
     * The screen is made active before the buttons are reset and the round is set up. The order is
     * the same as in m_ResetGame, with the casino enter hook called last.
     */
    public static int m_SetUpScreen() {
        if (m_screen == null) {
            m_CreateScreen();
        }
        bb_random.g_Seed = diddy.systemMillisecs();
        c_TScreen.m_SetActive("roulette", "GameScreen", "", false, false, 0);
        m_UpdateButtons(1.0f, 0);
        c_TScreen_Casino.m_EnableStake();
        c_TRoulette.m_SetUp();
        c_TScreen_Casino.m_twk_Stake = c_TweakValueFloat.m_Get("Casino", "Stake");
        c_TScreen_Casino.m_UpdateTitlePanel();
        bb_GSCasino.g_GSOnEnterRoulette();
        return 0;
    }

    /**
     * When p_Bet returns 0 nothing changes: no stake lock, no fade, no spin. t_b is used both as
     * m_betcol and as the excluded button, so the chosen bet keeps full alpha while the others
     * fade to 0.5.
     */
    public static int m_ButtonBet(int t_b) {
        if (FreeStoryGlobals.g_player.p_Bet(c_TScreen_Casino.m_bet, "Roulette", 2) == 0) {
            return 0;
        }
        m_betcol = t_b;
        c_TScreen_Casino.m_DisableStake();
        m_UpdateButtons(0.5f, t_b);
        c_TRoulette.m_Spin();
        // Both analytics events are sent only after the spin has started, so a refused bet is
        // never counted.
        c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Roulette");
        c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameStarted("Roulette");
        return 0;
    }
}
