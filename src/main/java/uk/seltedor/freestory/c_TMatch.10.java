package uk.seltedor.freestory;

// Routines of c_TMatch that set up a match, its fixture, its teams, its weather and its crowd sounds.
// The members they use from the rest of the class are:
//   public static int m_AddStat(int t_stattype)
//   public static int m_ConfigureKitAndColours(int t_k)
//   public static int m_EraseInstructions(boolean t_both)
//   public static c_TBase_Team m_GetStadiumTeam()
//   public static int m_ResetPenalties()
//   public static int m_SetUp(int t_oppTeamId)
//   public static int m_SetUpChances()
//   public static int m_SetUpWeatherAndStadium(int t_forcetype)
//   public static int m_UpdateAggScore()
class c_TMatch {

	static c_Sound m_sndCrowdAmbience = null;
	static c_Sound m_sndCrowdAmbience2 = null;
	
	static c_TBase_Team m_oppteam;
	static c_TBase_Team m_myteam;
	static c_TBase_Team m_team1;
	static c_TBase_Team m_team2;
	
	static c_TLabel m_lbl_Instrucs1;
	static c_TLabel m_lbl_Score1;
	static c_TLabel m_lbl_Score2;
	
	static c_ImageAsset m_imgPitchCorner;
	static c_ImageAsset m_imgCornerMow1;
	
	static c_TFixture m_fixture;
	static c_TCompetition m_comp;
	
	static int m_relationboss;
	static int m_relationteam;
	static int m_relationfans;
	static int m_level;
	
	static int m_stadsize;
	static int m_mowtype;
	
	static int m_leg1scr1;
	static int m_leg1scr2;
	
	// weather images
	static c_ImageAsset m_imgRain;
	static c_ImageAsset m_imgSnow;
	
	static boolean m_fromhack;
	
	static int m_daytime;
	
	static int m_weatherim;
	static int m_weather;
	
	static int m_half;
	static int m_matchmin;					// current minute of match
	static int m_matchtick;					// tick in match
	static int m_starttime;					// time the current set-up began, in milliseconds
	
	static int m_training;
	static int m_trial;
	static int m_oppteammisses;
	
	static c_AClassicMatchTapBall m_kickingScreenTemplate;
	
	static int m_lastfocus=0;
	static int m_lasttexttime_focus=0;
	
	static int m_lastworkrate=0;
	static int m_lasttexttime_workrate=0;
	
	static int m_matchstate;
	
	public static int m_SetUpFixture(c_TFixture t_fix) {
		m_fromhack=false;
		bb_GSMatchUtility.g_GSSetUpFixture(t_fix);
		
		if(FreeStoryGlobals.g_IsAppearanceClassic()){
			m_kickingScreenTemplate=bb_std_lang.as(c_AClassicMatchTapBall.class,c_GScreen.m_Get("CLmatchmainTemplate"));
			c_GScreen.m_RegisterCustom(m_kickingScreenTemplate,"CLmatchmain");
		}
		
		
		bb_std_lang.print("SetUpFixture:"+String.valueOf(t_fix.m_sdate));
		bb_std_lang.print("vxoff:"+String.valueOf(c_VirtualDisplay.m_Display.m_vxoff));
	
		c_GameEngine.m_gamestate=3;
		
		
	
		c_TScreen_Ratings.m_StoreRatingsStartMatch();
	
		// The generic match reset runs before the per-fixture fields below are assigned, so values
		// set here are not overwritten by it.
		c_TMatch.m_SetUp(1);
	
		c_TMatch.m_EraseInstructions(true);
	
		c_TTrainingObject.m_ClearAll();
	
		FreeStoryGlobals.g_player.p_ResetMatchStats();
	
		c_TMatch.m_AddStat(1);
	
		c_TMatch.m_half = 1;
	
		c_TMatch.m_matchmin =0;
	
		c_TMatch.m_matchtick = 0;
	
		c_TMatch.m_training = 0;
	
		c_TMatch.m_trial = 0;
	
		m_oppteammisses=0;
	
		m_fixture = t_fix;
	
	
		m_imgPitchCorner = bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchC.jpg", 1, c_Image.m_DefaultFlags, FreeStoryGlobals.g_useResizedMatchAssets, 0, 0);
		m_imgCornerMow1=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/CornerMow1.png", 1, c_Image.m_DefaultFlags,false, 0,0);
	
		m_comp = c_TCompetition.m_SelectById(m_fixture.m_compid);
	
		if (m_fixture.m_level==0)
		{
			m_relationboss = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss();
			m_relationteam = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam();
			m_relationfans = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationFans();
	
			m_team1 = c_TClub.m_SelectById(m_fixture.p_GetHomeTeamId());
			m_team2 = c_TClub.m_SelectById(m_fixture.p_GetAwayTeamId());
	
			// The sum is taken modulo 4, so a non-negative sum gives a mow type of 2 to 5. For
			// example, team id 7 and age 20 give 27 % 4 = 3, so the type is 5. Cup finals and
			// international fixtures use type 1 instead.
			m_mowtype=2+((m_team1.m_id + FreeStoryGlobals.g_player.p_GetAge())%4);
			if (m_comp.p_IsCupFinal(false) != 0) {
				m_mowtype = 1;
			} 
	
		} else if (m_fixture.m_level==1) {
			
			m_mowtype = 1;
	
			// check if this is the debut
			if(FreeStoryGlobals.g_player.m_intApps==0){
				FreeStoryGlobals.g_player.m_relationteamint=50.0F;
				FreeStoryGlobals.g_player.m_relationfansint=50.0F;
				FreeStoryGlobals.g_player.m_debut=true;
			}
	
			m_relationboss = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationBossInt();
			m_relationteam = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationTeamInt();
			m_relationfans = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationFansInt();
	
			m_team1 = c_TNation.m_SelectById(m_fixture.p_GetHomeTeamId());
			m_team2 = c_TNation.m_SelectById(m_fixture.p_GetAwayTeamId());
	
		}
	
		// Kits and label colours are configured before the score labels are coloured from
		// m_labelcolour further down.
		m_ConfigureKitAndColours(c_TScreen_LeagueFixtures.m_kitnum);
		// Only levels 0 and 1 assign the teams. For any other level, m_team1, m_team2, m_myteam
		// and m_oppteam keep the values from the previous set-up.
		if (m_fixture.m_level==0)
		{
			if (m_team1.m_id == FreeStoryGlobals.g_player.m_clubid) {
				m_myteam = m_team1;
				m_oppteam = m_team2;
			} else {
				m_myteam = m_team2;
				m_oppteam = m_team1;
			}
		}
		else if (m_fixture.m_level==1)
		{
			if (m_team1.m_id == FreeStoryGlobals.g_player.m_nationid) {
				m_myteam = m_team1;
				m_oppteam = m_team2;
			} else {
				m_myteam = m_team2;
				m_oppteam = m_team1;
			}	
		}
	
		m_ResetPenalties();
	
		m_matchstate = 0;
	
		m_lbl_Score1.p_SetText2(m_team1.m_tla, "", -1, -1, 1.0F);
		m_lbl_Score2.p_SetText2(m_team2.m_tla, "", -1, -1, 1.0F);
	
		m_stadsize = 0;
		c_TBase_Team t_stadiumteam = m_GetStadiumTeam();
		
		// International fixtures always get the largest stadium. Club stadiums step down by the
		// stadium team's strength: 80 gives 3, 60 gives 2, 40 gives 1, and anything below 35 stays
		// 0.
		if (t_stadiumteam.m_strength >= 90 || m_fixture.m_level==1) {
			m_stadsize = 4;
		} else if (t_stadiumteam.m_strength >= 75) {
			m_stadsize = 3;
		} else if (t_stadiumteam.m_strength >= 55) {
			m_stadsize = 2;
		} else if (t_stadiumteam.m_strength >= 35) {
			m_stadsize = 1;
		}
	
		c_TScreen_Match.m_SetUpScreen(m_comp.m_tla,m_team1,m_team2,t_stadiumteam, "match");
	
		if (m_comp.m_level == 0) {
			c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Club Match");
		} else if (m_comp.m_level == 1) {
			c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("International Match");
		}
	
		m_lbl_Score1.p_SetColour3(m_team1.m_labelcolour, "FFFFFF");
		m_lbl_Score2.p_SetColour3(m_team2.m_labelcolour, "FFFFFF");
	
		// The first-leg scores must be stored before the aggregate is recomputed from them.
		m_leg1scr1=m_fixture.p_GetFirstLegScore(true);
		m_leg1scr2=m_fixture.p_GetFirstLegScore(false);
	
		m_UpdateAggScore();
	
		// Scripted matches bring their own chances, so the generated set is skipped for them.
		if (!bb_GSMatchUtility.g_IsMatchScripted()){
			m_SetUpChances();
		}
	
		m_SetUpWeatherAndStadium(-1);
	
		// The sounds from any earlier set-up are released and cleared first, because the file
		// chosen depends on this fixture's stadium size.
		bb_various.g_DiscardSound(m_sndCrowdAmbience);
		m_sndCrowdAmbience = null;
		bb_various.g_DiscardSound(m_sndCrowdAmbience2);
		m_sndCrowdAmbience2 = null;
	
		
		// Stadium sizes 0 and 1 share the small crowd loop, 2 and 3 the middle one, and 4 the
		// large one. Any other size keeps the plain default file.
		String t_fname = "Sounds/CrowdAmbience." + FreeStoryGlobals.g_fmt;
		if (m_stadsize == 0) {
			t_fname = "Sounds/CrowdAmbience_0." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 1) {
			t_fname = "Sounds/CrowdAmbience_0." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 2) {
			t_fname = "Sounds/CrowdAmbience_1." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 3) {
			t_fname = "Sounds/CrowdAmbience_1." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 4) {
			t_fname = "Sounds/CrowdAmbience_2." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 5) {
			t_fname = "Sounds/CrowdAmbience_0." + FreeStoryGlobals.g_fmt;
		}
		m_sndCrowdAmbience = bb_various.g_LoadMySound(t_fname);
	
		m_sndCrowdAmbience2 = bb_various.g_LoadMySound("Sounds/CrowdAmbience_1b." + FreeStoryGlobals.g_fmt);
	
		m_lastworkrate=2;
		m_lasttexttime_workrate=bb_various.g_Rand2(5,30);	
		
		m_lastfocus=2;
		m_lasttexttime_focus=bb_various.g_Rand2(5,30);	
	
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			c_MatchStadium.m_Get().p_SetDaytime(m_daytime);
		}
	
		bb_GSMatchUtility.g_GSMatchFakeTeams(m_team1,m_team2);
	
		bb_various.g_Applog("SetUpFixtureDone");
		c_SocialHub.m_Instance2().m_Flurry.p_ResetMatchOutcomes();	// start the match on flurry
	
		return 0;
	}

	// sets up the interception drill: up to four defenders, the human player and the ball
	public static int m_SetUpIntercept(int t_kitopp,String t_colopp1,String t_colopp2,String t_colopp3,int t_kitown,String t_colown1,String t_colown2,String t_colown3,float t_strengthopp,float t_strengthown) {
	
		m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGPACE"), "", -1, -1, 1.0F);
	
		c_TMatchPlayer m_defpl;
		m_defpl = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
		// The first defender starts near the top, at x 260 to 380. It runs roughly rightwards (-10
		// to 20) or roughly leftwards (160 to 190).
		m_defpl.m_x = 320.0F + bb_random.g_Rnd2((float)-60, (float)60);
		m_defpl.m_y = 180.0F;
		int t_dir4 = bb_various.g_Rand(2);
		if (t_dir4 == 1) {
			m_defpl.m_rundir = (int)(bb_random.g_Rnd2((float)-10, (float)20));
		} else if (t_dir4 == 2) {
			m_defpl.m_rundir = (int)(bb_random.g_Rnd2((float)190, (float)160));
		}
		// The drill start point is taken from the first defender, 10 units below it.
		m_startx = (int)((float)m_defpl.m_x);
		m_starty = (int)((float)m_defpl.m_y+(float)10);
	
		c_TMatchPlayer m_defpl2 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
		m_defpl2.m_x = 320.0F + bb_random.g_Rnd2((float)-30, (float)30);
		m_defpl2.m_y = 830.0F + bb_random.g_Rnd2((float)-30, (float)30);
	
		int t_dir2 = bb_various.g_Rand(2);
		if (t_dir2 == 1) {
			m_defpl2.m_rundir = (int)((float)bb_random.g_Rnd2((float)-20, (float)10));
		} else if (t_dir2 == 2) {
			m_defpl2.m_rundir = (int)((float)bb_random.g_Rnd2((float)170, (float)200));
		}
		m_defpl2.m_calling = 0.0F;
	
		c_TMatchPlayer m_defpl3 = null;
		// A third defender is added above training level 4, or in a real match above star level 1.
		if ((m_training > 0 && m_level > 4) || (m_training == 0 && FreeStoryGlobals.g_player.p_GetStarLevel(0) > 1)) {
			m_defpl3 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
			m_defpl3.m_x = 160.0F + bb_random.g_Rnd3((float)-60);
			m_defpl3.m_y = 830.0F + bb_random.g_Rnd2((float)-60, (float)-30);
	
			int t_dir = bb_various.g_Rand(2);
			if (t_dir == 1) {
				m_defpl3.m_rundir = (int)((float)bb_random.g_Rnd2((float)-20, (float)10));
			} else if (t_dir == 2) {
				m_defpl3.m_rundir = (int)((float)bb_random.g_Rnd2((float)170, (float)200));
			}
			m_defpl3.m_calling = 0.0F;
		}
	
		c_TMatchPlayer m_defpl4 = null;
		// A fourth defender is added above training level 8, or in a real match above star level
		// 2.
		if ((m_training > 0 && m_level > 8) || (m_training == 0 && FreeStoryGlobals.g_player.p_GetStarLevel(0) > 2)) {
			m_defpl4= c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
			m_defpl4.m_x = 480.0F + bb_random.g_Rnd3((float)60);
			m_defpl4.m_y = 830.0F + bb_random.g_Rnd2((float)-60, (float)-30);
	
			int t_dir3 = bb_various.g_Rand(2);
			if (t_dir3 == 1) {
				m_defpl4.m_rundir = (int)((float)bb_random.g_Rnd2((float)-20, (float)10));
			} else if (t_dir3 == 2) {
				m_defpl4.m_rundir = (int)((float)bb_random.g_Rnd2((float)170, (float)200));
			}
			m_defpl4.m_calling = 0.0F;
		}
	
		// One lower defender is marked as calling. When the chosen defender was not created, the
		// mark falls back to the second defender. The first defender's calling value is never set
		// here.
		int r33 = bb_various.g_Rand(3);
		if (r33 == 1) {
			m_defpl2.m_calling = (float)-1;
		} else if (r33 == 2) {
			if (m_defpl3 != null) {
				m_defpl3.m_calling = (float)-1;
			} else {
				m_defpl2.m_calling = (float)-1;
			}
		} else if (r33 == 3) {
			if (m_defpl4 != null) {
				m_defpl4.m_calling = (float)-1;
			} else {
				m_defpl2.m_calling = (float)-1;
			}
		}
	
		c_TMatchPlayer.m_CreateHuman(t_kitown, t_colown1, t_colown2, t_colown3, t_strengthown, 320, 480);
	
		// set up a ball
		c_TBall.m_Reset(5);
		// The drill timer starts only after every player and the ball exist.
		m_starttime = bb_app.g_Millisecs();
	
	
	
		// Facing is updated only after every run direction has been chosen, so each defender faces
		// its own direction.
		m_defpl.p_UpdateFacing();
		m_defpl2.p_UpdateFacing();
	
		if (m_defpl3 != null) {
			m_defpl3.p_UpdateFacing();
		}
	
		if (m_defpl4 != null) {
			m_defpl4.p_UpdateFacing();
		}
	
		return 0;
	}
	
	
	// set up a match from a fixed fixture string instead of a real fixture
	public static int m_SetUpFakeMatch() {
		c_TScreen_Ratings.m_StoreRatingsStartMatch();
	
		m_SetUp(1);
		m_EraseInstructions(true);
		c_TTrainingObject.m_ClearAll();
		FreeStoryGlobals.g_player.p_ResetMatchStats();
		m_AddStat(1);
	
		m_half=1;
		m_matchmin=0;
		m_matchtick=0;
		m_training=0;
		m_trial=0;
		m_fixture=c_TFixture.m_CreateFromString("34/1/1/1/0/1/22/0/0/0/0/0/0/0/2330/442");
		m_imgPitchCorner=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchC.jpg", 1, c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets, 0,0);
		m_imgCornerMow1=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/CornerMow1.png", 1, c_Image.m_DefaultFlags,false, 0,0);
	
		m_comp = c_TCompetition.m_SelectById(m_fixture.m_compid);
		
		m_relationboss = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss();
		m_relationteam = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam();
		m_relationfans = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationFans();
		m_team1 = c_TClub.m_SelectById(m_fixture.p_GetHomeTeamId());
		m_team2 = c_TClub.m_SelectById(m_fixture.p_GetAwayTeamId());
		m_mowtype=2+((m_team1.m_id + FreeStoryGlobals.g_player.p_GetAge())%4);
			
		m_team1.m_awaykit=0;
		m_team2.m_awaykit=1;
		m_team1.m_labelcolour=m_team1.p_GetShirtColour1(false);
		// A white label would vanish against the white text colour passed to SetColour3, so the
		// second shirt colour is used instead.
		if(m_team1.m_labelcolour.compareTo("FFFFFF")==0){
			m_team1.m_labelcolour=m_team1.p_GetShirtColour2(false);
		}
		m_team2.m_labelcolour=m_team2.p_GetShirtColour1(false);
		if(m_team2.m_labelcolour.compareTo("FFFFFF")==0){
			m_team2.m_labelcolour=m_team2.p_GetShirtColour2(false);
		}
		// Clashing labels are resolved in a fixed order: first team 1's second shirt colour, then
		// team 2's second shirt colour, then team 2's shorts colour. Each step is tried only if
		// the colours still match.
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team1.m_labelcolour=m_team1.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team2.m_labelcolour=m_team2.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team2.m_labelcolour=m_team2.p_GetShortsColour(false);
		}
		// In the fake match the home side is always the player's team.
		m_myteam=m_team1;
		m_oppteam=m_team2;
		
	
		m_penshootoutnumber=0;
		// This clears entries 0 to 98, so the penalty record array must hold at least 99 entries.
		for(int t_p=0;t_p<=98;t_p+=1){
			m_penshootoutrecord[t_p]=0;
		}
		m_playerpennum=bb_various.g_Rand(9);
	
		m_matchstate=0;
		m_lbl_Score1.p_SetText2(m_team1.m_tla, "", -1, -1, 1.0F);
		m_lbl_Score2.p_SetText2(m_team2.m_tla, "", -1, -1, 1.0F);
		m_stadsize=0;		
	
		int t_strength_threshold=90;
	
		c_TBase_Team t_stadiumteam = m_GetStadiumTeam();
		if (t_stadiumteam.m_strength >= t_strength_threshold || m_fixture.m_level==1) {
			m_stadsize = 4;
		} else if (t_stadiumteam.m_strength >= 75) {
			m_stadsize = 3;
		} else if (t_stadiumteam.m_strength >= 55) {
			m_stadsize = 2;
		} else if (t_stadiumteam.m_strength >= 35) {
			m_stadsize = 1;
		}
	
		c_TBall_Type.m_UpdateMatchBallImages(m_fixture);
	
	
		m_lbl_Score1.p_SetColour3(m_team1.m_labelcolour, "FFFFFF");
		m_lbl_Score2.p_SetColour3(m_team2.m_labelcolour, "FFFFFF");
	
		m_leg1scr1=m_fixture.p_GetFirstLegScore(true);
		m_leg1scr2=m_fixture.p_GetFirstLegScore(false);
	
		m_SetUpChances();
	
		m_SetUpWeatherAndStadium(-1);
	
		bb_various.g_DiscardSound(m_sndCrowdAmbience);
		m_sndCrowdAmbience = null;
		bb_various.g_DiscardSound(m_sndCrowdAmbience2);
		m_sndCrowdAmbience2 = null;
	
		// The fake match always uses the small crowd loop, whatever its stadium size.
		m_sndCrowdAmbience = bb_various.g_LoadMySound("Sounds/CrowdAmbience_0." + FreeStoryGlobals.g_fmt);
	
		m_sndCrowdAmbience2 = bb_various.g_LoadMySound("Sounds/CrowdAmbience_1b." + FreeStoryGlobals.g_fmt);
	
		m_lastworkrate=2;
		m_lasttexttime_workrate=bb_various.g_Rand2(5,30);	
		
		m_lastfocus=2;
		m_lasttexttime_focus=bb_various.g_Rand2(5,30);	
	
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			c_MatchStadium.m_Get().p_SetDaytime(m_daytime);
		}
	
	
		bb_GSMatchUtility.g_GSMatchFakeTeams(m_team1,m_team2);
	
		return 0;
	}
	
	static int m_startx;
	static int m_starty;
	
	static int m_penshootoutnumber;
	static int m_playerpennum;
	static int[] m_penshootoutrecord;
	
	public static int m_SetUpRainyWeather() {
		// Rain sets weather 1 with weather image 2. Snow sets weather 2 with weather image 3.
		m_weather = 1;
		
		c_AudioManager.m_Get().p_PlayLoop("AmbRain", 0.0F, 13, true);
		// The classic tweak gets 5 for day time 0 and 4 for day time 1. Any other day time leaves
		// it unchanged.
		if(m_daytime==0){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", 5.0F);
			}
		} else if( m_daytime==1 ){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", 4.0F);
			}
		}
	
		// The rain image is loaded once and reused by every later rainy set-up.
		if (m_imgRain == null) {
			m_imgRain = bb_various.g_LoadMyImageAsset("Images/Match/Rain.png", 8, c_Image.m_DefaultFlags, false, 0,0);
		}
		m_weatherim = 2;
	
		return 0;
	}
	
	public static int m_SetUpSnowyWeather() {
		m_weather = 2;
	
		if(m_daytime==0){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", 5.0F);
			}
		} else if( m_daytime==1 ){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", 4.0F);
			}
		}
	
		if(FreeStoryGlobals.g_IsAppearanceClassic()){
			c_TweakValueFloat.m_Set("Classic_Match","ShowSnow", 1.0F);
		} 
	
		// The snow image is loaded once and reused. The flakes are rebuilt on every call.
		if (m_imgSnow == null) {
			m_imgSnow = bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Snow.png", 1, c_Image.m_DefaultFlags, false, 0,0);
		}
		c_TSnowFlake.m_SetUp();
		m_weatherim = 3;
	
		return 0;
	}
	
	/**
	 * Sunny set-up changes only the classic tweak value. m_weather and m_weatherim keep whatever
	 * values they had before.
	 */
	public static int m_SetUpSunnyWeather() {
		if(m_daytime==0){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", bb_various.g_Rand(1) * 2 + 1);
			}
		} else if( m_daytime==1 ){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", bb_various.g_Rand(1) * 2);
			}
		}
	
		return 0;
	}
}
