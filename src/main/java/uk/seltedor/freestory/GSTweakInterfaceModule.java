package uk.seltedor.freestory;

/**
 * Static handles to the "Player" tweak variables. They stay null until initialiseTweaks runs, and
 * every update method here dereferences them, so calling one first throws.
 */
class GSTweakInterfaceModule {
	static c_GameVariable twkBossRel; 
	static c_GameVariable twkTeamRel;
	static c_GameVariable twkFanRel;
	static c_GameVariable twkSponsorRel;
	static c_GameVariable twkGirlRel;
	static c_GameVariable twkIntBossRel; 
	static c_GameVariable twkIntTeamRel;
	static c_GameVariable twkIntFanRel;
	
	static c_TweakValueFloat[] twkSponsorIncome;
	static c_TweakValueFloat twkSponsorCount;
	static c_GameVariable twkSkills;
	static c_GameVariable twkTechniqueSkill;
	static c_GameVariable twkPaceSkill; 
	static c_GameVariable twkVisionSkill; 
	static c_GameVariable twkPowerSkill; 
	static c_GameVariable twkSetPiecesSkill; 
	static c_GameVariable twkDefenseSkill; 
	static c_GameVariable twkTechniqueBoost;
	static c_GameVariable twkPowerBoost;
	static c_GameVariable twkPaceBoost;
	static c_GameVariable twkVisionBoost;
	
	public static void initialiseAgentTweaks(){
		int i;
		
		// Agents are numbered 1 to 3 inclusive, giving tweak names such as "Agent1Duration" and
		// "Agent3SignFee".
		for(i=1;i<=3;i++){
			// The stored duration is the contract period minus one, so a period of 3 is written as
			// 2.
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"Duration",(c_TPlayer.m_GetAgentContractPeriod(i)-1));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"WagePercent",GSPlayerUtilityModule.getAgentPercentWage(i));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"GoalPercent",GSPlayerUtilityModule.getAgentPercentGoals(i));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"AssistPercent",GSPlayerUtilityModule.getAgentPercentAssists(i));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"SponsorPercent",GSPlayerUtilityModule.getAgentPercentSponsors(i));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"SignFee",c_TPlayer.m_GetAgentSigningOnFee(i));

		}
	}
	
	public static void initialiseTrainerTweaks(){
		int i;
		
		// Trainers use the same 1 to 3 numbering as agents, for example "Trainer2Duration".
		for(i=1;i<=3;i++){
			c_TweakValueFloat.m_Set("Trainers","Trainer"+String.valueOf(i)+"Duration",(c_TPlayer.m_GetTrainerContractPeriod(i)-1));
			c_TweakValueFloat.m_Set("Trainers","Trainer"+String.valueOf(i)+"PostMatchPercent",c_TPlayer.m_GetTrainerReduceTrainingCost(i));
			c_TweakValueFloat.m_Set("Trainers","Trainer"+String.valueOf(i)+"TrainingCostPercent",c_TPlayer.m_GetTrainerReduceTrainingCost(i));

		}
	}
	
	/**
	 * Agent and trainer values are written first, then the cached handles are fetched. This must
	 * run before any update method here.
	 */
	public static void initialiseTweaks(){

		initialiseAgentTweaks();
		initialiseTrainerTweaks();
		
		twkPaceBoost=c_GameVariable.m_Get("Player","PaceBoost"); 
		twkTechniqueBoost=c_GameVariable.m_Get("Player","TechniqueBoost");
		twkPowerBoost=c_GameVariable.m_Get("Player","PowerBoost");
		twkVisionBoost=c_GameVariable.m_Get("Player","VisionBoost");

				
		twkTechniqueSkill=c_GameVariable.m_Get("Player","Technique"); 
		twkPaceSkill=c_GameVariable.m_Get("Player","Pace"); 
		twkVisionSkill=c_GameVariable.m_Get("Player","Vision"); 
		twkPowerSkill=c_GameVariable.m_Get("Player","Power"); 
		twkSetPiecesSkill=c_GameVariable.m_Get("Player","SetPieces"); 
		twkDefenseSkill=c_GameVariable.m_Get("Player","Defense"); 
		
		twkSkills=c_GameVariable.m_Get("Player","Skills");
		
		TweakInterfaceModule.twkEnergy=c_GameVariable.m_Get("Player","Energy");
		
		twkBossRel=c_GameVariable.m_Get("Player","BossRelationship"); 
		twkTeamRel=c_GameVariable.m_Get("Player","TeamRelationship");
		twkFanRel=c_GameVariable.m_Get("Player","FansRelationship");
		
		twkIntBossRel=c_GameVariable.m_Get("Player","IntBossRelationship"); 
		twkIntTeamRel=c_GameVariable.m_Get("Player","IntTeamRelationship");
		twkIntFanRel=c_GameVariable.m_Get("Player","IntFansRelationship");

		twkGirlRel=c_GameVariable.m_Get("Player","GirlfriendRelationship");
		
		twkSponsorRel=c_GameVariable.m_Get("Player","SponsorsRelationship");
		TweakInterfaceModule.twkStarRating=c_TweakValueFloat.m_Get("Player","StarRating");
		TweakInterfaceModule.twkStarRatingProgress=c_TweakValueFloat.m_Get("Player","StarRatingProgress");
		
		twkSponsorCount=c_TweakValueFloat.m_Get("Player","SponsorCount");
		
		// Ten income slots. Index 0 maps to "SponsorIncome1" and index 9 to "SponsorIncome10",
		// because names are one-based.
		twkSponsorIncome=new c_TweakValueFloat[10];
		for(int i=0;i<=bb_std_lang.length(twkSponsorIncome)-1;i++){
			twkSponsorIncome[i]=c_TweakValueFloat.m_Get("Player","SponsorIncome"+String.valueOf(i+1));
		}
	}

	public static void resetProgressTweaks(){
		TweakInterfaceModule.resetProgressTweak("Player","Energy","");
		
		TweakInterfaceModule.resetProgressTweak("Player","BossRelationship","");
		TweakInterfaceModule.resetProgressTweak("Player","TeamRelationship","");
		TweakInterfaceModule.resetProgressTweak("Player","FansRelationship","");
		
		TweakInterfaceModule.resetProgressTweak("Player","SponsorsRelationship","");
		TweakInterfaceModule.resetProgressTweak("Player","GirlfriendRelationship","");
		
		TweakInterfaceModule.resetProgressTweak("Player","IntBossRelationship","");
		TweakInterfaceModule.resetProgressTweak("Player","IntTeamRelationship","");
		TweakInterfaceModule.resetProgressTweak("Player","IntFansRelationship","");

		TweakInterfaceModule.resetProgressTweak("Player","StarRatingProgress","");
		
		TweakInterfaceModule.resetProgressTweak("Player","Technique","");
		TweakInterfaceModule.resetProgressTweak("Player","Power","");
		TweakInterfaceModule.resetProgressTweak("Player","Pace","");
		TweakInterfaceModule.resetProgressTweak("Player","Vision","");
		TweakInterfaceModule.resetProgressTweak("Player","SetPieces","");
		
	}
	
	public static void updateBootBoostTweaks(){
		c_Product_Boot boot=null;
		
		// A negative or out-of-range bootId leaves boot null, which zeroes the boosts.
		// twkVisionBoost is not written in either branch.
		if((FreeStoryGlobals.g_player.m_bootid>=0) && (FreeStoryGlobals.g_player.m_bootid<bb_std_lang.length(c_Product_Boot.m_range))){
			boot=c_Product_Boot.m_range[FreeStoryGlobals.g_player.m_bootid];
		}
		if(boot!=null){
			twkPowerBoost.m_value=boot.m_powerBoost;
			twkTechniqueBoost.m_value=boot.m_techBoost;
			twkPaceBoost.m_value=boot.m_paceBoost;
		}else{
			twkPowerBoost.m_value=0;
			twkTechniqueBoost.m_value=0;
			twkPaceBoost.m_value=0;
		}
	}
	
	/**
	 * Each call moves every displayed skill toward the menu value plus 0.5, by the step that speed
	 * gives. A menu technique of 7 targets 7.5.
	 */
	public static void updateGlobalPlayerSkillTweaks(float speed){
		
		twkTechniqueSkill.m_value=bb_functions.g_Lerp(twkTechniqueSkill.m_value,c_TPlayer.m_GetMenuTechnique() + 0.5f,speed); 
		twkPowerSkill.m_value=bb_functions.g_Lerp(twkPowerSkill.m_value,c_TPlayer.m_GetMenuPower() + 0.5f,speed); 
		twkPaceSkill.m_value=bb_functions.g_Lerp(twkPaceSkill.m_value,c_TPlayer.m_GetMenuPace() + 0.5f,speed); 
		twkVisionSkill.m_value=bb_functions.g_Lerp(twkVisionSkill.m_value,c_TPlayer.m_GetMenuVision() + 0.5f,speed); 
		twkSetPiecesSkill.m_value=bb_functions.g_Lerp(twkSetPiecesSkill.m_value,c_TPlayer.m_GetMenuSetPieces() + 0.5f,speed); 
		twkDefenseSkill.m_value=bb_functions.g_Lerp(twkDefenseSkill.m_value,c_TPlayer.m_GetMenuDefense() + 0.5f,speed); 
		twkSkills.m_value=bb_functions.g_Lerp(twkSkills.m_value,c_TPlayer.m_GetMenuSkills() + 0.5f,speed); 

	}
	
	/**
	 * The skills ease toward the player's own values plus 0.5, but the star rating and its
	 * progress are set at once, not eased.
	 */
	public static void updatePlayerSkillTweaks(float speed){
		
		twkTechniqueSkill.m_value=bb_functions.g_Lerp(twkTechniqueSkill.m_value,FreeStoryGlobals.g_player.p_GetTechnique(false) + 0.5f,speed); 
		twkPowerSkill.m_value=bb_functions.g_Lerp(twkPowerSkill.m_value,FreeStoryGlobals.g_player.p_GetPower(false) + 0.5f,speed); 
		twkPaceSkill.m_value=bb_functions.g_Lerp(twkPaceSkill.m_value,FreeStoryGlobals.g_player.p_GetPace(false) + 0.5f,speed); 
		twkVisionSkill.m_value=bb_functions.g_Lerp(twkVisionSkill.m_value,FreeStoryGlobals.g_player.p_GetVision(false) + 0.5f,speed); 
		twkSetPiecesSkill.m_value=bb_functions.g_Lerp(twkSetPiecesSkill.m_value,FreeStoryGlobals.g_player.p_GetSetPieces() + 0.5f,speed); 
		twkDefenseSkill.m_value=bb_functions.g_Lerp(twkDefenseSkill.m_value,FreeStoryGlobals.g_player.p_GetDefense(false) + 0.5f,speed); 
		TweakInterfaceModule.twkStarRatingProgress.value=FreeStoryGlobals.g_player.p_GetStarRating();
		TweakInterfaceModule.twkStarRating.value=FreeStoryGlobals.g_player.p_GetStarLevel(0);

	}
	
	
	/**
	 * The type is appended to three prefixes. A type of "Goals" writes SeasonGoals, CareerGoals
	 * and InternationalGoals.
	 */
	public static void updateStat(String type,int a,int b,int c){
		c_TweakValueFloat.m_Set("PlayerStats","Season"+type,a);
		c_TweakValueFloat.m_Set("PlayerStats","Career"+type,b);
		c_TweakValueFloat.m_Set("PlayerStats","International"+type,c);
	}
	
	public static void updateStringStat(String type,String a,String b,String c){
		c_TweakValueString.m_Set("PlayerStats","Season"+type,a);
		c_TweakValueString.m_Set("PlayerStats","Career"+type,b);
		c_TweakValueString.m_Set("PlayerStats","International"+type,c);
	}
}
