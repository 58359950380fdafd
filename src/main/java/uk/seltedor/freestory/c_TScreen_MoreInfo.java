/*
 * Shows a title above a one-column list of text rows, then returns to whichever screen was active
 * before it. m_SetUpScreen builds the gadgets on first use, records the previous screen's name,
 * activates this screen and refills the table. m_ButtonBack unloads the screen and reactivates the
 * recorded name, so it depends on m_SetUpScreen having run first.
 */
package uk.seltedor.freestory;

class c_TScreen_MoreInfo {
    static c_TScreen m_screen;
    /**
     * Name of the screen to reactivate on Back.
     */
    static String m_prevscreen;
    static c_TLabel m_lbl_Title;
    static c_TPanel m_pan_Title;
    static c_TPanel m_pan_Nav;
    static c_TTable m_tbl_Details;
    static c_TButton m_btn_Back;

    public static int m_CreateScreen() {
        m_screen = c_TScreen.m_CreateScreen("moreinfo", "", 0, false);
        m_pan_Title = c_TPanel.m_CreatePanel("moreinfo.pan_Title", "", 0, 0, 640, 160,
                bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Title);
        m_lbl_Title = c_TLabel.m_CreateLabel("moreinfo.lbl_Title", "", 16, 16, 608, 128, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        m_pan_Title.p_AddChild3(m_lbl_Title, false);
        // The row height given here is replaced on every set-up.
        m_tbl_Details = c_TTable.m_CreateTable("moreinfo.tbl_Details", 0, 160, 640, 160, 0, "00FF00", 0.5f, 0, null, 0, 0);
        m_tbl_Details.p_AddColumn(640, "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
        m_screen.p_AddGadget(m_tbl_Details);
        m_pan_Nav = c_TPanel.m_CreatePanel("moreinfo.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF",
                1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Nav);
        m_btn_Back = c_TButton.m_CreateButton("moreinfo.btn_Back", bb_locale.g_GetLocaleText("navigate_Back"), 16, 816,
                128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "",
                1.0f, 1, "", null, true);
        m_pan_Nav.p_AddChild3(m_btn_Back, false);
        return 0;
    }

    public static int m_ButtonBack() {
        // hide myself
        m_screen = m_screen.p_Unload();
        // set active
        c_TScreen.m_SetActive(m_prevscreen, "GameScreen", "", false, false, 0);
        return 0;
    }

    public static int m_SetUpScreen(String t_title, String[] t_details) {
        // set up screen
        if (m_screen == null) {
            m_CreateScreen();
        }

        // Captured before SetActive; read afterwards, it would name this screen itself.
        m_prevscreen = c_TScreen.m_activescreen.m_name;
        c_TScreen.m_SetActive("moreinfo", "GameScreen", "", false, false, 0);
        m_lbl_Title.p_SetText2(t_title, "", -1, -1, 1);
        m_tbl_Details.p_ClearItems();

        String[] t_detail;
        String[] t_source = t_details;
        int i = 0;
        t_detail = t_source;
        // Adds one single-cell row per detail, in the order given.
        for (int t_length = bb_std_lang.length(t_detail); i < t_length; ++i) {
            String t_row = t_detail[i];
            m_tbl_Details.p_AddItem2(new String[]{t_row}, "", "");
        }
        // Rows share 640 pixels evenly; for example, 4 details give 160 each. With no details
        // the count is 0, and float division yields infinity rather than throwing.
        m_tbl_Details.m_ih = 640.0f / m_tbl_Details.p_CountItems();
        return 0;
    }
}
