/*
 * Builds a screen once, with a description label above a bottom navigation panel holding four icon
 * buttons, and makes it active by its id each time it is requested. Every gadget is kept in a
 * static field, so later visits reuse the same screen, and m_Back leaves it for the match review
 * screen.
 */
package uk.seltedor.freestory;

class c_TScreen_RewardedAdStaffSelector {
    static c_TScreen m_screen = null;
    static c_TPanel m_navPanel = null;
    static c_TLabel m_description = null;
    static c_TButton m_backButton = null;
    static c_TButton m_agentButton = null;
    static c_TButton m_trainerButton = null;
    static c_TButton m_hireButton = null;

    /**
     * Hands true to the match review set-up and does nothing else, so this screen keeps its
     * gadgets for the next visit.
     */
    public static void m_Back() {
        c_TScreen_MatchReview.m_SetUpScreen(true);
    }

    /**
     * Each call builds a fresh set of gadgets, so it is reached through m_SetUpScreen's null
     * check. The buttons are added to the navigation panel, not to the screen.
     */
    public static void m_CreateScreen() {
        m_screen = c_TScreen.m_CreateScreen("rewardedAdStaffSelector", "", 0, false);
        // The panel is 640 wide and runs from y 800 to 960, so the buttons at y 816 sit 16 inside
        // its top edge.
        m_navPanel = c_TPanel.m_CreatePanel("rewardedAdStaffSelector.nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_navPanel);
        m_description = c_TLabel.m_CreateLabel("rewardedAdStaffSelector.description", bb_locale.g_GetLocaleText("rewarded_ad_staff_descr"), 32, 240, 576, 480, "000000", "FFFFFF", 1.0f, 6, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        m_screen.p_AddGadget(m_description);
        // Buttons step 144 apart (128 wide plus a 16 gap): 16, 160, 304 and 448. The hire button
        // is 168 wide, so it ends at 616.
        m_backButton = c_TButton.m_CreateButton("rewardedAdStaffSelector.back", bb_locale.g_GetLocaleText("navigate_Back"), 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/ArrowL.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_navPanel.p_AddChild3(m_backButton, false);
        m_agentButton = c_TButton.m_CreateButton("rewardedAdStaffSelector.agent", bb_locale.g_GetLocaleText("Agent"), 160, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Movie.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_navPanel.p_AddChild3(m_agentButton, false);
        m_trainerButton = c_TButton.m_CreateButton("rewardedAdStaffSelector.trainer", bb_locale.g_GetLocaleText("Trainer"), 304, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Movie.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_navPanel.p_AddChild3(m_trainerButton, false);
        m_hireButton = c_TButton.m_CreateButton("rewardedAdStaffSelector.hire", bb_locale.g_GetLocaleText("contract_Hire"), 448, 816, 168, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Cart.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_navPanel.p_AddChild3(m_hireButton, false);
    }

    /**
     * The null check makes creation happen on the first call only. Every call still re-activates
     * the screen.
     */
    public static void m_SetUpScreen() {
        if (m_screen == null) {
            m_CreateScreen();
        }
        c_TScreen.m_SetActive("rewardedAdStaffSelector", "GameScreen", "", false, false, 0);
    }
}
