/*
 * Builds and drives a single game menu screen whose gadgets all live in static fields, so there is
 * only ever one copy of it. m_CreateScreen lays out a title bar, a strip of four content pages
 * side by side, an info strip and a bottom navigation bar, and it does this only once, while
 * m_screen is still null. m_UpdatePanels and the m_Update* methods copy data from
 * FreeStoryGlobals.g_player into those gadgets and into named tweak values, so m_CreateScreen has
 * to run before any of them. m_Update runs every frame: the first call after the screen is shown
 * may show one trial or offer message. The Button* handlers answer presses by changing the slide
 * target of the content pages, opening other screens or changing player state.
 */
package uk.seltedor.freestory;

class c_TScreen_GameMenu {
	//screen
	static c_TScreen m_screen;
	/**
	 * m_Update reads and clears this. When it is true, that one update runs the trial and offer
	 * checks. This class only ever sets it to false, so it must be set to true from outside before
	 * the screen is shown.
	 */
	static boolean m_firstUpdate;
	
	//gadgets

	static c_TPanel m_pan_Title;
	static c_TPanel m_pan_HeadInfo;
	/**
	 * The four content pages are each 640 wide and sit at x 0, 640, 1280 and 1920. Pages 2 to 4
	 * are chained to m_pan_Main1 through p_ChainPanel, and the swipe handlers and
	 * m_GetCurrentPanel only read or write m_pan_Main1.m_slidex.
	 */
	static c_TPanel m_pan_Main1;
	static c_TPanel m_pan_Main2;
	static c_TPanel m_pan_Main3;
	static c_TPanel m_pan_Main4;
	static c_TPanel m_pan_Nav;
	static c_TPanel m_pan_NavInfo;
	
	static c_TButton m_btn_Quit;
	static c_TButton m_btn_Help;
	static c_TButton m_btn_Gender;
	static c_TButton m_btn_StatView;
	static c_TButton m_btn_Star;
	static c_TButton m_btn_NRG;
	static c_TButton m_btn_BuyNRG;
	static c_TButton m_btn_DrinkNRG;
	static c_TButton m_btn_BuyBoots;
	static c_TButton m_btn_Contract;
	static c_TButton m_btn_Agent;
	static c_TButton m_btn_Trainer;	
	/**
	 * Page arrows at the foot of the pages: R1 is on page 1, L1 and R2 on page 2, L2 and R3 on
	 * page 3, and L3 on page 4. Each handler writes one fixed slide target.
	 */
	static c_TButton m_btn_SwipeL1;
	static c_TButton m_btn_SwipeR1;
	static c_TButton m_btn_SwipeL2;
	static c_TButton m_btn_SwipeR2;
	static c_TButton m_btn_SwipeL3;
	static c_TButton m_btn_SwipeR3;
	static c_TButton m_btn_Twitter;
	static c_TButton m_btn_Facebook;	
	static c_TButton m_btn_Shop;
	static c_TButton m_btn_Premium;
	
	static c_TButton m_btn_League;
	static c_TButton m_btn_Skills;
	static c_TButton m_btn_Life;
	static c_TButton m_btn_Play;
	
	static c_TLabel m_lbl_Name;
	static c_TLabel m_lbl_Age;
	static c_TLabel m_lbl_Selected;
	static c_TLabel m_lbl_Status;
	static c_TLabel m_lbl_Bank;	
	static c_TLabel m_lbl_NRG;
	static c_TLabel m_lbl_Boots;
	static c_TLabel m_lbl_SponsorBoosts;	
	static c_TLabel m_lbl_Value;
	static c_TLabel m_lbl_Agent;
	static c_TLabel m_lbl_Trainer;
	static c_TLabel m_lbl_Home;	
	static c_TLabel m_lbl_Stats;	
	static c_TLabel m_lbl_Club;	
	static c_TLabel m_lbl_Sponsors;
	static c_TLabel m_lbl_Year;
	static c_TLabel m_lbl_Week;	
	static c_TLabel m_lbl_License;
	static c_TLabel m_lbl_License2;
	static c_TLabel m_lbl_NextFix;
	/**
	 * Bars filled by p_SetPercent from player values. The star rating and energy bars sit in the
	 * title panel, and skills, happiness and lifestyle sit on page 2.
	 */
	static c_TProgressBar m_prg_StarRating;
	static c_TProgressBar m_prg_Energy;
	static c_TProgressBar m_prg_Skills;
	static c_TProgressBar m_prg_Happiness;
	static c_TProgressBar m_prg_Lifestyle;
	
	/**
	 * The first three tables share the same rectangle on page 1. m_UpdateMainStats hides all three
	 * and then shows only the one picked by m_statview.
	 */
	static c_TTable m_tbl_Stats;
	static c_TTable m_tbl_StatHistory;
	static c_TTable m_tbl_TrophyLog;
	static c_TTable m_tbl_Club;
	static c_TTable m_tbl_Sponsors;	
	
	/**
	 * Picks the page 1 view: 0 is career stats, 1 is stat history and 2 is the trophy log.
	 * m_ButtonStatView steps it and wraps from 2 back to 0. Any other value leaves all three
	 * tables hidden.
	 */
	static int m_statview;
	
	/**
	 * Text for the social posts. It is rebuilt by whichever Show* view ran last, which is why both
	 * social buttons call m_UpdateMainStats before posting it.
	 */
	static String m_socialText;

	//icons
	static c_ImageAsset[] m_imgDrink;
	/**
	 * Captain icons, loaded only when first needed in m_UpdateSelectionStatus. The null check on
	 * m_imgShield48_Captain loads both shield images together, so these two are set or unset as a
	 * pair.
	 */
	static c_ImageAsset m_imgShield48_Captain;
	static c_ImageAsset m_imgShieldGold48_Captain;
	static c_ImageAsset m_imgWorld48_Captain;
	
	/**
	 * Handles fetched once in m_CreateScreen by group and name from c_TweakValueFloat.m_Get. The
	 * update methods write the current player values into their m_value each time they run.
	 */
	static c_TweakValueFloat m_twk_Happiness;
	static c_TweakValueFloat m_twk_Skills;
	static c_TweakValueFloat m_twk_Lifestyle;
	static c_TweakValueFloat m_twk_Gender;
	static c_TweakValueFloat m_twk_Bux;
	static c_TweakValueFloat m_twk_Age;
	static c_TweakValueFloat m_twk_Cans;


/**
 * Fills the title bar, the head info strip and the next fixture line from g_player. Each page
 * header is coloured with the club's first shirt colour, the star rating and energy bars are set,
 * and the year and week labels are written. For the next fixture it looks up the competition,
 * reads the two teams as clubs at level 0 or as nations at level 1, and writes a line such as
 * "Next Match - AAA versus BBB - CMP" with team and competition codes, using the localised words.
 */
public static int m_UpdateTitlePanel(){
	// Returns before any gadget is touched. A call with no player, no club, or before the screen
	// exists therefore does nothing.
	if(FreeStoryGlobals.g_player==null || m_screen==null || FreeStoryGlobals.g_player.m_myclub==null){
		return 0;
	}
	// A name longer than 16 characters is passed 0 instead of 1 as the fourth argument of
	// p_SetText2. For example, a 17-character name takes the first branch and a 16-character name
	// takes the second.
	if(FreeStoryGlobals.g_player.m_fullname.length()>16){
		m_lbl_Name.p_SetText2(FreeStoryGlobals.g_player.m_fullname,"",-1,0,1.0F);
	}else{
		m_lbl_Name.p_SetText2(FreeStoryGlobals.g_player.m_fullname,"",-1,1,1.0F);
	}
	int t_gender=FreeStoryGlobals.g_player.m_gender;
	// Only gender codes 0 and 1 pick an icon. Any other value leaves whatever icon the button
	// already had.
	if(t_gender==0){
		m_btn_Gender.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/GenderM.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0F);
	}else if(t_gender==1){
		m_btn_Gender.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/GenderF.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0F);
	}
	// The away kit flag is reset to 0 only while no match screen object exists, so outside a match
	// the headers below are coloured for the home kit. While a match screen exists the kit choice
	// is left as it is.
	if(c_TScreen_Match.m_screen==null){
		FreeStoryGlobals.g_player.m_myclub.m_awaykit=0;
	}
	m_lbl_Home.p_SetColour3(FreeStoryGlobals.g_player.m_myclub.p_GetShirtColour1(false),"FFFFFF");
	m_lbl_Stats.p_SetColour3(FreeStoryGlobals.g_player.m_myclub.p_GetShirtColour1(false),"FFFFFF");
	m_lbl_Club.p_SetColour3(FreeStoryGlobals.g_player.m_myclub.p_GetShirtColour1(false),"FFFFFF");	
	m_lbl_Sponsors.p_SetColour3(FreeStoryGlobals.g_player.m_myclub.p_GetShirtColour1(false),"FFFFFF");
	m_lbl_Age.p_SetText2(bb_locale.g_GetLocaleText("Age")+" "+String.valueOf(FreeStoryGlobals.g_player.p_GetAge()),"",-1,-1,1.0F);	
	m_lbl_Bank.p_SetText2(bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetBankBalance()),"",-1,-1,1.0F);
	// Mirrors the gender, bank and age values into their tweak values so that readers of those
	// tweaks see the same numbers as the labels.
	m_twk_Gender.m_value=FreeStoryGlobals.g_player.m_gender;
	m_twk_Bux.m_value=FreeStoryGlobals.g_player.m_bank;
	m_twk_Age.m_value=FreeStoryGlobals.g_player.p_GetAge();
	// The star level number is written on the star button, and the rating bar shows progress
	// inside that level as a percent from p_GetStarRating.
	m_btn_Star.p_SetText2(String.valueOf(FreeStoryGlobals.g_player.p_GetStarLevel(0)),"",-1,-1,1.0F);
	m_btn_Star.p_Show();
	m_prg_StarRating.p_Show();
	m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(),true,0.0F);
	String t_strYear=bb_locale.g_GetLocaleText("Year");
	// A localised word longer than 4 characters is swapped for its short form key. For example, a
	// 4-letter "Year" is kept, while a 5-letter translation falls back to tla_Year, so the label
	// always gets the short word.
	if(t_strYear.length()>4){
		t_strYear=bb_locale.g_GetLocaleText("tla_Year");
	}
	String t_strWeek=bb_locale.g_GetLocaleText("Week");
	if(t_strWeek.length()>4){
		t_strWeek=bb_locale.g_GetLocaleText("tla_Week");		
	}
	m_lbl_Year.p_SetText2(t_strYear+" "+String.valueOf(FreeStoryGlobals.g_player.m_date.p_GetYear()),"",-1,-1,1.0F);
	m_lbl_Week.p_SetText2(t_strWeek+" "+String.valueOf(FreeStoryGlobals.g_player.m_date.p_GetWeek()),"",-1,-1,1.0F);
	m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy,true,0.0F);
	// The label is cleared first. With no next fixture, or when either team cannot be looked up,
	// the line stays empty instead of showing an old match.
	m_lbl_NextFix.p_SetText2("","",-1,-1,1.0F);	
	c_TFixture t_nextfix=FreeStoryGlobals.g_player.p_GetNextFixture();
	String t_t1country="";
	String t_t2country="";
	if(t_nextfix!=null){
		c_TBase_Team t_team1=null;
		c_TBase_Team t_team2=null;	
		c_TCompetition t_comp=c_TCompetition.m_SelectById(t_nextfix.m_compid);
		// The competition level decides which table the team ids refer to: clubs at level 0 and
		// nations at level 1. Any other level leaves both teams null and the line empty.
		int t_level=t_comp.m_level;
		if(t_level==0){
			t_team1=c_TClub.m_SelectById(t_nextfix.p_GetHomeTeamId());
			t_team2=c_TClub.m_SelectById(t_nextfix.p_GetAwayTeamId());
			// For level 0 competitions with locale 1, each club's nation code is added in
			// parentheses. The home code goes before the versus word and the away code after the
			// away team, e.g. "AAA (XXX) versus BBB (YYY)".
			if(t_comp.m_locale==1 && t_team1!=null && t_team2!=null){
				t_t1country="("+c_TNation.m_SelectById(bb_std_lang.as(c_TClub.class,t_team1).m_nationid).m_tla+") ";
				t_t2country=" ("+c_TNation.m_SelectById(bb_std_lang.as(c_TClub.class,t_team2).m_nationid).m_tla+")";
			}
		}else if(t_level==1){
			t_team1=c_TNation.m_SelectById(t_nextfix.p_GetHomeTeamId());
			t_team2=c_TNation.m_SelectById(t_nextfix.p_GetAwayTeamId());
		}
		if(t_team1!=null && t_team2!=null){
			// The localised versus word is lowercased so that it reads mid-sentence. The
			// competition code closes the line after a dash.
			m_lbl_NextFix.m_txt=bb_locale.g_GetLocaleText("Next Match")+" - "+t_team1.m_tla+" "+t_t1country+bb_locale.g_GetLocaleText("sla_versus").toLowerCase()+" "+t_team2.m_tla+t_t2country+" - "+t_comp.m_tla;
		}
	}
	// The premium star icon is only ever set here, never cleared. A premium career keeps the icon
	// for the rest of the screen's life.
	if(FreeStoryGlobals.g_player.m_careerPremium!=0){
		m_btn_Premium.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Star32.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0F);
	}
	return 0;
}
/**
 * Sums the five drink slots of m_nrg for the can count label, picking the singular word only for
 * exactly 1. For example, slots {0,2,0,1,0} give "3" with the plural key. It then sets up the
 * drink button from the next available slot.
 */
public static int m_UpdateMainNRG(){
	int t_cans=FreeStoryGlobals.g_player.m_nrg[0];
	t_cans+=FreeStoryGlobals.g_player.m_nrg[1];
	t_cans+=FreeStoryGlobals.g_player.m_nrg[2];
	t_cans+=FreeStoryGlobals.g_player.m_nrg[3];
	t_cans+=FreeStoryGlobals.g_player.m_nrg[4];
	if(t_cans==1){
		m_lbl_NRG.p_SetText2(String.valueOf(t_cans)+" "+bb_locale.g_GetLocaleText("nrg_Can"),"",-1,-1,1.0F);
	}else{
		m_lbl_NRG.p_SetText2(String.valueOf(t_cans)+" "+bb_locale.g_GetLocaleText("nrg_Cans"),"",-1,-1,1.0F);
	}
	// Mirrors the can total into the Cans tweak value.
	m_twk_Cans.m_value=t_cans;
	int t_n=FreeStoryGlobals.g_player.p_GetNextAvailableNRG();
	// A negative slot means there is no drink to use. The button is dimmed to 0.5 and shows the
	// first drink icon. In the classic look m_ButtonDrinkNRG ignores presses while the button is
	// dimmed like this.
	if(t_n<0){
		m_btn_DrinkNRG.p_SetAlph(0.5F,0.5F,0.5F);
		m_btn_DrinkNRG.p_SetIcon(m_imgDrink[0],2,2,"FFFFFF",1.0F);
	}else{
		m_btn_DrinkNRG.p_SetAlph(1.0F,1.0F,1.0F);
		m_btn_DrinkNRG.p_SetIcon(m_imgDrink[t_n],2,2,"FFFFFF",1.0F);
	}
	// NextCanType holds the slot plus one, so "none" (-1) becomes 0 and slot 0 becomes 1.
	c_TweakValueFloat.m_Get("Menu","NextCanType").m_value=t_n+1;	
	return 0;
}
/**
 * Builds every gadget of the screen once. The 640-wide layout runs top to bottom: title panel from
 * 0 to 160, head info strip from 160 to 192, content pages from 192 to 692 with footer strips from
 * 692 to 772, next fixture strip at 768, and navigation bar from 800 to 960. Help texts are then
 * registered against gadget ids. Calling it again only repeats the two p_Tickle calls.
 */
public static int m_CreateScreen(){
	// These two calls run on every call, even when the screen already exists, because they come
	// before the null check.
	c_GS_PlayerFullName.m_sing.p_Tickle();
	c_GS_PlayerClubName.m_sing.p_Tickle();
	
	//if screen doesn't exist
	if(m_screen==null){
		
		//tweaks
		m_twk_Happiness=c_TweakValueFloat.m_Get("Player","Happiness");
		m_twk_Skills=c_TweakValueFloat.m_Get("Player","Skills");
		m_twk_Lifestyle=c_TweakValueFloat.m_Get("Player","Lifestyle");
		m_twk_Gender=c_TweakValueFloat.m_Get("Player","Gender");
		m_twk_Bux=c_TweakValueFloat.m_Get("Player","StarBux");
		m_twk_Age=c_TweakValueFloat.m_Get("Player","Age");
		m_twk_Cans=c_TweakValueFloat.m_Get("Player","Cans");
		
		//create new screen
		m_screen=c_TScreen.m_CreateScreen("gamemenu","",0,false);
		// The loop counts 1 to 5 to match the numbers in the icon file names, and writes to index
		// t_n-1, so the icons fill indices 0 to 4, one per m_nrg slot.
		for(int t_n=1;t_n<=5;t_n+=1){
			m_imgDrink[t_n-1]=bb_various.g_LoadMyImageAsset("Images/Icons/NRG"+String.valueOf(t_n)+"_drink48.png",1,c_Image.m_DefaultFlags,false,0,0);
		}

		//title panel
		m_pan_Title=c_TPanel.m_CreatePanel("gamemenu.pan_Title","",0,0,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0F,0,0,3,0.5F,1,null);
		m_screen.p_AddGadget(m_pan_Title);
		m_btn_Quit=c_TButton.m_CreateButton("gamemenu.btn_Quit","",12,12,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgCross48,"",1.0F,1,"",null,false);
		m_pan_Title.p_AddChild3(m_btn_Quit,false);	
		m_lbl_Name=c_TLabel.m_CreateLabel("gamemenu.lbl_Name","",86,12,468,62,"666666","FFFFFF",1.0F,1,1,2,null,1.0F,0,0,0,1,0.0F);
		m_pan_Title.p_AddChild3(m_lbl_Name,false);	
		// The premium button is placed at the name label's x plus 2, so it sits over the label's
		// left corner. It has no icon until m_UpdateTitlePanel finds a premium career.
		m_btn_Premium=c_TButton.m_CreateButton("gamemenu.btn_Premium","",(int)(m_lbl_Name.m_x+2.0F),14,32,32,0,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0F,6,"",null,false);
		m_pan_Title.p_AddChild3(m_btn_Premium,false);
		m_btn_Gender=c_TButton.m_CreateButton("gamemenu.btn_Gender","",492,12,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0F,6,"",null,false);
		m_pan_Title.p_AddChild3(m_btn_Gender,false);	
		m_btn_Help=c_TButton.m_CreateButton("gamemenu.btn_Help","",566,12,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgHelp48,"",1.0F,1,"",null,false);
		m_pan_Title.p_AddChild3(m_btn_Help,false);
		m_prg_StarRating=c_TProgressBar.m_CreateProgressBar("gamemenu.prg_StarRating",bb_locale.g_GetLocaleText("Star Rating"),12,86,302,62,"FFFFFF","00FF00","FFFFFF",1.0F,1,null,0,true,false);
		m_pan_Title.p_AddChild3(m_prg_StarRating,false);
		m_btn_Star=c_TButton.m_CreateButton("gamemenu.btn_Star","",0,78,78,78,0,0,"FFFFFF","FFFFFF",null,"",1.0F,1,"",bb_various.g_LoadMyImageAsset("Images/Icons/Star78.png",1,c_Image.m_DefaultFlags,false,0,0),false);
		m_pan_Title.p_AddChild3(m_btn_Star,false);		
		m_prg_Energy=c_TProgressBar.m_CreateProgressBar("gamemenu.prg_Energy",bb_locale.g_GetLocaleText("Energy"),326,86,302,62,"FFFFFF","00FF00","FFFFFF",1.0F,1,null,0,true,false);
		m_pan_Title.p_AddChild3(m_prg_Energy,false);
		m_btn_NRG=c_TButton.m_CreateButton("gamemenu.btn_NRG","",320,78,78,78,0,0,"FFFFFF","FFFFFF",null,"",1.0F,1,"",bb_various.g_LoadMyImageAsset("Images/Icons/Energy.png",1,c_Image.m_DefaultFlags,false,0,0),false);	
		m_pan_Title.p_AddChild3(m_btn_NRG,false);					

		//main panels
		bb_various.g_Applog("Main1");			
		// Page 1 starts at x 0, like page 2's neighbours relative to it. The whole strip is
		// shifted left by 640 at the end of the build so that page 2 shows first.
		m_pan_Main1=c_TPanel.m_CreatePanel("gamemenu.pan_Main1","",0,192,640,500,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null);
		m_screen.p_AddGadget(m_pan_Main1);
		m_pan_Main1.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main1c","",(int)(m_pan_Main1.m_x),692,640,80,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);	
		m_lbl_Stats=c_TLabel.m_CreateLabel("gamemenu.lbl_Home",bb_locale.g_GetLocaleText("Stats"),(int)(m_pan_Main1.m_x),160,640,32,"333333","FFFFFF",1.0F,0,0,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_Main1.p_AddChild3(m_lbl_Stats,false);
		// All three stat tables share position and size. StatHistory and TrophyLog start hidden,
		// so the career table is the one visible before the first m_UpdateMainStats.
		m_tbl_Stats=c_TTable.m_CreateTable("gamemenu.tbl_Stats",(int)(m_pan_Main1.m_x+16.0F),208,468,42,0,"00FF00",1.0F,1,null,0,0);
		m_tbl_Stats.p_AddColumn(104,bb_locale.g_GetLocaleText("Stats"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_Stats.p_AddColumn(168,bb_locale.g_GetLocaleText("Season"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_Stats.p_AddColumn(168,bb_locale.g_GetLocaleText("Career"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_Stats.p_AddColumn(168,bb_locale.g_GetLocaleText("tla_International"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);	
		m_pan_Main1.p_AddChild3(m_tbl_Stats,false);		
		m_tbl_StatHistory=c_TTable.m_CreateTable("gamemenu.tbl_StatHistory",(int)(m_pan_Main1.m_x+16.0F),208,468,42,1,"00FF00",1.0F,1,null,0,0);
		m_tbl_StatHistory.p_AddColumn(48,bb_locale.g_GetLocaleText("tla_Year"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_StatHistory.p_AddColumn(144,bb_locale.g_GetLocaleText("Team"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_StatHistory.p_AddColumn(104,bb_locale.g_GetLocaleText("tla_Appearances"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);	
		m_tbl_StatHistory.p_AddColumn(104,bb_locale.g_GetLocaleText("tla_Goals"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_StatHistory.p_AddColumn(104,bb_locale.g_GetLocaleText("tla_Assists"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_StatHistory.p_AddColumn(104,bb_locale.g_GetLocaleText("tla_StarMan"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);	
		m_tbl_StatHistory.p_Hide();
		m_pan_Main1.p_AddChild3(m_tbl_StatHistory,false);
		m_tbl_TrophyLog=c_TTable.m_CreateTable("gamemenu.tbl_TrophyLog",(int)(m_pan_Main1.m_x+16.0F),208,468,42,1,"00FF00",1.0F,1,null,0,0);
		m_tbl_TrophyLog.p_AddColumn(48,bb_locale.g_GetLocaleText("Year"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_TrophyLog.p_AddColumn(144,"","FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_TrophyLog.p_AddColumn(416,bb_locale.g_GetLocaleText("Competition"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_TrophyLog.p_Hide();
		m_pan_Main1.p_AddChild3(m_tbl_TrophyLog,false);					

	
		// The right arrow sits 68 in from the page's right edge (page x plus 572), with its
		// caption label 192 wide placed just to its left.
		m_btn_SwipeR1=c_TButton.m_CreateButton("gamemenu.btn_SwipeR1","",(int)(m_pan_Main1.m_x+640.0F-68.0F),698,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/SlideKitBagR.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,6,"",null,false);
		m_pan_Main1.p_AddChild3(m_btn_SwipeR1,false);
		m_pan_Main1.p_AddChild3(c_TLabel.m_CreateLabel("gamemenu.lbl_kitbagR",bb_locale.g_GetLocaleText("Status"),(int)(m_pan_Main1.m_x+640.0F-68.0F-192.0F),698,192,62,"666666","FFFFFF",1.0F,6,1,4,null,1.0F,0,0,0,0,0.0F),false);
		m_btn_Twitter=c_TButton.m_CreateButton("gamemenu.btn_Twitter","",(int)(m_pan_Main1.m_x+16.0F),701,56,56,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/Twitter32.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,1,"",null,false);
		m_btn_Facebook=c_TButton.m_CreateButton("gamemenu.btn_Facebook","",(int)(m_pan_Main1.m_x+82.0F),701,56,56,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/Facebook32.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,1,"",null,false);	
		// The stat view button's icon is replaced by each Show* view, so it shows which table is
		// currently visible.
		m_btn_StatView=c_TButton.m_CreateButton("gamemenu.btn_StatView","",(int)(m_pan_Main1.m_x+148.0F),701,56,56,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/Refresh32.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,1,"",null,false);
		m_pan_Main1.p_AddChild3(m_btn_Twitter,false);
		m_pan_Main1.p_AddChild3(m_btn_Facebook,false);
		m_pan_Main1.p_AddChild3(m_btn_StatView,false);
		m_pan_Main1.p_AddChild3(c_TLabel.m_CreateLabel("gamemenu.lbl_view",bb_locale.g_GetLocaleText("leaderboard_View"),(int)(m_btn_StatView.m_x+64.0F),698,220,62,"666666","FFFFFF",1.0F,6,1,1,null,1.0F,0,0,0,0,0.0F),false);
		
		bb_various.g_Applog("Main2");
		// The free and paid builds split page 2's background differently but both end at y 692.
		// The free build uses five 100-tall strips (192 to 692) and the paid build uses four
		// 125-tall strips (192 to 692).
		if(FreeStoryGlobals.g_gPaidVersion==0){			
			m_pan_Main2=c_TPanel.m_CreatePanel("gamemenu.pan_Main2","",640,192,640,100,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null);
			m_pan_Main1.p_ChainPanel(m_pan_Main2);
			//panel bgs for main 2
			m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main2b","",(int)(m_pan_Main2.m_x),292,640,100,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
			m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main2c","",(int)(m_pan_Main2.m_x),392,640,100,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
			m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main2d","",(int)(m_pan_Main2.m_x),492,640,100,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
			m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main2e","",(int)(m_pan_Main2.m_x),592,640,100,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
		}else{
			m_pan_Main2=c_TPanel.m_CreatePanel("gamemenu.pan_Main2","",640,192,640,125,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null);
			m_pan_Main1.p_ChainPanel(m_pan_Main2);
			//panel bgs for main 2
			m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main2b","",(int)(m_pan_Main2.m_x),317,640,125,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
			m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main2c","",(int)(m_pan_Main2.m_x),442,640,125,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
			m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main2d","",(int)(m_pan_Main2.m_x),567,640,125,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);			
		}		
		m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main2f","",(int)(m_pan_Main2.m_x),692,640,80,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);				
		m_lbl_Home=c_TLabel.m_CreateLabel("gamemenu.lbl_Home",bb_locale.g_GetLocaleText("Status"),(int)(m_pan_Main2.m_x),160,640,32,"333333","FFFFFF",1.0F,0,0,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_Main2.p_AddChild3(m_lbl_Home,false);
		//main 2 progress bars
		int t_by=(int)(m_pan_Main2.m_y+16.0F);
		int t_bh=68;
		if(FreeStoryGlobals.g_gPaidVersion!=0){
			t_bh=92;
		}
		m_prg_Skills=c_TProgressBar.m_CreateProgressBar("gamemenu.prg_Skills",bb_locale.g_GetLocaleText("Skills"),(int)(m_pan_Main2.m_x+16.0F),t_by,192,t_bh,"FFFFFF","00FF00","FFFFFF",1.0F,1,null,0,true,false);		
		// The three bars are 192 wide with 16 gaps. Happiness is at the skills x plus 208 and
		// lifestyle at the skills x plus 416.
		m_prg_Happiness=c_TProgressBar.m_CreateProgressBar("gamemenu.prg_Happiness",bb_locale.g_GetLocaleText("Happiness"),(int)(m_prg_Skills.m_x+192.0F+16.0F),(int)(m_prg_Skills.m_y),192,t_bh,"FFFFFF","00FF00","FFFFFF",1.0F,1,null,0,true,false);		
		m_prg_Lifestyle=c_TProgressBar.m_CreateProgressBar("gamemenu.prg_Lifestyle",bb_locale.g_GetLocaleText("Lifestyle"),(int)(m_prg_Skills.m_x+384.0F+32.0F),(int)(m_prg_Skills.m_y),192,t_bh,"FFFFFF","00FF00","FFFFFF",1.0F,1,null,0,true,false);
		m_pan_Main2.p_AddChild3(m_prg_Skills,false);
		m_pan_Main2.p_AddChild3(m_prg_Happiness,false);
		m_pan_Main2.p_AddChild3(m_prg_Lifestyle,false);
		t_by+=t_bh+32;
		//actions panel
		m_lbl_Selected=c_TLabel.m_CreateLabel("gamemenu.lbl_Selected","",(int)(m_pan_Main2.m_x+16.0F),t_by,296,t_bh,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		m_lbl_Status=c_TLabel.m_CreateLabel("gamemenu.lbl_Status","",(int)(m_pan_Main2.m_x+320.0F+8.0F),(int)(m_lbl_Selected.m_y),296,t_bh,"666666","FFFFFF",1.0F,1,1,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_Main2.p_AddChild3(m_lbl_Selected,false);
		m_pan_Main2.p_AddChild3(m_lbl_Status,false);
		t_by+=t_bh+32;
		// The shop button and licence labels are built in both builds. They are added to the page,
		// and take up a row, only in the free build.
		m_btn_Shop=c_TButton.m_CreateButton("gamemenu.btn_Shop",bb_locale.g_GetLocaleText("Shop"),(int)(m_pan_Main2.m_x+16.0F),t_by,296,t_bh,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0F,1,"",null,false);
		m_btn_Shop.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Cart.png",1,c_Image.m_DefaultFlags,false,0,0),1,2,"FFFFFF",1.0F);		
		m_lbl_License=c_TLabel.m_CreateLabel("gamemenu.lbl_License","Pro License",(int)(m_pan_Main2.m_x+320.0F+8.0F),(int)(m_btn_Shop.m_y),212,t_bh,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		m_lbl_License2=c_TLabel.m_CreateLabel("gamemenu.lbl_License2","",(int)(m_pan_Main2.m_x+556.0F),(int)(m_btn_Shop.m_y),68,t_bh,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		if(FreeStoryGlobals.g_gPaidVersion==0){
			t_by+=t_bh+32;
			m_pan_Main2.p_AddChild3(m_btn_Shop,false);
			m_pan_Main2.p_AddChild3(m_lbl_License,false);
			m_pan_Main2.p_AddChild3(m_lbl_License2,false);
		}		
		//nrg
		m_btn_BuyNRG=c_TButton.m_CreateButton("gamemenu.btn_BuyNRG",bb_locale.g_GetLocaleText("drink_NRG1"),(int)(m_pan_Main2.m_x+16.0F),t_by,296,t_bh,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0F,1,"",null,false);
		m_btn_BuyNRG.p_SetIcon(FreeStoryGlobals.g_imgNRGBuy,1,2,"FFFFFF",1.0F);
		// The starting text is replaced by m_UpdateMainNRG. The drink button to its right gets its
		// icon and alpha there too.
		m_lbl_NRG=c_TLabel.m_CreateLabel("gamemenu.lbl_NRG","2 Cans",(int)(m_pan_Main2.m_x+320.0F+8.0F),(int)(m_btn_BuyNRG.m_y),212,t_bh,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		m_btn_DrinkNRG=c_TButton.m_CreateButton("gamemenu.btn_DrinkNRG","",(int)(m_pan_Main2.m_x+556.0F),(int)(m_btn_BuyNRG.m_y),68,t_bh,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0F,1,"",null,false);	
		m_pan_Main2.p_AddChild3(m_btn_BuyNRG,false);	
		m_pan_Main2.p_AddChild3(m_lbl_NRG,false);
		m_pan_Main2.p_AddChild3(m_btn_DrinkNRG,false);
		t_by+=t_bh+32;
		//boots		
		m_btn_BuyBoots=c_TButton.m_CreateButton("gamemenu.btn_BuyBoots",bb_locale.g_GetLocaleText("Boots"),(int)(m_pan_Main2.m_x+16.0F),t_by,296,t_bh,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0F,1,"",null,false);
		m_lbl_Boots=c_TLabel.m_CreateLabel("gamemenu.lbl_Boots","Matches",(int)(m_pan_Main2.m_x+320.0F+8.0F),(int)(m_btn_BuyBoots.m_y),296,t_bh,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_Main2.p_AddChild3(m_btn_BuyBoots,false);	
		m_pan_Main2.p_AddChild3(m_lbl_Boots,false);	
		
		//nav buttons		
		m_btn_SwipeL1=c_TButton.m_CreateButton("gamemenu.btn_SwipeL1","",(int)(m_pan_Main2.m_x+6.0F),698,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/SlideStatsL.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,6,"",null,false);
		m_pan_Main2.p_AddChild3(m_btn_SwipeL1,false);
		m_pan_Main2.p_AddChild3(c_TLabel.m_CreateLabel("gamemenu.lbl_statsL",bb_locale.g_GetLocaleText("Stats"),(int)(m_pan_Main2.m_x+68.0F),698,256,62,"666666","FFFFFF",1.0F,6,1,1,null,1.0F,0,0,0,0,0.0F),false);
		
		m_btn_SwipeR2=c_TButton.m_CreateButton("gamemenu.btn_SwipeR2","",(int)(m_pan_Main2.m_x+640.0F-68.0F),698,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/SlideContractR.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,6,"",null,false);
		m_pan_Main2.p_AddChild3(m_btn_SwipeR2,false);
		m_pan_Main2.p_AddChild3(c_TLabel.m_CreateLabel("gamemenu.lbl_contractR",bb_locale.g_GetLocaleText("Contract"),(int)(m_pan_Main2.m_x+640.0F-68.0F-256.0F),698,256,62,"666666","FFFFFF",1.0F,6,1,4,null,1.0F,0,0,0,0,0.0F),false);
		
		//main panel 3
		bb_various.g_Applog("Main3");
				
		// Page 3 sits at x 1280 and is 300 tall. The extra strips reach down to the footer at 692.
		m_pan_Main3=c_TPanel.m_CreatePanel("gamemenu.pan_Main3","",1280,192,640,300,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null);
		m_pan_Main1.p_ChainPanel(m_pan_Main3);
		//panel bgs for main 3
		m_pan_Main3.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main3b","",(int)(m_pan_Main3.m_x),492,640,100,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
		m_pan_Main3.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main3c","",(int)(m_pan_Main3.m_x),592,640,100,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
		m_pan_Main3.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main3d","",(int)(m_pan_Main3.m_x),692,640,80,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
		m_lbl_Club=c_TLabel.m_CreateLabel("gamemenu.lbl_Club",bb_locale.g_GetLocaleText("Contract"),(int)(m_pan_Main3.m_x),160,640,32,"333333","FFFFFF",1.0F,0,0,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_Main3.p_AddChild3(m_lbl_Club,false);
		// A two-column key and value table filled by m_UpdateMainContract in the classic look.
		m_tbl_Club=c_TTable.m_CreateTable("gamemenu.tbl_Club",(int)(m_pan_Main3.m_x+16.0F),208,378,36,0,"00FF00",1.0F,0,null,0,0);
		m_tbl_Club.p_AddColumn(304,"","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_Club.p_AddColumn(304,"","FFFFFF",bb_sigui.g_CCOL_TABLE1,1);		
		m_pan_Main3.p_AddChild3(m_tbl_Club,false);	
		m_btn_Contract=c_TButton.m_CreateButton("gamemenu.btn_Contract",bb_locale.g_GetLocaleText("Renew Contract"),(int)(m_pan_Main3.m_x+16.0F),408,296,68,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0F,1,"",null,false);
		m_btn_Contract.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Contract.png",1,c_Image.m_DefaultFlags,false,0,0),1,2,"FFFFFF",1.0F);
		m_pan_Main3.p_AddChild3(m_btn_Contract,false);
		// Each value label sits 16 to the right of its 296-wide button (button x plus 312) on the
		// same row.
		m_lbl_Value=c_TLabel.m_CreateLabel("gamemenu.lbl_Value","Transfer Value",(int)(m_btn_Contract.m_x+296.0F+16.0F),(int)(m_btn_Contract.m_y),296,68,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_Main3.p_AddChild3(m_lbl_Value,false);
		m_btn_Agent=c_TButton.m_CreateButton("gamemenu.btn_Agent",bb_locale.g_GetLocaleText("Agent"),(int)(m_pan_Main3.m_x+16.0F),508,296,68,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0F,1,"",null,false);
		m_btn_Trainer=c_TButton.m_CreateButton("gamemenu.btn_Trainer",bb_locale.g_GetLocaleText("Trainer"),(int)(m_pan_Main3.m_x+16.0F),608,296,68,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0F,1,"",null,false);
		m_lbl_Agent=c_TLabel.m_CreateLabel("gamemenu.lbl_License","Not Hired",(int)(m_btn_Agent.m_x+296.0F+16.0F),(int)(m_btn_Agent.m_y),296,68,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		m_lbl_Trainer=c_TLabel.m_CreateLabel("gamemenu.lbl_Trainer","Not Hired",(int)(m_btn_Trainer.m_x+296.0F+16.0F),(int)(m_btn_Trainer.m_y),296,68,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		m_btn_Agent.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Agent.png",1,c_Image.m_DefaultFlags,false,0,0),1,2,"FFFFFF",1.0F);
		m_btn_Trainer.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Trainer.png",1,c_Image.m_DefaultFlags,false,0,0),1,2,"FFFFFF",1.0F);
		m_pan_Main3.p_AddChild3(m_btn_Agent,false);
		m_pan_Main3.p_AddChild3(m_btn_Trainer,false);
		m_pan_Main3.p_AddChild3(m_lbl_Agent,false);
		m_pan_Main3.p_AddChild3(m_lbl_Trainer,false);						
		m_btn_SwipeL2=c_TButton.m_CreateButton("gamemenu.btn_SwipeL2","",(int)(m_pan_Main3.m_x+6.0F),698,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/SlideKitBagL.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,6,"",null,false);
		m_pan_Main3.p_AddChild3(m_btn_SwipeL2,false);
		m_pan_Main3.p_AddChild3(c_TLabel.m_CreateLabel("gamemenu.lbl_kitbagL",bb_locale.g_GetLocaleText("Status"),(int)(m_pan_Main3.m_x+68.0F),698,192,62,"666666","FFFFFF",1.0F,6,1,1,null,1.0F,0,0,0,0,0.0F),false);
		
		m_btn_SwipeR3=c_TButton.m_CreateButton("gamemenu.btn_SwipeR3","",(int)(m_pan_Main3.m_x+640.0F-68.0F),698,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/SlideSponsorsR.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,6,"",null,false);
		m_pan_Main3.p_AddChild3(m_btn_SwipeR3,false);
		m_pan_Main3.p_AddChild3(c_TLabel.m_CreateLabel("gamemenu.lbl_sponsorsR",bb_locale.g_GetLocaleText("Sponsors"),(int)(m_pan_Main3.m_x+640.0F-68.0F-192.0F),698,192,62,"666666","FFFFFF",1.0F,6,1,4,null,1.0F,0,0,0,0,0.0F),false);
		
		//main panel 4
		bb_various.g_Applog("Main4");		
		// Page 4 sits at x 1920 and holds the sponsor table and the boosts line.
		m_pan_Main4=c_TPanel.m_CreatePanel("gamemenu.pan_Main4","",1920,192,640,500,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null);
		m_pan_Main1.p_ChainPanel(m_pan_Main4);
		m_pan_Main4.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main4b","",(int)(m_pan_Main4.m_x),692,640,80,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5F,0,0,3,0.5F,1,null),false);
		m_lbl_Sponsors=c_TLabel.m_CreateLabel("gamemenu.lbl_Sponsors",bb_locale.g_GetLocaleText("Sponsors"),(int)(m_pan_Main4.m_x),160,640,32,"333333","FFFFFF",1.0F,0,0,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_Main4.p_AddChild3(m_lbl_Sponsors,false);
		m_tbl_Sponsors=c_TTable.m_CreateTable("gamemenu.tbl_Sponsors",(int)(m_pan_Main4.m_x+16.0F),208,468,38,0,"00FF00",1.0F,0,null,0,0);
		m_tbl_Sponsors.p_AddColumn(304,"Sponsor","FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_Sponsors.p_AddColumn(304,"Amount","FFFFFF",bb_sigui.g_CCOL_TABLE2,1);		
		m_pan_Main4.p_AddChild3(m_tbl_Sponsors,false);
		c_TLabel.m_CreateLabel("gamemenu.lbl_Trainer","Not Hired",(int)(m_btn_Trainer.m_x+296.0F+16.0F),(int)(m_btn_Trainer.m_y),296,68,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		// The boosts line is placed 434 below the sponsor table's top, which gives y 642 when the
		// table is at 208. That is just above the footer strip.
		m_lbl_SponsorBoosts=c_TLabel.m_CreateLabel("gamemenu.lbl_SponsorBoosts","",(int)(m_tbl_Sponsors.m_x),(int)(m_tbl_Sponsors.m_y+418.0F+16.0F),608,38,"666666","FFFFFF",1.0F,1,0,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_Main4.p_AddChild3(m_lbl_SponsorBoosts,false);		
		m_btn_SwipeL3=c_TButton.m_CreateButton("gamemenu.btn_SwipeL3","",(int)(m_pan_Main4.m_x+6.0F),698,62,62,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/SlideContractL.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,6,"",null,false);
		m_pan_Main4.p_AddChild3(m_btn_SwipeL3,false);
		m_pan_Main4.p_AddChild3(c_TLabel.m_CreateLabel("gamemenu.lbl_contractL",bb_locale.g_GetLocaleText("Contract"),(int)(m_pan_Main4.m_x+68.0F),698,192,62,"666666","FFFFFF",1.0F,6,1,1,null,1.0F,0,0,0,0,0.0F),false);		
		
		//panels		
		m_pan_HeadInfo=c_TPanel.m_CreatePanel("gamemenu.pan_HeadInfo","",0,160,640,32,"FFFFFF","FFFFFF",1.0F,1,0,3,0.5F,1,bb_various.g_LoadMyImageAsset("Images/Interface/Buttons/HeadInfo.png",1,c_Image.m_DefaultFlags,false,0,0));
		m_screen.p_AddGadget(m_pan_HeadInfo);
		m_lbl_Age=c_TLabel.m_CreateLabel("gamemenu.lbl_Age","Age",0,160,148,28,"666666","FFFFFF",1.0F,6,1,2,null,1.0F,0,0,0,0,0.0F);
		m_lbl_Bank=c_TLabel.m_CreateLabel("gamemenu.lbl_Bank","",496,160,148,28,"666666","FFFFFF",1.0F,6,1,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_HeadInfo.p_AddChild3(m_lbl_Age,false);
		m_pan_HeadInfo.p_AddChild3(m_lbl_Bank,false);		
		m_pan_Nav=c_TPanel.m_CreatePanel("gamemenu.pan_Nav","",0,800,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0F,0,0,3,0.5F,1,null);
		m_screen.p_AddGadget(m_pan_Nav);				
		// The next fixture label and the nav info panel share the strip from 768 to 800. Year and
		// week sit at its two ends.
		m_lbl_NextFix=c_TLabel.m_CreateLabel("gamemenu.lbl_NextFix","Next Fixture",0,768,640,32,"333333","FFFFFF",1.0F,0,0,2,null,1.0F,0,0,0,0,-3.0F);
		m_screen.p_AddGadget(m_lbl_NextFix);
		m_pan_NavInfo=c_TPanel.m_CreatePanel("gamemenu.pan_NavInfo","",0,768,640,32,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0F,1,0,3,0.5F,1,bb_various.g_LoadMyImageAsset("Images/Interface/Buttons/NavInfo.png",1,c_Image.m_DefaultFlags,false,0,0));
		m_screen.p_AddGadget(m_pan_NavInfo);		
		m_lbl_Year=c_TLabel.m_CreateLabel("gamemenu.lbl_Year","Year 1",0,770,148,28,"666666","FFFFFF",0.0F,6,1,2,null,1.0F,0,0,0,0,0.0F);
		m_lbl_Week=c_TLabel.m_CreateLabel("gamemenu.lbl_Week","Week 1",492,770,148,28,"666666","FFFFFF",0.0F,6,1,2,null,1.0F,0,0,0,0,0.0F);
		m_pan_NavInfo.p_AddChild3(m_lbl_Year,false);
		m_pan_NavInfo.p_AddChild3(m_lbl_Week,false);
		//navigation
		m_btn_League=c_TButton.m_CreateButton("gamemenu.btn_League",bb_locale.g_GetLocaleText("League"),16,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTrophy,"",1.0F,1,"",null,false);		
		m_btn_Skills=c_TButton.m_CreateButton("gamemenu.btn_Skills",bb_locale.g_GetLocaleText("Skills"),160,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgSkills,"",1.0F,1,"",null,false);
		m_btn_Life=c_TButton.m_CreateButton("gamemenu.btn_Life",bb_locale.g_GetLocaleText("Life"),304,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/Relationships.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0F,1,"",null,false);
		m_btn_Play=c_TButton.m_CreateButton("gamemenu.btn_Play",bb_locale.g_GetLocaleText("Play"),448,816,176,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgPlayBall,"",1.0F,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_League,false);
		m_pan_Nav.p_AddChild3(m_btn_Skills,false);
		m_pan_Nav.p_AddChild3(m_btn_Life,false);
		m_pan_Nav.p_AddChild3(m_btn_Play,false);
		
		// Moving the strip left by one page and setting the slide target to -640 together make
		// page 2 the starting page. m_GetCurrentPanel reports 2 until a swipe changes the target.
		m_pan_Main1.p_OffsetPosition(-640.0F,0.0F);
		m_pan_Main1.m_slidex=-640.0F;
		
		// Help texts are keyed by gadget id strings, so they must stay the same as the ids given
		// to the gadgets above.
		m_screen.p_AddHelp("gamemenu.btn_Help",bb_locale.g_GetLocaleText("CHELPMOBILE_HELP"),0);
		m_screen.p_AddHelp("gamemenu.prg_StarRating",bb_locale.g_GetLocaleText("CHELPMOBILE_STARRATING"),0);
		m_screen.p_AddHelp("gamemenu.prg_Energy",bb_locale.g_GetLocaleText("CHELPMOBILE_ENERGY"),0);
		m_screen.p_AddHelp("gamemenu.lbl_Bank",bb_locale.g_GetLocaleText("CHELPMOBILE_CASH"),0);
		m_screen.p_AddHelp("gamemenu.tbl_Stats",bb_locale.g_GetLocaleText("CHELPMOBILE_STATS"),0);
		m_screen.p_AddHelp("gamemenu.prg_Skills",bb_locale.g_GetLocaleText("CHELPMOBILE_SKILLS"),0);
		m_screen.p_AddHelp("gamemenu.prg_Happiness",bb_locale.g_GetLocaleText("CHELPMOBILE_HAPPINESS2"),0);
		m_screen.p_AddHelp("gamemenu.prg_Lifestyle",bb_locale.g_GetLocaleText("CHELPMOBILE_LIFESTYLE"),0);
		m_screen.p_AddHelp("gamemenu.lbl_Selected",bb_locale.g_GetLocaleText("CHELPMOBILE_SELECTIONSTATUS1"),0);
		m_screen.p_AddHelp("gamemenu.lbl_Status",bb_locale.g_GetLocaleText("CHELPMOBILE_SELECTIONSTATUS2"),0);
		m_screen.p_AddHelp("gamemenu.btn_Shop",bb_locale.g_GetLocaleText("CHELPMOBILE_SHOP"),0);
		m_screen.p_AddHelp("gamemenu.btn_BuyNRG",bb_locale.g_GetLocaleText("CHELPMOBILE_NRG"),0);
		m_screen.p_AddHelp("gamemenu.btn_BuyBoots",bb_locale.g_GetLocaleText("CHELPMOBILE_BOOTS"),0);
		m_screen.p_AddHelp("gamemenu.btn_Contract",bb_locale.g_GetLocaleText("CHELPMOBILE_RENEWCONTRACT"),0);
		m_screen.p_AddHelp("gamemenu.btn_Agent",bb_locale.g_GetLocaleText("CHELPMOBILE_AGENT"),0);
		m_screen.p_AddHelp("gamemenu.btn_Trainer",bb_locale.g_GetLocaleText("CHELPMOBILE_TRAINER"),0);
		m_screen.p_AddHelp("gamemenu.tbl_Sponsors",bb_locale.g_GetLocaleText("CHELPMOBILE_SPONSORSLIST"),0);
		m_screen.p_AddHelp("gamemenu.lbl_NextFix",bb_locale.g_GetLocaleText("CHELPMOBILE_NAVBAR"),0);	
	}
	return 0;
}
/**
 * Refills the career stats table with ten rows, each giving season, career and international
 * values: counts, furthest distances, average rating and form strings. It then builds m_socialText
 * from the career column only.
 */
public static int m_ShowCareerStats(){
	m_btn_StatView.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Stats32.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0F);
	m_tbl_Stats.p_Show();
	m_tbl_Stats.p_ClearItems();	
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_Appearances"),String.valueOf(FreeStoryGlobals.g_player.m_seasonApps),String.valueOf(FreeStoryGlobals.g_player.m_careerApps),String.valueOf(FreeStoryGlobals.g_player.m_intApps)},"","");
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_Goals"),String.valueOf(FreeStoryGlobals.g_player.m_seasonGoals),String.valueOf(FreeStoryGlobals.g_player.m_careerGoals),String.valueOf(FreeStoryGlobals.g_player.m_intGoals)},"","");
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_HatTricks"),String.valueOf(FreeStoryGlobals.g_player.m_seasonHattricks),String.valueOf(FreeStoryGlobals.g_player.m_careerHattricks),String.valueOf(FreeStoryGlobals.g_player.m_intHattricks)},"","");
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_Passes"),String.valueOf(FreeStoryGlobals.g_player.m_seasonPasses),String.valueOf(FreeStoryGlobals.g_player.m_careerPasses),String.valueOf(FreeStoryGlobals.g_player.m_intPasses)},"","");
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_Assists"),String.valueOf(FreeStoryGlobals.g_player.m_seasonAssists),String.valueOf(FreeStoryGlobals.g_player.m_careerAssists),String.valueOf(FreeStoryGlobals.g_player.m_intAssists)},"","");
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_StarMan"),String.valueOf(FreeStoryGlobals.g_player.m_seasonStarMan),String.valueOf(FreeStoryGlobals.g_player.m_careerStarMan),String.valueOf(FreeStoryGlobals.g_player.m_intStarMan)},"","");
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_FurthestGoal"),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_seasonFurthestGoal,true,1),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_careerFurthestGoal,true,1),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_intFurthestGoal,true,1)},"","");
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_FurthestPass"),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_seasonFurthestPass,true,1),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_careerFurthestPass,true,1),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_intFurthestPass,true,1)},"","");
	float t_seasonavg=0.0F;
	float t_careeravg=0.0F;
	float t_intavg=0.0F;
	// An average is only taken when there is at least one appearance. Otherwise it stays 0, which
	// avoids a divide by zero. For example, a total rating of 140 over 20 career appearances gives
	// 7.
	if(FreeStoryGlobals.g_player.m_seasonApps>0){
		t_seasonavg=FreeStoryGlobals.g_player.m_seasonTotalRating/FreeStoryGlobals.g_player.m_seasonApps;
	}
	if(FreeStoryGlobals.g_player.m_careerApps>0){
		t_careeravg=FreeStoryGlobals.g_player.m_careerTotalRating/FreeStoryGlobals.g_player.m_careerApps;
	}
	if(FreeStoryGlobals.g_player.m_intApps>0){
		t_intavg=FreeStoryGlobals.g_player.m_intTotalRating/FreeStoryGlobals.g_player.m_intApps;
	}
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_AverageRating"),bb_various.g_GetFloatAsString(t_seasonavg,1),bb_various.g_GetFloatAsString(t_careeravg,1),bb_various.g_GetFloatAsString(t_intavg,1)},"","");
	m_tbl_Stats.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("tla_Form"),FreeStoryGlobals.g_player.p_GetStringForm(),FreeStoryGlobals.g_player.p_GetStringCareerForm(),FreeStoryGlobals.g_player.p_GetStringInternationalForm()},"","");
	m_socialText=bb_locale.g_GetLocaleText("Career Stats")+": ";
	m_socialText+=bb_locale.g_GetLocaleText("tla_Appearances")+" "+String.valueOf(FreeStoryGlobals.g_player.m_careerApps)+", ";
	m_socialText+=bb_locale.g_GetLocaleText("tla_Goals")+" "+String.valueOf(FreeStoryGlobals.g_player.m_careerGoals)+", ";
	m_socialText+=bb_locale.g_GetLocaleText("tla_Assists")+" "+String.valueOf(FreeStoryGlobals.g_player.m_careerAssists)+", ";
	m_socialText+=bb_locale.g_GetLocaleText("tla_StarMan")+" "+String.valueOf(FreeStoryGlobals.g_player.m_careerStarMan)+", ";
	m_socialText+=bb_locale.g_GetLocaleText("tla_FurthestGoal")+" "+bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_careerFurthestGoal,true,1)+", ";
	m_socialText+=bb_locale.g_GetLocaleText("tla_FurthestPass")+" "+bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_careerFurthestPass,true,1)+", ";
	m_socialText+=bb_locale.g_GetLocaleText("tla_AverageRating")+" "+bb_various.g_GetFloatAsString(t_careeravg,1);
	return 0;
}
/**
 * Shows the stat history. The first row is the current season, worked out as career totals minus
 * the sums of all stored history entries. For example, 50 career goals with 42 in history shows 8.
 * Stored seasons follow, newest first.
 */
public static int m_ShowStatHistory(){
	m_btn_StatView.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Shield.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0F);
	m_tbl_StatHistory.p_Show();
	m_tbl_StatHistory.p_ClearItems();
	String t_apps=String.valueOf(FreeStoryGlobals.g_player.m_careerApps-c_StatHistory.m_GetTotalApps());
	String t_gls=String.valueOf(FreeStoryGlobals.g_player.m_careerGoals-c_StatHistory.m_GetTotalGoals());
	String t_ass=String.valueOf(FreeStoryGlobals.g_player.m_careerAssists-c_StatHistory.m_GetTotalAssists());
	String t_strm=String.valueOf(FreeStoryGlobals.g_player.m_careerStarMan-c_StatHistory.m_GetTotalStarMan());
	m_tbl_StatHistory.p_AddItem2(new String[]{String.valueOf(FreeStoryGlobals.g_player.m_date.p_GetYear()),FreeStoryGlobals.g_player.m_myclub.m_tla,t_apps,t_gls,t_ass,t_strm},"","");
	// The social text starts as the current season summary. It is replaced only if the loop below
	// finds an entry for last year.
	m_socialText=bb_locale.g_GetLocaleText("tla_Year")+" "+String.valueOf(FreeStoryGlobals.g_player.m_date.p_GetYear())+" "+bb_locale.g_GetLocaleText("tla_Week")+" "+String.valueOf(FreeStoryGlobals.g_player.m_date.p_GetWeek())+": ";
	m_socialText+=bb_locale.g_GetLocaleText("Club")+" "+FreeStoryGlobals.g_player.m_myclub.m_tla+", ";
	m_socialText+=bb_locale.g_GetLocaleText("Appearances")+" "+t_apps+", ";
	m_socialText+=bb_locale.g_GetLocaleText("Goals")+" "+t_gls+", ";
	m_socialText+=bb_locale.g_GetLocaleText("Assists")+" "+t_ass+", ";
	m_socialText+=bb_locale.g_GetLocaleText("Star Man")+" "+t_strm;
	// The enumeration runs backwards over the list, so the table lists the most recently added
	// entries first. If several entries share last year, the one met last, which is the earliest
	// in the list, sets the social text.
	c_BackwardsEnumerator t_enum=c_StatHistory.m_glist.p_Backwards().p_ObjectEnumerator();
	while(t_enum.p_HasNext()){
		c_StatHistory t_sh=t_enum.p_NextObject();
		// Entries with year 0 or below are skipped, both for the table and for the social text.
		if(t_sh.m_year>0){
			m_tbl_StatHistory.p_AddItem2(new String[]{String.valueOf(t_sh.m_year),t_sh.m_clubname,String.valueOf(t_sh.m_apps),String.valueOf(t_sh.m_goals),String.valueOf(t_sh.m_assists),String.valueOf(t_sh.m_starman)},"","");
			if(t_sh.m_year==FreeStoryGlobals.g_player.m_date.p_GetYear()-1){
				m_socialText=bb_locale.g_GetLocaleText("Season Stats")+" "+bb_locale.g_GetLocaleText("Year")+" "+String.valueOf(t_sh.m_year)+": ";
				m_socialText+=bb_locale.g_GetLocaleText("Club")+" "+t_sh.m_clubname+", ";
				m_socialText+=bb_locale.g_GetLocaleText("Appearances")+" "+String.valueOf(t_sh.m_apps)+", ";
				m_socialText+=bb_locale.g_GetLocaleText("Goals")+" "+String.valueOf(t_sh.m_goals)+", ";
				m_socialText+=bb_locale.g_GetLocaleText("Assists")+" "+String.valueOf(t_sh.m_assists)+", ";
				m_socialText+=bb_locale.g_GetLocaleText("Star Man")+" "+String.valueOf(t_sh.m_starman);
			}
		}
	}
	return 0;
}
/**
 * Lists every trophy log entry, newest first. The social text starts with the club code and last
 * year's number, and each trophy from last year is added with a trailing ", ".
 */
public static int m_ShowTrophyLog(){
	m_btn_StatView.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Cup32.png",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0F);
	m_tbl_TrophyLog.p_Show();
	m_tbl_TrophyLog.p_ClearItems();
	m_socialText=FreeStoryGlobals.g_player.m_myclub.m_tla+"  "+bb_locale.g_GetLocaleText("Year")+" "+String.valueOf(FreeStoryGlobals.g_player.m_date.p_GetYear()-1)+": ";	
	// The list may be null. In that case the table stays empty and the text keeps only its prefix.
	if(c_TrophyLog.m_glist!=null){
		c_BackwardsEnumerator2 t_enum=c_TrophyLog.m_glist.p_Backwards().p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_TrophyLog t_tr=t_enum.p_NextObject();
			m_tbl_TrophyLog.p_AddItem2(new String[]{String.valueOf(t_tr.m_year),t_tr.m_team,t_tr.m_tournament},"","");
			if(t_tr.m_year==FreeStoryGlobals.g_player.m_date.p_GetYear()-1){
				m_socialText+=t_tr.m_tournament+", ";
			}		
		}
	}
	//strip the trailing separator
	if(m_socialText.indexOf(", ")!=-1){
		m_socialText=bb_std_lang.slice(m_socialText,0,m_socialText.length()-2);
	}
	return 0;
}
/**
 * Sets the page 1 header, adding the hard setting word for hard mode careers. It hides all three
 * tables and then calls the Show* method that matches m_statview, which shows its table and
 * rebuilds m_socialText.
 */
public static int m_UpdateMainStats(){
	m_lbl_Stats.p_SetText2(bb_locale.g_GetLocaleText("Stats"),"",-1,-1,1.0F);
	if(FreeStoryGlobals.g_player.m_hardmode!=0){
		m_lbl_Stats.p_SetText2(bb_locale.g_GetLocaleText("Stats")+" ("+bb_locale.g_GetLocaleText("gamesetting_Hard")+")","",-1,-1,1.0F);
	}
	m_tbl_Stats.p_Hide();
	m_tbl_StatHistory.p_Hide();
	m_tbl_TrophyLog.p_Hide();
	int t_view=m_statview;
	if(t_view==0){
		m_ShowCareerStats();
	}else if(t_view==1){
		m_ShowStatHistory();
	}else if(t_view==2){
		m_ShowTrophyLog();
	}
	return 0;
}
/**
 * Lists ten sponsor slots, 0 to 9, with their amounts. A total row follows, passed AAFFAA as its
 * last argument. Below the table the agent and captaincy boosts go on one line.
 */
public static int m_UpdateMainSponsors(){
	m_tbl_Sponsors.p_ClearItems();
	for(int t_s=0;t_s<=9;t_s+=1){
		m_tbl_Sponsors.p_AddItem2(new String[]{bb_various.g_GetStringSponsorName(t_s),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_sponsors[t_s])},"","");
	}	
	m_tbl_Sponsors.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Total Per Match"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetSponsorAmount())},"","AAFFAA");
	String t_strAgentContract=bb_locale.g_GetLocaleText("Agent")+" + "+bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetAgentSponsorBoost(0));
	t_strAgentContract+="    "+bb_locale.g_GetLocaleText("Captain")+" + "+bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetCaptaincySponsorBoost());
	m_lbl_SponsorBoosts.p_SetText2(t_strAgentContract,"",-1,-1,1.0F);	
	// The sponsor income tweak is only written in the new look.
	if(FreeStoryGlobals.g_IsAppearanceNew()){
		c_TweakValueFloat.m_Set("Player","SponsorIncomeTotal",FreeStoryGlobals.g_player.p_GetSponsorAmount());
	}
	return 0;
}
/**
 * Sets the three page 2 bars and mirrors the same three values into their tweak values. Each
 * getter is called twice, once for the bar and once for the tweak.
 */
public static int m_UpdateMainBars(){
	m_prg_Skills.p_SetPercent(FreeStoryGlobals.g_player.p_GetSkills(),true,0.0F);
	m_prg_Happiness.p_SetPercent(FreeStoryGlobals.g_player.p_GetHappiness(),true,0.0F);
	m_prg_Lifestyle.p_SetPercent(FreeStoryGlobals.g_player.p_GetLifestyle(),true,0.0F);
	m_twk_Skills.m_value=FreeStoryGlobals.g_player.p_GetSkills();
	m_twk_Happiness.m_value=FreeStoryGlobals.g_player.p_GetHappiness();
	m_twk_Lifestyle.m_value=FreeStoryGlobals.g_player.p_GetLifestyle();
	return 0;
}
/**
 * Sets the selection row and the play button from p_UpdateSelectionStatus. The icon depends on the
 * next fixture's level and, at level 0, on the competition locale. A captain icon and suffix are
 * used when the captain code fits the level and the status is 1. Status 1 gives green first team;
 * 2, 3, 4, 7, 8 and 9 give orange substitute; 5, 6, 10 and 11 give red not picked.
 */
public static int m_UpdateSelectionStatus(){
	c_TFixture t_nextfix=FreeStoryGlobals.g_player.p_GetNextFixture();
	String t_str_Captain="";
	if(t_nextfix!=null){
		FreeStoryGlobals.g_player.p_UpdateSelectionStatus();
		int t_fixLevel=t_nextfix.m_level;
		if(t_fixLevel==1){
			// At level 1 (nations) captain codes 2 and 3 count. At level 0 (clubs) codes 1 and 3
			// count, so code 3 is captain at both levels.
			if((FreeStoryGlobals.g_player.m_captain==2 || FreeStoryGlobals.g_player.m_captain==3) && FreeStoryGlobals.g_player.p_UpdateSelectionStatus()==1){
				if(m_imgWorld48_Captain==null){
					m_imgWorld48_Captain=bb_various.g_LoadMyImageAsset("Images/Icons/World48.png",1,c_Image.m_DefaultFlags,false,0,0);
				}
				t_str_Captain=" ("+bb_locale.g_GetLocaleText("sla_Captain")+")";
				m_lbl_Selected.p_SetIcon(m_imgWorld48_Captain,1,2,"FFFFFF",1.0F);
			}else{
				m_lbl_Selected.p_SetIcon(FreeStoryGlobals.g_imgWorld48,1,2,"FFFFFF",1.0F);
			}
		}else if(t_fixLevel==0){
			c_TCompetition t_comp=c_TCompetition.m_SelectById(t_nextfix.m_compid);
			if((FreeStoryGlobals.g_player.m_captain==1 || FreeStoryGlobals.g_player.m_captain==3) && FreeStoryGlobals.g_player.p_UpdateSelectionStatus()==1){
				if(m_imgShield48_Captain==null){
					m_imgShield48_Captain=bb_various.g_LoadMyImageAsset("Images/Icons/ShieldGrey48_Captain.png",1,c_Image.m_DefaultFlags,false,0,0);
					m_imgShieldGold48_Captain=bb_various.g_LoadMyImageAsset("Images/Icons/Shield48_Captain.png",1,c_Image.m_DefaultFlags,false,0,0);
				}
				t_str_Captain=" ("+bb_locale.g_GetLocaleText("sla_Captain")+")";
				int t_captainLocale=t_comp.m_locale;
				// Locale 0 and 1 pick the grey or gold captain shield. Any other locale leaves the
				// label's previous icon.
				if(t_captainLocale==0){
					m_lbl_Selected.p_SetIcon(m_imgShield48_Captain,1,2,"FFFFFF",1.0F);
				}else if(t_captainLocale==1){
					m_lbl_Selected.p_SetIcon(m_imgShieldGold48_Captain,1,2,"FFFFFF",1.0F);
				}
			}else{
				int t_locale=t_comp.m_locale;
				if(t_locale==0){
					m_lbl_Selected.p_SetIcon(FreeStoryGlobals.g_imgShield48,1,2,"FFFFFF",1.0F);
				}else if(t_locale==1){
					m_lbl_Selected.p_SetIcon(FreeStoryGlobals.g_imgShieldGold48,1,2,"FFFFFF",1.0F);
				}
			}
		}
	}	
	// The play button is reset to its default icon and text before the status branches. Statuses
	// with no branch, such as 0, leave the defaults and the previous label texts.
	m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall,2,2,"FFFFFF",1.0F);
	m_btn_Play.p_SetText2(bb_locale.g_GetLocaleText("Play"),"",-1,-1,1.0F);	
	int t_status=FreeStoryGlobals.g_player.p_UpdateSelectionStatus();
	if(t_status==1){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("1st Team")+t_str_Captain,"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("00FF00","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_MatchFit"),"",-1,-1,1.0F);
	}else if(t_status==2){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Substitute"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF8800","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_EnergyLow"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Orange,2,2,"FFFFFF",1.0F);
	}else if(t_status==3){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Substitute"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF8800","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_RelationshipLow"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Orange,2,2,"FFFFFF",1.0F);
	}else if(t_status==4){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Substitute"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF8800","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_PoorForm"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Orange,2,2,"FFFFFF",1.0F);
	}else if(t_status==5){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Not Picked"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF0000","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_EnergyLow"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Red,2,2,"FFFFFF",1.0F);
	}else if(t_status==6){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Not Picked"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF0000","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_RelationshipLow"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Red,2,2,"FFFFFF",1.0F);
	}else if(t_status==7){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Substitute"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF8800","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_EnergyLow"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Orange,2,2,"FFFFFF",1.0F);
	}else if(t_status==8){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Substitute"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF8800","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_RelationshipLowInt"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Orange,2,2,"FFFFFF",1.0F);
	}else if(t_status==9){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Substitute"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF8800","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_PoorForm"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Orange,2,2,"FFFFFF",1.0F);
	}else if(t_status==10){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Not Picked"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF0000","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_EnergyLow"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Red,2,2,"FFFFFF",1.0F);
	}else if(t_status==11){
		m_lbl_Selected.p_SetText2(bb_locale.g_GetLocaleText("Not Picked"),"",-1,-1,1.0F);
		m_lbl_Selected.p_SetColour3("FF0000","FFFFFF");
		m_lbl_Status.p_SetText2(bb_locale.g_GetLocaleText("selection_RelationshipLowInt"),"",-1,-1,1.0F);
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgPlayBall_Red,2,2,"FFFFFF",1.0F);
	}
	// A retired player always gets the tick icon and the retired text, overriding whatever the
	// status branch set.
	if(FreeStoryGlobals.g_player.m_retired!=0){
		m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgTick,2,2,"FFFFFF",1.0F);
		m_btn_Play.p_SetText2(bb_locale.g_GetLocaleText("Retired"),"",-1,-1,1.0F);
	}
	return 0;
}
/**
 * Tick counter shared by every call of m_UpdateLicenseInfo. Both m_Update and m_UpdatePanels call
 * it, so each of those calls advances it by one.
 */
static int m_timerLicenseInfo;
//cycles the licence label through several items every 200 ticks, fading in and out
public static int m_UpdateLicenseInfo(){
	m_timerLicenseInfo+=1;
	int t_s=(m_timerLicenseInfo/200)%5;
	int t_item=t_s;
	if(t_item==0){
		// Which product title is shown depends on whether this setting equals the exact string NO.
		// The tick or cross next to it follows the career mode purchase flag.
		if(FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads.compareTo("NO")==0){
			m_lbl_License.p_SetText2(bb_locale.g_GetLocaleText("iap_ProLicense"),"",-1,-1,1.0F);	
		}
		else{
			m_lbl_License.p_SetText2(bb_locale.g_GetLocaleText("iap_RemoveAds"),"",-1,-1,1.0F);	
		}
		if(FreeStoryGlobals.g_gIAP_CareerMode==0){		
			m_lbl_License2.p_SetIcon(FreeStoryGlobals.g_imgCross48,2,2,"FFFFFF",1.0F);
		}else{
			m_lbl_License2.p_SetIcon(FreeStoryGlobals.g_imgTick48,2,2,"FFFFFF",1.0F);
		}
	}else if(t_item==1){
		m_lbl_License.p_SetText2(bb_locale.g_GetLocaleText("iap_PitchPack"),"",-1,-1,1.0F);
		if(FreeStoryGlobals.g_gIAP_PitchPack==0){
			m_lbl_License2.p_SetIcon(FreeStoryGlobals.g_imgCross48,2,2,"FFFFFF",1.0F);
		}else{
			m_lbl_License2.p_SetIcon(FreeStoryGlobals.g_imgTick48,2,2,"FFFFFF",1.0F);
		}
	}else if(t_item==2){
		m_lbl_License.p_SetText2(bb_locale.g_GetLocaleText("Agent"),"",-1,-1,1.0F);
		if(FreeStoryGlobals.g_player.p_GotAgent()==0){
			m_lbl_License2.p_SetIcon(FreeStoryGlobals.g_imgCross48,2,2,"FFFFFF",1.0F);
		}else{
			m_lbl_License2.p_SetIcon(FreeStoryGlobals.g_imgTick48,2,2,"FFFFFF",1.0F);
		}
	}else if(t_item==3){
		m_lbl_License.p_SetText2(bb_locale.g_GetLocaleText("Trainer"),"",-1,-1,1.0F);
		if(FreeStoryGlobals.g_player.p_GotTrainer()==0){
			m_lbl_License2.p_SetIcon(FreeStoryGlobals.g_imgCross48,2,2,"FFFFFF",1.0F);
		}else{
			m_lbl_License2.p_SetIcon(FreeStoryGlobals.g_imgTick48,2,2,"FFFFFF",1.0F);
		}
	}else if(t_item==4){
		m_timerLicenseInfo=0;
	}
	// Alpha follows the position inside the 200-tick item. For the first 25 ticks it ramps up as
	// t_a/25, e.g. 10 gives 0.4. After tick 175 it ramps down with (201-t_a)/25, e.g. 176 gives
	// 1.0 and 199 gives 0.08. In between, the last alpha set stays.
	float t_a=m_timerLicenseInfo%200;
	if(t_a<=25.0F){
		m_lbl_License.p_SetAlph(1.0F,t_a/25.0F,t_a/25.0F);
		m_lbl_License2.p_SetAlph(1.0F,t_a/25.0F,t_a/25.0F);
	}else if(t_a>175.0F){
		t_a=201.0F-t_a;
		m_lbl_License.p_SetAlph(1.0F,t_a/25.0F,t_a/25.0F);
		m_lbl_License2.p_SetAlph(1.0F,t_a/25.0F,t_a/25.0F);
	}	
	return 0;
}
/**
 * The boot icon file is chosen by the player's boot id, e.g. id 3 loads Boots_3.png. The owned
 * boot tweak is only written in the new look.
 */
public static int m_UpdateMainBoots(){
	if(FreeStoryGlobals.g_IsAppearanceNew()){
		c_TweakValueFloat.m_Get("Menu","OwnedBoot").m_value=FreeStoryGlobals.g_player.m_bootid;
	}
	m_btn_BuyBoots.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Shop/Boots/Boots_"+String.valueOf(FreeStoryGlobals.g_player.m_bootid)+".png",1,c_Image.m_DefaultFlags,false,0,0),1,2,"FFFFFF",1.0F);
	return 0;
}
/**
 * Fills the club table with club and league position. The classic look then adds goal, assist and
 * wage rows, each with a "+ boost" suffix only when an agent is hired, and sets the value label
 * with a "|" separator. The new look writes these as tweak values instead, and its wage value
 * includes p_GetAgentWageBoost(0) added straight to the wage.
 */
public static int m_UpdateMainContract(){	
	c_TCompetition t_comp=c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.m_leagueid);
	m_tbl_Club.p_ClearItems();
	m_tbl_Club.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Club"),FreeStoryGlobals.g_player.m_myclub.m_tla},"","");
	m_tbl_Club.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("League"),t_comp.m_tla+" "+t_comp.p_GetStringTeamPosition(FreeStoryGlobals.g_player.m_myclub.m_id)},"","");
	String t_strAgentWage="";
	String t_strAgentGoal="";
	String t_strAgentAssist="";
	if(FreeStoryGlobals.g_player.p_GotAgent()!=0){
		t_strAgentWage=" + "+bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetAgentWageBoost(0));
		t_strAgentGoal=" + "+bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetAgentGoalBoost(1,0));
		t_strAgentAssist=" + "+bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetAgentAssistBoost(1,0));
	}
	if(FreeStoryGlobals.g_IsAppearanceClassic()){
		m_tbl_Club.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Goal Bonus"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_goalbonus)+t_strAgentGoal},"","");
		m_tbl_Club.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Assist Bonus"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_assistbonus)+t_strAgentAssist},"","");
		m_tbl_Club.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Wage"),bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_wage)+t_strAgentWage},"","");		
		m_lbl_Value.p_SetText2(bb_locale.g_GetLocaleText("Transfer Value")+"|"+bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetTransferValue()),"",-1,-1,1.0F);
	}else{		
		c_TweakValueFloat.m_Get("Player","EarningsWage").m_value=FreeStoryGlobals.g_player.m_wage+FreeStoryGlobals.g_player.p_GetAgentWageBoost(0);
		c_TweakValueFloat.m_Get("Player","EarningsBonusGoals").m_value=FreeStoryGlobals.g_player.m_goalbonus;
		c_TweakValueFloat.m_Get("Player","EarningsBonusAssists").m_value=FreeStoryGlobals.g_player.m_assistbonus;
		c_TweakValueFloat.m_Get("Player","TransferValue").m_value=FreeStoryGlobals.g_player.p_GetTransferValue();	
	}
	return 0;
}
/**
 * Mirrors the agent and trainer levels into the menu tweak values.
 */
public static int m_UpdateAgentAndTrainer(){
	c_TweakValueFloat.m_Get("Menu","OwnedAgent").m_value=FreeStoryGlobals.g_player.p_GotAgent();
	c_TweakValueFloat.m_Get("Menu","OwnedTrainer").m_value=FreeStoryGlobals.g_player.p_GotTrainer();
	return 0;
}
/**
 * Runs every refresh in a fixed order, all reading g_player. It needs m_CreateScreen to have run,
 * because only m_UpdateTitlePanel checks for a missing screen.
 */
public static int m_UpdatePanels(){
	m_UpdateTitlePanel();
	m_UpdateMainStats();
	m_UpdateMainSponsors();
	m_UpdateMainBars();
	m_UpdateSelectionStatus();
	m_UpdateLicenseInfo();
	m_UpdateMainNRG();
	m_UpdateMainBoots();
	m_UpdateMainContract();
	m_UpdateAgentAndTrainer();
	return 0;
}
/**
 * Delegates setting up the screen, with the page number and quick save flag, to
 * bb_GSScreen_GameMenu.
 */
public static int m_SetUpScreen(int t_pan,boolean t_doquicksave){
	bb_GSScreen_GameMenu.g_GSGameMenuSetUpScreen(t_pan,t_doquicksave);
	return 0;
}
/**
 * Per-frame update. On the first update it may show one message, checked in this priority: boots
 * reminder, free drink, trainer trial, agent trial, ended no-ads trial, no-ads offer. Each shown
 * message returns at once, so at most one appears per showing. After that it makes the boots and
 * drinks labels blink and advances the licence cycle.
 */
public static int m_Update(){
	bb_GSScreen_GameMenu.g_GSGameMenuUpdateScreen();	
	if(m_firstUpdate){
		m_firstUpdate=false;
		// The offers only run when the setting is exactly YES and the player's allow flag is
		// already set. The first showing with the flag clear skips them and sets the flag below.
		if(FreeStoryGlobals.g_fuseparam_try_before_you_buy.compareTo("YES")==0 && FreeStoryGlobals.g_player.m_try_b4u_buy_allow){
			// A count of exactly 5 shows the boots reminder once and moves it to 6, so the next
			// showing does not repeat it.
			if(FreeStoryGlobals.g_player.m_no_boots_matches==5){
				//still playing without boots: suggest buying some
				FreeStoryGlobals.g_player.m_no_boots_matches=6;
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_BETTER_BOOTS"),true,true,"NoBootsBuy",0,"","",1,false,"","",false);
				FreeStoryGlobals.g_player.p_QuickSave();
				return 0;
			}
			int t_cans=FreeStoryGlobals.g_player.m_nrg[0]+FreeStoryGlobals.g_player.m_nrg[1]+FreeStoryGlobals.g_player.m_nrg[2]+FreeStoryGlobals.g_player.m_nrg[3]+FreeStoryGlobals.g_player.m_nrg[4];
			// A free can is given when the player has none, energy is under 60, and either none
			// was given before or enough appearances have passed. For example, with a delay of 5
			// and a can given at 12 appearances, the next can needs 18.
			if(t_cans==0 && FreeStoryGlobals.g_player.m_energy<60.0F && (FreeStoryGlobals.g_player.m_try_b4u_buy_nrg==0 || FreeStoryGlobals.g_player.m_careerApps-FreeStoryGlobals.g_player.m_try_b4u_buy_nrg>FreeStoryGlobals.g_fuseparam_free_nrg_delay)){
				//running out of NRG: give player a can of NRG
				FreeStoryGlobals.g_player.m_nrg[1]=1;
				FreeStoryGlobals.g_player.m_try_b4u_buy_nrg=FreeStoryGlobals.g_player.m_careerApps;
				// The stored appearance count is at least 1, so 0 keeps meaning "never given",
				// even when the first can came at 0 appearances.
				if(FreeStoryGlobals.g_player.m_try_b4u_buy_nrg<1){
					FreeStoryGlobals.g_player.m_try_b4u_buy_nrg=1;
				}
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_CAN_OF_NRG"),true,true,"DrinkFreeNrg",0,"","",1,false,"","",false);
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedNRGCan(1,"Boss");
				return 0;
			}
			//trainer trial offer (only if no trainer has been bought)
			int t_trainers=FreeStoryGlobals.g_player.m_iapTrainer1+FreeStoryGlobals.g_player.m_iapTrainer2+FreeStoryGlobals.g_player.m_iapTrainer3;
			// The trainer trial is offered only to players with no trainer purchases, in year 1,
			// on exactly the configured week. It grants the configured number of trainer matches
			// and refreshes the contract page and tweaks so the change shows.
			if(t_trainers==0 && FreeStoryGlobals.g_player.m_date.p_GetYear()==1 && FreeStoryGlobals.g_player.m_date.p_GetWeek()==FreeStoryGlobals.g_fuseparam_try_trainer_popup){
				FreeStoryGlobals.g_player.m_iapTrainer1=FreeStoryGlobals.g_fuseparam_try_trainer_matches;
				FreeStoryGlobals.g_player.m_try_b4u_buy_trainer=1;
				FreeStoryGlobals.g_player.p_QuickSave();
				m_UpdateMainContract();
				m_UpdateAgentAndTrainer();
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_TRAINER_OFFER"),false,true,"",0,"","",1,false,"","",false);
				return 0;
			}
			//agent trial offer (only if no agent has been bought or trialled before)
			int t_agents=FreeStoryGlobals.g_player.m_iapAgent1+FreeStoryGlobals.g_player.m_iapAgent2+FreeStoryGlobals.g_player.m_iapAgent3;
			// A past agent trial counts as owning an agent, so the trial is offered at most once.
			if(FreeStoryGlobals.g_player.m_try_b4u_buy_agent!=0){
				t_agents=1;
			}
			if(t_agents==0 && FreeStoryGlobals.g_player.m_date.p_GetYear()==1 && FreeStoryGlobals.g_player.m_date.p_GetWeek()==FreeStoryGlobals.g_fuseparam_try_agent_popup){
				FreeStoryGlobals.g_player.m_iapAgent1=FreeStoryGlobals.g_fuseparam_try_agent_matches;
				FreeStoryGlobals.g_player.m_try_b4u_buy_agent=1;
				FreeStoryGlobals.g_player.p_QuickSave();
				m_UpdateMainContract();
				m_UpdateAgentAndTrainer();
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENT_OFFER"),false,true,"",0,"","",1,false,"","",false);
				return 0;
			}
			int t_giveNoads=1;
			// Players with the career mode purchase or the paid build never get the no-ads trial
			// or its ending message.
			if(FreeStoryGlobals.g_gIAP_CareerMode==1 || FreeStoryGlobals.g_gPaidVersion==1){
				t_giveNoads=0;
			}
			// State 1 with no matches left means the trial has ended. It is moved to -1, which
			// both stops this message from repeating and, through the non-zero check below, blocks
			// a new offer.
			if(FreeStoryGlobals.g_player.m_try_b4u_buy_noads==1 && t_giveNoads==1 && FreeStoryGlobals.g_player.m_try_noads_matches==0){
				//the no-ads trial has run out
				FreeStoryGlobals.g_player.m_try_b4u_buy_noads=-1;
				FreeStoryGlobals.g_player.p_QuickSave();
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOADS_EXPIRED"),true,true,"NoAdsExpired",0,"","",1,false,"","",false);
				return 0;
			}
			if(FreeStoryGlobals.g_player.m_try_b4u_buy_noads!=0){
				t_giveNoads=0;
			}
			// The no-ads offer needs state 0, year 1 and exactly the configured week. It sets
			// state 1 and the number of trial matches.
			if(t_giveNoads==1 && FreeStoryGlobals.g_player.m_date.p_GetYear()==1 && FreeStoryGlobals.g_player.m_date.p_GetWeek()==FreeStoryGlobals.g_fuseparam_try_noads_popup){					
				//giving player some matches with no ads
				FreeStoryGlobals.g_player.m_try_b4u_buy_noads=1;
				FreeStoryGlobals.g_player.m_try_noads_matches=FreeStoryGlobals.g_fuseparam_try_noads_matches;					
				FreeStoryGlobals.g_player.p_QuickSave();		
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOADS_OFFER"),false,true,"",0,"","",1,false,"","",false);
				return 0;
			}
		}
		// Turning the flag on after the first showing lets later showings run the offers. A boots
		// count of 5 is stepped back to 4, so that reminder is not shown on this same pass.
		if(!FreeStoryGlobals.g_player.m_try_b4u_buy_allow){
			FreeStoryGlobals.g_player.m_try_b4u_buy_allow=true;
			if(FreeStoryGlobals.g_player.m_no_boots_matches==5){
				FreeStoryGlobals.g_player.m_no_boots_matches=4;
			}
		}
	}
	// Millisecs modulo 1000 above 500 is true for half of each second. A player with boot id 0
	// therefore sees the boots label flash red about once a second.
	if(FreeStoryGlobals.g_player.m_bootid==0 && bb_app.g_Millisecs()%1000>500){
		m_lbl_Boots.p_SetColour3(m_lbl_Boots.m_colour,"FF0000");
	}else{
		m_lbl_Boots.p_SetColour3(m_lbl_Boots.m_colour,"FFFFFF");
	}
	// The drinks label flashes red the same way when no drink slot is available.
	if(FreeStoryGlobals.g_player.p_GetNextAvailableNRG()==-1 && bb_app.g_Millisecs()%1000>500){
		m_lbl_NRG.p_SetColour3(m_lbl_NRG.m_colour,"FF0000");
	}else{
		m_lbl_NRG.p_SetColour3(m_lbl_NRG.m_colour,"FFFFFF");
	}
	m_UpdateLicenseInfo();
	return 0;
}
/**
 * Asks for confirmation through a message screen that carries the ChangeGender action. The change
 * itself happens elsewhere.
 */
public static int m_ButtonGender(){
	c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
	TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_CHANGEGENDER"),true,true,"ChangeGender",0,"","",1,false,"","",false);
	return 0;
}
/**
 * Maps the slide target to a page number: 0 gives 1, -640 gives 2, -1280 gives 3 and -1920 gives
 * 4. It compares exact float values, so any other value returns 0. It reports the target page,
 * which the swipe handlers set straight away, not where the strip is drawn mid-slide.
 */
public static int m_GetCurrentPanel(){
	float t_slidex=m_pan_Main1.m_slidex;
	if(t_slidex==0.0F){
		return 1;
	}else{
		if(t_slidex==-640.0F){
			return 2;
		}else{
			if(t_slidex==-1280.0F){
				return 3;
			}else{
				if(t_slidex==-1920.0F){
					return 4;
				}
			}
		}
	}
	return 0;
}
/**
 * Saves and leaves the career. Retiring before hard mode is unlocked unlocks it once and shows a
 * message. The current player is quick saved and replaced with a new empty c_TPlayer before the
 * screen change.
 */
public static int m_ButtonQuit(){
	// The new look puts the book back first, so that the hard-mode message's OK returns to it.
	if(!FreeStoryGlobals.g_IsAppearanceClassic()){
		c_TScreen.m_SetActive("bookscreen","DrawPageTexture","",false,false,0);
	}
	if(FreeStoryGlobals.g_player!=null){
		bb_various.g_Applog("Retired:"+String.valueOf(FreeStoryGlobals.g_player.m_retired));
		bb_various.g_Applog("HardMode:"+String.valueOf(c_TPlayer.m_hardmodeunlocked));
		// Hard mode is unlocked only on the first retirement, while the flag is still 0. Later
		// quits skip the message.
		if(FreeStoryGlobals.g_player.m_retired!=0 && c_TPlayer.m_hardmodeunlocked==0){
			c_TPlayer.m_hardmodeunlocked=1;
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_HARDMODEUNLOCKED"),false,true,"",0,"","",1,false,"","",false);
		}
		FreeStoryGlobals.g_player.p_QuickSave();
	}
	FreeStoryGlobals.g_player=new c_TPlayer().m_TPlayer_new();
	// The new look has no classic main menu: Quit goes where the book's Title button goes.
	if(!FreeStoryGlobals.g_IsAppearanceClassic()){
		c_TScreen_BookEngine.m_ExitButton();
		return 0;
	}
	MainMenuScreen.setUpScreen();
	return 0;
}
/**
 * In the classic look a dimmed drink button ignores presses. Otherwise, with no drink it opens
 * shop tab 1. At 100 or more energy it shows a 1.5 second splash and an error sound. Above 75 it
 * asks for confirmation with the slot number. Below that it drinks straight away. For example,
 * energy 80 asks first and energy 60 drinks directly.
 */
public static int m_ButtonDrinkNRG(){
	if(!FreeStoryGlobals.g_IsAppearanceClassic() || !(m_btn_DrinkNRG.m_alph<1.0F)){
		int t_n=FreeStoryGlobals.g_player.p_GetNextAvailableNRG();
		if(t_n<0){
			//get some NRG
			c_TScreen_BootShop.m_SetUpScreen(1,"","");
		}else if(FreeStoryGlobals.g_player.m_energy>=100.0F){
			c_TQuickMessage.m_ClearAll(true);
			c_TQuickMessage.m_Create("splashmessage",bb_locale.g_GetLocaleText("CMESSAGE_ENERGYFULL"),1500);
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0F,1.0F,true);
		}else if(FreeStoryGlobals.g_player.m_energy>75.0F){
			c_TQuickMessage.m_ClearAll(true);
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_DRINKNRGCHECK"),true,true,"DrinkNRG",t_n,"","",1,false,"","",false);					
		}else{
			FreeStoryGlobals.g_player.p_DrinkNRG(t_n);
		}
	}
	return 0;
}
/**
 * A dimmed contract button does nothing. Checks run in order: the pro licence check, then at least
 * 56 units of m_sdate since the last negotiations, then boss, team and fan relationships each at
 * least 25, then the club offer. For example, negotiations at 100 block new talks until 156. Only
 * an offer with a higher wage than now opens the contract screen.
 */
public static int m_ButtonContract(){
	if(m_btn_Contract.m_alph<1.0F){
	}else{
		String t_toScreen="DoRelationScreen";
		// The message's follow-up target depends on the look. The classic look goes to the
		// relationship screen and the new look uses a cancel action.
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			t_toScreen="NegotiationsCancelled";
		}
		// When the licence setting is exactly NO and career mode was not bought, renewing is
		// replaced by a prompt to buy the licence, with the club name put into the message.
		if(FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads.compareTo("NO")==0 && FreeStoryGlobals.g_gIAP_CareerMode==0){
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
		    TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_LICENSEGOPRO"),"$clubname",FreeStoryGlobals.g_player.m_myclub.m_name),true,true,"BuyProLicense",0,"","",1,false,"","",false);			    
		}
		//too soon since the last negotiations
		else if(FreeStoryGlobals.g_player.m_date.m_sdate<FreeStoryGlobals.g_player.m_lastnegotiations+56){
			TScreenRelationships.setUpScreen(true,false);
			FreeStoryGlobals.g_player.p_UpdateRelationship(0,-5.0F,true);			
			c_SetMessageScreen.m_SetScreen("messageboss",1,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOBONUSTOOSOON"),false,true,t_toScreen,0,"","",1,false,"","",false);
		}else if(FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss()<25.0F){
			//not happy with boss
			c_SetMessageScreen.m_SetScreen("messageboss",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOBONUSRELATIONSHIPBOSS"),false,true,"",0,"","",1,false,"","",false);		
		}else if(FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam()<25.0F){
			//not happy with team
			TScreenRelationships.setUpScreen(true,false);
			FreeStoryGlobals.g_player.p_UpdateRelationship(0,-5.0F,true);			
			c_SetMessageScreen.m_SetScreen("messageboss",1,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOBONUSRELATIONSHIPTEAM"),false,true,t_toScreen,0,"","",1,false,"","",false);
		}else if(FreeStoryGlobals.g_player.p_GetEffectiveRelationFans()<25.0F){
			//not happy with fans
			TScreenRelationships.setUpScreen(true,false);
			FreeStoryGlobals.g_player.p_UpdateRelationship(0,-5.0F,true);			
			c_SetMessageScreen.m_SetScreen("messageboss",1,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOBONUSRELATIONSHIPFANS"),false,true,t_toScreen,0,"","",1,false,"","",false);	
		}else{
			c_TContractOffer t_offer=c_TContractOffer.m_GetOffer(FreeStoryGlobals.g_player.m_myclub,false);
			// A current wage above the offer costs 5 points and an equal wage costs 3. Both show a
			// refusal instead of the contract screen.
			if(FreeStoryGlobals.g_player.m_wage>t_offer.m_wage){
				//not high enough wage
				TScreenRelationships.setUpScreen(true,false);
				FreeStoryGlobals.g_player.p_UpdateRelationship(0,-5.0F,true);			
				c_SetMessageScreen.m_SetScreen("messageboss",1,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOBONUSLUCRATIVE"),false,true,t_toScreen,0,"","",1,false,"","",false);	
			}else if(t_offer.m_wage==FreeStoryGlobals.g_player.m_wage){
				//not impressed enough
				TScreenRelationships.setUpScreen(true,false);
				FreeStoryGlobals.g_player.p_UpdateRelationship(0,-3.0F,true);			
				c_SetMessageScreen.m_SetScreen("messageboss",1,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOBONUSSTARRATING"),false,true,t_toScreen,0,"","",1,false,"","",false);
			}else{
				c_TScreen_Contract.m_SetUpScreen(t_offer,true);
			}			
		}
	}
	return 0;
}
/**
 * The paid build goes straight to the agent details. In the free build the store description is
 * split on ';' and non-empty entries are counted; for example, "a;;b" counts 2. With at least one
 * entry it opens shop tab 3 on a product picked by the current agent level and two settings; with
 * none it falls back to the details screen.
 */
public static int m_ButtonAgent(){
	if(m_btn_Agent.m_alph<1.0F){
	}else{
		if(FreeStoryGlobals.g_gPaidVersion!=0){
			c_TScreen_AgentDetails.m_SetUpScreen(1,1);
		}else{
			String[] t_prods=bb_std_lang.split(c_SocialHub.m_Instance2().p_GetProductsDescription(),";");
			int t_length=0;
			String[] t_entries=t_prods;
			int t_index=0;
			while(t_index<bb_std_lang.length(t_entries)){
				String t_entry=t_entries[t_index];
				t_index=t_index+1;
				if(t_entry.compareTo("")!=0){
					t_length+=1;
				}
			}
			if(t_length>0){
				int t_agentLevel=FreeStoryGlobals.g_player.p_GotAgent();
				// Levels 2 and 3 each have two alternative products chosen by settings that equal
				// YES, checked in order, with a default after them. Every other level gets the
				// single entry-level product.
				if(t_agentLevel==2){
					if(FreeStoryGlobals.g_fuseparam_showInApp_agent2_alt1.compareTo("YES")==0){
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstarsoccer.topagent_Alt1_3.1");
					}else if(FreeStoryGlobals.g_fuseparam_showInApp_agent2_alt2.compareTo("YES")==0){
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstarsoccer.topagent_alt2_3.1");
					}else{
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstargames.newstarsoccer.topagent_3.1");
					}
				}else if(t_agentLevel==3){
					if(FreeStoryGlobals.g_fuseparam_showInApp_agent3_alt1.compareTo("YES")==0){
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstarsoccer.topagent_Alt1_5.1");
					}else if(FreeStoryGlobals.g_fuseparam_showInApp_agent3_alt2.compareTo("YES")==0){
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstarsoccer.topagent_Alt2_5.1");
					}else{
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstargames.newstarsoccer.topagent_5.1");
					}
				}else{
					c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstargames.newstarsoccer.topagent_1.1");
				}
			}else{
				c_TScreen_AgentDetails.m_SetUpScreen(1,1);
			}
		}
	}
	return 0;
}
/**
 * Same flow as m_ButtonAgent, but for the trainer: details are opened with 0 as the first
 * argument, and the product is picked from the trainer level and the trainer settings.
 */
public static int m_ButtonTrainer(){
	if(m_btn_Trainer.m_alph<1.0F){
	}else{
		if(FreeStoryGlobals.g_gPaidVersion!=0){
			c_TScreen_AgentDetails.m_SetUpScreen(0,1);
		}else{
			String[] t_prods=bb_std_lang.split(c_SocialHub.m_Instance2().p_GetProductsDescription(),";");
			int t_length=0;
			String[] t_entries=t_prods;
			int t_index=0;
			while(t_index<bb_std_lang.length(t_entries)){
				String t_entry=t_entries[t_index];
				t_index=t_index+1;
				if(t_entry.compareTo("")!=0){
					t_length+=1;
				}
			}
			if(t_length>0){
				int t_trainerLevel=FreeStoryGlobals.g_player.p_GotTrainer();
				if(t_trainerLevel==2){
					if(FreeStoryGlobals.g_fuseparam_showInApp_trainer2_alt1.compareTo("YES")==0){
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstarsoccer.trainer_Alt1_3.1");
					}else if(FreeStoryGlobals.g_fuseparam_showInApp_trainer2_alt2.compareTo("YES")==0){
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstarsoccer.trainer_Alt2_3.1");
					}else{
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstargames.newstarsoccer.trainer_3.1");
					}
				}else if(t_trainerLevel==3){
					if(FreeStoryGlobals.g_fuseparam_showInApp_trainer3_alt1.compareTo("YES")==0){
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstarsoccer.trainer_Alt1_5.1");
					}else if(FreeStoryGlobals.g_fuseparam_showInApp_trainer3_alt2.compareTo("YES")==0){
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstarsoccer.trainer_Alt2_5.1");
					}else{
						c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstargames.newstarsoccer.trainer_5.1");
					}
				}else{
					c_TScreen_BootShop.m_SetUpScreen(3,"","com.newstargames.newstarsoccer.trainer_1.1");
				}
			}else{
				c_TScreen_AgentDetails.m_SetUpScreen(0,1);
			}
		}
	}
	return 0;
}
/**
 * Each swipe writes a fixed page target into m_slidex and clears the touching flag, so an ongoing
 * drag does not override the button.
 */
public static int m_ButtonSwipeR1(){
	m_pan_Main1.m_slidex=-640.0F;
	m_pan_Main1.m_touching=false;
	return 0;
}

public static int m_ButtonSwipeL1(){
	m_pan_Main1.m_slidex=0.0F;
	m_pan_Main1.m_touching=false;
	return 0;
}
public static int m_ButtonSwipeR2(){
	m_pan_Main1.m_slidex=-1280.0F;
	m_pan_Main1.m_touching=false;
	return 0;
}
public static int m_ButtonSwipeL2(){
	m_pan_Main1.m_slidex=-640.0F;
	m_pan_Main1.m_touching=false;
	return 0;
}
public static int m_ButtonSwipeR3(){
	m_pan_Main1.m_slidex=-1920.0F;
	m_pan_Main1.m_touching=false;
	return 0;
}
public static int m_ButtonSwipeL3(){
	m_pan_Main1.m_slidex=-1280.0F;
	m_pan_Main1.m_touching=false;
	return 0;
}
/**
 * Refreshes the current stat view first so that m_socialText matches the table on screen, then
 * posts it to Twitter through c_SocialHub.
 */
public static int m_ButtonTwitter(){
	m_UpdateMainStats();
	c_SocialHub.m_Instance2().p_PostTwitterMessage(m_socialText);
	return 0;
}

/**
 * Same as the Twitter button, but posts the same text to Facebook.
 */
public static int m_ButtonFacebook(){
	m_UpdateMainStats();
	c_SocialHub.m_Instance2().p_PostFacebookMessage(m_socialText);
	return 0;
}
/**
 * Steps through the three views 0, 1, 2 and back to 0, then redraws page 1 with the new one.
 */
public static int m_ButtonStatView(){
	m_statview+=1;
	if(m_statview>2){
		m_statview=0;
	}
	m_UpdateMainStats();
	return 0;
}
}
