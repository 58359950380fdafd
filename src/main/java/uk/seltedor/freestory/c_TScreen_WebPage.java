/*
 * Shows a news-style headline screen that is built once and then reused. m_CreateScreen builds the
 * screen lazily: a bottom navigation panel with OK, Twitter and Facebook buttons, plus a headline
 * label, all kept in static fields. m_SetUpScreen must run before the button handlers, because it
 * records where to go next and fills m_twitterPost and m_facebookPost from the player's pending
 * headline. m_ButtonTwitter and m_ButtonFacebook pass those texts to the social hub, and
 * m_ButtonOk unloads the screen and routes to the stored next screen. p_Clone and p_Shelve attach
 * and drop a durable MessageText gadget that carries the last headline text.
 */
package uk.seltedor.freestory;

class c_TScreen_WebPage extends c_GScreen
{
    c_TScreen_WebPage() {
    }

    public final c_TScreen_WebPage m_TScreen_WebPage_new() {
        super.m_GScreen_new();
        return this;
    }

    /**
     * All state is static, so the screen's data exists once, shared by every instance. m_screen
     * stays set after the first m_CreateScreen call until m_ButtonOk overwrites it with what
     * p_Unload returns.
     */
    static c_TScreen m_screen;
    static c_TPanel m_pan_Nav;
    static c_TButton m_btn_Twitter;
    static c_TButton m_btn_Facebook;
    static c_GGadget m_messagetext;
    static String m_facebookPost;
    static String m_twitterPost;
    static c_TLabel m_lbl_Headline;
    static String m_nextscreen;
    static boolean m_screenInBg;
    static String m_cached_text;

    static public int m_CreateScreen(boolean _style) {
        String _bgImage = "Web";
        // The promo parameter is added to the background name only when it is longer than two
        // characters and is not NONE, OFF or NO. For example, a value of Summer gives
        // Images/Backgrounds/Web_Summer.png.
        if (FreeStoryGlobals.g_fuseparam_promo_webpage.length() > 2 && FreeStoryGlobals.g_fuseparam_promo_webpage.compareTo("NONE") != 0 && FreeStoryGlobals.g_fuseparam_promo_webpage.compareTo("OFF") != 0 && FreeStoryGlobals.g_fuseparam_promo_webpage.compareTo("NO") != 0) {
            _bgImage = _bgImage + "_" + FreeStoryGlobals.g_fuseparam_promo_webpage;
        }
        // Gadgets are built only while m_screen is null, so a later call with another style or
        // promo value keeps the existing screen and background.
        if (m_screen == null) {
            boolean _style2 = _style;
            boolean _right2 = false;
            if (!_style2) {
                m_screen = c_TScreen.m_CreateScreen(bb_GSUIUtility.g_GetNewsName(), "Images/Backgrounds/" + _bgImage + ".png", 0, _right2);
            } else if (_style2) {
                m_screen = c_TScreen.m_CreateScreen(bb_GSUIUtility.g_GetStyleNewsName(), "Images/Backgrounds/Style.png", 0, _right2);
            }
            c_TButton _newButton = null;
            // The panel covers the bottom strip from y 800, 160 high. Its buttons sit at y 816
            // inside it, and the headline label fills the 640 by 640 area above, starting at y
            // 160.
            m_pan_Nav = c_TPanel.m_CreatePanel("webpage.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 0, 0, 3, 0.5f, 1, null);
            m_screen.p_AddGadget(m_pan_Nav);
            // The OK button is not stored in a field; it is held only as a child of the navigation
            // panel.
            _newButton = c_TButton.m_CreateButton("webpage.btn_Ok", "", 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1.0f, 1, "", null, false);
            m_pan_Nav.p_AddChild3(_newButton, false);
            m_btn_Twitter = c_TButton.m_CreateButton("webpage.btn_Twitter", "", 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTwitter, "", 1.0f, 1, "", null, false);
            m_pan_Nav.p_AddChild3(m_btn_Twitter, false);
            m_btn_Facebook = c_TButton.m_CreateButton("webpage.btn_Facebook", "", 160, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgFacebook, "", 1.0f, 1, "", null, false);
            m_pan_Nav.p_AddChild3(m_btn_Facebook, false);
            m_lbl_Headline = c_TLabel.m_CreateLabel("webpage.lbl_Headline", "", 0, 160, 640, 640, "FFFFFF", "000000", 0.0f, 0, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
            m_screen.p_AddGadget(m_lbl_Headline);
        }
        return 0;
    }

    static public int m_SetUpScreen(String scrToReturnTo, boolean _style, boolean move2backAfterUnload) {
        m_CreateScreen(_style);
        m_nextscreen = scrToReturnTo;
        m_screenInBg = move2backAfterUnload;
        // The one-shot result headline wins over the standing headline. Whichever is used is
        // cleared on the player so it appears only once. Its plain text becomes the Facebook post,
        // and the matching separate Twitter text becomes the Twitter post. If neither is set, the
        // label and both post fields keep their previous values.
        if (FreeStoryGlobals.g_player.m_headlineresult.compareTo("") != 0) {
            m_lbl_Headline.p_SetText2(bb_various.g_MyToUpper(FreeStoryGlobals.g_player.m_headlineresult),"",-1,-1, 1.0f);
            m_cached_text = FreeStoryGlobals.g_player.m_headlineresult;
            m_facebookPost = FreeStoryGlobals.g_player.m_headlineresult;
            FreeStoryGlobals.g_player.m_headlineresult = "";
            m_twitterPost = FreeStoryGlobals.g_player.m_headlineresultTwitter;
            FreeStoryGlobals.g_player.m_headlineresultTwitter = "";
        } else if (FreeStoryGlobals.g_player.m_headline.compareTo("") != 0) {
            m_lbl_Headline.p_SetText2(bb_various.g_MyToUpper(FreeStoryGlobals.g_player.m_headline),"",-1,-1, 1.0f);
            m_cached_text = FreeStoryGlobals.g_player.m_headline;
            m_facebookPost = FreeStoryGlobals.g_player.m_headline;
            FreeStoryGlobals.g_player.m_headline = "";
            m_twitterPost = FreeStoryGlobals.g_player.m_headlineTwitter;
            FreeStoryGlobals.g_player.m_headlineTwitter = "";
        }
        // The screen name given to m_SetActive must match the name m_CreateScreen used for the
        // same style flag, or a different screen is activated.
        if (_style) {
            c_TScreen.m_SetActive(bb_GSUIUtility.g_GetStyleNewsName(), "GameScreen", "", move2backAfterUnload, false, 0);
        } else {
            c_TScreen.m_SetActive(bb_GSUIUtility.g_GetNewsName(), "GameScreen", "", move2backAfterUnload, false, 0);
        }
        // Both share buttons are hidden first and shown only when their text is non-empty. A
        // button whose text was already posted, and so cleared by its handler, stays hidden on the
        // next setup.
        m_btn_Twitter.p_Hide();
        m_btn_Facebook.p_Hide();
        if (m_twitterPost.compareTo("") != 0) {
            m_btn_Twitter.p_Show();

        }
        if (m_facebookPost.compareTo("") != 0) {
            m_btn_Facebook.p_Show();

        }
        return 0;
    }

    @Override public final c_Instantiatable p__Pool() {
        return m__pool;
    }

    @Override public final c_Instantiatable p__Fact() {
        return new c_TScreen_WebPage().m_TScreen_WebPage_new();
    }

    static c_TScreen_WebPage m__pool;

    @Override public final c_Instantiatable p_Clone() {
        // The clone gets a durable MessageText gadget filled with m_cached_text, the headline
        // before upper-casing. p_Shelve later drops the static reference to it.
        c_TScreen_WebPage cl=bb_std_lang.as(c_TScreen_WebPage.class, super.p_Clone());
        m_messagetext=c_GGadget.m_CreateDurable(cl,"MessageText",0, 0);
        m_messagetext.p_SetText(m_cached_text);
        return cl;
    }

    @Override public final int p_Shelve() {
        m_messagetext=null;
        super.p_Shelve();
        return 0;
    }


    public static int m_ButtonOk() {

        bb_various.g_Applog("nextscreen:" + m_nextscreen);
        // The screen is unloaded before the next one is set up. m_screen takes p_Unload's return
        // value, which decides whether the next m_CreateScreen call rebuilds it.
        m_screen = m_screen.p_Unload();
        // Both an empty string and "gamemenu" open the game menu. Any value not matched by name is
        // treated as a screen name and activated with the m_screenInBg flag that m_SetUpScreen
        // recorded.
        if (m_nextscreen.compareTo("") == 0) {

            c_TScreen_GameMenu.m_SetUpScreen(0, false);
        } else if (m_nextscreen.compareTo("gamemenu") == 0) {

            c_TScreen_GameMenu.m_SetUpScreen(0, false);
        } else if (m_nextscreen.compareTo("relationships") == 0) {
            TScreenRelationships.setUpScreen(false, false);
        } else if (m_nextscreen.compareTo("leaguefixtures") == 0) {
            c_TScreen_LeagueFixtures.m_ButtonPlay();
        } else if (m_nextscreen.compareTo("retirement") == 0) {
            c_TScreen_Retirement.m_SetUpScreen();
        } else {

            c_TScreen.m_SetActive(m_nextscreen, "GameScreen", "", false, m_screenInBg, 0);
        }
        // A pending feel-good display fires only while m_tempFeelGoods is 0, and the counter is
        // then raised, so later OK presses do not fire it again. m_feel_good_show is cleared
        // either way.
        if (FreeStoryGlobals.g_player.m_feel_good_show != 0) {
            if (FreeStoryGlobals.g_player.m_tempFeelGoods == 0) {
                FreeStoryGlobals.g_player.m_tempFeelGoods = FreeStoryGlobals.g_player.m_tempFeelGoods + 1;
                bb_various.g_FeelGood(FreeStoryGlobals.g_player.m_feel_good_show, FreeStoryGlobals.g_player.m_tempShowFreq, FreeStoryGlobals.g_player.m_tempShowCumulative);

            }
            FreeStoryGlobals.g_player.m_feel_good_show = 0;
        }
        return 0;
    }

    public static int m_ButtonTwitter() {
        // The text is cleared after being handed over, so a second press sends an empty string.
        // The button itself stays visible until the next m_SetUpScreen.
        c_SocialHub.m_Instance2().p_PostTwitterMessage(m_twitterPost);
        m_twitterPost = "";
        return 0;

    }

    public static int m_ButtonFacebook() {
        // Same as the Twitter handler: the text is cleared after posting, and the button stays
        // visible until the next setup.
        c_SocialHub.m_Instance2().p_PostFacebookMessage(m_facebookPost);
        m_facebookPost = "";
        return 0;

    }
}
