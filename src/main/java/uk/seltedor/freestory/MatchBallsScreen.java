/*
 * Shows a table of four match types, each with the ball currently used for it. From there the
 * player can open a ball chooser for the selected row, go to a special-effect screen, or save and
 * return to the match screen. All gadgets live in static fields that m_CreateScreen fills once.
 * m_SetUpScreen creates the screen if it is null, activates it, rebuilds the rows, and can then
 * override the selection. m_ButtonBack stores the result of unloading in m_screen, and
 * m_SetUpScreen tests that field before recreating.
 */
package uk.seltedor.freestory;

class c_TScreen_MatchBalls {

    static c_TScreen m_screen;
    
    static c_TPanel m_pan_Title;

    static c_TPanel m_pan_Nav;

    static c_TButton m_btn_Back;
    static c_TButton m_btn_MoreBalls;

    static c_TTable m_tbl_Balls;

    static c_TButton m_btn_ChangeBall;

    public static int m_CreateScreen() {

        m_screen = c_TScreen.m_CreateScreen("matchballs", "", 0, false);

        m_pan_Title = c_TPanel.m_CreatePanel("matchballs.pan_title",
                    bb_locale.g_GetLocaleText("Match Balls"), 0,0, 640, 160,
                    bb_sigui.g_CCOL_PANEL, "FFFFFF", 1f, 0, 0, 3, 0.5f, 1, null);
   
        m_screen.p_AddGadget(m_pan_Title);

        // The table starts at y 160, right under the 160-high title, and its columns of 480 and
        // 160 together fill the 640 width.
        m_tbl_Balls = c_TTable.m_CreateTable("matchballs.tbl_Balls", 0, 160, (640),
                 128, 1, "00FF00", 1f, 1, null, 0, 0);

        m_tbl_Balls.p_AddColumn(480, bb_locale.g_GetLocaleText("Match Type"), "FFFFFF",
                bb_sigui.g_CCOL_TABLE1, 1);
        m_tbl_Balls.p_AddColumn(160, bb_locale.g_GetLocaleText("Ball"), "FFFFFF",
                bb_sigui.g_CCOL_TABLE2, 1);
     
        m_screen.p_AddGadget(m_tbl_Balls);


        m_pan_Nav = c_TPanel.m_CreatePanel("matchballs.pan_Nav", "", 0, 800, 640, 160, 
                    bb_sigui.g_CCOL_PANEL, "FFFFFF", 1f, 0, 0, 3, 0.5f, 1, null);

        m_screen.p_AddGadget(m_pan_Nav);

        // The nav buttons sit 16 px inside the panel at x 16, 224 and 496; 496 plus 128 ends at
        // 624, leaving a matching 16 px right margin.
        m_btn_Back = c_TButton.m_CreateButton("matchballs.btn_Back", "", 16, 816, 128, 128,
                1, 0,
                bb_sigui.g_CCOL_BUTTON,"FFFFFF", FreeStoryGlobals.g_imgArrowL,
                "", 1f, 1, "", null, true);

        m_pan_Nav.p_AddChild3(m_btn_Back, false);

        m_btn_MoreBalls = c_TButton.m_CreateButton("matchballs.btn_MoreBalls", bb_locale.g_GetLocaleText("More Balls"),
                (16 + 208), 816, 192, 128,  1,  0,
                bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/SpecialEffect.png", 1, c_Image.m_DefaultFlags, false, 0, 0) ,
                
                "", 1f, 1, "", null, false);

        m_pan_Nav.p_AddChild3(m_btn_MoreBalls, false);

        // The button is hidden when the special-effect value is nonzero or the parameter is
        // exactly "NO", since compareTo is case-sensitive.
        if ((FreeStoryGlobals.g_gIAP_UserBallsSpecialEffect != 0) || (FreeStoryGlobals.g_fuseparam_showinapp_special_effect.compareTo("NO") == 0)) {
            m_btn_MoreBalls.p_Hide();
        }
       
        m_btn_ChangeBall = c_TButton.m_CreateButton("matchballs.btn_ChangeBall", bb_locale.g_GetLocaleText("shop_ChangeBall"),
                496, 816, 128, 128,  1,  0,
                bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgRefresh, "", 1f,  1,
                "", null, false);
        
        m_pan_Nav.p_AddChild3(m_btn_ChangeBall, false);

        return 0;
    }




    public static int m_ButtonMoreBalls() {
        c_TScreen_SpecialEffect.m_SetUpScreen();

        return 0;
    }

    public static int m_ButtonBack() {

        FreeStoryGlobals.g_player.p_QuickSave();
        // Whatever p_Unload returns replaces m_screen, and the next m_SetUpScreen rebuilds the
        // gadgets only if that value is null.
        m_screen = m_screen.p_Unload();

        // The match ball is refreshed before the match screen is activated, so the match shows the
        // latest choice.
        c_TScreen_Match.m_UpdateMatchBall();
        c_TScreen.m_SetActive("match", "GameScreen", "", false, false, 0);

        return 0;
    }

    public static int m_ChangeBall() {

        // The chooser receives the table's currently selected item.
        c_TScreen_ChooseMatchBall.m_SetUpScreen(m_tbl_Balls.p_GetSelectedItem());

        return 0;
    }


    public static int m_SetUpScreen(int sel) {

        if (m_screen == null) m_CreateScreen();

        c_TScreen.m_SetActive("matchballs", "GameScreen", "", false, false, 0);

        m_RefreshTableBalls();

        // This must follow the refresh, which itself selects a row from the fixture. Only a
        // positive sel overrides that row; 0 keeps the fixture's ball type.
        if (sel > 0) {
            m_tbl_Balls.p_SelectItemByRow(sel);
        }

        return 0;
    }

    public static int m_RefreshTableBalls() {

        // Clearing first stops repeated setups from stacking duplicate rows.
        m_tbl_Balls.p_ClearItems();

        m_tbl_Balls.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("balltype_League"), ""}, "","");
        m_tbl_Balls.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("balltype_Cup"), ""}, "","");
        m_tbl_Balls.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("balltype_Continental"), ""}, "","");
        m_tbl_Balls.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("balltype_International"), ""}, "","");

        // Row numbers 1 to 4 go with ball types 1 to 4, matching the League to International order
        // of the rows added above. The null leaves the first column without an icon.
        m_tbl_Balls.p_SetItemIcons(1, new c_ImageAsset[]{null, c_TBall_Type.m_GetBallByBallType(1).m_imgShop});
        m_tbl_Balls.p_SetItemIcons(2, new c_ImageAsset[]{null, c_TBall_Type.m_GetBallByBallType(2).m_imgShop});
        m_tbl_Balls.p_SetItemIcons(3, new c_ImageAsset[]{null, c_TBall_Type.m_GetBallByBallType(3).m_imgShop});
        m_tbl_Balls.p_SetItemIcons(4, new c_ImageAsset[]{null, c_TBall_Type.m_GetBallByBallType(4).m_imgShop});

        // The fixture's ball type is used directly as a row number, following the same 1 to 4
        // mapping.
        m_tbl_Balls.p_SelectItemByRow(c_TMatch.m_fixture.p_GetBallType());

        return 0;
    }

}
