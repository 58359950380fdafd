/*
 * Builds and drives a details screen for a hireable agent or trainer level. m_SetUpScreen creates
 * the gadgets through m_CreateScreen on first use, then fills in the title, hired status, detail
 * rows and price, and finishes with m_RefreshButtons. All state lives in static fields, and the
 * title label's text is the key that m_RefreshButtons and m_ButtonHire compare against localized
 * titles to learn which item is shown. m_onlinepurchase, set during setup, decides whether hiring
 * goes through the boot shop's purchase flow. m_ButtonBack returns to the match review, the boot
 * shop or the game menu, in that order of preference.
 */
package uk.seltedor.freestory;

class c_TScreen_AgentDetails {
    static c_TButton m_btn_Back = null;
    static c_TButton m_btn_Hire = null;

    static c_TButton m_btn_Next = null;
    static c_TButton m_btn_Prev = null;
    static c_TLabel m_lbl_Hired = null;
    static c_TLabel m_lbl_Info = null;
    static c_TLabel m_lbl_Title = null;
    /**
     * Set only by m_SetUpScreen: true when the product description holds at least one non-empty
     * entry and the game is not the paid version. It is passed to the player's hire calls.
     */
    static boolean m_onlinepurchase = false;
    static c_TPanel m_pan_Nav = null;
    static c_TPanel m_pan_Title = null;
    static c_TScreen m_screen = null;
    static c_TTable m_tbl_Details = null;

    /**
     * Updates the game menu panels first, then activates the match review screen if it exists,
     * else the boot shop if it exists, else the game menu. The m_onlinepurchase branch makes the
     * same choice.
     */
    public static int m_ButtonBack() {
        c_TScreen_GameMenu.m_UpdatePanels();
        if (FreeStoryGlobals.g_gPaidVersion == 0 && m_onlinepurchase) {
            if (c_TScreen_MatchReview.m_screen != null) {
                c_TScreen.m_SetActive("matchreview", "GameScreen", "", false, false, 0);
            } else if (c_TScreen_BootShop.m_screen != null) {
                c_TScreen.m_SetActive("bootshop", "GameScreen", "", false, false, 0);
                // Re-selects the shop row whose column-1 text equals this screen's title, so the
                // shop returns with the viewed item highlighted.
                c_TScreen_BootShop.m_tbl_ShopBux.p_SelectItemByText(m_lbl_Title.m_txt, 1);
            } else {
                c_TScreen.m_SetActive("gamemenu", "GameScreen", "", false, false, 0);
            }
            return 0;
        }
        if (c_TScreen_MatchReview.m_screen != null) {
            c_TScreen.m_SetActive("matchreview", "GameScreen", "", false, false, 0);
        } else if (c_TScreen_BootShop.m_screen != null) {
            c_TScreen.m_SetActive("bootshop", "GameScreen", "", false, false, 0);
            c_TScreen_BootShop.m_tbl_ShopBux.p_SelectItemByText(m_lbl_Title.m_txt, 1);
        } else {
            c_TScreen.m_SetActive("gamemenu", "GameScreen", "", false, false, 0);
        }
        return 0;
    }

    public static int m_ButtonHire() {
        // m_RefreshButtons dims this button to alpha 0.5 when the shown level is already owned, so
        // a press on a dimmed button does nothing.
        if (!(m_btn_Hire.m_alph < 1.0f)) {
            // The level-1 title is accepted in both forms: the "iap_" title and the plain "Agent"
            // title used by the paid version.
            if (m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("iap_Agent1")) == 0 || m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("Agent")) == 0) {
                FreeStoryGlobals.g_player.p_HireAgent1(m_onlinepurchase);
            } else if (m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("iap_Trainer1")) == 0 || m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("Trainer")) == 0) {
                FreeStoryGlobals.g_player.p_HireTrainer1(m_onlinepurchase);
            } else if (m_onlinepurchase) {
                c_TScreen_BootShop.m_SetUpScreen(3, "", "");
                c_TScreen_BootShop.m_tbl_ShopBux.p_SelectItemByText(m_lbl_Title.m_txt, 1);
                c_TScreen_BootShop.m_BuyStarBux();
            }
        }
        return 0;
    }

    public static int m_CreateScreen() {
        // The layout uses a 640-wide canvas: a 160-high title panel at the top, the details table
        // from y=160, and a navigation panel at y=800 holding back, info and hire.
        m_screen = c_TScreen.m_CreateScreen("details", "", 0, false);
        m_pan_Title = c_TPanel.m_CreatePanel("details.pan_Title", "", 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Title);
        m_btn_Prev = c_TButton.m_CreateButton("details.btn_Prev", "", 16, 16, 56, 56, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/ArrowL48.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_lbl_Title = c_TLabel.m_CreateLabel("details.lbl_Title", "", 16, 16, 604, 56, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        m_pan_Title.p_AddChild3(m_lbl_Title, false);
        m_btn_Next = c_TButton.m_CreateButton("details.btn_Next", "", 568, 16, 56, 56, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR48.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_lbl_Hired = c_TLabel.m_CreateLabel("details.lbl_Hired", "", 16, 88, 604, 56, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        m_pan_Title.p_AddChild3(m_lbl_Hired, false);
        m_tbl_Details = c_TTable.m_CreateTable("details.tbl_Details", 0, 160, 640, 160, 0, "00FF00", 0.5f, 0, null, 0, 0);
        m_tbl_Details.p_AddColumn(640, "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
        m_screen.p_AddGadget(m_tbl_Details);
        m_pan_Nav = c_TPanel.m_CreatePanel("details.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Nav);
        m_btn_Back = c_TButton.m_CreateButton("details.btn_Back", bb_locale.g_GetLocaleText("navigate_Back"), 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "", null, true);
        m_pan_Nav.p_AddChild3(m_btn_Back, false);
        m_lbl_Info = c_TLabel.m_CreateLabel("details.lbl_Info", "", 160, 816, 320, 128, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        m_pan_Nav.p_AddChild3(m_lbl_Info, false);
        m_btn_Hire = c_TButton.m_CreateButton("details.btn_Hire", bb_locale.g_GetLocaleText("contract_Hire"), 496, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgCash, "", 1.0f, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_Hire, false);
        return 0;
    }

    /**
     * Resets every button to full alpha, then decides by title text. The first level of a kind
     * dims Prev, the last level dims Next, and Hire is dimmed when the player's owned level equals
     * the shown level. An unrecognised title hides both arrows.
     */
    public static int m_RefreshButtons() {
        m_btn_Prev.p_Show();
        m_btn_Next.p_Show();
        m_btn_Hire.p_SetAlph(1.0f, 1.0f, 1.0f);
        if (m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("iap_Agent1")) == 0 || m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("Agent")) == 0) {
            m_btn_Prev.p_SetAlph(0.5f, 0.5f, 0.5f);
            m_btn_Next.p_SetAlph(1.0f, 1.0f, 1.0f);
            if (FreeStoryGlobals.g_player.p_GotAgent() == 1) {
                m_btn_Hire.p_SetAlph(0.5f, 0.5f, 0.5f);
            }
        } else if (m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("iap_Agent2")) == 0) {
            m_btn_Prev.p_SetAlph(1.0f, 1.0f, 1.0f);
            m_btn_Next.p_SetAlph(1.0f, 1.0f, 1.0f);
            if (FreeStoryGlobals.g_player.p_GotAgent() == 2) {
                m_btn_Hire.p_SetAlph(0.5f, 0.5f, 0.5f);
            }
        } else if (m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("iap_Agent3")) == 0) {
            m_btn_Prev.p_SetAlph(1.0f, 1.0f, 1.0f);
            m_btn_Next.p_SetAlph(0.5f, 0.5f, 0.5f);
            if (FreeStoryGlobals.g_player.p_GotAgent() == 3) {
                m_btn_Hire.p_SetAlph(0.5f, 0.5f, 0.5f);
            }
        } else if (m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("iap_Trainer1")) == 0 || m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("Trainer")) == 0) {
            m_btn_Prev.p_SetAlph(0.5f, 0.5f, 0.5f);
            m_btn_Next.p_SetAlph(1.0f, 1.0f, 1.0f);
            if (FreeStoryGlobals.g_player.p_GotTrainer() == 1) {
                m_btn_Hire.p_SetAlph(0.5f, 0.5f, 0.5f);
            }
        } else if (m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("iap_Trainer2")) == 0) {
            m_btn_Prev.p_SetAlph(1.0f, 1.0f, 1.0f);
            m_btn_Next.p_SetAlph(1.0f, 1.0f, 1.0f);
            if (FreeStoryGlobals.g_player.p_GotTrainer() == 2) {
                m_btn_Hire.p_SetAlph(0.5f, 0.5f, 0.5f);
            }
        } else if (m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("iap_Trainer3")) == 0) {
            m_btn_Prev.p_SetAlph(1.0f, 1.0f, 1.0f);
            m_btn_Next.p_SetAlph(0.5f, 0.5f, 0.5f);
            if (FreeStoryGlobals.g_player.p_GotTrainer() == 3) {
                m_btn_Hire.p_SetAlph(0.5f, 0.5f, 0.5f);
            }
        } else if (m_lbl_Title.m_txt.compareTo(bb_locale.g_GetLocaleText("KONGREGATE_AGENTTRAINER")) == 0) {
            m_btn_Prev.p_SetAlph(1.0f, 1.0f, 1.0f);
            m_btn_Next.p_SetAlph(0.5f, 0.5f, 0.5f);
            if (FreeStoryGlobals.g_player.p_GotTrainer() == 3) {
                m_btn_Hire.p_SetAlph(0.5f, 0.5f, 0.5f);
            }
        } else {
            m_btn_Prev.p_Hide();
            m_btn_Next.p_Hide();
        }
        return 0;
    }

    /**
     * t_agent 0 means trainer, 1 agent and 2 the combined title. Any other value leaves the title
     * and expiry empty and adds no detail rows. A t_level of 0 is treated as level 1.
     */
    public static int m_SetUpScreen(int t_agent, int t_level) {
        String t_title;
        String t_expire;
        if (m_screen == null) {
            m_CreateScreen();
        }
        // Records entry to the shop with the social hub's analytics object before anything else.
        c_SocialHub.m_Instance2().m_Flurry.p_EnteredShop();
        m_onlinepurchase = false;
        // Online purchase is only offered when the store reports at least one product
        String[] t_prods = bb_std_lang.split(c_SocialHub.m_Instance2().p_GetProductsDescription(), ";");
        int t_j = 0;
        String[] t_entries = t_prods;
        // Each non-empty piece of the semicolon-separated description counts as one product.
        for (int t_i = 0; t_i < bb_std_lang.length(t_entries); t_i++) {
            if (t_entries[t_i].compareTo("") != 0) {
                t_j++;
            }
        }
        if (t_j > 0) {
            m_onlinepurchase = true;
        }
        // The paid version never uses online purchase, whatever products are listed.
        if (FreeStoryGlobals.g_gPaidVersion == 1) {
            m_onlinepurchase = false;
        }
        String[] t_strArray = bb_std_lang.emptyStringArray;
        boolean t_bought = false;
        if (t_level == 0) {
            t_level = 1;
        }
        if (t_agent == 2) {
            t_title = bb_locale.g_GetLocaleText("KONGREGATE_AGENTTRAINER");
            t_expire = FreeStoryGlobals.g_player.p_GetStringAgentExpiryDate(t_level);
            t_strArray = FreeStoryGlobals.g_player.p_GetTrainerAgentStringIAP(t_level);
            if (FreeStoryGlobals.g_player.p_GotAgent() == t_level) {
                t_bought = true;
            }
        } else if (t_agent == 1) {
            t_title = bb_locale.g_GetLocaleText("iap_Agent" + String.valueOf(t_level));
            // The paid version shows the plain "Agent" title, which the hire and refresh logic
            // treat as level 1.
            if (FreeStoryGlobals.g_gPaidVersion != 0) {
                t_title = bb_locale.g_GetLocaleText("Agent");
            }
            t_expire = FreeStoryGlobals.g_player.p_GetStringAgentExpiryDate(t_level);
            t_strArray = FreeStoryGlobals.g_player.p_GetAgentStringIAP(t_level);
            if (FreeStoryGlobals.g_player.p_GotAgent() == t_level) {
                t_bought = true;
            }
        } else if (t_agent == 0) {
            t_title = bb_locale.g_GetLocaleText("iap_Trainer" + String.valueOf(t_level));
            if (FreeStoryGlobals.g_gPaidVersion != 0) {
                t_title = bb_locale.g_GetLocaleText("Trainer");
            }
            t_expire = FreeStoryGlobals.g_player.p_GetStringTrainerExpiryDate(t_level);
            t_strArray = FreeStoryGlobals.g_player.p_GetTrainerStringIAP(t_level);
            if (FreeStoryGlobals.g_player.p_GotTrainer() == t_level) {
                t_bought = true;
            }
        } else {
            t_title = "";
            t_expire = "";
        }
        // The screen is activated before its labels and table are filled.
        c_TScreen.m_SetActive("details", "GameScreen", "", false, false, 0);
        m_lbl_Title.p_SetText2(t_title, "", -1, -1, 1.0f);
        // The tick or cross icon reflects whether the player's owned level equals exactly this
        // level, not whether it is higher.
        if (t_bought) {
            m_lbl_Hired.p_SetIcon(FreeStoryGlobals.g_imgTick48, 2, 2, "FFFFFF", 1.0f);
        } else {
            m_lbl_Hired.p_SetIcon(FreeStoryGlobals.g_imgCross48, 2, 2, "FFFFFF", 1.0f);
        }
        m_lbl_Hired.p_SetText2(t_expire, "", -1, -1, 1.0f);
        // Clears the rows left from the previous item so the table holds only this item's strings.
        m_tbl_Details.p_ClearItems();
        String[] t_strArray2 = t_strArray;
        for (int t_i2 = 0; t_i2 < bb_std_lang.length(t_strArray2); t_i2++) {
            m_tbl_Details.p_AddItem2(new String[]{t_strArray2[t_i2]}, "", "");
        }
        // Row height uses integer division and then adds 1. For example, 4 rows gives 640 / 4 + 1
        // = 161, and 3 rows gives 213 + 1 = 214.
        m_tbl_Details.m_ih = 640 / m_tbl_Details.p_CountItems() + 1;
        m_lbl_Info.p_SetIcon(null, 2, 2, "FFFFFF", 1.0f);
        // Font size 1 is the default. Only the no-shop-connection message below switches it to 0.
        m_lbl_Info.m_fntsize = 1;
        if (t_bought) {
            m_lbl_Info.p_SetText2(bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("contract_Hired")), "", -1, -1, 1.0f);
            m_lbl_Info.p_SetIcon(FreeStoryGlobals.g_imgTick, 2, 2, "FFFFFF", 1.0f);
        } else {
            String t_price = "";
            // The price comes from column 2 of the shop row whose column-1 text matches the title,
            // and only when online purchase is possible.
            if (m_onlinepurchase) {
                c_TScreen_BootShop.m_tbl_ShopBux.p_SelectItemByText(t_title, 1);
                t_price = c_TScreen_BootShop.m_tbl_ShopBux.p_GetSelectedText(2);
            }
            // A shop price wins. Without one, level 1 falls back to the player's in-game cash
            // price for a trainer or an agent. Levels above 1 show the no-shop-connection message
            // instead.
            if (t_price.compareTo("") != 0) {
                m_lbl_Info.p_SetText2(bb_locale.g_GetLocaleText("Price") + ":|" + t_price, "", -1, -1, 1.0f);
            } else if (t_level == 1) {
                if (t_agent == 0) {
                    m_lbl_Info.p_SetText2(bb_locale.g_GetLocaleText("Price") + ":|" + bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetPriceTrainer(t_level)), "", -1, -1, 1.0f);
                } else if (t_agent == 1) {
                    m_lbl_Info.p_SetText2(bb_locale.g_GetLocaleText("Price") + ":|" + bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetPriceAgent(t_level)), "", -1, -1, 1.0f);
                }
            } else {
                m_lbl_Info.m_fntsize = 0;
                m_lbl_Info.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_NOSHOPCONNECTION"), "", -1, -1, 1.0f);
            }
        }
        // This runs last because it reads the title text set above to choose the arrow and hire
        // alphas.
        m_RefreshButtons();
        return 0;
    }
}
