/*
 * Shows either a league standings table or a cup round's fixtures for one competition, with a
 * combo to pick competitions, up and down buttons that step through cup rounds or league groups,
 * and a navigation bar. m_SetUpScreen builds the gadgets once through m_CreateScreen, activates
 * the screen and sets the nav buttons for the current mode. It then calls m_ResetCombo, which
 * fills the combo and ends in m_ComboLeague and m_SetUpLeagueTable. All state is static, so the
 * shown competition and group persist between calls and drive the round buttons and the fixtures
 * lookup. When the new appearance is on, rows are also built as cloned gadgets under list hooks
 * that p_Clone binds and p_Shelve nulls.
 */
package uk.seltedor.freestory;

class c_TScreen_League extends c_GScreen
{
	/**
	 * Returned by p__Pool as this screen type's instance pool.
	 */
	static c_TScreen_League m__pool;
	/**
	 * Set by the first m_CreateScreen call; once it is non-null, later calls skip rebuilding the
	 * gadgets.
	 */
	static c_TScreen m_screen;
	
	// ----------- headers
	static c_TPanel m_pan_Title;
		static c_TCombo m_cmb_League;
		static c_TButton m_btn_RoundPrev;
		static c_TButton m_btn_RoundNext;
	
	/**
	 * Ten-column standings table. It is hidden while a cup is shown, and m_ButtonFixtures reads
	 * that hidden flag to tell which view is up.
	 */
	static c_TTable m_tbl_Table;
	
	// ----------- nav panel
	static c_TPanel m_pan_Nav;
		static c_TButton m_btn_Home;
		static c_TButton m_btn_League;
		static c_TButton m_btn_Fixtures;
		static c_TButton m_btn_Help;
		/**
		 * Continue occupies the same rectangle as Help, so m_SetUpScreen shows only one of the two
		 * at a time.
		 */
		static c_TButton m_btn_Continue;
	
	/**
	 * m_ResetCombo tags each listed competition with one of these icons, and m_AddLeague compares
	 * the icon by reference to pick the gadget icon.
	 */
	static c_ImageAsset m_imgWorld;
	static c_ImageAsset m_imgShield;
	static c_ImageAsset m_imgShieldGold;
	static c_ImageAsset m_imgCup;		

	/**
	 * Flipped on every fixtures press in cup view, so successive presses alternate between the two
	 * team columns of the fixtures table.
	 */
	static boolean m_cupflip = false;
	/**
	 * When true, m_SetUpScreen swaps Home and Help for Continue; m_ButtonHome resets it to false.
	 */
	static boolean m_flagContinueButton = false;
	/**
	 * Zero-based group index: it indexes m_teampool and is shown to the user plus one.
	 */
	static int m_groupno;
	/**
	 * Competition currently displayed, set by m_SetUpLeagueTable. It is read by the round buttons,
	 * m_ButtonFixtures, m_AddEntry and, when returning from club fixtures, m_SetUpScreen.
	 */
	static c_TCompetition m_competition;
	
	/**
	 * Chains to the base constructor and returns this so the factory in p__Fact can use it in one
	 * expression.
	 */
	public final c_TScreen_League m_TScreen_League_new()
	{
		super.m_GScreen_new();
		return this;
	}
	
	/**
	 * Layout is 640 wide: the title band covers y 0 to 160, the main panel 160 to 800 and the nav
	 * band 800 to 960. Every call returns 0, whether or not it built anything.
	 */
	public static int m_CreateScreen()
	{
		if (m_screen==null)
		{
			m_screen = c_TScreen.m_CreateScreen("league","",0,false);
		
			// assets
			m_imgWorld = bb_various.g_LoadMyImageAsset("Images/Icons/World.png",1,1,false,0,0);
			m_imgShield = bb_various.g_LoadMyImageAsset("Images/Icons/ShieldGrey.png",1,1,false,0,0);
			m_imgShieldGold = bb_various.g_LoadMyImageAsset("Images/Icons/Shield.png",1,1,false,0,0);
			m_imgCup = bb_various.g_LoadMyImageAsset("Images/Icons/Cup32.png",1,1,false,0,0);
			
			// panel - Title
			m_pan_Title = c_TPanel.m_CreatePanel("league.pan_title","",0,0,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
			m_screen.p_AddGadget(m_pan_Title);
			
				// picker
				m_cmb_League = c_TCombo.m_CreateCombo("league.cmb_League","",16,16,536,128,1,2,"FFFFFF","FFFFFF",1.0f,"",0);
				m_pan_Title.p_AddChild3(m_cmb_League,false); 
				
				// up arrow button
				m_btn_RoundPrev =c_TButton.m_CreateButton("league.btn_RoundPrev",
									"",568,16,56,56,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",
									bb_various.g_LoadMyImageAsset("Images/Icons/ArrowU28.png",1,c_Image.m_DefaultFlags,false,0,0),
									"",1.0f,1,"",null,false);
				m_pan_Title.p_AddChild3(m_btn_RoundPrev,false);
				
				// down arrow button
				m_btn_RoundNext =c_TButton.m_CreateButton("league.btn_RoundNext",
									"",568,88,56,56,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",
									bb_various.g_LoadMyImageAsset("Images/Icons/ArrowD28g.png",1,c_Image.m_DefaultFlags,false,0,0),
									"",1.0f,1,"",null,false);
				m_pan_Title.p_AddChild3(m_btn_RoundNext,false);
			
			// panel - Main Panel
			m_screen.p_AddGadget(c_TPanel.m_CreatePanel("league.pan_1","",0,160,640,640,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5f,0,0,3,0.5f,1,null));
			
				// League
				m_tbl_Table = c_TTable.m_CreateTable("league.tbl_table",0,160,
							640,64,1,"00FF00",1.0f,1,null,0,1);
				m_tbl_Table.p_AddColumn(58,bb_locale.g_GetLocaleText("tla_Position"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
				m_tbl_Table.p_AddColumn(166,bb_locale.g_GetLocaleText("Name"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,0);
				m_tbl_Table.p_AddColumn(58,bb_locale.g_GetLocaleText("tla_Played"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
				m_tbl_Table.p_AddColumn(50,bb_locale.g_GetLocaleText("sla_Won"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
				m_tbl_Table.p_AddColumn(50,bb_locale.g_GetLocaleText("sla_Drawn"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
				m_tbl_Table.p_AddColumn(50,bb_locale.g_GetLocaleText("sla_Lost"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
				m_tbl_Table.p_AddColumn(50,bb_locale.g_GetLocaleText("sla_GoalsFor"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
				m_tbl_Table.p_AddColumn(50,bb_locale.g_GetLocaleText("sla_GoalsAgainst"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
				m_tbl_Table.p_AddColumn(50,bb_locale.g_GetLocaleText("tla_GoalDifference"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
				m_tbl_Table.p_AddColumn(58,bb_locale.g_GetLocaleText("tla_Points"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
				m_screen.p_AddGadget(m_tbl_Table);
			
			// panel - Navigation Panel
			m_pan_Nav = c_TPanel.m_CreatePanel("league.pan_Nav","",0,800,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
			m_screen.p_AddGadget(m_pan_Nav);
			
				// home
				m_btn_Home=c_TButton.m_CreateButton("league.btn_Home",bb_locale.g_GetLocaleText("Home"),16,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",
				FreeStoryGlobals.g_imgHome,"",1.0f,1,"",null,true);
				// league
				m_btn_League=c_TButton.m_CreateButton("league.btn_League",bb_locale.g_GetLocaleText("League"),160,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",
								FreeStoryGlobals.g_imgTrophy,"",1.0f,1,"",null,false);
				// fixtures
				m_btn_Fixtures=c_TButton.m_CreateButton("league.btn_Fixtures",bb_locale.g_GetLocaleText("Fixtures"),304,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",
								bb_various.g_LoadMyImageAsset("Images/Icons/Fixtures.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0f,1,"",null,false);
				// help
				m_btn_Help=c_TButton.m_CreateButton("league.btn_Help",bb_locale.g_GetLocaleText("Help"),448,816,176,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",
								FreeStoryGlobals.g_imgHelp,"",1.0f,1,"",null,false);
				// continue
				m_btn_Continue=c_TButton.m_CreateButton("league.btn_Continue",bb_locale.g_GetLocaleText("Continue"),448,816,176,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",
								FreeStoryGlobals.g_imgArrowR,"",1.0f,1,"",null,false);



			
				m_pan_Nav.p_AddChild3(m_btn_Home,false);
				m_pan_Nav.p_AddChild3(m_btn_League,false);
				m_pan_Nav.p_AddChild3(m_btn_Fixtures,false);
				m_pan_Nav.p_AddChild3(m_btn_Help,false);
				m_pan_Nav.p_AddChild3(m_btn_Continue,false);
			
			// league fixtures table
			m_screen.p_AddGadget(c_TScreen_LeagueFixtures.m_tbl_FixturesLeague);
			
			// help text
			m_screen.p_AddHelp("league.cmb_League",bb_locale.g_GetLocaleText("CHELPMOBILE_LEAGUES"),0);
			m_screen.p_AddHelp("league.btn_Fixtures",bb_locale.g_GetLocaleText("CHELPMOBILE_FIXTURES"),0);

		}			
		
		return 0;
	}
	
	/**
	 * Resets the layout cursors and the remembered highlight, then empties the team list. The
	 * league list's children are not removed here. The purge is skipped when the hook is unbound,
	 * for example after p_Shelve.
	 */
	static public int m_ClearList()
	{
		// m_AddEntry stacks team rows downward from this offset.
		m_entryYPos = 52;
		m_leagueEntryYPos = 0;
		m_lastHighlighted = 0;

		// Purge the datalist		
		if( m_teamListHook != null)
			m_teamListHook.m_graphicalElements.p_Get2( 0).p_ClearChildren();
		return 0;
	}
	
	/**
	 * Hooks and row templates are bound in p_Clone, or in m_SetUpLeagueTable for the team list,
	 * and nulled in p_Shelve. m_AddEntry and m_AddLeague dereference them without checking, so
	 * they only work while bound.
	 */
	static c_GGadget m_teamListHook;
	static c_GGadget m_leagueListHook;

	static c_GGadget m_teamEntry;
	static c_GGadget m_leagueEntry;
	static c_GGadget m_playerTeamEntry;

	/**
	 * Y cursors advanced by each added row's height, so rows stack in call order.
	 */
	static float m_entryYPos;
	static float m_leagueEntryYPos;
	
	/**
	 * Table position of the highlighted team row, with 0 meaning none; m_SelectTeam compares
	 * clicks against it to detect a second click.
	 */
	static int m_lastHighlighted;
	static c_GGadget m_lastRowHighlighted;

	/**
	 * Clones the league template under the league list and places it at the cursor. If each entry
	 * is 40 high, the first sits at 0 and the second at 40. A null icon or m_imgShield falls
	 * through to the plain league icon. The click doodad carries the competition id as a string,
	 * the same form m_ComboLeague parses.
	 */
	public static int m_AddLeague( c_TCompetition t_c, c_ImageAsset t_icon)
	{
		c_GGadget t_inst = m_leagueEntry.p_CloneDisposable();

		t_inst.m_root.p_SetParent(m_leagueListHook.m_root);
		t_inst.p_SetPosition2( 10.0f, m_leagueEntryYPos, true);
		m_leagueEntryYPos += (float)t_inst.m_root.p_Height();

		
		t_inst.p_SetElementText( 1, t_c.m_name);				

		if( t_icon == m_imgWorld)
			t_inst.p_CreateDisposableSubGadget( "IntCupIcon", 0, 0).p_Show();
		else if( t_icon == m_imgShieldGold)
			t_inst.p_CreateDisposableSubGadget( "IntLeagueIcon", 0, 0).p_Show();					
		else if( t_icon == m_imgCup)
			t_inst.p_CreateDisposableSubGadget( "CupIcon", 0, 0).p_Show();

		else 
			t_inst.p_CreateDisposableSubGadget( "LeagueIcon", 0, 0).p_Show();					

		if( t_c.m_id == FreeStoryGlobals.g_player.m_myclub.p_GetActualLeagueId())
		{
			// highlight the player's current league
			t_inst.p_CreateDisposableSubGadget( "CurrentOutline", 0, 0).p_Show();
			// ChildCount minus one is the index of the entry just parented, so the list scrolls to
			// the player's own league.
			bb_std_lang.as(c_ScrollingList.class, m_leagueListHook.m_root.m_doodad).p_ScrollTo( m_leagueListHook.m_root.p_ChildCount() - 1, 2, false);
		}
		
		bb_std_lang.as(c_Click.class, t_inst.m_root.p_GetDoodad( "LeagueClick")).p_SetParam( String.valueOf( t_c.m_id));
			
		return 0;
	}
		
	/**
	 * Sets every element of the row's Highlight sub-gadget hidden (1) or visible (0). A null row,
	 * or one with no graphical elements, only prints and returns, so the first selection, when
	 * m_lastRowHighlighted is still null, changes no old row.
	 */
	public static int m_ShowRowHighlight( c_GGadget t_row, boolean t_show)
	{
		if( t_row == null || t_row.m_graphicalElements.p_Count() <= 0)
		{
			bb_std_lang.print( "Row doesn't exist or is player row");

			return 0;
		}
		// Loop
		c_GGadget t_highlight = t_row.p_CreateDisposableSubGadget("Highlight", 0, 0);

		int t_j = 0;
		while( t_j <= t_highlight.m_graphicalElements.p_Count() - 1)
		{
			t_highlight.p_SetElementHidden( t_j, !t_show ? 1 : 0);
			t_j = t_j + 1;
		}		
		return 0;
	}
	
	/**
	 * Builds one standings row from a durable clone, using the player template for the player's
	 * club. Text elements 1 to 10 take the ten strings for position t_i, matching the table's ten
	 * columns.
	 */
	public static int m_AddEntry( c_TTableData t_td, int t_i)
	{	
		c_GGadget t_inst;
		if( t_td.m_teamid == FreeStoryGlobals.g_player.m_clubid)
			t_inst = m_playerTeamEntry.p_CloneDurable();
		else
			t_inst = m_teamEntry.p_CloneDurable();
		
		t_inst.m_root.p_SetParent( m_teamListHook.m_root);

		t_inst.p_SetPosition2( 10.0f, m_entryYPos, true);
		m_entryYPos += (float)t_inst.m_root.p_Height();

		
		String[] t_s = t_td.p_GetStringArray( t_i, 0);
		t_inst.p_SetElementText( 1, t_s[0]);
		t_inst.p_SetElementText( 2, t_s[1]);
		t_inst.p_SetElementText( 3, t_s[2]);
		t_inst.p_SetElementText( 4, t_s[3]);
		t_inst.p_SetElementText( 5, t_s[4]);
		t_inst.p_SetElementText( 6, t_s[5]);
		t_inst.p_SetElementText( 7, t_s[6]);
		t_inst.p_SetElementText( 8, t_s[7]);
		t_inst.p_SetElementText( 9, t_s[8]);
		t_inst.p_SetElementText( 10, t_s[9]);
		// Appends the position to the root's ref so each row is unique per position; m_SelectTeam
		// finds rows by "TeamEntry" plus the position.
		t_inst.m_root.m_ref = bb_gel.g_HashRef( bb_gel.g_UnHashRef(t_inst.m_root.m_ref) + String.valueOf(t_i));		
		

		
		// The checks are exclusive in this order: position 1 gets Top even if it is also a
		// promotion place, and promotion wins over relegation.
		if( t_i == 1)
			// highlight winner
			t_inst.p_CreateDisposableSubGadget( "Top", 0, 0).p_Show();
		else if( m_competition.p_IsPromotionPlace( t_i) != 0)
			t_inst.p_CreateDisposableSubGadget( "Promotion", 0, 0).p_Show();
		else if( m_competition.p_IsRelegationPlace( t_i) != 0)
			t_inst.p_CreateDisposableSubGadget( "Relegation", 0, 0).p_Show();
		
		// highlight player
		if( t_td.m_teamid == FreeStoryGlobals.g_player.m_clubid)
		{
			// History of Last Highlighted Row & Current Row			
			m_ShowRowHighlight( t_inst, true);
			// Recording the player's position here means the first click on the player's own row
			// counts as a second click in m_SelectTeam and opens fixtures at once.
			m_lastHighlighted = t_i;
			bb_std_lang.as(c_ScrollingList.class, m_teamListHook.m_root.m_doodad).p_ScrollTo( m_teamListHook.m_root.p_ChildCount() - 1, 2, false);
		}
		
		// The click parameter is the position as a string, which m_SelectTeam2 parses back.
		bb_std_lang.as(c_Click.class, t_inst.m_root.p_GetDoodad( "TeamClick")).p_SetParam( String.valueOf( t_i));
		return 0;
	}
				
						
	/**
	 * A t_compid of 0 means the player's actual league. A t_grp of -1 means the player's own
	 * group, and any other value is used as the group index. Both round buttons start dimmed and
	 * dead, and each is re-enabled only where a neighbouring round or group exists.
	 */
	public static int m_SetUpLeagueTable(int t_compid,int t_grp)
	{
		bb_various.g_Applog("SetUpLeagueTable:"+String.valueOf(t_compid));
		
		// which competition
		if (t_compid==0)
			t_compid = FreeStoryGlobals.g_player.m_myclub.p_GetActualLeagueId();
			
		m_competition = c_TCompetition.m_SelectById(t_compid);


		if(FreeStoryGlobals.g_IsAppearanceNew() )
		{
			// The team list hook is rebound on every call in the new appearance, replacing
			// whatever p_Clone bound.
			m_teamListHook = c_GGadget.m_CreateDurable3( "TeamList", 0, 0);
			c_TweakValueString.m_Get( "Match", "LeagueName").m_value = m_competition.m_tla;
			c_TweakValueFloat.m_Get("Menu", "LeagueType").m_value = (float)(m_competition.p_GetCompetitionType());
		}
		// Resetting the heading first stops a group label from an earlier multi-group competition
		// lingering. With several groups and m_groupno 2, the heading reads Group 3.
		m_tbl_Table.p_SetColumnHeading(1,bb_locale.g_GetLocaleText("Name"));
		m_groupno = 0;
		if (m_competition.m_groups>1)
		{
			if (t_grp==-1)
				// first time we've come to this game - which group are we in?
				m_groupno = m_competition.p_GetPlayerGroupNum();
			else
			{
				// user has been pressing the arrows - what group are we in now?
				m_groupno = t_grp;
			}
			m_tbl_Table.p_SetColumnHeading(1,bb_locale.g_GetLocaleText("Group")+" "+String.valueOf(m_groupno+1));
		}
		// Alpha 0.5 is the disabled state: m_ButtonRoundPrev and m_ButtonRoundNext ignore presses
		// while alpha is below 1.
		m_btn_RoundPrev.p_SetAlph(0.5f,0.5f,0.5f);
		m_btn_RoundNext.p_SetAlph(0.5f,0.5f,0.5f);
		m_btn_RoundPrev.m_alive = 0;
		m_btn_RoundNext.m_alive = 0;
		if (m_competition!=null)
		{
			m_cmb_League.m_btn_Head.p_SetText2(m_competition.m_tla,"",-1,-1,1.0f);
		}
		if (m_competition!=null && m_competition.m_comptype==1)
		{
			// cup table
			m_tbl_Table.p_Hide();
			if( FreeStoryGlobals.g_IsAppearanceNew())
				m_ClearList();
			c_TScreen_LeagueFixtures.m_tbl_FixturesLeague.p_Show();
			c_TScreen_LeagueFixtures.m_SetUpFixturesTable(false,null,m_competition);
			// A round button is enabled only when the neighbouring round is a different
			// competition from the one shown.
			if (m_competition.p_GetCupPreviousRound()!=m_competition)
			{
				m_btn_RoundPrev.p_SetAlph(1.0f,1.0f,1.0f);
				m_btn_RoundPrev.m_alive = 1;
			}
			if (m_competition.p_GetCupNextRound()!=m_competition)
			{
				m_btn_RoundNext.p_SetAlph(1.0f,1.0f,1.0f);
				m_btn_RoundNext.m_alive = 1;
			}
		}
		else
		{
			// league table
			m_tbl_Table.p_Show();	
			c_TScreen_LeagueFixtures.m_tbl_FixturesLeague.p_Hide();
			// With 4 groups, group 0 enables only Next, group 3 enables only Prev, and groups 1
			// and 2 enable both.
			if( bb_std_lang.length(m_competition.m_teampool) > 0)
			{
				if (m_groupno>0) // allow previous group btn if not in group 1
				{
					m_btn_RoundPrev.p_SetAlph(1.0f,1.0f,1.0f);
					m_btn_RoundPrev.m_alive = 1;
				}
				if (m_groupno<m_competition.m_groups-1) // allow next group btn if not in last group
				{
					m_btn_RoundNext.p_SetAlph(1.0f,1.0f,1.0f);
					m_btn_RoundNext.m_alive = 1;
				}
			}
			m_tbl_Table.p_ClearItems();
			if(m_competition != null && bb_std_lang.length(m_competition.m_teampool) != 0)
			{
				// Types 2 and 3 sort the group's pool by key 16 and every other type by key 4,
				// before positions are numbered.
				switch(m_competition.m_comptype)
				{
					case 2:
						m_competition.m_teampool[m_groupno].p_SortTableBy(16);
						break;
					case 3:
						m_competition.m_teampool[m_groupno].p_SortTableBy(16);
						break;
					default:
						m_competition.m_teampool[m_groupno].p_SortTableBy(4);
				}
				
				// Positions are handed out from 1 in the sorted enumeration order, so the row
				// strings and the Top, promotion and relegation checks in m_AddEntry all see the
				// sorted rank.
				int t_pos = 1;
				if( FreeStoryGlobals.g_IsAppearanceNew())
					m_ClearList();

				c_IDepEnumerator8 t_=m_competition.m_teampool[m_groupno].m_pool.p_ObjectEnumerator();
				while(t_.p_HasNext())
				{
					// Collect team stats		
					c_TTableData t_td=t_.p_NextObject();
					String[] t_s=t_td.p_GetStringArray( t_pos, 0);
					// Add team stats to the team table
					m_tbl_Table.p_AddItem2(t_s,"","");						
					
					if( FreeStoryGlobals.g_IsAppearanceNew() )
						m_AddEntry( t_td, t_pos);

					t_pos += 1;
				}
				// Painting runs after all rows exist, since it colours rows already in the table.
				m_competition.p_PaintPromotionPlaces(m_tbl_Table);
				// Only levels 0 and 1 set a name to look for; any other level leaves it empty.
				String t_tla="";
				if (m_competition.m_level==0)
				{
					// club
					t_tla = FreeStoryGlobals.g_player.m_myclub.m_tla;
				}
				else if (m_competition.m_level==1)
				{
					// nation
					t_tla = FreeStoryGlobals.g_player.m_mynation.m_tla;
				}
				// Selects the row whose name column (index 1) matches the player's club or nation.
				m_tbl_Table.p_SelectItemByText(t_tla,1);
			}
			// Scrolls so the selected row sits about five rows below the top: a selection of 12
			// shows from row 7. It also runs when no rows were added.
			m_tbl_Table.p_ShowItem(m_tbl_Table.m_selecteditem - 5,true);
		}

		
		
		return 0;
	}
	
	/**
	 * An empty id uses the combo's current selection, and anything else is parsed as a competition
	 * id. The group is always -1, so the player's own group is shown. Integer.parseInt throws
	 * NumberFormatException on non-numeric text.
	 */
	public static int m_ComboLeague(String t_id)
	{
		bb_std_lang.print( ">>> COMBOLEAGUE:" + t_id);

		if (t_id.length()==0)
			// default
			m_SetUpLeagueTable(m_cmb_League.p_GetSelectedItemId(),-1);
		else
			m_SetUpLeagueTable(Integer.parseInt(t_id.trim()),-1);
		return 0;
	}
	
	/**
	 * Rebuilds the combo from the global competition list, and the league gadget list in the new
	 * appearance. It filters by level, locale, type and whether play has started, then selects
	 * t_compid if positive, or otherwise the player's actual league, and shows it.
	 */
	public static int m_ResetCombo(int t_compid)
	{
		int t_checkComp;
		c_ImageAsset t_icon;
		// reset the combo
		m_cmb_League.p_ClearItems();
		if( FreeStoryGlobals.g_IsAppearanceNew())
			m_ClearList();

		// highlight players league
		int t_myleagueid = FreeStoryGlobals.g_player.m_myclub.m_leagueid;
		// During a season review the shield marks the actual league id rather than m_leagueid.
		if (c_TScreen_SeasonReview.screen!=null)
			t_myleagueid = FreeStoryGlobals.g_player.m_myclub.p_GetActualLeagueId();
		
		// add all the competitions (except headers)
		c_IDepEnumerator7 t_ = c_TCompetition.m_glist.p_ObjectEnumerator();
		while(t_.p_HasNext())
		{
			c_TCompetition t_c=t_.p_NextObject();

			// Competitions with an empty fixture list are never offered.
			if ((!t_c.m_lfixturelist.p_IsEmpty()))
			{
				// competition has fixtures, so it's worth showing
				t_checkComp = 0;
				t_icon = null;
				// international (all or mine only)
				if (t_c.m_level==1)
				{
					// International competitions appear when locale is 2 or when based on the
					// player's continent.
					if (t_c.m_locale==2 || t_c.m_based==FreeStoryGlobals.g_player.m_mynation.m_continent)
					{
						// international leagues (world and my continent only)
						t_icon = m_imgWorld;
						t_checkComp = 1;
					}
				}
				else if (t_c.m_level==0)
				{
					if (t_c.m_locale==1)
					{
						// local to me
						t_icon = m_imgShieldGold;
						t_checkComp = 1;
					}
					else if (t_c.m_locale==0)
					{
						// national competition
						if (t_c.m_comptype==0 || t_c.m_comptype==4)
						{
							// league
							t_icon = null;
							t_checkComp = 1;
							if (t_c.m_id==t_myleagueid)
								// highlight player team
								t_icon = m_imgShield;
						}
						else if (t_c.m_comptype==1 )
						{
							// cup
							t_icon = m_imgCup;
							t_checkComp = 1;
						}
					}
				}

				// ---------------------------------------------------------
				if (t_checkComp==1 )
				{
					// Cup rounds are separate competitions, so only the round in play is listed,
					// or the final once all its fixtures are populated.
					if (t_c.m_comptype==1 )
					{
						// cup
						if (t_c.p_IsThisCurrentCupRound()!=0)
						{
							// has it started already (thisround)
							m_cmb_League.p_AddItem3(t_c.m_tla,"EEEEEE","FFFFFF",t_c.m_id,t_icon);
							if( FreeStoryGlobals.g_IsAppearanceNew())
								m_AddLeague( t_c, t_icon );
						}
						else if (t_c.p_IsCupFinal(true)!=0 )
						{
							// cup is complete - show if this is the final
							if ( t_c.p_AllFixturesPopulated()!=0)
							{
								m_cmb_League.p_AddItem3(t_c.m_tla,"EEEEEE","FFFFFF",t_c.m_id,t_icon);
								if( FreeStoryGlobals.g_IsAppearanceNew())
									m_AddLeague( t_c, t_icon );
							}
						}
					}
					else if (t_c.m_comptype==0 )
					{
						// league
						if ( t_c.p_AllFixturesPopulated()!=0)
						{ 
							// With the player's year Y, leagues starting in Y+1 or earlier are
							// listed once all their fixtures are populated.
							if ( t_c.m_startyear<=FreeStoryGlobals.g_player.m_date.p_GetYear()+1)
							{
								// has it started already
								m_cmb_League.p_AddItem3(t_c.m_tla,"EEEEEE","FFFFFF",t_c.m_id,t_icon);
								if( FreeStoryGlobals.g_IsAppearanceNew())
									m_AddLeague( t_c, t_icon );
							}
						}
					}
					else if (t_c.m_comptype==4 )
					{
						// end of season comp
						if ( t_c.p_AllFixturesPopulated()!=0)
						{
							m_cmb_League.p_AddItem3(t_c.m_tla,"EEEEEE","FFFFFF",t_c.m_id,t_icon);
							if( FreeStoryGlobals.g_IsAppearanceNew())
								m_AddLeague( t_c, t_icon );
						}
					}
				}
			}
		}
		
		// A t_compid of 0 or below falls back to the player's actual league.
		if (t_compid>0)
			// most recent league
			m_cmb_League.p_SelectItemById(t_compid);
		else
			m_cmb_League.p_SelectItemById(FreeStoryGlobals.g_player.m_myclub.p_GetActualLeagueId());
		
		// The empty id makes m_ComboLeague read the selection made just above.
		m_ComboLeague("");
		return 0;
	} 
		
	/**
	 * Builds the screen if needed, activates it, sets the nav buttons for one of three modes and
	 * refills the combo.
	 */
	public static int m_SetUpScreen(int t_compid)
	{
		// create
		m_CreateScreen();
		
		// is this returning from fixtures screen
		boolean t_flipback = false;
		// This must be read before m_SetActive below, which replaces the active screen.
		if (c_TScreen.m_activescreen.m_name.compareTo("clubfixtures") == 0)
		{
			t_flipback = true;
		}
		
		// flip to this screen
		c_TScreen.m_SetActive("league","GameScreen","",false,false,0);
		// The League tab is dimmed as the current tab, while Fixtures is restored to full alpha.
		m_btn_League.p_SetAlph(0.5f,1.0f,1.0f);
		m_btn_Fixtures.p_SetAlph(1.0f,1.0f,1.0f);

		m_btn_Home.p_Show();
		m_btn_Help.p_Show();
		m_btn_Continue.p_Hide();

		// Season review turns Home into a Back button, and the continue flag swaps Home and Help
		// for Continue. Otherwise the Home icon and text are restored, because the buttons are
		// shared and keep whatever an earlier visit set.
		if (c_TScreen_SeasonReview.screen!=null)
		{
			m_btn_Home.p_SetIcon(FreeStoryGlobals.g_imgArrowL, 2, 2, "FFFFFF", 1.0f);	
			m_btn_Home.p_SetText2(bb_locale.g_GetLocaleText("navigate_Back"),"",-1,-1,1.0f);	
			
			if( FreeStoryGlobals.g_IsAppearanceNew())
			{
				c_TweakValueFloat.m_Get("Menu", "ShowLeaguePlay").m_value = 1;
				c_TweakValueFloat.m_Get("Menu", "HomeButtonDisabled").m_value = 1;
				c_GGadget.m_CreateDisposable3( "BackButton", 0, 0).p_Show();
			}
		}
		else if (m_flagContinueButton==true)
		{
			if( FreeStoryGlobals.g_IsAppearanceNew())
			{
				c_TweakValueFloat.m_Get("Menu", "ShowLeaguePlay").m_value = 1;
				c_TweakValueFloat.m_Get("Menu", "HomeButtonDisabled").m_value = 1;
			}
			m_btn_Continue.p_Show();
			m_btn_Home.p_Hide();
			m_btn_Help.p_Hide();

		}
		else
		{
			if( FreeStoryGlobals.g_IsAppearanceNew())
			{
				c_TweakValueFloat.m_Get("Menu", "ShowLeaguePlay").m_value = 0;
				c_TweakValueFloat.m_Get("Menu", "HomeButtonDisabled").m_value = 0;
			}
			m_btn_Home.p_SetIcon(FreeStoryGlobals.g_imgHome, 2, 2, "FFFFFF", 1.0f);	
			m_btn_Home.p_SetText2(bb_locale.g_GetLocaleText("Home"),"",-1,-1,1.0f);
		}

		// set up league combo and default table
		if (t_flipback==true)
		{
			// if coming back from fixture table hilite return club
			m_ResetCombo(m_competition.m_id);
		}
		else
			m_ResetCombo(t_compid);
		
		return 0;
	}
	
	/**
	 * Clears the continue flag, then goes to the game menu if the player is retired, or has a next
	 * fixture outside a season review. Otherwise it clears the match headlines and either shows
	 * the existing season review or plays ahead to 1/1 of next year to reach it.
	 */
	public static int m_ButtonHome()
	{
		bb_various.g_Applog("TScreen_League.ButtonHome");
		m_flagContinueButton = false;
		
		c_TFixture t_fix = FreeStoryGlobals.g_player.p_GetNextFixture();
		
		if (c_TScreen_SeasonReview.screen != null)
		{
			bb_std_lang.print( ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> SEASON!");
		}

		 
		if ((FreeStoryGlobals.g_player.m_retired!=0 ) || (t_fix!=null && c_TScreen_SeasonReview.screen == null))
			// player is retired or has a next fixture so go to game menu (not when just after last fixture played)
			c_TScreen_GameMenu.m_SetUpScreen(0,true);
		else
		{
			// go to last season review screen
			FreeStoryGlobals.g_player.m_tempStarMan = 0;
			FreeStoryGlobals.g_player.m_headline = "";
			FreeStoryGlobals.g_player.m_headlineTwitter = "";
			FreeStoryGlobals.g_player.m_headlineresult = "";

			bb_std_lang.print( ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> SEASON INDEED!");

			if (c_TScreen_SeasonReview.screen != null)
			{
				bb_std_lang.print( ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> SEASON INDEED 2!");

				c_TScreen.m_SetActive("seasonreview","GameScreen","",false,false,0);
			}
			else
			{
				// do a year ahead search to play the season review
				c_TMyDate t_date = c_TMyDate.m_Create(1,1,FreeStoryGlobals.g_player.m_date.p_GetYear()+1);
				FreeStoryGlobals.g_player.p_PlayToDate(t_date.m_sdate);
			}
		}
		return 0;
	}
	
	/**
	 * Back behaves exactly like Home.
	 */
	public static int m_ButtonBack()
	{
		m_ButtonHome();
		return 0;
	}
	
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	
	@Override
	public final c_Instantiatable p__Fact()
	{
		// Factory used by the instance pool to make fresh screens.
		return new c_TScreen_League().m_TScreen_League_new();
	}
	
	/**
	 * Binds the list hooks and templates to the clone. They are static, so the most recently
	 * cloned screen is the one the list methods draw into.
	 */
	@Override
	public final c_Instantiatable p_Clone()
	{
		c_TScreen_League t_clone = bb_std_lang.as(c_TScreen_League.class, super.p_Clone());
		// bind the list hooks and row templates to the cloned screen
		m_teamListHook = c_GGadget.m_CreateDurable(t_clone, "TeamList", 0, 0);
		m_leagueListHook = c_GGadget.m_CreateDurable(t_clone, "SeeLeaguesCombo", 0, 0);
		m_teamEntry = c_GTemplate.m_CreateDurable(t_clone, "TeamEntry", 0, 0);
		m_leagueEntry = c_GTemplate.m_CreateDurable(t_clone, "LeagueTemplate", 0, 0);
		m_playerTeamEntry = c_GTemplate.m_CreateDurable(t_clone, "PlayerTeamEntry", 0, 0);
		return t_clone;
	}
	
	@Override
	public final int p_Shelve()
	{
		m_teamListHook = null;
		m_leagueListHook = null;
		m_teamEntry = null;
		m_leagueEntry = null;
		m_playerTeamEntry = null;
		m_lastRowHighlighted = null;
		super.p_Shelve();
		return 0;
	}
		
	/**
	 * Opens club fixtures for the selected team, or for row 1 when nothing is selected. In cup
	 * view the first press reads column 3 and the next press column 1, alternating. A level other
	 * than 0 or 1, or a name lookup that returns null, falls back to the player's club.
	 */
	public static int m_ButtonFixtures()
	{
		c_TBase_Team t_team = null;
		int t_col;

		if (m_tbl_Table.m_hidden!=0)
		{
			// CUP TABLE - look up fixtures for:
			m_cupflip = m_cupflip==false;
			t_col = 1; 
			if (m_cupflip==true)
				// clubs from trailing fixture column
				t_col = 3;
			
			// which team in fixtures screen / nothing selected = player's team
			switch(m_competition.m_level)
			{
				case 0:
				{
					// club
					// if nothing highlighted then select MY CLUB
					if ( c_TScreen_LeagueFixtures.m_tbl_FixturesLeague.m_selecteditem<1)
						t_team = c_TClub.m_SelectByTla( c_TScreen_LeagueFixtures.m_tbl_FixturesLeague.p_GetTextByRow(1,t_col));
					else
					{
						// is this a pointer to a player (eg genoa:1)
						t_team = c_TClub.m_SelectByTla( c_TScreen_LeagueFixtures.m_tbl_FixturesLeague.p_GetSelectedText(t_col));
					}
				}
				break;
				case 1:
				{
					// nation
					// if nothing highlighted then select MY NATION
					if ( c_TScreen_LeagueFixtures.m_tbl_FixturesLeague.m_selecteditem<1)
						t_team = c_TNation.m_SelectByTla( c_TScreen_LeagueFixtures.m_tbl_FixturesLeague.p_GetTextByRow(1,t_col));
					else
						// is this a pointer to a player (eg genoa:1)
						t_team = c_TNation.m_SelectByTla( c_TScreen_LeagueFixtures.m_tbl_FixturesLeague.p_GetSelectedText(t_col));
				}
				break;
			}		
		}
		else
		{
			// LEAGUE TABLE
			// which team in league
			switch(m_competition.m_level)
			{
				case 0:
				{
					// club
					// if nothing highlighted then select MY CLUB
					if ( m_tbl_Table.m_selecteditem<1)
						t_team = c_TClub.m_SelectByTla( m_tbl_Table.p_GetTextByRow(1,1));
					else
					{
						// is this a pointer to a player (eg genoa:1)
						t_team = c_TClub.m_SelectByTla( m_tbl_Table.p_GetSelectedText(1));
					}
				}
				break;
				case 1:
				{
					// nation
					// if nothing highlighted then select MY NATION
					if ( m_tbl_Table.m_selecteditem<1)
						t_team = c_TNation.m_SelectByTla( m_tbl_Table.p_GetTextByRow(1,1));
					else
						// is this a pointer to a player (eg genoa:1)
						t_team = c_TNation.m_SelectByTla( m_tbl_Table.p_GetSelectedText(1));
				}
				break;
			}
		}
		
		if (t_team!=null)
			c_TScreen_ClubFixtures.m_SetUpScreen(t_team);
		else
			// just show me my fixtures?! (would happen if user chose club header)
			c_TScreen_ClubFixtures.m_SetUpScreen(FreeStoryGlobals.g_player.m_myclub);


		return 0;
	}
	
	/**
	 * Acts only at full alpha. A cup moves to the previous round if it is a different competition,
	 * and a league moves down one group. m_SetUpLeagueTable dims the button at group 0, so the
	 * group index does not go below 0 by this path.
	 */
	public static int m_ButtonRoundPrev()
	{
		c_TCompetition t_comp;
		
		if (!(m_btn_RoundPrev.m_alph<1.0f))
		{
			if (m_competition.m_comptype==1)
			{
				// cup
				t_comp = m_competition.p_GetCupPreviousRound();
				if (t_comp!=null && t_comp!=m_competition)
					m_SetUpLeagueTable(t_comp.m_id,-1);
			}
			else
				// league
				m_SetUpLeagueTable(m_competition.m_id,m_groupno-1);
		}
		return 0;
 	}
	
	public static int m_ButtonRoundNext()
	{
		c_TCompetition t_comp;
		
		// Mirrors m_ButtonRoundPrev: the next cup round, or the next group, which is blocked at
		// the last group by the same dimming.
		if (!(m_btn_RoundNext.m_alph<1.0f))
		{
			if (m_competition.m_comptype==1)
			{
				// cup
				t_comp = m_competition.p_GetCupNextRound();
				if (t_comp!=null && t_comp!=m_competition)
					m_SetUpLeagueTable(t_comp.m_id,-1);
			}
			else
				// league
				m_SetUpLeagueTable(m_competition.m_id,m_groupno+1);
		}
			
		return 0;
	}
	
	/**
	 * A click on the already-highlighted position opens fixtures. Otherwise it unhighlights the
	 * previous row, highlights the clicked one and records both its position and gadget.
	 */
	public static int m_SelectTeam(int t_i)
	{
		bb_std_lang.print( "Find: TeamEntry" + String.valueOf(t_i));

		// Double click
		if( m_lastHighlighted == t_i)
			m_ButtonFixtures();
		else
		{
			// Highlight the row
			c_GGadget t_row = m_teamListHook.p_CreateDurableSubGadget( "TeamEntry" + String.valueOf(t_i), 0, 0);
			m_ShowRowHighlight( m_lastRowHighlighted, false);
			m_ShowRowHighlight( t_row, true);
			m_lastHighlighted = t_i;
			m_lastRowHighlighted = t_row;
		}
		return 0;
	}
	
	public static int m_SelectTeam2(String t_id)
	{
		// Setting the table selection to the clicked position lets m_ButtonFixtures read the same
		// team from m_tbl_Table.
		int t_idi = bb_numberparser.g_TryStrToInt( t_id);
		// Select the row in the table
		m_tbl_Table.m_selecteditem = t_idi;
		
		// On double click, switch to fixtures
		m_SelectTeam( t_idi);
		return 0;
	}
}
