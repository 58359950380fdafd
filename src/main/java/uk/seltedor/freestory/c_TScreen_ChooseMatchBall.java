/*
 * Drives a ball-selection screen that lists every ball type in a table, marking locked balls with
 * a padlock and the ball currently set for one of four slots with a tick. m_SetUpScreen has to run
 * first: it builds the gadgets when m_screen is null, stores the slot number in m_balltype and
 * fills the table. m_Update then relabels the OK button for the selected row. m_ButtonOK either
 * writes the row into the player field for the slot, starts a purchase, or, on the newer
 * appearance, selects a ball from the product registry and switches to the match screen.
 */
package uk.seltedor.freestory;

class c_TScreen_ChooseMatchBall {
	static c_TScreen m_screen = null;
	static c_TButton m_btn_OK = null;
	static c_TButton m_btn_Back = null;
	static c_TPanel m_pan_Nav = null;
	static int m_balltype = 0;
	static c_ImageAsset m_imgPadLock = null;
	static c_TTable m_tbl_Balls = null;
	/**
	 * Goes back to the match-balls screen for the same slot without changing any player field.
	 */
	public static int m_ButtonBack(){
		m_screen = m_screen.p_Unload();
		c_TScreen_MatchBalls.m_SetUpScreen(m_balltype);
		return 0;
	}
	public static int m_ButtonOK(){
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			// On this path the table selection is ignored: the ball comes from the tweak value
			// Menu/ItemString, looked up in the product registry.
			c_Product_Ball t_ball = bb_std_lang.as(c_Product_Ball.class, c_ProductRegistry.m_Get(c_TweakValueString.m_Get("Menu", "ItemString").m_value));
			FreeStoryGlobals.g_player.p_SetSelectedBall(t_ball.m_index);
			c_TScreen.m_SetActive("match", "GameScreen", "", false, false, 0);
		}else{
			// Table rows and ball numbers share one numbering: row n is the nth ball in
			// c_TBall_Type.m_glist, counting from 1, so the selected row is passed on directly.
			if(c_TBall_Type.m_CheckBallUnlockedByNum(m_tbl_Balls.p_GetSelectedItem())!=0){
				// Slots 1 to 4 map to the league, cup, continent and international ball fields,
				// matching the checks in m_RefreshTableBalls.
				if(m_balltype==1){
					FreeStoryGlobals.g_player.m_ballLeague = m_tbl_Balls.p_GetSelectedItem();
				}else if(m_balltype==2){
					FreeStoryGlobals.g_player.m_ballCup = m_tbl_Balls.p_GetSelectedItem();
				}else if(m_balltype==3){
					FreeStoryGlobals.g_player.m_ballContinent = m_tbl_Balls.p_GetSelectedItem();
				}else if(m_balltype==4){
					FreeStoryGlobals.g_player.m_ballInternational = m_tbl_Balls.p_GetSelectedItem();
				}
				m_screen = m_screen.p_Unload();
				c_TScreen_MatchBalls.m_SetUpScreen(m_balltype);
			}else{
				// A locked ball starts a purchase and leaves this screen open.
				c_TBall_Type.m_DoPurchaseByNum(m_tbl_Balls.p_GetSelectedItem());
			}
		}
		return 0;
	}
	public static int m_CreateScreen(){
		m_screen = c_TScreen.m_CreateScreen("chooseball", "", 0, false);
		m_imgPadLock = bb_various.g_LoadMyImageAsset("Images/Icons/Padlock.png", 1, 1, false, 0, 0);
		// The three columns (160 + 320 + 160 = 640) hold the shop icon, the name and a status
		// icon.
		m_tbl_Balls = c_TTable.m_CreateTable("chooseball.tbl_Balls", 0, 0, 800, 140, 1, "00FF00", 1.0f, 0, null, 0, 0);
		m_tbl_Balls.p_AddColumn(160, bb_locale.g_GetLocaleText("Choose Ball"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
		m_tbl_Balls.p_AddColumn(320, bb_locale.g_GetLocaleText("Name"), "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
		m_tbl_Balls.p_AddColumn(160, bb_locale.g_GetLocaleText("shop_Purchased"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
		m_screen.p_AddGadget(m_tbl_Balls);
		m_pan_Nav = c_TPanel.m_CreatePanel("chooseball.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
		m_screen.p_AddGadget(m_pan_Nav);
		m_btn_Back = c_TButton.m_CreateButton("chooseball.btn_Back", "", 1*16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "", null, true);
		m_pan_Nav.p_AddChild3(m_btn_Back, false);
		m_btn_OK = c_TButton.m_CreateButton("chooseball.btn_OK", "", 31 * 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1.0f, 1, "", null, false);
		m_pan_Nav.p_AddChild3(m_btn_OK, false);
		return 0;
	}
	public static int m_RefreshTableBalls(){
		m_tbl_Balls.p_ClearItems();
		int t_selectedrow = 0;
		int t_itemcount = 0;
		// t_itemcount is raised at the top of the loop and t_idx at the bottom, so both equal the
		// 1-based ball number when compared. For example, with m_balltype 2 and m_ballCup 3, the
		// third ball gets the tick and row 3 is selected.
		int t_idx = 1;
		c_Enumerator16 t_ballEnum=c_TBall_Type.m_glist.p_ObjectEnumerator();
		while(t_ballEnum.p_HasNext()){
			c_TBall_Type t_b = t_ballEnum.p_NextObject();
			t_itemcount+=1;
			m_tbl_Balls.p_AddItem2(new String[]{"", t_b.m_desc_name, ""}, "", "");
			// A locked ball shows the padlock and is never ticked, even when the slot field points
			// at it.
			if(t_b.p_CheckUnlocked()==0){
				m_tbl_Balls.p_SetItemIcons(t_itemcount, new c_ImageAsset[]{t_b.m_imgShop, null, m_imgPadLock});
			}else{
				m_tbl_Balls.p_SetItemIcons(t_itemcount, new c_ImageAsset[]{t_b.m_imgShop, null, null});
				if(m_balltype==1){
					if(FreeStoryGlobals.g_player.m_ballLeague==t_idx){
						m_tbl_Balls.p_SetItemIcons(t_itemcount, new c_ImageAsset[]{t_b.m_imgShop, null, FreeStoryGlobals.g_imgTick});
						t_selectedrow=t_itemcount;
					}
				}else if(m_balltype==2){
					if(FreeStoryGlobals.g_player.m_ballCup==t_idx){
						m_tbl_Balls.p_SetItemIcons(t_itemcount, new c_ImageAsset[]{t_b.m_imgShop, null, FreeStoryGlobals.g_imgTick});
						t_selectedrow=t_itemcount;
					}
				}else if(m_balltype==3){
					if(FreeStoryGlobals.g_player.m_ballContinent==t_idx){
						m_tbl_Balls.p_SetItemIcons(t_itemcount, new c_ImageAsset[]{t_b.m_imgShop, null, FreeStoryGlobals.g_imgTick});
						t_selectedrow=t_itemcount;
					}
				}else if(m_balltype==4){
					if(FreeStoryGlobals.g_player.m_ballInternational==t_idx){
						m_tbl_Balls.p_SetItemIcons(t_itemcount, new c_ImageAsset[]{t_b.m_imgShop, null, FreeStoryGlobals.g_imgTick});
						t_selectedrow=t_itemcount;
					}
				}
			}
			t_idx+=1;
		}
		// If no row matched, t_selectedrow is still 0. Otherwise ShowItem scrolls to two rows
		// above the choice, so that row 7 shows from row 5.
		m_tbl_Balls.p_SelectItemByRow(t_selectedrow);
		m_tbl_Balls.p_ShowItem(t_selectedrow-2, true);
		return 0;
	}
	public static int m_SetUpScreen(int t_type){
		if(m_screen==null){
			m_CreateScreen();
		}
		// This is set before the refresh because m_RefreshTableBalls reads it to choose the player
		// field.
		m_balltype = t_type;
		c_TScreen.m_SetActive("chooseball", "GameScreen", "", false, false, 0);
		m_RefreshTableBalls();
		return 0;
	}
	/**
	 * Walks the ball list to find the ball at the 1-based row m_selecteditem. If no ball matches,
	 * the OK button keeps its previous icon and text.
	 */
	public static int m_Update(){
		int t_itemcount = 1;
		c_Enumerator16 t_ballEnum=c_TBall_Type.m_glist.p_ObjectEnumerator();
		while(t_ballEnum.p_HasNext()){
			c_TBall_Type t_b = t_ballEnum.p_NextObject();
			if(t_itemcount==m_tbl_Balls.m_selecteditem){
				if(t_b.p_CheckUnlocked()!=0){
					m_btn_OK.p_SetIcon(FreeStoryGlobals.g_imgTick, 2, 2, "FFFFFF", 1.0f);
					m_btn_OK.p_SetText2(bb_locale.g_GetLocaleText("shop_Select"), "", -1, -1, 1.0f);
				}else{
					m_btn_OK.p_SetIcon(m_imgPadLock, 2, 2, "FFFFFF", 1.0f);
					m_btn_OK.p_SetText2(bb_locale.g_GetLocaleText("shop_Unlock"), "", -1, -1, 1.0f);
				}
				break;
			}
			t_itemcount+=1;
		}
		return 0;
	}
}
