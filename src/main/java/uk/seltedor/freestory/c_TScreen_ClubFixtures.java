/*
 * Shows one team's fixtures in one of two styles. m_SetUpScreen stores the team in m_displayTeam
 * and activates the screen. With the classic appearance it fills a table through
 * m_SetUpFixturesTable, which needs m_CreateScreen to have built the label and table first.
 * Otherwise it copies badge colours and style into tweak values through m_SetUpTeamShield, and
 * p_OnActive builds a template-driven list from m_displayTeam. Both list builders keep only
 * fixtures dated no later than the year after the player's current year. The navigation panel and
 * its buttons belong to c_TScreen_League and are shared with it.
 */
package uk.seltedor.freestory;

class c_TScreen_ClubFixtures extends c_GScreen{
	public final c_TScreen_ClubFixtures m_TScreen_ClubFixtures_new(){
		super.m_GScreen_new();
		return this;
	}
	static c_TScreen_ClubFixtures m__pool;
	static c_TScreen m_screen = null;
	static c_TLabel m_lbl_Name = null;
	static c_TTable m_tbl_FixturesClub = null;
	static c_TBase_Team m_displayTeam = null;
	static c_TPanel m_pan_Title = null;
	public static int m_CreateScreen(){
		// The guard builds the gadgets only once. The league screen's nav panel is added here as
		// well, so both screens show the same panel object.
		if(m_screen==null){
			m_screen = c_TScreen.m_CreateScreen("clubfixtures", "", 0, false);
			m_pan_Title = c_TPanel.m_CreatePanel("clubfixtures.pan_title", "", 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 2, null);
			m_screen.p_AddGadget(m_pan_Title);
			m_lbl_Name = c_TLabel.m_CreateLabel("clubfixtures.lbl_Name", "", 1*16, 1*16, 608, 128, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
			m_pan_Title.p_AddChild3(m_lbl_Name, false);
			m_tbl_FixturesClub = c_TTable.m_CreateTable("clubfixtures.tbl_fixturesclub", 0, 160, 640, 44, 1, "00FF00", 1.0f, 1, null, 0, 0);
			// The five column widths, 80 + 180 + 180 + 152 + 48, add up to the 640-wide table.
			m_tbl_FixturesClub.p_AddColumn(80, bb_locale.g_GetLocaleText("tla_Week"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
			m_tbl_FixturesClub.p_AddColumn(180, bb_locale.g_GetLocaleText("Competition"), "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
			m_tbl_FixturesClub.p_AddColumn(180, bb_locale.g_GetLocaleText("Opponent"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
			m_tbl_FixturesClub.p_AddColumn(152, bb_locale.g_GetLocaleText("Result"), "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
			m_tbl_FixturesClub.p_AddColumn(48, "-", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
			m_screen.p_AddGadget(m_tbl_FixturesClub);
			m_screen.p_AddGadget(c_TScreen_League.m_pan_Nav);
		}
		return 0;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_TScreen_ClubFixtures().m_TScreen_ClubFixtures_new();
	}
	@Override
	public final int p_OnActive(){
		c_GTable t_list = c_GTable.m_CreateDisposable(this, "FixtureList", 1, 0, 0);
		c_TweakValueFloat t_listscroll = c_TweakValueFloat.m_Get("Menu", "LeagueFixturesScroll");
		c_GGadget t_elem = null;
		c_GTemplate t_lostFixtureShape = c_GTemplate.m_CreateDisposable(this, "LostFixture", 0, 0);
		c_GTemplate t_drawnFixtureShape = c_GTemplate.m_CreateDisposable(this, "DrawnFixture", 0, 0);
		c_GTemplate t_wonFixtureShape = c_GTemplate.m_CreateDisposable(this, "WonFixture", 0, 0);
		c_GTemplate t_pendingFixtureShape = c_GTemplate.m_CreateDisposable(this, "PendingFixture", 0, 0);
		int t_idx = 0;
		// Holds the list index of the last fixture that has a result (1 won, 2 drawn, 3 lost); it
		// stays -1 when none has been played.
		int t_lastPlayedItem = -1;
		if(m_displayTeam!=null){
			c_IDepEnumerator6 t_fixtureEnum=m_displayTeam.p_GetFixtureList(-1, 0).p_ObjectEnumerator();
			while(t_fixtureEnum.p_HasNext()){
				c_TFixture t_fix = t_fixtureEnum.p_NextObject();
				if(t_fix.p_GetDate().p_GetYear()<=FreeStoryGlobals.g_player.m_date.p_GetYear()+1){
					String[] t_stringarray = t_fix.p_GetStringArrayForTeamId(m_displayTeam.m_id);
					int t_result = t_fix.p_GetResultForTeamId(m_displayTeam.m_id);
					if(t_result==3){
						t_lastPlayedItem = t_idx;
						t_elem = t_list.p_AddItem4(t_lostFixtureShape);
					}else if(t_result==2){
						t_lastPlayedItem = t_idx;
						t_elem = t_list.p_AddItem4(t_drawnFixtureShape);
					}else if(t_result==1){
						t_lastPlayedItem = t_idx;
						t_elem = t_list.p_AddItem4(t_wonFixtureShape);
					}else if(t_result==0){
						t_elem = t_list.p_AddItem4(t_pendingFixtureShape);
					}
					// Elements 1 to 5 of the row take the first five entries of the fixture's
					// string array.
					t_elem.p_SetElementText(1, t_stringarray[0]);
					t_elem.p_SetElementText(2, t_stringarray[1]);
					t_elem.p_SetElementText(3, t_stringarray[2]);
					t_elem.p_SetElementText(4, t_stringarray[3]);
					t_elem.p_SetElementText(5, t_stringarray[4]);
					t_idx+=1;
				}
			}
			// Scrolls to start five rows before the last played fixture. For example, a last
			// played index of 8 stores the negated y of row 3 in the scroll tweak value. An empty
			// list leaves t_idx at 0, which skips this step.
			int t_hlIdx = bb_math2.g_Max(t_lastPlayedItem-5, 0);
			if(t_hlIdx<t_idx){
				t_listscroll.m_value = -t_list.m_rows.p_Get2(t_hlIdx).m_root.m_trans.m_y;
			}
			// If a fixture follows the last played one, that row gets a highlight and the list
			// scrolls to it. When nothing has been played, -1 + 1 highlights the first fixture.
			if(t_lastPlayedItem<t_idx-1){
				// Elements 0 to 2 of the Highlight sub-gadget are shown.
				c_GGadget t_hl = t_list.m_rows.p_Get2(t_lastPlayedItem+1).p_CreateDisposableSubGadget("Highlight", 0, 0);
				t_hl.p_SetElementHidden(0, 0);
				t_hl.p_SetElementHidden(1, 0);
				t_hl.p_SetElementHidden(2, 0);
				bb_std_lang.as(c_ScrollingList.class, t_list.m_scrollHook.m_doodad).p_ScrollTo(t_lastPlayedItem+1, 2, false);
			}
			// The team-name gadget may be absent, so it is checked for null.
			c_GGadget t_teamname = c_GGadget.m_CreateDisposable(this, "FixtureTeamName", 0, 0);
			if(t_teamname!=null){
				t_teamname.p_SetElementText(0, m_displayTeam.m_tla);
			}
		}
		return 0;
	}
	/**
	 * Rows are coloured by comparing column 5 of the string array with the localised won, lost and
	 * drawn texts, so each array needs at least six entries. Table rows are 1-based, hence
	 * t_itemcount + 1.
	 */
	public static int m_SetUpFixturesTable(c_TBase_Team t_team){
		bb_various.g_Applog("SetUpFixturesTable");
		m_lbl_Name.p_SetText2(t_team.m_tla, "", -1, -1, 1.0f);
		m_lbl_Name.p_SetColour3(t_team.p_GetShirtColour1(false), "FFFFFF");
		m_tbl_FixturesClub.p_ClearItems();
		int t_itemcount = 0;
		// -2 marks that a played fixture was seen; the first unplayed one after it is remembered
		int t_hlIdx = -1;
		c_IDepEnumerator6 t_fixtureEnum=t_team.p_GetFixtureList(-1, 0).p_ObjectEnumerator();
		while(t_fixtureEnum.p_HasNext()){
			c_TFixture t_fix = t_fixtureEnum.p_NextObject();
			if(t_fix.p_GetDate().p_GetYear()<=FreeStoryGlobals.g_player.m_date.p_GetYear()+1){
				String[] t_stringarray = t_fix.p_GetStringArrayForTeamId(t_team.m_id);
				m_tbl_FixturesClub.p_AddItem2(t_stringarray, "", "");
				String t_resultStr = t_stringarray[5];
				if(t_resultStr.compareTo(bb_locale.g_GetLocaleText("sla_Won"))==0){
					m_tbl_FixturesClub.p_SetRowColour(t_itemcount+1, "99FF99");
					t_hlIdx = -2;
				}else if(t_resultStr.compareTo(bb_locale.g_GetLocaleText("sla_Lost"))==0){
					m_tbl_FixturesClub.p_SetRowColour(t_itemcount+1, "FF9999");
					t_hlIdx = -2;
				}else if(t_resultStr.compareTo(bb_locale.g_GetLocaleText("sla_Drawn"))==0){
					m_tbl_FixturesClub.p_SetRowColour(t_itemcount+1, "9999FF");
					t_hlIdx = -2;
				}else if(t_hlIdx==-2){
					t_hlIdx = t_itemcount;
				}
				t_itemcount+=1;
			}
		}
		// A final -2 means the list ends with a played fixture, so the last row is shown.
		// Otherwise the view goes five rows before the first unplayed fixture after the latest
		// played one; for example, 12 shows from 7. If nothing was played, nothing scrolls.
		if(t_hlIdx==-2){
			m_tbl_FixturesClub.p_ShowItem(t_itemcount, true);
		}else if(t_hlIdx>-1){
			m_tbl_FixturesClub.p_ShowItem(t_hlIdx-5, true);
		}
		return 0;
	}
	public static int m_SetUpTeamShield(c_TBase_Team t_team){
		// Clubs copy their badge colours and style. Nations use their home and away shirt colours
		// and take their id modulo 15 as the style, so id 37 gives 7. Any other team leaves the
		// tweak values unchanged.
		c_TClub t_club = bb_std_lang.as(c_TClub.class, t_team);
		if(t_club!=null){
			c_TweakValueColour.m_Get("MatchColours", "Badge1Col1").m_col.p_Clone4(t_team.m_badgecol1);
			c_TweakValueColour.m_Get("MatchColours", "Badge1Col2").m_col.p_Clone4(t_team.m_badgecol2);
			c_TweakValueFloat.m_Get("MatchColours", "BadgeStyle1").m_value = t_team.m_badgestyle;
		}else{
			c_TNation t_nation = bb_std_lang.as(c_TNation.class, t_team);
			if(t_nation!=null){
				c_TweakValueColour.m_Get("MatchColours", "Badge1Col1").m_col.p_Clone4(new c_GColour().m_GColour_new(t_team.m_colshirthome1));
				c_TweakValueColour.m_Get("MatchColours", "Badge1Col2").m_col.p_Clone4(new c_GColour().m_GColour_new(t_team.m_colshirtaway1));
				c_TweakValueFloat.m_Get("MatchColours", "BadgeStyle1").m_value = (float)(t_team.m_id % 15);
			}
		}
		return 0;
	}
	public static int m_SetUpScreen(c_TBase_Team t_team){
		m_displayTeam = t_team;
		c_TScreen.m_SetActive("clubfixtures", "GameScreen", "", false, false, 0);
		if(FreeStoryGlobals.g_IsAppearanceClassic()){
			m_SetUpFixturesTable(t_team);
		}else{
			m_SetUpTeamShield(t_team);
		}
		// Records a funnel step, then sets the shared nav buttons: League at full alpha, Fixtures
		// at half alpha, and Help hidden.
		c_SocialHub t_sh = c_SocialHub.m_Instance2();
		t_sh.m_Flurry.p_RegisterFunnel("FTUE", "Pressed Play Match", 11);
		c_TScreen_League.m_btn_League.p_SetAlph(1.0f, 1.0f, 1.0f);
		c_TScreen_League.m_btn_Fixtures.p_SetAlph(0.5f, 1.0f, 1.0f);
		c_TScreen_League.m_btn_Help.p_Hide();
		return 0;
	}
}
