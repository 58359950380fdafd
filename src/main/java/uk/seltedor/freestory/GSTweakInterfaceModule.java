package uk.seltedor.freestory;

/**
 * Static handles to the "Player" tweak variables. They stay null until initialiseTweaks runs, and
 * every update method here dereferences them, so calling one first throws.
 */
class GSTweakInterfaceModule {
	static GameVariable twkBossRel; 
	static GameVariable twkTeamRel;
	static GameVariable twkFanRel;
	static GameVariable twkSponsorRel;
	static GameVariable twkGirlRel;
	static GameVariable twkIntBossRel; 
	static GameVariable twkIntTeamRel;
	static GameVariable twkIntFanRel;
	
	static TweakValueFloat[] twkSponsorIncome;
	static TweakValueFloat twkSponsorCount;
	static GameVariable twkSkills;
	static GameVariable twkTechniqueSkill;
	static GameVariable twkPaceSkill; 
	static GameVariable twkVisionSkill; 
	static GameVariable twkPowerSkill; 
	static GameVariable twkSetPiecesSkill; 
	static GameVariable twkDefenseSkill; 
	static GameVariable twkTechniqueBoost;
	static GameVariable twkPowerBoost;
	static GameVariable twkPaceBoost;
	static GameVariable twkVisionBoost;
	
	public static void initialiseAgentTweaks(){
		int i;
		
		// Agents are numbered 1 to 3 inclusive, giving tweak names such as "Agent1Duration" and
		// "Agent3SignFee".
		for(i=1;i<=3;i++){
			// The stored duration is the contract period minus one, so a period of 3 is written as
			// 2.
			TweakValueFloat.set("Agents","Agent"+String.valueOf(i)+"Duration",(TPlayer.getAgentContractPeriod(i)-1));
			TweakValueFloat.set("Agents","Agent"+String.valueOf(i)+"WagePercent",GSPlayerUtilityModule.getAgentPercentWage(i));
			TweakValueFloat.set("Agents","Agent"+String.valueOf(i)+"GoalPercent",GSPlayerUtilityModule.getAgentPercentGoals(i));
			TweakValueFloat.set("Agents","Agent"+String.valueOf(i)+"AssistPercent",GSPlayerUtilityModule.getAgentPercentAssists(i));
			TweakValueFloat.set("Agents","Agent"+String.valueOf(i)+"SponsorPercent",GSPlayerUtilityModule.getAgentPercentSponsors(i));
			TweakValueFloat.set("Agents","Agent"+String.valueOf(i)+"SignFee",TPlayer.getAgentSigningOnFee(i));

		}
	}
	
	public static void initialiseTrainerTweaks(){
		int i;
		
		// Trainers use the same 1 to 3 numbering as agents, for example "Trainer2Duration".
		for(i=1;i<=3;i++){
			TweakValueFloat.set("Trainers","Trainer"+String.valueOf(i)+"Duration",(TPlayer.getTrainerContractPeriod(i)-1));
			TweakValueFloat.set("Trainers","Trainer"+String.valueOf(i)+"PostMatchPercent",TPlayer.getTrainerReduceTrainingCost(i));
			TweakValueFloat.set("Trainers","Trainer"+String.valueOf(i)+"TrainingCostPercent",TPlayer.getTrainerReduceTrainingCost(i));

		}
	}
	
	/**
	 * Agent and trainer values are written first, then the cached handles are fetched. This must
	 * run before any update method here.
	 */
	public static void initialiseTweaks(){

		initialiseAgentTweaks();
		initialiseTrainerTweaks();
		
		twkPaceBoost=GameVariable.get("Player","PaceBoost"); 
		twkTechniqueBoost=GameVariable.get("Player","TechniqueBoost");
		twkPowerBoost=GameVariable.get("Player","PowerBoost");
		twkVisionBoost=GameVariable.get("Player","VisionBoost");

				
		twkTechniqueSkill=GameVariable.get("Player","Technique"); 
		twkPaceSkill=GameVariable.get("Player","Pace"); 
		twkVisionSkill=GameVariable.get("Player","Vision"); 
		twkPowerSkill=GameVariable.get("Player","Power"); 
		twkSetPiecesSkill=GameVariable.get("Player","SetPieces"); 
		twkDefenseSkill=GameVariable.get("Player","Defense"); 
		
		twkSkills=GameVariable.get("Player","Skills");
		
		TweakInterfaceModule.twkEnergy=GameVariable.get("Player","Energy");
		
		twkBossRel=GameVariable.get("Player","BossRelationship"); 
		twkTeamRel=GameVariable.get("Player","TeamRelationship");
		twkFanRel=GameVariable.get("Player","FansRelationship");
		
		twkIntBossRel=GameVariable.get("Player","IntBossRelationship"); 
		twkIntTeamRel=GameVariable.get("Player","IntTeamRelationship");
		twkIntFanRel=GameVariable.get("Player","IntFansRelationship");

		twkGirlRel=GameVariable.get("Player","GirlfriendRelationship");
		
		twkSponsorRel=GameVariable.get("Player","SponsorsRelationship");
		TweakInterfaceModule.twkStarRating=TweakValueFloat.get("Player","StarRating");
		TweakInterfaceModule.twkStarRatingProgress=TweakValueFloat.get("Player","StarRatingProgress");
		
		twkSponsorCount=TweakValueFloat.get("Player","SponsorCount");
		
		// Ten income slots. Index 0 maps to "SponsorIncome1" and index 9 to "SponsorIncome10",
		// because names are one-based.
		twkSponsorIncome=new TweakValueFloat[10];
		for(int i=0;i<=StdLangModule.length(twkSponsorIncome)-1;i++){
			twkSponsorIncome[i]=TweakValueFloat.get("Player","SponsorIncome"+String.valueOf(i+1));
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
		ProductBoot boot=null;
		
		// A negative or out-of-range bootId leaves boot null, which zeroes the boosts.
		// twkVisionBoost is not written in either branch.
		if((FreeStoryGlobals.player.bootId>=0) && (FreeStoryGlobals.player.bootId<StdLangModule.length(ProductBoot.range))){
			boot=ProductBoot.range[FreeStoryGlobals.player.bootId];
		}
		if(boot!=null){
			twkPowerBoost.value=boot.powerBoost;
			twkTechniqueBoost.value=boot.techBoost;
			twkPaceBoost.value=boot.paceBoost;
		}else{
			twkPowerBoost.value=0;
			twkTechniqueBoost.value=0;
			twkPaceBoost.value=0;
		}
	}
	
	/**
	 * Each call moves every displayed skill toward the menu value plus 0.5, by the step that speed
	 * gives. A menu technique of 7 targets 7.5.
	 */
	public static void updateGlobalPlayerSkillTweaks(float speed){
		
		twkTechniqueSkill.value=FunctionsModule.lerp(twkTechniqueSkill.value,TPlayer.getMenuTechnique() + 0.5f,speed); 
		twkPowerSkill.value=FunctionsModule.lerp(twkPowerSkill.value,TPlayer.getMenuPower() + 0.5f,speed); 
		twkPaceSkill.value=FunctionsModule.lerp(twkPaceSkill.value,TPlayer.getMenuPace() + 0.5f,speed); 
		twkVisionSkill.value=FunctionsModule.lerp(twkVisionSkill.value,TPlayer.getMenuVision() + 0.5f,speed); 
		twkSetPiecesSkill.value=FunctionsModule.lerp(twkSetPiecesSkill.value,TPlayer.getMenuSetPieces() + 0.5f,speed); 
		twkDefenseSkill.value=FunctionsModule.lerp(twkDefenseSkill.value,TPlayer.getMenuDefense() + 0.5f,speed); 
		twkSkills.value=FunctionsModule.lerp(twkSkills.value,TPlayer.getMenuSkills() + 0.5f,speed); 

	}
	
	/**
	 * The skills ease toward the player's own values plus 0.5, but the star rating and its
	 * progress are set at once, not eased.
	 */
	public static void updatePlayerSkillTweaks(float speed){
		
		twkTechniqueSkill.value=FunctionsModule.lerp(twkTechniqueSkill.value,FreeStoryGlobals.player.getTechnique(false) + 0.5f,speed); 
		twkPowerSkill.value=FunctionsModule.lerp(twkPowerSkill.value,FreeStoryGlobals.player.getPower(false) + 0.5f,speed); 
		twkPaceSkill.value=FunctionsModule.lerp(twkPaceSkill.value,FreeStoryGlobals.player.getPace(false) + 0.5f,speed); 
		twkVisionSkill.value=FunctionsModule.lerp(twkVisionSkill.value,FreeStoryGlobals.player.getVision(false) + 0.5f,speed); 
		twkSetPiecesSkill.value=FunctionsModule.lerp(twkSetPiecesSkill.value,FreeStoryGlobals.player.getSetPieces() + 0.5f,speed); 
		twkDefenseSkill.value=FunctionsModule.lerp(twkDefenseSkill.value,FreeStoryGlobals.player.getDefense(false) + 0.5f,speed); 
		TweakInterfaceModule.twkStarRatingProgress.value=FreeStoryGlobals.player.getStarRating();
		TweakInterfaceModule.twkStarRating.value=FreeStoryGlobals.player.getStarLevel(0);

	}
	
	
	/**
	 * The type is appended to three prefixes. A type of "Goals" writes SeasonGoals, CareerGoals
	 * and InternationalGoals.
	 */
	public static void updateStat(String type,int a,int b,int c){
		TweakValueFloat.set("PlayerStats","Season"+type,a);
		TweakValueFloat.set("PlayerStats","Career"+type,b);
		TweakValueFloat.set("PlayerStats","International"+type,c);
	}
	
	public static void updateStringStat(String type,String a,String b,String c){
		TweakValueString.set("PlayerStats","Season"+type,a);
		TweakValueString.set("PlayerStats","Career"+type,b);
		TweakValueString.set("PlayerStats","International"+type,c);
	}
}
