package uk.seltedor.freestory;

// This file holds one section of the c_TPlayer class: its bank, currency, skill, relationship,
// menu and career-saving methods. Other sections of the class declare the members listed below.
// Used here, declared elsewhere in the class:
//   public static String m_GetGlobalData()
//   public static int m_SaveTheLoadString()
//   public final int p_GetBankBalance()
//   public final int p_GetStarLevel(int t_rating)
//   public final String p_GetPlayerData()
//   public final int p_QuickSave()
//   public final int p_CheckAchievement(int t_a)
//   public final int p_AwardStarbux(int t_amount, boolean t_save)
//   public final int p_SpendStarbux(int t_amount, boolean t_save)
class c_TPlayer extends Object{
	c_TClub m_myclub=null;
	c_TMyDate m_date=null;
	c_TNation m_mynation=null;
	int m_careerApps=0;
	int m_clubid=0;
	int m_careerGoals=0;
	int m_careerPasses=0;
	int m_careerAssists=0;
	int m_seasonApps=0;
	public final int p_UpdateBank(int t_amt,boolean t_save){
		// A spend larger than the balance is cut to the whole balance, so the bank never goes
		// below zero. For example, a balance of 30 with an amount of -50 spends 30.
		if(p_GetBankBalance()+t_amt<0){
			t_amt=-p_GetBankBalance();
		}
		// This check uses the balance before this update is applied.
		if(p_GetBankBalance()>=10000){
			p_CheckAchievement(67);
		}
		// An amount of zero takes the spend branch.
		if(t_amt>0){
			bb_std_lang.print("Award Currency "+String.valueOf(t_amt));
			p_AwardStarbux(t_amt,t_save);
			// A set m_eventTracked flag is consumed and suppresses the generic event, so each
			// transaction is reported once either way.
			if(c_SocialHub.m_Instance2().m_Flurry.m_eventTracked){
				c_SocialHub.m_Instance2().m_Flurry.m_eventTracked=false;
			}else{
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(t_amt,"UNKNOWN",true);
			}
		}else{
			bb_std_lang.print("Spend Currency "+String.valueOf(-t_amt));
			// The negative amount is passed as is. Flurry receives it negated to a positive count.
			p_SpendStarbux(t_amt,t_save);
			if(c_SocialHub.m_Instance2().m_Flurry.m_eventTracked){
				c_SocialHub.m_Instance2().m_Flurry.m_eventTracked=false;
			}else{
				c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-t_amt,"UNKNOWN",true);
			}
		}
		c_TScreen_Casino.m_UpdateTitlePanel();
		c_TScreen_GameMenu.m_UpdateTitlePanel();
		return 0;
	}
	public final int p_GetNextAvailableNRG(){
		// Only the first five of the ten slots are searched. The method returns -1 when all of
		// them are empty.
		if(m_nrg[0]>0){
			return 0;
		}
		if(m_nrg[1]>0){
			return 1;
		}
		if(m_nrg[2]>0){
			return 2;
		}
		if(m_nrg[3]>0){
			return 3;
		}
		if(m_nrg[4]>0){
			return 4;
		}
		return -1;
	}
	String m_lastpromoref="0";
	public final boolean p_CheckPromotionFreeBux(){
		boolean t_groupBreached=false;
		int t_td=5000;
		// Each promo ref pays out at most once. The ref is recorded only when something is
		// granted, so a promo with no bux and no nrg is checked again on later calls.
		if(m_lastpromoref.compareTo(FreeStoryGlobals.g_fuseparam_promo_ref)!=0){
			// Free bux take precedence. Nrg is granted only when the bux amount is not positive.
			if(FreeStoryGlobals.g_fuseparam_promo_freebux>0){
				c_TQuickMessage.m_CreateAlert(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_PROMO_BUX"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_promo_freebux)),t_td,"bottommessagecash");
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(FreeStoryGlobals.g_fuseparam_promo_freebux,"Giveaway",true);
				p_UpdateBank(FreeStoryGlobals.g_fuseparam_promo_freebux,true);
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn,2,0,1.0f,1.0f,true);
				c_TScreen_GameMenu.m_UpdateTitlePanel();
				m_lastpromoref=FreeStoryGlobals.g_fuseparam_promo_ref;
				p_QuickSave();
				t_groupBreached=true;
			}else{
				if(FreeStoryGlobals.g_fuseparam_promo_freenrg>0){
					c_TQuickMessage.m_CreateAlert(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_PROMO_NRG"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_promo_freenrg)),t_td,"bottommessageenergypromo");
					c_SocialHub.m_Instance2().m_Flurry.p_ReceivedNRGCan(FreeStoryGlobals.g_fuseparam_promo_freenrg,"Giveaway");
					// Promo nrg always goes into slot 0 of the global player.
					FreeStoryGlobals.g_player.m_nrg[0]+=FreeStoryGlobals.g_fuseparam_promo_freenrg;
					bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess,2,0,1.0f,1.0f,true);
					c_TScreen_GameMenu.m_UpdateMainNRG();
					m_lastpromoref=FreeStoryGlobals.g_fuseparam_promo_ref;
					p_QuickSave();
					t_groupBreached=true;
				}
			}
		}
		return t_groupBreached;
	}
	int[] m_setpieces=new int[100];
	int[] m_sponsors=new int[10];
	int[] m_nrg=new int[10];
	int m_nationid=0;
	int m_intApps=0;
	int m_intGoals=0;
	int m_iapAgent1=0;
	int m_iapAgent2=0;
	int m_iapAgent3=0;
	public final int p_GetNRGPrice(String t_can){
		return bb_GSPlayerUtility.g_GSGetNRGPrice(t_can);
	}
	public final int p_GotAgent(){
		return bb_GSPlayerUtility.g_GSGotAgent();
	}
	public final int p_GetPriceAgent(int t_lvl){
		int t_bux=9999999;
		if(t_lvl==1){
			// Only level 1 has a price, 5×star level+25 (star level 3 gives 40). Every other level
			// returns 9999999.
			return 5*p_GetStarLevel(0)+25;
		}
		return t_bux;
	}
	int m_iapTrainer1=0;
	int m_iapTrainer2=0;
	int m_iapTrainer3=0;
	public final int p_GotTrainer(){
		return bb_GSPlayerUtility.g_GSGotTrainer();
	}
	public final int p_GetPriceTrainer(int t_lvl){
		int t_bux=9999999;
		if(t_lvl==1){
			// Same pricing as the agent: level 1 costs 5×star level+25, and any other level
			// returns 9999999.
			return 5*p_GetStarLevel(0)+25;
		}
		return t_bux;
	}
	public final int p_AgentWeeksRemaining(){
		int t_lvl=p_GotAgent();
		if(t_lvl==1){
			return m_iapAgent1;
		}
		if(t_lvl==2){
			return m_iapAgent2;
		}
		if(t_lvl==3){
			return m_iapAgent3;
		}
		return 0;
	}
	public final int p_TrainerWeeksRemaining(){
		int t_lvl=p_GotTrainer();
		if(t_lvl==1){
			return m_iapTrainer1;
		}
		if(t_lvl==2){
			return m_iapTrainer2;
		}
		if(t_lvl==3){
			return m_iapTrainer3;
		}
		return 0;
	}
	int[] m_achievements=new int[200];
	static int[] m_menuTechnique;
	static int[] m_menuPower;
	static int[] m_menuPace;
	static int[] m_menuVision;
	static int[] m_menuSetpieces;
	static int[] m_menuDefense;
	public static int m_GetMenuTechnique(){
		int t_skill=0;
		// Sums all 100 entries and clamps the total to 1..100. The static array needs at least 100
		// entries.
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuTechnique[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuPower(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuPower[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuPace(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuPace[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuVision(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuVision[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuSetPieces(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuSetpieces[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuDefense(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuDefense[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public final int p_CountSponsors(){
		int t_count=0;
		for(int t_s=0;t_s<=9;t_s=t_s+1){
			if(m_sponsors[t_s]>0){
				t_count+=1;
			}
		}
		return t_count;
	}
	public final c_TFixture p_GetPrevFixture(){
		bb_std_lang.print("Looking for most recent fixture:");
		c_TFixture t_clubfix=m_myclub.p_GetPrevFixture2(0);
		c_TFixture t_nationfix=m_mynation.p_GetPrevFixture2(0);
		if(t_clubfix!=null && t_nationfix!=null){
			// When both dates are equal, the nation fixture wins. The result is null when neither
			// team has a previous fixture.
			if(t_clubfix.m_sdate>t_nationfix.m_sdate){
				bb_std_lang.print("Found club fixture: "+t_clubfix.p_GetStringForSocial());
			}else{
				t_clubfix=t_nationfix;
			}
		}else{
			if(t_clubfix!=null){
				bb_std_lang.print("Found club fixture: "+t_clubfix.p_GetStringForSocial());
			}else{
				if(t_nationfix!=null){
					t_clubfix=t_nationfix;
				}else{
					bb_std_lang.print("Couldn't find most recent fixture.");
					t_clubfix=null;
				}
			}
		}
		return t_clubfix;
	}
	public final boolean p_OnTeam(int t_t,int t_level){
		boolean t_is=false;
		// Level 0 matches the club, level 1 matches the nation, and any other level is false.
		if(t_level==0 && t_t==m_clubid){
			t_is=true;
		}else{
			if(t_level==1 && t_t==m_nationid){
				if(t_t==m_nationid){
					t_is=true;
				}
			}
		}
		return t_is;
	}
	public final boolean p_OnTeam2(int t_t){
		// This ignores level, so an id equal to either the club or the nation id matches.
		if(t_t==m_clubid || t_t==m_nationid){
			return true;
		}
		return false;
	}
	public final int p_GetPace(boolean t_withboot){
		return bb_GSPlayerUtility.g_GSGetPace(t_withboot);
	}
	public final int p_GetPower(boolean t_withboot){
		return bb_GSPlayerUtility.g_GSGetPower(t_withboot);
	}
	public final int p_GetTechnique(boolean t_withboot){
		return bb_GSPlayerUtility.g_GSGetTechnique(t_withboot);
	}
	public final int p_GetVision(boolean t_withboot){
		return bb_GSPlayerUtility.g_GSGetVision(t_withboot);
	}
	public final int p_GetSetPieces(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_setpieces[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public final float p_GetSkills(){
		float t_avg=0.0f;
		t_avg=(float)(p_GetPace(false)+p_GetPower(false)+p_GetTechnique(false)+p_GetVision(false)+p_GetSetPieces());
		// Five skills are summed but divided by 3, so the result can exceed 100. For example, five
		// skills at 60 give 300/3 = 100.
		t_avg/=3.0f;
		return t_avg;
	}
	public final int p_GetTransferValue(){
		float t_seasonavg=0.0f;
		float t_careeravg=0.0f;
		float t_intavg=0.0f;
		if(FreeStoryGlobals.g_player.m_seasonApps>0){
			t_seasonavg=FreeStoryGlobals.g_player.m_seasonTotalRating/FreeStoryGlobals.g_player.m_seasonApps;
		}
		if(FreeStoryGlobals.g_player.m_careerApps>0){
			t_careeravg=FreeStoryGlobals.g_player.m_careerTotalRating/FreeStoryGlobals.g_player.m_careerApps;
		}
		if(FreeStoryGlobals.g_player.m_intApps>0){
			t_intavg=FreeStoryGlobals.g_player.m_intTotalRating/FreeStoryGlobals.g_player.m_intApps;
		}
		int t_experience=m_careerApps+m_careerGoals+m_careerPasses/5+m_careerAssists;
		// Career passes and assists are counted again in the international term, which is
		// multiplied by 10. The total is then clamped to 1..1000.
		t_experience+=(m_intApps+m_intGoals+m_careerPasses/5+m_careerAssists)*10;
		t_experience=bb_various.g_ValidateMinMax(t_experience,1,1000);
		float t_value=0.0f;
		t_value=t_careeravg*2.0f+5.0f*t_intavg;
		// Below 10 season apps the career average stands in for the season average, so a short
		// season cannot swing the value.
		if(m_seasonApps<10){
			t_value+=t_careeravg;
		}else{
			t_value+=t_seasonavg;
		}
		t_value*=10.0f;
		bb_std_lang.print("Value: seasonavg + (careeravg * 2) + intavg * 5 * 10 = "+String.valueOf(t_value));
		t_value*=p_GetSkills()*2.0f;
		bb_std_lang.print("x GetSkills = "+String.valueOf(t_value));
		t_value+=(float)(t_experience);
		bb_std_lang.print("+ exp = "+String.valueOf(t_value));
		float t_strlevel=0.0f;
		t_strlevel=(float)bb_various.g_ValidateMinMax(p_GetStarLevel(0),1,100);
		// Truncating before and after dividing by 1000 rounds the result down to a whole thousand.
		// For example, with career average 6, no internationals and 5 season apps: (12+0+6)×10 =
		// 180. Skills 100 gives ×200 = 36000, plus 50 experience is 36050, and ×3 stars gives
		// 108150, which becomes 108000.
		t_value=(float)((int)(t_value*t_strlevel)/1000);
		t_value=(float)((int)(t_value*1000.0f));
		return (int)(t_value);
	}
	public final int p_CheckSkillAchievements(){
		if(p_GetPace(false)>=60){
			p_CheckAchievement(37);
		}
		if(p_GetPower(false)>=60){
			p_CheckAchievement(38);
		}
		if(p_GetTechnique(false)>=60){
			p_CheckAchievement(39);
		}
		if(p_GetVision(false)>=60){
			p_CheckAchievement(40);
		}
		if(p_GetSetPieces()>=60){
			p_CheckAchievement(41);
		}
		// Achievement 42 requires all five skills at 60 or more, checked without boots.
		if(p_GetPace(false)>=60 && p_GetPower(false)>=60 && p_GetTechnique(false)>=60 && p_GetVision(false)>=60 && p_GetSetPieces()>=60){
			p_CheckAchievement(42);
		}
		return 0;
	}
	public final int p_KongUpdateStats(){
		c_Kongregate.m_SubmitStat("CAREERSTARRATING_1",FreeStoryGlobals.g_player.p_GetStarLevel(0));
		c_Kongregate.m_SubmitStat("CAREER_GOALS",FreeStoryGlobals.g_player.m_careerGoals);
		c_Kongregate.m_SubmitStat("CAREER_STARMAN",FreeStoryGlobals.g_player.m_careerStarMan);
		// Distances are sent in tenths of a yard.
		c_Kongregate.m_SubmitStat("CAREER_GOALDIST",(int)(c_TPitch.m_PixelsToYards(FreeStoryGlobals.g_player.m_careerFurthestGoal)*10.0f));
		c_Kongregate.m_SubmitStat("CAREER_PASSDIST",(int)(c_TPitch.m_PixelsToYards(FreeStoryGlobals.g_player.m_careerFurthestPass)*10.0f));
		c_Kongregate.m_SubmitStat("CAREER_VALUE",FreeStoryGlobals.g_player.p_GetTransferValue());
		p_CheckSkillAchievements();
		// Only the first 100 of the 200 achievement slots are submitted, as ACH_1 to ACH_100.
		for(int t_a=0;t_a<=99;t_a=t_a+1){
			if(m_achievements[t_a]>0){
				c_Kongregate.m_SubmitStat("ACH_"+String.valueOf(t_a+1),1);
			}
		}
		return 0;
	}
	int m_paceTrainingLvl=0;
	int m_powerTrainingLvl=0;
	int m_techniqueTrainingLvl=0;
	int m_visionTrainingLvl=0;
	int m_setpiecesTrainingLvl=0;
	int m_defenseTrainingLvl=0;
	c_GSXPLeagueSkillModifier m_skillXPManager=new c_GSXPLeagueSkillModifier().m_GSXPLeagueSkillModifier_new();
	c_StoryPath m_storyPath=null;
	String m_storySaveDataString="";
	String m_storyTallySaveString="";
	String m_storyChapterSeenSaveString="";
	int m_canSwerveBall=0;
	public final float p_GetRelationBoss(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelBoss();
	}
	public final float p_GetRelationTeam(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelTeam();
	}
	public final float p_GetRelationFans(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelFans();
	}
	public final float p_GetRelationSponsors(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelSponsors();
	}
	public final float p_GetEffectiveRelationBoss(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)(bb_GSPlayerUtility.g_GSGetPlayerRelBoss()),0,100);
	}
	public final float p_GetEffectiveRelationTeam(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)(bb_GSPlayerUtility.g_GSGetPlayerRelTeam()),0,100);
	}
	public final float p_GetEffectiveRelationFans(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)(bb_GSPlayerUtility.g_GSGetPlayerRelFans()),0,100);
	}
	public final float p_GetEffectiveRelationSponsors(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)(bb_GSPlayerUtility.g_GSGetPlayerRelSponsors()),0,100);
	}
	public final float p_GetHappiness(){
		return bb_GSPlayerUtility.g_GSGetHappiness();
	}
	public final int p_UpdateRelationship(int t_relationship,float t_amt,boolean t_isRank){
		bb_GSPlayerUtility.g_GSUpdateRelationship(t_relationship,t_amt,t_isRank);
		return 0;
	}
	public final float p_GetRelationBossInt(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelBossInt();
	}
	public final float p_GetRelationTeamInt(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelTeamInt();
	}
	public final float p_GetRelationFansInt(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelFansInt();
	}
	String m_chapterPageNums="";
	public final String p_GetStoryPathData(boolean t_recalcFullSave){
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		bb_std_lang.print("Save Path pt: "+String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint));
		t_buf.p_Push28(String.valueOf(m_storyPath.m_currentPathPoint));
		t_buf.p_Push28(String.valueOf(m_storyPath.m_currentChapterNo));
		if(t_recalcFullSave==true){
			t_buf.p_Push28(m_storyPath.p_GetFreshSaveString());
		}else{
			t_buf.p_Push28(m_storyPath.p_GetSaveString());
		}
		t_buf.p_Push28(m_storySaveDataString);
		t_buf.p_Push28(m_storyTallySaveString);
		t_buf.p_Push28(String.valueOf(m_storyPath.m_lastSavePathPoint));
		t_buf.p_Push28(String.valueOf(m_storyPath.m_lastSaveChapterPoint));
		t_buf.p_Push28(m_storyChapterSeenSaveString);
		t_buf.p_Push28(String.valueOf(FreeStoryGlobals.g_twk_PageNum.m_value));
		t_buf.p_Push28(String.valueOf(m_paceTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_powerTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_visionTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_setpiecesTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_techniqueTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_defenseTrainingLvl));
		// The number of tutorial-step fields follows the array length, which shifts the position
		// of every field after them.
		for(int t_i=0;t_i<=bb_std_lang.length(c_StoriesTutorial.m_twk_ftueSteps)-1;t_i=t_i+1){
			t_buf.p_Push28(String.valueOf(c_StoriesTutorial.m_twk_ftueSteps[t_i].m_value));
		}
		t_buf.p_Push28(String.valueOf(m_storyPath.m_chancesOnlyChapNo));
		t_buf.p_Push28(String.valueOf(m_storyPath.m_chancesOnlyPoint));
		t_buf.p_Push28(String.valueOf(m_canSwerveBall));
		t_buf.p_Push28(m_chapterPageNums);
		t_buf.p_Push28(String.valueOf(c_FlurryTracking.m_newTotalPlayTime));
		// Fields are joined with char 172, so no field may contain that character. The field order
		// is the save format, and reordering it changes what stored data means.
		return t_buf.p_Join(String.valueOf((char)(172)));
	}
	static int m_opLastSaveSlot;
	public final int p_SaveCareer(){
		bb_std_lang.print(" *********************************");
		bb_std_lang.print(" ********** SAVE CAREER **********");
		bb_std_lang.print(" *********************************");
		// The slot is recorded before anything is written.
		m_opLastSaveSlot=c_GameEngine.m_saveslot;
		FreeStoryGlobals.g_player.p_KongUpdateStats();
		if(bb_gamecenter.g_IsPlayerAvailable()){
			bb_gamecenter.g_SendScore(FreeStoryGlobals.g_player.p_GetTransferValue(),"PLAYERVALUE_1");
		}
		if(bb_gamecenter.g_IsPlayerAvailable()){
			bb_gamecenter.g_SendScore(FreeStoryGlobals.g_player.m_careerGoals,"CLUBGOALS_1");
		}
		if(bb_gamecenter.g_IsPlayerAvailable()){
			bb_gamecenter.g_SendScore(FreeStoryGlobals.g_player.m_intGoals,"INTGOALS_1");
		}
		// Index 0 holds global data shared by every slot. Slot s owns indices s*5+1 to s*5+4, so
		// slot 1 uses 6..9 and needs length 10. Only slots 0-2 grow the array here.
		int t_addslot=c_GameEngine.m_saveslot*5;
		if(c_GameEngine.m_saveslot==0){
			if(bb_std_lang.length(c_GameEngine.m_loadstring)<5){
				c_GameEngine.m_loadstring=bb_std_lang.resize(c_GameEngine.m_loadstring,5);
			}
		}else{
			if(c_GameEngine.m_saveslot==1){
				if(bb_std_lang.length(c_GameEngine.m_loadstring)<10){
					c_GameEngine.m_loadstring=bb_std_lang.resize(c_GameEngine.m_loadstring,10);
				}
			}else{
				if(c_GameEngine.m_saveslot==2){
					if(bb_std_lang.length(c_GameEngine.m_loadstring)<15){
						c_GameEngine.m_loadstring=bb_std_lang.resize(c_GameEngine.m_loadstring,15);
					}
				}
			}
		}
		c_GameEngine.m_loadstring[0]=m_GetGlobalData();
		c_GameEngine.m_loadstring[t_addslot+1]=p_GetPlayerData();
		c_GameEngine.m_loadstring[t_addslot+2]=p_GetStoryPathData(true);
		// Entries 3 and 4 of the slot are always blanked on save.
		c_GameEngine.m_loadstring[t_addslot+3]="";
		c_GameEngine.m_loadstring[t_addslot+4]="";
		m_SaveTheLoadString();
		return 0;
	}
	public final int p_SkipToDate(int t_skiptodate,int t_bypasscheck,int t_dontsave){
		bb_various.g_Applog("SkipToDate:"+String.valueOf(t_skiptodate));
		int t_fixturesplayed=0;
		// Days advance one at a time and stop on the day before t_skiptodate. A nonzero
		// t_bypasscheck skips the "already there" test.
		if(t_bypasscheck!=0 || m_date.m_sdate<t_skiptodate-1){
			do{
				m_date.p_AddDays(1);
				if(c_TCompetition.m_PlayFixtures()){
					t_fixturesplayed=1;
				}else{
					t_fixturesplayed=0;
				}
			}while(!(m_date.m_sdate==t_skiptodate-1));
			// t_fixturesplayed reflects only the last day advanced, so the save happens only if
			// fixtures were played on that day.
			if(t_fixturesplayed!=0 && t_dontsave==0){
				p_SaveCareer();
			}
		}
		return 0;
	}
}
