/*
 * Copies player, agent and trainer figures into named tweak values in the "Player", "Agents",
 * "Trainers" and "PlayerStats" groups. g_GSInitialiseTweaks comes first: it writes the agent and
 * trainer figures and fetches the static c_GameVariable and c_TweakValueFloat handles that the
 * update methods dereference directly. The update methods set boot boosts, star rating and skill
 * values, easing skills toward their targets with g_Lerp. g_GSResetProgressTweaks passes a fixed
 * name list to g_ResetProgressTweak, and the stat helpers write one value into each of three keys.
 */
package uk.seltedor.freestory;

class bb_GSTweakInterface {
	/**
	 * Relationship handles, null until g_GSInitialiseTweaks fetches them from the "Player" group;
	 * the Int ones read the IntBoss, IntTeam and IntFans names.
	 */
	static c_GameVariable g_twk_BossRel; 
	static c_GameVariable g_twk_TeamRel;
	static c_GameVariable g_twk_FanRel;
	static c_GameVariable g_twk_SponsorRel;
	static c_GameVariable g_twk_GirlRel;
	static c_GameVariable g_twk_IntBossRel; 
	static c_GameVariable g_twk_IntTeamRel;
	static c_GameVariable g_twk_IntFanRel;
	
	/**
	 * Filled with ten handles, index i holding SponsorIncome(i+1), so index 0 is SponsorIncome1
	 * and index 9 is SponsorIncome10.
	 */
	static c_TweakValueFloat[] g_twk_SponsorIncome;
	static c_TweakValueFloat g_twk_SponsorCount;
	static c_GameVariable g_twk_Skills;
	static c_GameVariable g_twk_TechniqueSkill;
	static c_GameVariable g_twk_PaceSkill; 
	static c_GameVariable g_twk_VisionSkill; 
	static c_GameVariable g_twk_PowerSkill; 
	static c_GameVariable g_twk_SetPiecesSkill; 
	static c_GameVariable g_twk_DefenseSkill; 
	static c_GameVariable g_twk_TechniqueBoost;
	static c_GameVariable g_twk_PowerBoost;
	static c_GameVariable g_twk_PaceBoost;
	static c_GameVariable g_twk_VisionBoost;
	
	/**
	 * For each of agents 1 to 3, writes six values into "Agents" under keys built as "Agent" +
	 * number + field, e.g. Agent2WagePercent. Duration is the contract period minus one, so a
	 * period of 3 is stored as 2.
	 */
	public static void g_GSInitialiseAgentTweaks(){
		int i;
		
		for(i=1;i<=3;i++){
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"Duration",(c_TPlayer.m_GetAgentContractPeriod(i)-1));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"WagePercent",bb_GSPlayerUtility.g_GSGetAgentPercentWage(i));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"GoalPercent",bb_GSPlayerUtility.g_GSGetAgentPercentGoals(i));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"AssistPercent",bb_GSPlayerUtility.g_GSGetAgentPercentAssists(i));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"SponsorPercent",bb_GSPlayerUtility.g_GSGetAgentPercentSponsors(i));
			c_TweakValueFloat.m_Set("Agents","Agent"+String.valueOf(i)+"SignFee",c_TPlayer.m_GetAgentSigningOnFee(i));

		}
	}
	
	/**
	 * Same scheme for trainers 1 to 3 in "Trainers" with three fields each; Duration again stores
	 * the contract period minus one.
	 */
	public static void g_GSInitialiseTrainerTweaks(){
		int i;
		
		for(i=1;i<=3;i++){
			c_TweakValueFloat.m_Set("Trainers","Trainer"+String.valueOf(i)+"Duration",(c_TPlayer.m_GetTrainerContractPeriod(i)-1));
			c_TweakValueFloat.m_Set("Trainers","Trainer"+String.valueOf(i)+"PostMatchPercent",bb_GSPlayerUtility.g_GSPlayerGetTrainerPostMatchBoost(i));
			c_TweakValueFloat.m_Set("Trainers","Trainer"+String.valueOf(i)+"TrainingCostPercent",c_TPlayer.m_GetTrainerReduceTrainingCost(i));

		}
	}
	
	public static void g_GSInitialiseTweaks(){

		g_GSInitialiseAgentTweaks();
		g_GSInitialiseTrainerTweaks();
		
		g_twk_PaceBoost=c_GameVariable.m_Get("Player","PaceBoost"); 
		g_twk_TechniqueBoost=c_GameVariable.m_Get("Player","TechniqueBoost");
		g_twk_PowerBoost=c_GameVariable.m_Get("Player","PowerBoost");
		g_twk_VisionBoost=c_GameVariable.m_Get("Player","VisionBoost");

				
		g_twk_TechniqueSkill=c_GameVariable.m_Get("Player","Technique"); 
		g_twk_PaceSkill=c_GameVariable.m_Get("Player","Pace"); 
		g_twk_VisionSkill=c_GameVariable.m_Get("Player","Vision"); 
		g_twk_PowerSkill=c_GameVariable.m_Get("Player","Power"); 
		g_twk_SetPiecesSkill=c_GameVariable.m_Get("Player","SetPieces"); 
		g_twk_DefenseSkill=c_GameVariable.m_Get("Player","Defense"); 
		
		g_twk_Skills=c_GameVariable.m_Get("Player","Skills");
		
		// Energy and both star rating handles land in bb_tweakinterface's fields, not this class,
		// so readers there also depend on this call.
		bb_tweakinterface.g_twk_Energy=c_GameVariable.m_Get("Player","Energy");
		
		g_twk_BossRel=c_GameVariable.m_Get("Player","BossRelationship"); 
		g_twk_TeamRel=c_GameVariable.m_Get("Player","TeamRelationship");
		g_twk_FanRel=c_GameVariable.m_Get("Player","FansRelationship");
		
		g_twk_IntBossRel=c_GameVariable.m_Get("Player","IntBossRelationship"); 
		g_twk_IntTeamRel=c_GameVariable.m_Get("Player","IntTeamRelationship");
		g_twk_IntFanRel=c_GameVariable.m_Get("Player","IntFansRelationship");

		g_twk_GirlRel=c_GameVariable.m_Get("Player","GirlfriendRelationship");
		
		g_twk_SponsorRel=c_GameVariable.m_Get("Player","SponsorsRelationship");
		bb_tweakinterface.g_twk_StarRating=c_TweakValueFloat.m_Get("Player","StarRating");
		bb_tweakinterface.g_twk_StarRatingProgress=c_TweakValueFloat.m_Get("Player","StarRatingProgress");
		
		g_twk_SponsorCount=c_TweakValueFloat.m_Get("Player","SponsorCount");
		
		g_twk_SponsorIncome=new c_TweakValueFloat[10];
		// Runs i from 0 to 9, the array's length minus one.
		for(int i=0;i<=bb_std_lang.length(g_twk_SponsorIncome)-1;i++){
			g_twk_SponsorIncome[i]=c_TweakValueFloat.m_Get("Player","SponsorIncome"+String.valueOf(i+1));
		}
	}

	/**
	 * Resets by name, with an empty third argument, energy, the eight relationship values,
	 * StarRatingProgress and five skills; Defense, Skills and StarRating are not in the list.
	 */
	public static void g_GSResetProgressTweaks(){
		bb_tweakinterface.g_ResetProgressTweak("Player","Energy","");
		
		bb_tweakinterface.g_ResetProgressTweak("Player","BossRelationship","");
		bb_tweakinterface.g_ResetProgressTweak("Player","TeamRelationship","");
		bb_tweakinterface.g_ResetProgressTweak("Player","FansRelationship","");
		
		bb_tweakinterface.g_ResetProgressTweak("Player","SponsorsRelationship","");
		bb_tweakinterface.g_ResetProgressTweak("Player","GirlfriendRelationship","");
		
		bb_tweakinterface.g_ResetProgressTweak("Player","IntBossRelationship","");
		bb_tweakinterface.g_ResetProgressTweak("Player","IntTeamRelationship","");
		bb_tweakinterface.g_ResetProgressTweak("Player","IntFansRelationship","");

		bb_tweakinterface.g_ResetProgressTweak("Player","StarRatingProgress","");
		
		bb_tweakinterface.g_ResetProgressTweak("Player","Technique","");
		bb_tweakinterface.g_ResetProgressTweak("Player","Power","");
		bb_tweakinterface.g_ResetProgressTweak("Player","Pace","");
		bb_tweakinterface.g_ResetProgressTweak("Player","Vision","");
		bb_tweakinterface.g_ResetProgressTweak("Player","SetPieces","");
		
	}
	
	public static void g_GSUpdateBootBoostTweaks(){
		c_Product_Boot boot=null;
		
		// Only a bootid inside m_range's bounds picks a boot, so an id of -1 or one past the end
		// leaves boot null and zeroes the boosts.
		if((FreeStoryGlobals.g_player.m_bootid>=0) && (FreeStoryGlobals.g_player.m_bootid<bb_std_lang.length(c_Product_Boot.m_range))){
			boot=c_Product_Boot.m_range[FreeStoryGlobals.g_player.m_bootid];
		}
		// Power, technique and pace are the boosts written here; VisionBoost is left as it was.
		if(boot!=null){
			g_twk_PowerBoost.m_value=boot.m_powerBoost;
			g_twk_TechniqueBoost.m_value=boot.m_techBoost;
			g_twk_PaceBoost.m_value=boot.m_paceBoost;
		}else{
			g_twk_PowerBoost.m_value=0;
			g_twk_TechniqueBoost.m_value=0;
			g_twk_PaceBoost.m_value=0;
		}
	}
	
	/**
	 * Eases each skill handle, plus the combined Skills one, toward the matching c_TPlayer menu
	 * value plus 0.5 using g_Lerp at the given speed; star rating is not touched.
	 */
	public static void g_GSUpdateGlobalPlayerSkillTweaks(float speed){
		
		g_twk_TechniqueSkill.m_value=bb_functions.g_Lerp(g_twk_TechniqueSkill.m_value,c_TPlayer.m_GetMenuTechnique() + 0.5f,speed); 
		g_twk_PowerSkill.m_value=bb_functions.g_Lerp(g_twk_PowerSkill.m_value,c_TPlayer.m_GetMenuPower() + 0.5f,speed); 
		g_twk_PaceSkill.m_value=bb_functions.g_Lerp(g_twk_PaceSkill.m_value,c_TPlayer.m_GetMenuPace() + 0.5f,speed); 
		g_twk_VisionSkill.m_value=bb_functions.g_Lerp(g_twk_VisionSkill.m_value,c_TPlayer.m_GetMenuVision() + 0.5f,speed); 
		g_twk_SetPiecesSkill.m_value=bb_functions.g_Lerp(g_twk_SetPiecesSkill.m_value,c_TPlayer.m_GetMenuSetPieces() + 0.5f,speed); 
		g_twk_DefenseSkill.m_value=bb_functions.g_Lerp(g_twk_DefenseSkill.m_value,c_TPlayer.m_GetMenuDefense() + 0.5f,speed); 
		g_twk_Skills.m_value=bb_functions.g_Lerp(g_twk_Skills.m_value,c_TPlayer.m_GetMenuSkills() + 0.5f,speed); 

	}
	
	/**
	 * Eases the six skill handles toward the global player's current values plus 0.5 but does not
	 * update Skills. Star rating and its progress are set directly, without easing.
	 */
	public static void g_GSUpdatePlayerSkillTweaks(float speed){
		
		g_twk_TechniqueSkill.m_value=bb_functions.g_Lerp(g_twk_TechniqueSkill.m_value,FreeStoryGlobals.g_player.p_GetTechnique(false) + 0.5f,speed); 
		g_twk_PowerSkill.m_value=bb_functions.g_Lerp(g_twk_PowerSkill.m_value,FreeStoryGlobals.g_player.p_GetPower(false) + 0.5f,speed); 
		g_twk_PaceSkill.m_value=bb_functions.g_Lerp(g_twk_PaceSkill.m_value,FreeStoryGlobals.g_player.p_GetPace(false) + 0.5f,speed); 
		g_twk_VisionSkill.m_value=bb_functions.g_Lerp(g_twk_VisionSkill.m_value,FreeStoryGlobals.g_player.p_GetVision(false) + 0.5f,speed); 
		g_twk_SetPiecesSkill.m_value=bb_functions.g_Lerp(g_twk_SetPiecesSkill.m_value,FreeStoryGlobals.g_player.p_GetSetPieces() + 0.5f,speed); 
		g_twk_DefenseSkill.m_value=bb_functions.g_Lerp(g_twk_DefenseSkill.m_value,FreeStoryGlobals.g_player.p_GetDefense(false) + 0.5f,speed); 
		bb_tweakinterface.g_twk_StarRatingProgress.m_value=FreeStoryGlobals.g_player.p_GetStarRating();
		bb_tweakinterface.g_twk_StarRating.m_value=FreeStoryGlobals.g_player.p_GetStarLevel(0);

	}
	
	
	/**
	 * Writes one integer stat three ways, e.g. type "Goals" with 3, 40 and 5 sets SeasonGoals 3,
	 * CareerGoals 40 and InternationalGoals 5 in "PlayerStats".
	 */
	public static void g_GSUpdateStat(String type,int a,int b,int c){
		c_TweakValueFloat.m_Set("PlayerStats","Season"+type,a);
		c_TweakValueFloat.m_Set("PlayerStats","Career"+type,b);
		c_TweakValueFloat.m_Set("PlayerStats","International"+type,c);
	}
	
	/**
	 * String form of g_GSUpdateStat, writing the same three keys through c_TweakValueString.
	 */
	public static void g_GSUpdateStringStat(String type,String a,String b,String c){
		c_TweakValueString.m_Set("PlayerStats","Season"+type,a);
		c_TweakValueString.m_Set("PlayerStats","Career"+type,b);
		c_TweakValueString.m_Set("PlayerStats","International"+type,c);
	}
}
