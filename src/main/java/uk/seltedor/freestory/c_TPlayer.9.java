package uk.seltedor.freestory;

// The player's career state: agent and trainer contracts, energy and NRG cans,
// match and season stats, relationships and the maps sent with social events.
class c_TPlayer
{
	c_TClub m_myclub=null;
	float m_energy=100.0f;
	static int m_completedtutorial;
	int m_gender=0;
	c_TMyDate m_date=null;
	int m_careerApps=0;
	int m_clubid=0;
	float m_relationboss=0.0f;
	float m_relationteam=0.0f;
	float m_relationfans=0.0f;
	float m_relationfriends=0.0f;
	float m_relationgirlfriend=0.0f;
	float m_relationsponsors=0.0f;
	float m_lastspendtimefriends=0.0f;
	float m_lastspendtimegirlfriend=0.0f;
	int m_careerGoals=0;
	int m_seasonApps=0;
	int m_seasonChances=0;
	int m_seasonGoals=0;
	int m_seasonHattricks=0;
	int m_seasonPasses=0;
	int m_seasonAssists=0;
	int m_seasonStarMan=0;
	float m_seasonTotalRating=0.0f;
	float m_seasonFurthestGoal=0.0f;
	float m_seasonFurthestPass=0.0f;
	int m_intGoals=0;
	float m_relationbossint=0.0f;
	float m_relationteamint=0.0f;
	float m_relationfansint=0.0f;
	int m_iapAgent1=0;
	int m_iapAgent2=0;
	int m_iapAgent3=0;
	int m_iapTrainer1=0;
	int m_iapTrainer2=0;
	int m_iapTrainer3=0;
	int m_deplete_pace=0;
	int m_deplete_power=0;
	int m_deplete_technique=0;
	int m_deplete_vision=0;
	int m_deplete_setpieces=0;
	int m_casinocount=0;
	static int m_donetutorial;
	int m_iapsPurchased_Boots=0;
	int m_iapsPurchased_Bux=0;
	int m_iapsPurchased_NRG=0;
	int m_iapsPurchased_Agent=0;
	int m_iapsPurchased_Trainer=0;
	int m_casinocount_prevlevel=0;
	int m_iapsPurchased_Boots_prevlevel=0;
	int m_iapsPurchased_Bux_prevlevel=0;
	int m_iapsPurchased_NRG_prevlevel=0;
	int m_iapsPurchased_Agent_prevlevel=0;
	int m_iapsPurchased_Trainer_prevlevel=0;
	int m_no_boots_matches=0;
	c_GSXPLeagueSkillModifier m_skillXPManager=new c_GSXPLeagueSkillModifier().m_GSXPLeagueSkillModifier_new();
	String m_headlineresult="";
	int m_tempChances=0;
	static int m_sessionNumber;
	int m_tempStarMan=0;
	int m_tempApps=0;
	int m_tempGoals=0;
	int m_tempHattricks=0;
	int m_tempPasses=0;
	int m_tempAssists=0;
	int m_tempIntercepts=0;
	int m_tempDribbles=0;
	int m_tempShotChances=0;
	int m_tempShotsOnTarget=0;
	float m_tempFurthestGoal=0.0f;
	float m_tempFurthestPass=0.0f;
	int m_tempPostHit=0;
	int m_tempFouls=0;
	int m_tempGoalMisses=0;
	int m_tempPassMisses=0;
	int m_tempScoredFromCorner=0;
	int m_workrate=2;
	int m_focus=2;
	int[] m_workratetally=new int[3];
	int m_tempFeelGoods=0;
	public final int p_ResetSeasonStats(){
		m_headlineresult="";
		// Spending time with friends or the girlfriend is next due 28 days after the season date.
		m_lastspendtimefriends=m_date.m_sdate+28;
		m_lastspendtimegirlfriend=m_date.m_sdate+28;
		// Each skill starts depleting about a week either side of the season start
		m_deplete_pace=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_deplete_power=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_deplete_technique=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_deplete_vision=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_deplete_setpieces=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_energy=100.0f;
		m_seasonApps=0;
		m_seasonChances=0;
		m_seasonGoals=0;
		m_seasonHattricks=0;
		m_seasonPasses=0;
		m_seasonAssists=0;
		m_seasonStarMan=0;
		m_seasonTotalRating=0.0f;
		m_seasonFurthestPass=0.0f;
		m_seasonFurthestGoal=0.0f;
		m_no_boots_matches=0;
		// Boss and team relationships (club and international) lose 10% each season
		FreeStoryGlobals.g_player.p_UpdateRelationship(0,-FreeStoryGlobals.g_player.p_GetRelationBoss()*0.1f,true);
		FreeStoryGlobals.g_player.p_UpdateRelationship(1,-FreeStoryGlobals.g_player.p_GetRelationTeam()*0.1f,true);
		FreeStoryGlobals.g_player.p_UpdateRelationship(6,-FreeStoryGlobals.g_player.p_GetRelationBossInt()*0.1f,true);
		FreeStoryGlobals.g_player.p_UpdateRelationship(7,-FreeStoryGlobals.g_player.p_GetRelationTeamInt()*0.1f,true);
		return 0;
	}
	public final String p_GetStringAgentExpiryDate(int t_lvl){
		String s;
		if(p_GotAgent()==t_lvl){
			int t_matches=0;
			int t_agentLvl=t_lvl;
			if(t_agentLvl==1){
				// The stored counter is shown minus one. Example: m_iapAgent2 of 6 shows "(5
				// matches)". The contract length on the offer screen is shown the same way.
				t_matches=m_iapAgent1-1;
			}else if(t_agentLvl==2){
				t_matches=m_iapAgent2-1;
			}else if(t_agentLvl==3){
				t_matches=m_iapAgent3-1;
			}
			s=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("contract_Hired"))+" ("+String.valueOf(t_matches)+" "+bb_various.g_MyToLower(bb_locale.g_GetLocaleText("Matches"))+")";
		}else{
			s=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("contract_NotHired"));
		}
		return s;
	}
	public final String[] p_GetTrainerAgentStringIAP(int t_lvl){
		// The level is not used; every level gets the same text, split on semicolons rather than
		// commas.
		String t_str="";
		return bb_std_lang.split(t_str+bb_locale.g_GetLocaleText("KONGREGATE_AGENTTRAINER_INFO"),";");
	}
	public final String[] p_GetAgentStringIAP(int t_lvl){
		String t_str="";
		// The result is split on commas, so no localized text used here may contain a comma, or it
		// turns into extra lines.
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("contract_Length"),"$num",String.valueOf(m_GetAgentContractPeriod(t_lvl)-1))+",";
		t_str=t_str+bb_locale.g_GetLocaleText("iap_AgentContractReminder")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostWage"),"$percent",String.valueOf(p_GetAgentPercentWage(t_lvl))+"%")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostGoalBonus"),"$percent",String.valueOf(p_GetAgentPercentGoals(t_lvl))+"%")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostAssistBonus"),"$percent",String.valueOf(p_GetAgentPercentAssists(t_lvl))+"%")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostSponsors"),"$percent",String.valueOf(p_GetAgentPercentSponsors(t_lvl))+"%")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostsSignOnFee"),"$num",String.valueOf(m_GetAgentSigningOnFee(t_lvl)))+",";
		return bb_std_lang.split(t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_MinimumBoost"),"$amount",bb_various.g_GetStringCash(1)),",");
	}
	public final String p_GetStringTrainerExpiryDate(int t_lvl){
		String s;
		if(p_GotTrainer()==t_lvl){
			int t_matches=0;
			int t_trainerLvl=t_lvl;
			if(t_trainerLvl==1){
				t_matches=m_iapTrainer1-1;
			}else if(t_trainerLvl==2){
				t_matches=m_iapTrainer2-1;
			}else if(t_trainerLvl==3){
				t_matches=m_iapTrainer3-1;
			}
			s=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("contract_Hired"))+" ("+String.valueOf(t_matches)+" "+bb_various.g_MyToLower(bb_locale.g_GetLocaleText("Matches"))+")";
		}else{
			s=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("contract_NotHired"));
		}
		return s;
	}
	public final String[] p_GetTrainerStringIAP(int t_lvl){
		String t_str="";
		// The result is split on commas, so no localized text used here may contain a comma, or it
		// turns into extra lines.
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("contract_Length"),"$num",String.valueOf(m_GetTrainerContractPeriod(t_lvl)-1))+",";
		t_str=t_str+bb_locale.g_GetLocaleText("iap_TrainerTrainingReminder")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_TrainerPostMatchBoost"),"$percent",String.valueOf(p_GetTrainerPostMatchBoost(t_lvl))+"%")+",";
		return bb_std_lang.split(t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_TrainerReduceTrainingCost"),"$percent",String.valueOf(m_GetTrainerReduceTrainingCost(t_lvl))+"%"),",");
	}
	public static float m_GetMenuSkills(){
		// All five menu skills are added and divided by 3. Example: five skills at 30 give 150 / 3
		// = 50.
		return (float)(m_GetMenuPace()+m_GetMenuPower()+m_GetMenuTechnique()+m_GetMenuVision()+m_GetMenuSetPieces())/3.0f;
	}
	public final int p_UpdateEnergyBars(){
		c_TScreen_GameMenu.m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy,false,0.0f);
		c_TScreen_GameMenu.m_UpdateMainNRG();
		c_TScreen_GameMenu.m_UpdateSelectionStatus();
		// Screens other than the main menu are updated only while they exist, so this is safe to
		// call from any screen.
		if(c_TScreen_BootShop.m_screen!=null){
			c_TScreen_BootShop.m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy,false,0.0f);
		}
		if(c_TScreen_SkillChoice.m_screen!=null){
			c_TScreen_SkillChoice.m_UpdateNRGButton();
		}
		if(c_TScreen_Match.m_screen!=null){
			c_TScreen_Match.m_UpdateEnergy();
		}
		return 0;
	}
	/**
	 * The stock check runs first, so an empty can plays the error sound and leaves stock, energy
	 * and the save untouched.
	 */
	public final int p_DrinkNRG(int t_n){
		if(FreeStoryGlobals.g_player.m_nrg[t_n]<1){
			bb_std_lang.print("Attempting to drink a can of NRG when stock is 0. Id: "+String.valueOf(t_n));
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}else{
			if(t_n>=0 && t_n<=4){
				// The can is taken from stock before its effect runs, so the boost screen opens
				// with the can already spent.
				FreeStoryGlobals.g_player.m_nrg[t_n]-=1;
				int t_can=t_n;
				// Can 0 refills energy; the others open the boost choice screen
				if(t_can==0){
					c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("Classic");
					p_UpdateEnergy(100.0f);
					bb_various.g_PlayMySound(FreeStoryGlobals.g_sndDrinkNRG,2,0,1.0f,1.0f,true);
				}else{
					if(t_can==1){
						c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("Skills");
						c_TScreen_ChooseBoost.m_SetUpScreen(1,false,0,0);
					}else{
						if(t_can==2){
							c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("Charm");
							c_TScreen_ChooseBoost.m_SetUpScreen(2,false,0,0);
						}else{
							if(t_can==3){
								c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("Gold");
								c_TScreen_ChooseBoost.m_SetUpScreen(1,true,0,0);
							}else{
								if(t_can==4){
									c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("SuperNRG");
									c_TScreen_ChooseBoost.m_SetUpScreen(1,true,3,3);
								}
							}
						}
					}
				}
				p_UpdateEnergyBars();
				// Every valid drink is saved at once, whichever can was used.
				p_QuickSave();
			}else{
				bb_std_lang.print("Attempting to drink a can of NRG with invalid index: "+String.valueOf(t_n));
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
			}
		}
		return 0;
	}
	public final int p_ResetMatchStats(){
		m_tempApps=0;
		m_tempChances=0;
		m_tempGoals=0;
		m_tempHattricks=0;
		m_tempPasses=0;
		m_tempAssists=0;
		m_tempStarMan=0;
		m_tempIntercepts=0;
		m_tempDribbles=0;
		m_tempShotChances=0;
		m_tempShotsOnTarget=0;
		m_tempFurthestGoal=0.0f;
		m_tempFurthestPass=0.0f;
		m_tempPostHit=0;
		m_tempFouls=0;
		m_tempGoalMisses=0;
		m_tempPassMisses=0;
		m_tempScoredFromCorner=0;
		// Work rate and focus go back to 2 and the tally to zero before every match.
		m_workrate=2;
		m_focus=2;
		m_workratetally[0]=0;
		m_workratetally[1]=0;
		m_workratetally[2]=0;
		m_tempFeelGoods=0;
		return 0;
	}
	public final float p_GetEffectiveRelationBossInt(){
		// The relationship is cut to an int before ranking, so 49.9 counts as 49. The rank is
		// bounded to 0..100 for the current league level.
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)bb_GSPlayerUtility.g_GSGetPlayerRelBossInt(),0,100);
	}
	public final float p_GetEffectiveRelationTeamInt(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)bb_GSPlayerUtility.g_GSGetPlayerRelTeamInt(),0,100);
	}
	public final float p_GetEffectiveRelationFansInt(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)bb_GSPlayerUtility.g_GSGetPlayerRelFansInt(),0,100);
	}
	public static int m_DoArcade(){
		bb_various.g_Applog("DoArcade");
		// The global player is replaced by a fresh one with no club, so practice mode never
		// touches the career player.
		FreeStoryGlobals.g_player=new c_TPlayer().m_TPlayer_new();
		FreeStoryGlobals.g_player.m_clubid=0;
		c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Practice Mode (Main Menu)");
		c_TMatch.m_SetUpTraining(7,1,3,0);
		return 0;
	}
	public static int m_DoTutorial(){
		// The first-session event is sent only while the first-session flag is set.
		if(FreeStoryGlobals.g_fuse_FirstSession){
			c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete","Step","Tutorial_Kicking","IAP_Made",0);
		}
		// Both tutorial flags are saved before the tutorial player replaces the global one.
		m_completedtutorial=1;
		m_donetutorial=1;
		m_SaveGlobalData();
		FreeStoryGlobals.g_player=new c_TPlayer().m_TPlayer_new();
		bb_std_lang.print("TUTORIAL PLAYER CREATED");
		FreeStoryGlobals.g_player.m_clubid=0;
		c_TMatch.m_SetUpTraining(1,1,99,0);
		return 0;
	}
	public final c_StringMap9 p_GetSocialEventMap_Engagement(){
		c_StringMap9 t_eventmap=new c_StringMap9().m_StringMap_new();
		// Key names are sent exactly as written, so renaming a key reports it under a new name.
		t_eventmap.p_Set12("StarRating",p_GetStarLevel(0));
		t_eventmap.p_Set12("StarBuxBalance",p_GetBankBalance());
		t_eventmap.p_Set12("MatchcesPlayed",m_careerApps);
		t_eventmap.p_Set12("Happiness",(int)(p_GetHappiness()));
		t_eventmap.p_Set12("Skills",(int)(p_GetSkills()));
		t_eventmap.p_Set12("Lifestyle",(int)(p_GetLifestyle()));
		t_eventmap.p_Set12("Age",p_GetAge());
		t_eventmap.p_Set12("Female",m_gender);
		t_eventmap.p_Set12("SessionNumber",m_sessionNumber);
		return t_eventmap;
	}
	public final int p_CountIAPsMade(){
		// This is a lifetime total, unlike the per-level counts in the star-rating map.
		return m_iapsPurchased_Boots+m_iapsPurchased_Bux+m_iapsPurchased_NRG+m_iapsPurchased_Agent+m_iapsPurchased_Trainer;
	}
	public final void p_NotEnoughCash(int t_buxShort){
		bb_GSPlayerUtility.g_GSPlayerNotEnoughCash(t_buxShort);
	}
	public final int p_Retire(){
		c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Career Retired",bb_std_lang.emptyStringArray,false,0,false);
		int t_years=m_date.p_GetYear();
		// Goals passed on are club and international goals added together.
		p_DoNews(bb_locale.g_GetLocaleText("CNEWS_RETIREMENT"),m_myclub,null,t_years,m_careerGoals+m_intGoals,p_GetAge(),bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_RETIREMENT")));
		c_TScreen_WebPage.m_SetUpScreen("retirement",false,false);
		return 0;
	}
	public final c_StringMap9 p_GetSocialEventMap_CareerMode(){
		// The career map starts from the engagement fields, and the casino map starts from the
		// career map.
		c_StringMap9 t_eventmap=p_GetSocialEventMap_Engagement();
		t_eventmap.p_Set12("CasinoBetsPlaced",m_casinocount);
		t_eventmap.p_Set12("NumPurchases_Bux",m_iapsPurchased_Bux);
		t_eventmap.p_Set12("NumPurchases_Boots",m_iapsPurchased_Boots);
		t_eventmap.p_Set12("NumPurchases_NRG",m_iapsPurchased_NRG);
		t_eventmap.p_Set12("NumPurchases_Agent",m_iapsPurchased_Agent);
		t_eventmap.p_Set12("NumPurchases_Trainer",m_iapsPurchased_Trainer);
		return t_eventmap;
	}
	public final c_StringMap9 p_GetSocialEventMap_Casino(int t_win){
		c_StringMap9 t_eventmap=p_GetSocialEventMap_CareerMode();
		// 0 is a loss, 1 a tie and 2 a win.
		t_eventmap.p_Set12("Lose0_Tie1_Win2",t_win);
		return t_eventmap;
	}
	// 0 boss, 1 team, 2 fans, 3 girlfriend, 4 sponsors, 5 friends, 6-8 international boss, team and fans
	public final float p_GetRelationship(int t_relationship){
		int t_rel=t_relationship;
		// An index outside 0..8 returns 0.
		return t_rel==0 ? m_relationboss : t_rel==1 ? m_relationteam : t_rel==2 ? m_relationfans : t_rel==5 ? m_relationfriends : t_rel==3 ? m_relationgirlfriend : t_rel==4 ? m_relationsponsors : t_rel==6 ? m_relationbossint : t_rel==7 ? m_relationteamint : t_rel==8 ? m_relationfansint : 0.0f;
	}
	public final c_StringMap9 p_GetSocialEventMap_StarRatingUp(){
		c_StringMap9 t_eventmap=new c_StringMap9().m_StringMap_new();
		t_eventmap.p_Set12("MatchesPlayed",m_careerApps);
		t_eventmap.p_Set12("StarRating",p_GetStarLevel(0));
		t_eventmap.p_Set12("StarBuxBalance",p_GetBankBalance());
		// Each "ThisLevel" value counts only what happened since the last star-rating event, not
		// the whole career.
		t_eventmap.p_Set12("CasinoBetsPlaced_ThisLevel",(m_casinocount-m_casinocount_prevlevel));
		t_eventmap.p_Set12("NumPurchases_Bux_ThisLevel",(m_iapsPurchased_Bux-m_iapsPurchased_Bux_prevlevel));
		t_eventmap.p_Set12("NumPurchases_Boots_ThisLevel",(m_iapsPurchased_Boots-m_iapsPurchased_Boots_prevlevel));
		t_eventmap.p_Set12("NumPurchases_NRG_ThisLevel",(m_iapsPurchased_NRG-m_iapsPurchased_NRG_prevlevel));
		t_eventmap.p_Set12("NumPurchases_Agent_ThisLevel",(m_iapsPurchased_Agent-m_iapsPurchased_Agent_prevlevel));
		t_eventmap.p_Set12("NumPurchases_Trainer_ThisLevel",(m_iapsPurchased_Trainer-m_iapsPurchased_Trainer_prevlevel));
		int t_iapsMade=m_iapsPurchased_Boots-m_iapsPurchased_Boots_prevlevel;
		t_iapsMade+=m_iapsPurchased_Bux-m_iapsPurchased_Bux_prevlevel;
		t_iapsMade+=m_iapsPurchased_NRG-m_iapsPurchased_NRG_prevlevel;
		t_iapsMade+=m_iapsPurchased_Agent-m_iapsPurchased_Agent_prevlevel;
		t_iapsMade+=m_iapsPurchased_Trainer-m_iapsPurchased_Trainer_prevlevel;
		// These deltas are taken before the baselines below are moved up to the current totals, so
		// a second call with no new purchases reports 0 for every field. Example: Bux purchases 5
		// with a baseline of 3 reports 2, and the baseline then becomes 5. Call this only once per
		// real star-rating rise.
		t_eventmap.p_Set12("IAPs_Made",t_iapsMade);
		m_casinocount_prevlevel=m_casinocount;
		m_iapsPurchased_Boots_prevlevel=m_iapsPurchased_Boots;
		m_iapsPurchased_Bux_prevlevel=m_iapsPurchased_Bux;
		m_iapsPurchased_NRG_prevlevel=m_iapsPurchased_NRG;
		m_iapsPurchased_Agent_prevlevel=m_iapsPurchased_Agent;
		m_iapsPurchased_Trainer_prevlevel=m_iapsPurchased_Trainer;
		return t_eventmap;
	}
}
