package uk.seltedor.freestory;

class MatchBallsScreen {

    static c_TScreen screen;
    
    static Panel titlePanel;

    static Panel navPanel;

    static Button backButton;
    static Button moreBallsButton;

    static Table ballsTable;

    static Button changeBallButton;

    public static int createScreen() {

        screen = c_TScreen.m_CreateScreen("matchballs", "", 0, false);

        titlePanel = Panel.createPanel("matchballs.pan_title",
                    Locales.getLocaleText("Match Balls"), 0,0, 640, 160,
                    SigUi.ccolPanel, "FFFFFF", 1f, 0, 0, 3, 0.5f, 1, null);
   
        screen.p_AddGadget(titlePanel);

        // The two column widths, 480 + 160, fill the 640-wide table.
        ballsTable = Table.createTable("matchballs.tbl_Balls", 0, 160, (640),
                 128, 1, "00FF00", 1f, 1, null, 0, 0);

        ballsTable.addColumn(480, Locales.getLocaleText("Match Type"), "FFFFFF",
                SigUi.ccolTable1, 1);
        ballsTable.addColumn(160, Locales.getLocaleText("Ball"), "FFFFFF",
                SigUi.ccolTable2, 1);
     
        screen.p_AddGadget(ballsTable);


        navPanel = Panel.createPanel("matchballs.pan_Nav", "", 0, 800, 640, 160, 
                    SigUi.ccolPanel, "FFFFFF", 1f, 0, 0, 3, 0.5f, 1, null);

        screen.p_AddGadget(navPanel);

        // Nav buttons sit 16 below the panel top at 800. The change button ends at 624 (496 +
        // 128), which leaves 16 at the right edge.
        backButton = Button.createButton("matchballs.btn_Back", "", 16, 816, 128, 128,
                1, 0,
                SigUi.ccolButton,"FFFFFF", FreeStoryGlobals.g_imgArrowL,
                "", 1f, 1, "", null, true);

        navPanel.addChild3(backButton, false);

        moreBallsButton = Button.createButton("matchballs.btn_MoreBalls", Locales.getLocaleText("More Balls"),
                (16 + 208), 816, 192, 128,  1,  0,
                SigUi.ccolButton, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/SpecialEffect.png", 1, Image.defaultFlags, false, 0, 0) ,
                
                "", 1f, 1, "", null, false);

        navPanel.addChild3(moreBallsButton, false);

        // Hidden once the special-effect purchase is nonzero, or when the parameter equals "NO"
        // exactly (case-sensitive). The parameter must not be null here.
        if ((FreeStoryGlobals.g_gIAP_UserBallsSpecialEffect != 0) || (FreeStoryGlobals.g_fuseparam_showinapp_special_effect.compareTo("NO") == 0)) {
            moreBallsButton.hide();
        }
       
        changeBallButton = Button.createButton("matchballs.btn_ChangeBall", Locales.getLocaleText("shop_ChangeBall"),
                496, 816, 128, 128,  1,  0,
                SigUi.ccolButton, "FFFFFF", FreeStoryGlobals.g_imgRefresh, "", 1f,  1,
                "", null, false);
        
        navPanel.addChild3(changeBallButton, false);

        return 0;
    }




    public static int buttonMoreBalls() {
        SpecialEffectScreen.setUpScreen();

        return 0;
    }

    public static int buttonBack() {

        // Saving happens before the screen is unloaded. The match ball is refreshed before the
        // match screen is reactivated.
        FreeStoryGlobals.g_player.p_QuickSave();
        screen = screen.p_Unload();

        MatchScreen.updateMatchBall();
        c_TScreen.m_SetActive("match", "GameScreen", "", false, false, 0);

        return 0;
    }

    public static int changeBall() {

        ChooseMatchBallScreen.setUpScreen(ballsTable.getSelectedItem());

        return 0;
    }


    public static int setUpScreen(int sel) {

        // Refreshing selects the fixture's ball type. A positive sel then overrides it, while 0 or
        // a negative value keeps the fixture's choice.
        if (screen == null) createScreen();

        c_TScreen.m_SetActive("matchballs", "GameScreen", "", false, false, 0);

        refreshTableBalls();

        if (sel > 0) {
            ballsTable.selectItemByRow(sel);
        }

        return 0;
    }

    public static int refreshTableBalls() {

        // Clearing first keeps repeated refreshes from adding duplicate rows.
        ballsTable.clearItems();

        // The row order must follow the ball type numbers 1 to 4. Icons and the fixture selection
        // address rows by those numbers.
        ballsTable.addItem2(new String[]{Locales.getLocaleText("balltype_League"), ""}, "","");
        ballsTable.addItem2(new String[]{Locales.getLocaleText("balltype_Cup"), ""}, "","");
        ballsTable.addItem2(new String[]{Locales.getLocaleText("balltype_Continental"), ""}, "","");
        ballsTable.addItem2(new String[]{Locales.getLocaleText("balltype_International"), ""}, "","");

        ballsTable.setItemIcons(1, new ImageAsset[]{null, BallType.getBallByBallType(1).imgShop});
        ballsTable.setItemIcons(2, new ImageAsset[]{null, BallType.getBallByBallType(2).imgShop});
        ballsTable.setItemIcons(3, new ImageAsset[]{null, BallType.getBallByBallType(3).imgShop});
        ballsTable.setItemIcons(4, new ImageAsset[]{null, BallType.getBallByBallType(4).imgShop});

        ballsTable.selectItemByRow(c_TMatch.m_fixture.getBallType());

        return 0;
    }

}
