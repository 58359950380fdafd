package uk.seltedor.freestory;

/**
 * Holds one player's career state. m_LoadCareer fills the global instance from a comma-separated
 * save, and any field an older save lacks keeps the initial value given here.
 */
class c_TPlayer {
	c_TClub m_myclub = null;
	int m_savetime_millisecs = 0;
	float m_energy = 100.0f;
	String m_fullname = "";
	int m_gender = 0;
	c_TMyDate m_date = null;
	int m_bank = 0;
	int m_tapjoyBank = 0;
	int m_starrating = 0;
	c_TNation m_mynation = null;
	int m_careerApps = 0;
	int m_careerPremium = 0;
	boolean m_canBeSaved = false;
	int m_clubid = 0;
	int m_clubnationid = 0;
	String m_shortname = "";
	float m_relationboss = 0.0f;
	float m_relationteam = 0.0f;
	float m_relationfans = 0.0f;
	float m_relationfriends = 0.0f;
	float m_relationgirlfriend = 0.0f;
	float m_relationsponsors = 0.0f;
	float m_lastspendtimefriends = 0.0f;
	float m_lastspendtimegirlfriend = 0.0f;
	int m_careerChances = 0;
	int m_careerGoals = 0;
	int m_careerHattricks = 0;
	int m_careerPasses = 0;
	int m_careerAssists = 0;
	int m_careerStarMan = 0;
	float m_careerTotalRating = 0.0f;
	float m_careerFurthestGoal = 0.0f;
	float m_careerFurthestPass = 0.0f;
	int m_seasonApps = 0;
	int m_seasonChances = 0;
	int m_seasonGoals = 0;
	int m_seasonHattricks = 0;
	int m_seasonPasses = 0;
	int m_seasonAssists = 0;
	int m_seasonStarMan = 0;
	float m_seasonTotalRating = 0.0f;
	float m_seasonFurthestGoal = 0.0f;
	float m_seasonFurthestPass = 0.0f;
	int m_goalbonus = 0;
	int m_wage = 0;
	String m_skincol = "";
	String m_haircol = "";
	int m_spenttime = 0;
	int m_gambling = 0;
	int[] m_technique = new int[100];
	int[] m_pace = new int[100];
	int[] m_vision = new int[100];
	int[] m_setpieces = new int[100];
	int[] m_power = new int[100];
	int[] m_form = new int[5];
	int m_donetraining = 0;
	int m_lastenergycheck = 0;
	int m_tipcount = 0;
	int m_bootid = 0;
	int m_bootuses = 0;
	int m_lastnegotiations = 0;
	int m_lasttransferdate = 0;
	int[] m_sponsors = new int[10];
	int[] m_nrg = new int[10];
	int[] m_stylenews = new int[30];
	int[] m_careerform = new int[5];
	int m_nationid = 0;
	int m_intApps = 0;
	int m_intChances = 0;
	int m_intGoals = 0;
	int m_intHattricks = 0;
	int m_intPasses = 0;
	int m_intAssists = 0;
	int m_intStarMan = 0;
	float m_intTotalRating = 0.0f;
	float m_intFurthestGoal = 0.0f;
	float m_intFurthestPass = 0.0f;
	int[] m_intform = new int[5];
	float m_relationbossint = 0.0f;
	float m_relationteamint = 0.0f;
	float m_relationfansint = 0.0f;
	int m_interviewskill = 0;
	int m_lastinterview = 0;
	int m_iapAgent1 = 0;
	int m_iapAgent2 = 0;
	int m_iapAgent3 = 0;
	int m_iapTrainer1 = 0;
	int m_iapTrainer2 = 0;
	int m_iapTrainer3 = 0;
	int m_lastagenthint = 0;
	/**
	 * These ball ids (1 to 4) and the -1 for m_lastmatchclub stay in place when a save predates
	 * the fields that store them.
	 */
	int m_ballLeague = 1;
	int m_ballCup = 2;
	int m_ballContinent = 3;
	int m_ballInternational = 4;
	String m_gameversion = "";
	int m_lastmatchclub = -1;
	int m_lastmatchgoals = 0;
	int m_lastmatchassists = 0;
	int m_assistbonus = 0;
	int m_wonmajoraward = 0;
	int m_lasttrained_pace = 0;
	int m_lasttrained_power = 0;
	int m_lasttrained_technique = 0;
	int m_lasttrained_vision = 0;
	int m_lasttrained_setpieces = 0;
	int m_deplete_pace = 0;
	int m_deplete_power = 0;
	int m_deplete_technique = 0;
	int m_deplete_vision = 0;
	int m_deplete_setpieces = 0;
	int m_retired = 0;
	int m_potyawards = 0;
	String m_lastpromoref = "0";
	int m_oldproboots = 0;
	int m_hardmode = 0;
	int m_casinocount = 0;
	int m_iapsPurchased_Boots = 0;
	int m_iapsPurchased_Bux = 0;
	int m_iapsPurchased_NRG = 0;
	int m_iapsPurchased_Agent = 0;
	int m_iapsPurchased_Trainer = 0;
	int m_casinocount_prevlevel = 0;
	int m_iapsPurchased_Boots_prevlevel = 0;
	int m_iapsPurchased_Bux_prevlevel = 0;
	int m_iapsPurchased_NRG_prevlevel = 0;
	int m_iapsPurchased_Agent_prevlevel = 0;

	// Loads the career stored in the current save slot into the global player; always returns 0.
	public static int m_LoadCareer()
	{
		bb_std_lang.print("LoadCareer saveslot: " + String.valueOf(c_GameEngine.m_saveslot) + "");
		if (c_GameEngine.m_saveslot < 0)
		{
			// A negative slot asks for a fresh career built from the default files: -1 maps to
			// slot 0 and -3 to slot 2. The array is resized to slot*5+5 so the whole block of that
			// slot exists before entries 1 to 4 are filled. Entry 0 of the block is not written.
			c_GameEngine.m_saveslot = (-1-c_GameEngine.m_saveslot);
			c_GameEngine.m_loadstring = bb_std_lang.resize(c_GameEngine.m_loadstring, c_GameEngine.m_saveslot*5+5);
			c_GameEngine.m_loadstring[c_GameEngine.m_saveslot*5+1] = bb_app.g_LoadString("MyData/DefaultSave.txt");
			c_GameEngine.m_loadstring[c_GameEngine.m_saveslot*5+2] = bb_app.g_LoadString("MyData/DefaultClubLeagues.txt");
			c_GameEngine.m_loadstring[c_GameEngine.m_saveslot*5+3] = bb_app.g_LoadString("MyData/DefaultCompetitionData.txt");
			c_GameEngine.m_loadstring[c_GameEngine.m_saveslot*5+4] = bb_app.g_LoadString("MyData/DefaultExtraClubData.txt");
		}
		// Each slot owns five consecutive entries of m_loadstring. Slot 2 uses indices 10 to 14:
		// after the increment below, the career string is at 11 and the story path at 12.
		int t_loadptr = c_GameEngine.m_saveslot*5;
		// The global player is replaced before any parsing, so every step below, including the XP
		// manager setup, writes into the new object.
		FreeStoryGlobals.g_player=(new c_TPlayer()).m_TPlayer_new();

		// One XP curve instance is shared by both the skill and the relation managers.
		c_GSXPCurve t_XPCurve=(new c_GSXPCurve()).m_GSXPCurve_new();
		t_XPCurve.p_LoadFromFile2("MyData/XpCurve.txt");
		FreeStoryGlobals.g_player.m_skillXPManager.p_LoadFromFile("MyData/SkillXpCfg.txt",t_XPCurve,12);
		FreeStoryGlobals.g_player.m_relXPManager.p_LoadFromFile3("MyData/RelXpCfg.txt",t_XPCurve);
		int t_endtweak = 0;
		int t_tweaksfound = 0;
		int t_careerstringindex = 0;
		t_loadptr += 1;
		String t_careerstring = c_GameEngine.m_loadstring[t_loadptr];

		if (c_GameEngine.m_loadstring[t_loadptr].startsWith("#TWEAKS"))
		{
			// A save may begin with a block running from "#TWEAKS" to "#ENDTWEAKS". The slice
			// starts at 7, the length of "#TWEAKS", so only the body of the block reaches the
			// parser.
			t_endtweak = c_GameEngine.m_loadstring[t_loadptr].indexOf("#ENDTWEAKS",0);

			c_Tweaks.m_Parse(bb_std_lang.slice(c_GameEngine.m_loadstring[t_loadptr],7,t_endtweak),false,false,false);

			t_tweaksfound++;
		}
		if (t_tweaksfound == 0)
		{//standard load
			t_careerstringindex = 0;
			t_careerstring = c_GameEngine.m_loadstring[t_loadptr];
		}else
		{
			// Adding 10, the length of "#ENDTWEAKS", skips the end marker, so the career fields
			// begin right after it.
			t_careerstringindex = t_endtweak + 10;
			t_careerstring = bb_std_lang.slice(c_GameEngine.m_loadstring[t_loadptr],t_careerstringindex);
		}

		// The career data is a flat comma list read strictly by position. Fields can only be
		// appended; inserting or reordering one shifts every field after it.
		String[] t_loaddata = bb_std_lang.split(t_careerstring,",");
		// "v1.00" is the fallback folder for saves too short to carry a version. Index 645 is the
		// field read later as m_gameversion: there are 550 required fields, then the optional ones
		// in order up to it. Optional fields are consumed strictly in sequence, so a list longer
		// than 645 always holds the version there. The folder is chosen before the story and data
		// tables below are loaded.
		FreeStoryGlobals.g_UpdateDatabaseFolder("v1.00");
		if (bb_std_lang.length(t_loaddata) > 645)
		{
			FreeStoryGlobals.g_UpdateDatabaseFolder(t_loaddata[645].trim());
		}
		c_StoryManager.m_Get().p_ParseTabStory("story.txt");
		c_StoryManager.m_Get().p_ParseTwitterImages();
		int i = 0;
		c_TContinent.m_LoadData();
		c_TNation.m_LoadData();
		c_TCompetition.m_LoadData();

		// Fields 0 to 549 are read with no length check, so a list of fewer than 550 fields throws
		// ArrayIndexOutOfBoundsException. The float fields among them go through Float.parseFloat,
		// which throws NumberFormatException on non-numeric text. Field 0 is the year, and the
		// date starts on 1 January of it.
		FreeStoryGlobals.g_player.m_date = c_TMyDate.m_Create(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),1,1);
		i+=1;
		FreeStoryGlobals.g_player.m_clubnationid=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		// Clubs for the club's nation must be loaded before the club id is resolved against them.
		c_TClub.m_LoadData(FreeStoryGlobals.g_player.m_clubnationid);
		FreeStoryGlobals.g_player.m_clubid=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_myclub=c_TClub.m_SelectById(FreeStoryGlobals.g_player.m_clubid);
		FreeStoryGlobals.g_player.m_fullname=t_loaddata[i].trim();
		i+=1;
		FreeStoryGlobals.g_player.m_shortname=t_loaddata[i].trim();
		i+=1;
		FreeStoryGlobals.g_player.m_relationboss=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationteam=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationfans=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationfriends=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationgirlfriend=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationsponsors=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_lastspendtimefriends=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_lastspendtimegirlfriend=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerApps=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerChances=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerGoals=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerHattricks=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerPasses=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerAssists=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerStarMan=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerTotalRating=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerFurthestGoal=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerFurthestPass=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonApps=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonChances=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonGoals=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonHattricks=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonPasses=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonAssists=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonStarMan=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonTotalRating=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonFurthestGoal=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonFurthestPass=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;

		FreeStoryGlobals.g_player.m_goalbonus=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_wage=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_bank=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;

		// Both values are floored at 1 after parsing, so a stored 0 or a negative number loads as
		// 1.
		if (FreeStoryGlobals.g_player.m_wage < 1){FreeStoryGlobals.g_player.m_wage = 1;}
		if (FreeStoryGlobals.g_player.m_goalbonus < 1){FreeStoryGlobals.g_player.m_goalbonus = 1;}

		FreeStoryGlobals.g_player.m_skincol=t_loaddata[i].trim();
		i+=1;
		FreeStoryGlobals.g_player.m_haircol=t_loaddata[i].trim();
		i+=1;
		FreeStoryGlobals.g_player.m_starrating=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_spenttime=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_gambling=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		// Energy passes through a range check with bounds 0 and 100. Form slots use bounds 0 and
		// 10, and the career and international form slots use 0 and 100.
		FreeStoryGlobals.g_player.m_energy = bb_various.g_ValidateMinMaxFloat(Float.parseFloat(t_loaddata[i].trim().trim()),0.0f,100.0f);
		i+=1;

		// These 500 fields, indices 42 to 541, come in groups of five per style id 0 to 99,
		// ordered technique, pace, vision, set pieces, power. Field 542 starts the five form
		// slots.
		for (int t_styleid = 0; t_styleid <= 99; t_styleid = t_styleid + 1)
		{
			FreeStoryGlobals.g_player.m_technique[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			FreeStoryGlobals.g_player.m_pace[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			FreeStoryGlobals.g_player.m_vision[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			FreeStoryGlobals.g_player.m_setpieces[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			FreeStoryGlobals.g_player.m_power[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		FreeStoryGlobals.g_player.m_form[0] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;
		FreeStoryGlobals.g_player.m_form[1] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;
		FreeStoryGlobals.g_player.m_form[2] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;
		FreeStoryGlobals.g_player.m_form[3] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;
		FreeStoryGlobals.g_player.m_form[4] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;

		FreeStoryGlobals.g_player.m_donetraining=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_lastenergycheck=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_tipcount=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		// From here on every field is optional. Each read checks the list length first, so a save
		// written before a field existed loads that field with its initial value. New fields must
		// follow the same pattern at the end.
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_bootid=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_bootuses=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastnegotiations=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttransferdate=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		//SPONSORS 0-9
		for (int t_sponid = 0; t_sponid <= 9; t_sponid = t_sponid + 1)
		{
			if (bb_std_lang.length(t_loaddata) > i)
			{
				FreeStoryGlobals.g_player.m_sponsors[t_sponid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
				i+=1;
			}
		}
		//NRG 0-9
		for (int t_nrgid = 0; t_nrgid <= 9; t_nrgid = t_nrgid + 1)
		{
			if (bb_std_lang.length(t_loaddata) > i)
			{
				FreeStoryGlobals.g_player.m_nrg[t_nrgid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
				i+=1;
			}
		}
		for (int t_styleid = 0; t_styleid <= 29; t_styleid = t_styleid + 1)
		{
			if (bb_std_lang.length(t_loaddata) > i)
			{
				FreeStoryGlobals.g_player.m_stylenews[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
				i+=1;
			}
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerform[0] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerform[1] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerform[2] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerform[3] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerform[4] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			// The nation is looked up only when its id is present; otherwise m_mynation stays at
			// its initial null.
			FreeStoryGlobals.g_player.m_nationid=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			FreeStoryGlobals.g_player.m_mynation=c_TNation.m_SelectById(FreeStoryGlobals.g_player.m_nationid);
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intApps=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intChances=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intGoals=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intHattricks=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intPasses=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intAssists=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intStarMan=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intTotalRating=Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intFurthestGoal=Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intFurthestPass=Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[0] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[1] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[2] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[3] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[4] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_relationbossint = Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_relationteamint = Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_relationfansint = Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_interviewskill = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastinterview = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			// The whole history is a single field. Its encoding cannot contain commas, or the
			// split would turn it into extra fields and shift everything after it.
			c_StatHistory.m_LoadStatHistory(t_loaddata[i]);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			c_TrophyLog.m_LoadTrophyLog(t_loaddata[i]);
			i+=1;
		}
		// Horse data is loaded whether or not the save has an owned-horses field, so the owned
		// list is applied on top of data that is already loaded.
		c_THorse.m_LoadData();
		if (bb_std_lang.length(t_loaddata) > i)
		{
			c_THorse.m_LoadHorsesOwned(t_loaddata[i]);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_gender = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapAgent1 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapAgent2 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapAgent3 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapTrainer1 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapTrainer2 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapTrainer3 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastagenthint = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_ballLeague = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_ballCup = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_ballContinent = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_ballInternational = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_gameversion = t_loaddata[i].trim();
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastmatchclub = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastmatchgoals = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastmatchassists = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_assistbonus = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_wonmajoraward = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_pace = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_power = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_technique = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_vision = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_setpieces = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_pace = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_power = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_technique = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_vision = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_setpieces = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_retired = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		// In debug mode the retired flag is cleared after being read. The field is still consumed,
		// so later indices stay aligned.
		if (FreeStoryGlobals.g_gDebugMode != 0)
		{
			FreeStoryGlobals.g_player.m_retired = 0;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_potyawards = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastpromoref = t_loaddata[i].trim();
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_oldproboots = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_hardmode = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_casinocount = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Boots = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Bux = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_NRG = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Agent = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Trainer = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_casinocount_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Boots_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Bux_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_NRG_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Agent_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Trainer_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_savetime_millisecs = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_captain = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_feel_good_state = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_stylish_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_wins_award_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_longest_goal_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_shock_result_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_club_transfer_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_newspaper_review_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_boots = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_nrg = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_trainer = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_agent = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_no_boots_matches = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerPremium = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_practicerecord = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			// Only the presence of the first rating is checked. Once it exists, all ten are read
			// without guards, so a save must hold either none or all ten. An example of the
			// scaling below: 72.0 loads as 7.2.
			for (int t_ratingid = 0; t_ratingid <= 9; t_ratingid = t_ratingid + 1)
			{
				FreeStoryGlobals.g_player.m_ratings[t_ratingid] = Float.parseFloat(t_loaddata[i].trim().trim());
				i+=1;
				//ratings above 10 are scaled down to the 0-10 range
				if (FreeStoryGlobals.g_player.m_ratings[t_ratingid] > 10.0f){FreeStoryGlobals.g_player.m_ratings[t_ratingid] *= 0.1f;}
			}
		}else
		{
			for (int t_ratingid = 0; t_ratingid <= 9; t_ratingid = t_ratingid + 1)
			{
				// A save without ratings starts every slot at 5.0.
				FreeStoryGlobals.g_player.m_ratings[t_ratingid] = 5.0f;
			}
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_practicecount = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		for (int t_ratingnewsid = 0; t_ratingnewsid <= 49; t_ratingnewsid = t_ratingnewsid + 1)
		{
			if (bb_std_lang.length(t_loaddata) > i)
			{
				FreeStoryGlobals.g_player.m_ratingnews[t_ratingnewsid] = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
				i+=1;
			}
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_latestplayertype = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_tapjoyBank = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			// This value is a global rather than a player field, yet it is stored in the career
			// string at this position.
			FreeStoryGlobals.g_matchesUntilNextFakeAd = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			// The same rule as the ratings applies here: all five values or none.
			for (int t_ratingLastFiveid = 0; t_ratingLastFiveid <= 4; t_ratingLastFiveid = t_ratingLastFiveid + 1)
			{
				FreeStoryGlobals.g_player.m_lastFiveRatings[t_ratingLastFiveid] = Float.parseFloat(t_loaddata[i].trim().trim());
				i+=1;
			}
		}

		// The helper consumes its own fields and returns the next index, so the fields below are
		// read after whatever it took.
		i = bb_GSPlayerUtility.g_AdditionalCareerLoad(t_loaddata,i);

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_noads = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_noads_matches = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			// A tag collection is created only when its field exists in the save.
			FreeStoryGlobals.g_player.m_tagsCollection = (new c_TagCollection()).m_TagCollection_new();
			FreeStoryGlobals.g_player.m_tagsCollection.p_Load3(t_loaddata[i].trim());

			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_firstname=t_loaddata[i].trim();
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_defaultOppId=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}



		bb_std_lang.print("Career started in " + FreeStoryGlobals.g_player.m_gameversion + " (" + String.valueOf(FreeStoryGlobals.g_GetVersionInt(FreeStoryGlobals.g_player.m_gameversion)) + ")");

		// Keeps the in-game date the career had when it was loaded.
		FreeStoryGlobals.g_player.m_datewhenloaded = FreeStoryGlobals.g_player.m_date.m_sdate;

		FreeStoryGlobals.g_player.m_try_b4u_buy_allow = true;

		// This is the index of the strongest relation: 0 boss, 1 team, 2 fans. Later checks
		// overwrite earlier ones, so ties go to fans first, then team. For example, boss 50, team
		// 50 and fans 40 gives 1.
		int t_maxrel = 0;
		if (FreeStoryGlobals.g_player.p_GetRelationBoss() >= FreeStoryGlobals.g_player.p_GetRelationTeam() && FreeStoryGlobals.g_player.p_GetRelationBoss() >= FreeStoryGlobals.g_player.p_GetRelationFans())
		{
			t_maxrel = 0;
		}
		if (FreeStoryGlobals.g_player.p_GetRelationTeam() >= FreeStoryGlobals.g_player.p_GetRelationBoss() && FreeStoryGlobals.g_player.p_GetRelationTeam() >= FreeStoryGlobals.g_player.p_GetRelationFans())
		{
			t_maxrel = 1;
		}
		if (FreeStoryGlobals.g_player.p_GetRelationFans() >= FreeStoryGlobals.g_player.p_GetRelationBoss() && FreeStoryGlobals.g_player.p_GetRelationFans() >= FreeStoryGlobals.g_player.p_GetRelationTeam())
		{
			t_maxrel = 2;
		}


		c_SocialHub.m_Instance2().p_RegisterPlayerStats(FreeStoryGlobals.g_player.m_starrating, FreeStoryGlobals.g_player.p_GetBankBalance(), FreeStoryGlobals.g_player.p_GetAge(), t_maxrel);
		//if we need to grab old stats
		if (FreeStoryGlobals.g_player.m_date.p_GetYear() > 1 && (c_StatHistory.m_glist == null || c_StatHistory.m_glist.p_Count() == 0))
		{
			c_StatHistory.m_StoreOldStats(FreeStoryGlobals.g_player);
		}else if (c_StatHistory.m_glist == null)
		{
			c_StatHistory.m_glist = (new c_List17()).m_List_new();
		}
		bb_various.g_Applog("Load Club Data");
		c_TMatch.m_menuTraining = false;
		c_TMatch.m_SetUp(FreeStoryGlobals.g_player.m_defaultOppId);
		// Entry slot*5+2 of the block goes to the story path loader. For a fresh career, that
		// entry is the default file loaded at the top.
		m_LoadTheStoryPath(c_GameEngine.m_loadstring[t_loadptr + 1]);
		bb_various.g_Applog("Load Competition Data");
		bb_various.g_Applog("Load Additional club data");
		FreeStoryGlobals.g_player.p_KongUpdateStats();
		c_TPlayer.m_CheckLanguageGender();

		FreeStoryGlobals.g_SetUpFuseBoxxParams();
		FreeStoryGlobals.g_player.p_CheckGamecenterAchievements();

		FreeStoryGlobals.g_player.p_CheckEnergyRecharge();

		FreeStoryGlobals.g_player.p_CheckPromotionFreeBux();
		if (FreeStoryGlobals.g_GetVersionInt(FreeStoryGlobals.g_player.m_gameversion) >= 161)
		{
			FreeStoryGlobals.g_player.m_dodribbling = 1;
		}else
		{
			FreeStoryGlobals.g_player.m_dodribbling = 0;
		}
		FreeStoryGlobals.g_player.m_dodribbling = 1;
		bb_tweakinterface.g_ResetProgressTweaks();
		// This flag is set only after every step above has run, so the career is marked saveable
		// only once the whole load has completed.
		FreeStoryGlobals.g_player.m_canBeSaved = true;

		c_SocialHub.m_Instance2().p_GetCurrencyBalance();
		FreeStoryGlobals.g_player.p_UpdatePlayerType();
		return 0;
	}

}
