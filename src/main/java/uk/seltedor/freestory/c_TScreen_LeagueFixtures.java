/*
 * Builds and drives a screen that lists one competition's fixtures for its next round, or its
 * results for the previous round. m_CreateScreen builds every gadget once into static fields, so
 * it must run before the other static methods, which use those fields directly. m_SetUpScreen
 * activates the screen and hides the kit controls. It then calls m_SetUpFixturesTable with the
 * player's previous or next fixture, which fills the table and picks the selected row. The
 * m_showresults flag that table setup stores later decides what m_ButtonPlay and m_ButtonBack do.
 * m_fixtureListHook is shared between m_AddFixture, m_SetUpFixturesTable, p_OnActive and p_Shelve,
 * and each of them either sets it or clears it.
 */
package uk.seltedor.freestory;

class c_TScreen_LeagueFixtures extends c_GScreen{

static c_TScreen_LeagueFixtures m__pool;
static c_TButton m_btn_Back,m_btn_Kits,m_btn_Play;
static c_TCompetition m_competition;
static c_GGadget m_fixtureListHook;
/**
 * Vertical offset for the next fixture gadget. m_ClearList resets it from a tweak value, and
 * m_AddFixture advances it by each gadget's height.
 */
static float m_fixtureYPos;
/**
 * Kit cycle index from 0 to 3 that says which team wears its away kit. It keeps its value between
 * calls to m_ButtonKits.
 */
static int m_kitnum;
static c_TLabel m_lbl_Kit1,m_lbl_Kit1b,m_lbl_Kit2,m_lbl_Kit2b,m_lbl_KitPan,m_lbl_KitSelect,m_lbl_Name;
static c_TPanel m_pan_Nav,m_pan_Title;
static c_TScreen m_screen;
/**
 * Holds 1 while results are shown and 0 while fixtures are shown. m_ButtonPlay reads it.
 */
static int m_showresults;
static c_TTable m_tbl_FixturesLeague;


/**
 * Returns this so it can be chained straight after new, as p__Fact does.
 */
public final c_TScreen_LeagueFixtures m_TScreen_LeagueFixtures_new(){
	super.m_GScreen_new();
	return this;
}

@Override
public final c_Instantiatable p__Pool(){
	return m__pool;
}

@Override
public final c_Instantiatable p__Fact(){
	return new c_TScreen_LeagueFixtures().m_TScreen_LeagueFixtures_new();
}	

//Creates the screen and the gadgets on it ready for use
static public int m_CreateScreen(){
	// Guards the build so that later calls reuse the same gadgets instead of creating duplicates.
	if(m_screen==null){
		m_screen=c_TScreen.m_CreateScreen("leaguefixtures","",0,false);

		// The layout assumes a 640-wide screen: title panel from y 0 to 160, content area from 160
		// to 800, navigation panel from 800 to 960.
		m_pan_Title=c_TPanel.m_CreatePanel("leaguefixtures.pan_title","",0,0,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1,0,0,2|1,0.5F,1,null);
		m_screen.p_AddGadget(m_pan_Title);
		m_lbl_Name=c_TLabel.m_CreateLabel("leaguefixtures.lbl_Name","",16,16,608,128,"666666","FFFFFF",1,1,1,2,null,1,0,0,0,2,0);
		m_pan_Title.p_AddChild3(m_lbl_Name,false);
		

		m_pan_Nav=c_TPanel.m_CreatePanel("leaguefixtures.pan_Nav","",0,800,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",bb_sigui.g_CPANEL_ALPHA,0,0,2|1,0.5F,1,null);
		m_screen.p_AddGadget(m_pan_Nav);
		
		m_btn_Back=c_TButton.m_CreateButton("leaguefixtures.btn_Back",bb_locale.g_GetLocaleText("navigate_Back"),16,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgArrowL,"",1,1,"",null,true);
		m_pan_Nav.p_AddChild3(m_btn_Back,false);
		// Kit controls are placed relative to the nav panel's y of 800, so the offset of 16 lands
		// them at 816, level with the back and play buttons.
		m_lbl_KitPan=c_TLabel.m_CreateLabel("leaguefixtures.lbl_kits","",160,(int)(m_pan_Nav.m_y+16),272,128,"666666","FFFFFF",1,1,1,2,null,1,0,0,0,1,0);
		m_pan_Nav.p_AddChild3(m_lbl_KitPan,false);
		m_lbl_KitSelect=c_TLabel.m_CreateLabel("leaguefixtures.lbl_KitSelect",bb_locale.g_GetLocaleText("Match Kits"),160,(int)(m_pan_Nav.m_y+22),272,32,"666666","FFFFFF",1,6,1,2,null,1,0,0,0,0,0);
		m_pan_Nav.p_AddChild3(m_lbl_KitSelect,false);
		m_lbl_Kit1=c_TLabel.m_CreateLabel("leaguefixtures.lbl_Kit1","",192,(int)(m_pan_Nav.m_y+64),62,62,"666666","FFFFFF",1,6,1,2,bb_various.g_LoadMyImageAsset("Images/Icons/Shirt.png",1,c_Image.m_DefaultFlags,false,0,0),1,0,0,0,0,0);
		m_pan_Nav.p_AddChild3(m_lbl_Kit1,false);
		// Each "b" label sits exactly over its shirt label. m_ButtonKits gives it a stripe overlay
		// icon tinted with the second shirt colour.
		m_lbl_Kit1b=c_TLabel.m_CreateLabel("leaguefixtures.lbl_Kit1b","",192,(int)(m_pan_Nav.m_y+64),62,62,"666666","FFFFFF",1,6,1,2,null,1,0,0,0,0,0);
		m_pan_Nav.p_AddChild3(m_lbl_Kit1b,false);
		m_btn_Kits=c_TButton.m_CreateButton("leaguefixtures.btn_Kits","",264,(int)(m_pan_Nav.m_y+64),62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/Refresh32.png",1,c_Image.m_DefaultFlags,false,0,0),"",1,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Kits,false);
		m_lbl_Kit2=c_TLabel.m_CreateLabel("leaguefixtures.lbl_Kit2","",336,(int)(m_pan_Nav.m_y+64),62,62,"666666","FFFFFF",1,6,1,2,bb_various.g_LoadMyImageAsset("Images/Icons/Shirt.png",1,c_Image.m_DefaultFlags,false,0,0),1,0,0,0,0,0);
		m_pan_Nav.p_AddChild3(m_lbl_Kit2,false);
		m_lbl_Kit2b=c_TLabel.m_CreateLabel("leaguefixtures.lbl_Kit2b","",336,(int)(m_pan_Nav.m_y+64),62,62,"666666","FFFFFF",1,6,1,2,null,1,0,0,0,0,0);
		m_pan_Nav.p_AddChild3(m_lbl_Kit2b,false);
		m_btn_Play=c_TButton.m_CreateButton("leaguefixtures.btn_Play",bb_locale.g_GetLocaleText("Continue"),448,816,176,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgArrowR,"",1,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Play,false);

		m_screen.p_AddGadget(c_TPanel.m_CreatePanel("leaguefixtures.pan_1","",0,160,640,640,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,2|1,0.5F,1,null));
		
		// The five columns, 68+170+164+170+68, add up to the full 640 width. m_SetUpFixturesTable
		// later retitles the middle column, index 2, with the week or the date.
		m_tbl_FixturesLeague=c_TTable.m_CreateTable("leaguefixtures.tbl_fixtures",0,160,640,44,1,"00FF00",1.0F,1,null,0,0);
		m_tbl_FixturesLeague.p_AddColumn(68,"","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_FixturesLeague.p_AddColumn(170,bb_locale.g_GetLocaleText("fixture_Home"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_FixturesLeague.p_AddColumn(164,"","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_FixturesLeague.p_AddColumn(170,bb_locale.g_GetLocaleText("fixture_Away"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_FixturesLeague.p_AddColumn(68,"","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_screen.p_AddGadget(m_tbl_FixturesLeague);
			
	}
	return 0;
}

static public int m_SetTitle(String newname){

	return 0;
}
	
/**
 * Resets only the stacking offset; it detaches no gadgets and does not touch the table.
 */
static public int m_ClearList(){
	
	m_fixtureYPos=c_TweakValueFloat.m_Get("Menu","LeagueFixturesYOffset").m_value;

	return 0;
}



//add a fixture to the list
static public int m_AddFixture(c_TFixture newfixture){
	// The gadget may be null; the check below then logs an error and adds nothing.
	c_GGadget nb = newfixture.p_GetGadget(null);
	c_ScrollingList s;
	
	// Resolves the hook lazily from the current GameScreen's name. If that name is neither
	// "leaguefixtures" nor "league", the hook stays null and every fixture logs the error instead.
	if(m_fixtureListHook==null){
		if(c_GShell.m_GetCurrent("GameScreen").m_name.compareTo("leaguefixtures")==0){
			m_fixtureListHook=c_GGadget.m_CreateDurable3("FixtureList",0,0);
		}else{
			if(c_GShell.m_GetCurrent("GameScreen").m_name.compareTo("league")==0){
				m_fixtureListHook=c_GGadget.m_CreateDurable3("TeamList",0,0);
			}
		}
	}

	
	if(nb != null && m_fixtureListHook!=null){
		nb.m_root.p_SetParent(m_fixtureListHook.m_root);
		// X is fixed at 10 and y comes from the running offset. For example, an offset of 100 and
		// a 50-high gadget put this one at 100 and move the next to 150.
		nb.p_SetPosition2(10,m_fixtureYPos,true);
		m_fixtureYPos+=nb.m_root.p_Height();
		
		//scroll to the player's own fixture
		if(FreeStoryGlobals.g_player.p_OnTeam2(newfixture.p_GetHomeTeamId()) || FreeStoryGlobals.g_player.p_OnTeam2(newfixture.p_GetAwayTeamId())){
			s=bb_std_lang.as(c_ScrollingList.class,m_fixtureListHook.m_root.m_doodad);
			s.p_ScrollTo(m_fixtureListHook.m_root.p_ChildCount()-1,2,false);
		}
		
	}else{
		bb_std_lang.print("ERROR: Fixture GetGadget returns NULL or TeamList not found");
	}

	return 0;
}

	


//Load the league fixtures or results table and flag which one is shown
//If fixtobj is not null its competition is used, else compobj
//If both are null nothing is done
static public int m_SetUpFixturesTable(boolean results, c_TFixture fixtobj, c_TCompetition compobj ){
	int filt_round;
	int leg, count, nextfixture, lastfixture, todaysfixture, groupno;
	c_TMyDate fixtdate;
	c_ArrayList6 currentFixtures;
	c_IDepEnumerator6 fixtures;
	c_TFixture f;
	
	// Stored as 1 or 0 before any early return below, so the flag changes even when nothing is
	// loaded.
	m_showresults=results ? 1 : 0;
	
	bb_std_lang.print("SetUpFixturesTable:"+String.valueOf(m_showresults));
	
	// Cleared so that the next m_AddFixture resolves the hook again from whichever screen is
	// current.
	m_fixtureListHook=null;
	// fixtobj's competition takes precedence. With both arguments null, the method returns before
	// the table is cleared, so the old rows and m_competition stay as they were.
	if(fixtobj!=null){
		m_competition=c_TCompetition.m_SelectById(fixtobj.m_compid);
	}else{
		if(compobj==null){
			return 0;
		}else{
			m_competition=compobj;
		}
	}
	
	m_lbl_Name.p_SetText2(m_competition.m_tla,"",-1,-1,1);
	m_SetTitle(m_competition.m_tla);
	
	if(m_competition.m_comptype==1)
	{
		m_lbl_Name.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Cup.png",1,c_Image.m_DefaultFlags,false,0,0),1,2,"FFFFFF",1);
	}else{
		//No icon for other competition types
		m_lbl_Name.p_SetIcon(null,2,2,"FFFFFF",1);		
	}
	
	//Store with tweaker
	if(FreeStoryGlobals.g_IsAppearanceNew()){
		// Mirrors the competition's name and type into tweak values for the new appearance.
		c_TweakValueString.m_Get("Match","LeagueName").m_value=m_competition.m_tla;
		c_TweakValueFloat.m_Get("Menu","LeagueType").m_value=m_competition.p_GetCompetitionType();
	}
	
	m_tbl_FixturesLeague.p_ClearItems();

	// Fixtures mode filters on the next round and results mode on the previous round. Cup
	// competitions (comptype 1) skip this filter in both loops below and list every fixture.
	if(m_showresults==0){
		filt_round=m_competition.p_GetNextRound();
	}else{
		filt_round=m_competition.p_GetPrevRound();
	}
	bb_various.g_Applog("filt_round:"+String.valueOf(filt_round));
	
	count=0;
	todaysfixture=0;
	lastfixture=0;
	nextfixture=0;
	
	groupno = -1;
	leg=0;
	fixtdate = null;

	// Fallback heading using the start week. The first fixture that passes the filter replaces it
	// with that fixture's date.
	m_tbl_FixturesLeague.p_SetColumnHeading(2,bb_locale.g_GetLocaleText("Week") + " " + String.valueOf(m_competition.m_startweek));
	m_ClearList();

	// A cup whose fixtures are not all populated leaves the table empty and selects no row.
	if(m_competition.m_comptype==1 && m_competition.p_AllFixturesPopulated()==0){
		//Do nothing		
	}else{				
		
		fixtures=m_competition.m_lfixturelist.p_ObjectEnumerator();
		while(fixtures.p_HasNext()){
			f=fixtures.p_NextObject();
			// First pass: sets m_name1 to the home-team string on each fixture that passes the
			// filter, before the sort call runs.
			if(f.m_round==filt_round || m_competition.m_comptype==1){
				f.m_name1=f.p_GetStringHomeTeam();
			}
		}
		
		bb_GSLeagueFixturesUtility.g_GSSortLeagueFixtures();
		
		currentFixtures=new c_ArrayList6().m_ArrayList_new();
		
		// Second pass: walks the list again after the sort and builds the table rows in that
		// order.
		fixtures=m_competition.m_lfixturelist.p_ObjectEnumerator();
		while(fixtures.p_HasNext()){
			f=fixtures.p_NextObject();
			if(f.m_round==filt_round || m_competition.m_comptype==1){
				// The first matching fixture sets the reference date and the column heading.
				// Because the dates then match, it gets no date separator row.
				if(fixtdate==null){
					fixtdate=c_TMyDate.m_Create(f.m_sdate,1,1);
					m_tbl_FixturesLeague.p_SetColumnHeading(2,fixtdate.p_GetString("WWWW"));
				}
	
				if(m_competition.m_groups<2){
					// Adds a date separator row when the date moves forward, or when the leg first
					// changes to 2. For example, dates 10, 10, 11 put a separator before the third
					// fixture. Legs 1 then 2 on the same date also add one. leg starts at 0, so a
					// first fixture with leg 2 gets a separator too.
					if(f.m_sdate > fixtdate.m_sdate || (f.m_leg>leg && f.m_leg==2)){
						fixtdate.p_SetDate(f.m_sdate,1,1);
	
						m_tbl_FixturesLeague.p_AddItem2(new String[]{"","",fixtdate.p_GetString("WWWW")},"","");
						count+=1;
					}
				}else{
					// groupno starts at -1, so the first fixture always gets a group header. A
					// header is added on every change of group number, so groups that are not
					// contiguous get repeated headers.
					if(f.m_groupno != groupno){
						groupno = f.m_groupno;
	
						m_tbl_FixturesLeague.p_AddItem2(new String[]{"","",bb_locale.g_GetLocaleText("Group") + " " + String.valueOf(groupno)},"","");
						count+=1;
	
					}
				}
					
				// After this increment, count equals the row number of the fixture just added,
				// separator rows included. The selection variables store that number.
				m_tbl_FixturesLeague.p_AddItem2(f.p_GetStringArrayForLeague(),"","");
				count+=1;
				
				currentFixtures.p_AddLast19(f);
				
				leg=f.m_leg;
	
				if(f.p_TeamPlaying(FreeStoryGlobals.g_player.m_clubid) || f.p_TeamPlaying(FreeStoryGlobals.g_player.m_nationid)){
	
					// todaysfixture keeps the last of the player's fixtures on the player's date.
					// nextfixture keeps the first unplayed one (m_result 0). lastfixture keeps the
					// last played one (m_result 1).
					if(f.m_sdate==FreeStoryGlobals.g_player.m_date.m_sdate){
						todaysfixture=count;
					}
					if(f.m_result==0 && nextfixture==0){
						nextfixture=count;	
					}
					if(f.m_result==1){
						lastfixture=count;
					}
				}
			}
		}
		
		//Add fixtures to screen if new appearance
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			bb_GSLeagueFixturesUtility.g_GSAddFixturesToScreen(currentFixtures);
		}
		
		//Depending on size of table, may need to adjust item height
		m_tbl_FixturesLeague.m_ih=bb_various.g_ValidateMinMaxFloat((m_tbl_FixturesLeague.m_h/(m_tbl_FixturesLeague.p_CountItems()+1))+1,40.0F,80.0F);
		
		//select correct row
		if(todaysfixture>0){
			m_tbl_FixturesLeague.p_SelectItemByRow(todaysfixture);
		}else{
			if(nextfixture>0){
				m_tbl_FixturesLeague.p_SelectItemByRow(nextfixture);
			}else{
				if(lastfixture>0){
					m_tbl_FixturesLeague.p_SelectItemByRow(lastfixture);
				}else{
					m_tbl_FixturesLeague.p_SelectItemByRow(0);				
				}
			}
		}
	}
	
	return 0;
}	

/**
 * Looks the id up as a nation for level-1 competitions and as a club for level-0 ones. Any other
 * level returns null. It reads m_competition, so it depends on the last table setup.
 */
static c_TBase_Team m_GetTeam(int id){
	
	c_TBase_Team team = null;
	
	if(m_competition.m_level==1){
		team=c_TNation.m_SelectById(id);
	}else{
		if(m_competition.m_level==0){
			team=c_TClub.m_SelectById(id);
		}
	}
	
	return team;

}

static public int m_ShowKitButton(){
	c_GGadget d;
	
	d=c_GGadget.m_CreateDisposable3("MatchKit",0,0);
	d.p_Show();
	

	return 0;
}

/**
 * Works from the player's next fixture and its own competition, not from m_competition. Each call
 * with drawonly false steps the kit cycle 0→1→2→3→0. A call with drawonly true resets it to 0,
 * both teams in home kits, before the clash check.
 */
static public int m_ButtonKits(boolean drawonly){
	c_TBase_Team team1=null,team2=null;
	c_TCompetition fixturecomp;
	
	c_TFixture tf = FreeStoryGlobals.g_player.p_GetNextFixture();
	if(tf!=null){
		//Level 1 competitions use nation teams, level 0 club teams
		fixturecomp=c_TCompetition.m_SelectById(tf.m_compid);
		if(fixturecomp.m_level==1){		
			team1=c_TNation.m_SelectById(tf.p_GetHomeTeamId());
			team2=c_TNation.m_SelectById(tf.p_GetAwayTeamId());
			bb_various.g_Applog("Team1 Kit:"+String.valueOf(team1.m_kitstylehome));
			bb_various.g_Applog(team1.m_colshirthome1);
			bb_various.g_Applog(team1.m_colshirthome2);
		}else{
			if(fixturecomp.m_level==0){
				team1=c_TClub.m_SelectById(tf.p_GetHomeTeamId());
				team2=c_TClub.m_SelectById(tf.p_GetAwayTeamId());
			}
		}
		
		m_kitnum+=1;
		// drawonly forces case 0 whatever the previous cycle value was.
		if(m_kitnum>3||drawonly){m_kitnum=0;}
		switch(m_kitnum){
			case 0:{
				team1.m_awaykit=0;
				team2.m_awaykit=0;
			}break;
			case 1:{
				team1.m_awaykit=0;
				team2.m_awaykit=1;
			}break;
			case 2:{
				team1.m_awaykit=1;
				team2.m_awaykit=1;
			}break;
			case 3:{
				team1.m_awaykit=1;
				team2.m_awaykit=0;
			}break;
		}
		
		//check colours;
		if(drawonly){
			// If both first shirt colours are identical strings, the away team switches to its
			// away kit and the cycle index is set to 1 to match. This is checked only on drawonly
			// calls.
			if(team1.p_GetShirtColour1(false).compareTo(team2.p_GetShirtColour1(false))==0){
				team1.m_awaykit=0;
				team2.m_awaykit=1;
				m_kitnum=1;
			}
		}
	
		//Draw kits
		if(FreeStoryGlobals.g_IsAppearanceClassic()){
			
			// The overlays are cleared first, so a team in its away kit, or with a home style
			// other than 2, 8 or 10, shows a plain shirt.
			m_lbl_Kit1b.p_SetIcon(null,2,2,"FFFFFF",1);
			m_lbl_Kit2b.p_SetIcon(null,2,2,"FFFFFF",1);			
			
			if(team1.m_awaykit==0){
				switch(team1.m_kitstylehome){
					case 2:{
						m_lbl_Kit1b.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Shirt2.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
					}break;
					case 8:{
						m_lbl_Kit1b.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Shirt8.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
					}break;
					case 10:{
						m_lbl_Kit1b.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Shirt10.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
					}break;
				}
			}
			if(team2.m_awaykit==0){
				switch(team2.m_kitstylehome){
					case 2:{
						m_lbl_Kit2b.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Shirt2.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
					}break;
					case 8:{
						m_lbl_Kit2b.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Shirt8.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
					}break;
					case 10:{
						m_lbl_Kit2b.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Shirt10.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
					}break;
				}			
			}
			
			// The base shirt is tinted with colour 1 and the overlay with colour 2. These colours
			// are read after m_awaykit has been set above.
			m_lbl_Kit1.p_SetIconColour(team1.p_GetShirtColour1(false));
			m_lbl_Kit2.p_SetIconColour(team2.p_GetShirtColour1(false));
			m_lbl_Kit1b.p_SetIconColour(team1.p_GetShirtColour2(false));
			m_lbl_Kit2b.p_SetIconColour(team2.p_GetShirtColour2(false));
			
		}else{
			
			// New appearance: colours go into tweak values instead of onto the labels.
			c_TweakValueColour.m_Set("TeamStrip","HomeKitColour",team1.p_GetShirtColour1(false));
			c_TweakValueColour.m_Set("TeamStrip","HomeStripesColour",team1.p_GetShirtColour2(false));
			c_TweakValueColour.m_Set("TeamStrip","AwayKitColour",team2.p_GetShirtColour1(false));
			c_TweakValueColour.m_Set("TeamStrip","AwayStripesColour",team2.p_GetShirtColour2(false));
			
			// Styles 2, 8 and 10 map to tweak styles 1, 2 and 3. Other styles and away kits use
			// plain style 0.
			c_TweakValueFloat.m_Set("TeamStrip","HomeKitStyle",0.0F);
			c_TweakValueFloat.m_Set("TeamStrip","AwayKitStyle",0.0F);
			if(team1.m_awaykit==0){
				switch(team1.m_kitstylehome){
					case 2:{
						c_TweakValueFloat.m_Set("TeamStrip","HomeKitStyle",1.0F);
					}break;
					case 8:{
						c_TweakValueFloat.m_Set("TeamStrip","HomeKitStyle",2.0F);
					}break;
					case 10:{
						c_TweakValueFloat.m_Set("TeamStrip","HomeKitStyle",3.0F);
					}break;
				}
			}
			if(team2.m_awaykit==0){
				switch(team2.m_kitstylehome){
					case 2:{
						c_TweakValueFloat.m_Set("TeamStrip","AwayKitStyle",1.0F);
					}break;
					case 8:{
						c_TweakValueFloat.m_Set("TeamStrip","AwayKitStyle",2.0F);
					}break;
					case 10:{
						c_TweakValueFloat.m_Set("TeamStrip","AwayKitStyle",3.0F);
					}break;
				}			
			}
		}
	}

	return 0;
}



//Opens the screen showing the next fixtures or the last results
static public int m_SetUpScreen(boolean results){
	c_TFixture tf;
	c_TBase_Team team1,team2;
	c_GGadget d;
	
	// Activates the screen before anything is filled in, and shows the table each time, since
	// setup may happen while it is not visible.
	c_TScreen.m_SetActive("leaguefixtures", "GameScreen", "", false,  false,0);
	c_TScreen_GameMenu.m_UpdateTitlePanel();
	m_tbl_FixturesLeague.p_Show();

	// This funnel step is registered on every call, in both results mode and fixtures mode.
	c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE","Pressed Play Match", 11);

	if(FreeStoryGlobals.g_IsAppearanceNew()){
		c_TweakValueFloat.m_Get("Menu","HomeButtonDisabled").m_value = 1.0F;

		if(results){
			c_TweakValueFloat.m_Get("Menu","ShowPlayEnergy").m_value = 0.0F;
		}else{
			c_TweakValueFloat.m_Get("Menu","ShowPlayEnergy").m_value = 1.0F;
			d = c_GGadget.m_CreateDisposable3("BackButton",0,0);
			d.p_Show();			
		}
		
		c_TweakValueFloat.m_Set("Menu","LeagueFixturesScroll",0.0F);
		c_TweakValueFloat.m_Set("Menu","LeagueFixturesResults",results ? 1 : 0);
	}

	// Hides the back button and every kit control first. Fixtures mode shows them again only when
	// a next fixture exists and both of its teams resolve.
	m_btn_Back.p_Hide();
	m_lbl_KitPan.p_Hide();
	m_lbl_KitSelect.p_Hide();
	m_lbl_Kit1.p_Hide();
	m_lbl_Kit1b.p_Hide();
	m_lbl_Kit2.p_Hide();
	m_lbl_Kit2b.p_Hide();
	m_btn_Kits.p_Hide();

	// Default play icon. The selection-status switch below may replace it.
	m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgArrowR,2,2,"FFFFFF",1);
	
	if(results==true){
		bb_std_lang.print("Trying to show results...");
		// If the player has no previous fixture, both arguments are null, so the table keeps
		// whatever it showed before.
		m_SetUpFixturesTable(results, FreeStoryGlobals.g_player.p_GetPrevFixture(),null);
		c_TScreen_League.m_flagContinueButton = true;
	}
	else{	
		m_btn_Back.p_Show();
		
		tf=FreeStoryGlobals.g_player.p_GetNextFixture();
		if(tf!=null){
							
			//move date to the date of the next fixture
			FreeStoryGlobals.g_player.p_SkipToDate(tf.m_sdate,0,0);

			m_SetUpFixturesTable(results, tf,null);
			// The kit controls appear only when m_competition is null or its next round has not
			// passed the fixture's round.
			if(m_competition==null || m_competition.p_GetNextRound() >= tf.m_round){
				team1 = m_GetTeam(tf.p_GetHomeTeamId());
				team2 = m_GetTeam(tf.p_GetAwayTeamId());
				if(team1!=null && team2!=null){
					m_lbl_KitPan.p_Show();
					m_lbl_KitSelect.p_Show();
					m_lbl_Kit1.p_Show();
					m_lbl_Kit1b.p_Show();
					m_lbl_Kit2.p_Show();
					m_lbl_Kit2b.p_Show();
					m_btn_Kits.p_Show();
					
					if(FreeStoryGlobals.g_IsAppearanceNew()){
						m_ShowKitButton();
					}
					// The drawonly call resets the kit cycle and settles any shirt-colour clash
					// before the screen is shown.
					m_ButtonKits(true);

					// Statuses 2, 3, 4, 7, 8 and 9 give the orange arrow, and 5, 6, 10 and 11 the
					// red one. Any other status keeps the default arrow set above.
					switch(FreeStoryGlobals.g_player.m_selectionstatus){
						case 2:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Orange.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
						case 3:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Orange.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
						case 4:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Orange.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
						case 5:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Red.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
						case 6:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Red.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
						case 7:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Orange.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
						case 8:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Orange.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
						case 9:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Orange.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
						case 10:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Red.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
						case 11:{
							m_btn_Play.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR_Red.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1);
						}break;
					}
				}
			}
	
		}
	}

	return 0;
}	


//Shows the match report or league after results, else plays the matches
static public int m_ButtonPlay(){
	c_TFixture tf;
	c_TCompetition comp;

	bb_std_lang.print("TScreen_LeagueFixtures.ButtonPlay");

	// Results mode shows the newspaper page if there is a headline. Otherwise it opens the league
	// table for comptype 0 or 4, and falls back to home on any other type or on a missing fixture
	// or competition.
	if(m_showresults==1){
		if(FreeStoryGlobals.g_player.m_headlineresult.compareTo("") != 0)
		{
			//show newspaper report of this previous match
			c_TScreen_WebPage.m_SetUpScreen("leaguefixtures",false,false);
		}
		else 
		{
			//Got no newspaper report, so do same as main menu
			tf=FreeStoryGlobals.g_player.p_GetPrevFixture();
			if(tf!=null){
				comp=c_TCompetition.m_SelectById(tf.m_compid);
				if(comp!=null){
					if(comp.m_comptype==0 || comp.m_comptype==4){
						c_TScreen_League.m_SetUpScreen(comp.m_id);
					}else{
						c_TScreen_League.m_ButtonHome();					
					}
				}else{
					c_TScreen_League.m_ButtonHome();
				}
			}else{
				c_TScreen_League.m_ButtonHome();
			}
		}
	}
	else{
		bb_various.g_Applog("PlayMatches");
		// Fixtures mode plays the matches directly.
		FreeStoryGlobals.g_player.p_PlayMatches();
	}

	return 0;
}




//Goes back to the game menu, or continues if the back button is hidden
static public int m_ButtonBack(){

	// An m_hidden value of 0 means the button is visible. It is only shown again in fixtures mode,
	// so in results mode this acts as continue.
	if(m_btn_Back.m_hidden==0){
		c_TScreen_GameMenu.m_SetUpScreen(0 ,true );
	}else{
		m_ButtonPlay();
	}
	
	return 0;
}


@Override
public final int p_OnActive(){
	// Sets the hook on activation. p_Shelve clears it so that m_AddFixture resolves it again.
	m_fixtureListHook=c_GGadget.m_CreateDurable(this,"FixtureList",0,0);
	return 0;
}

@Override
public final int p_Shelve(){
	m_fixtureListHook=null;
	super.p_Shelve();
	return 0;
}

}
