/*
 * Binds player-facing tweak values to live player data. g_InitialiseTweakInterface looks up the
 * energy and skills variables and builds, for each stat name, a three-element array of season,
 * career and international tweaks. It then hands over to bb_GSTweakInterface. The update methods
 * copy fields of FreeStoryGlobals.g_player into tweaks. They either interpolate at rate 0.2 or,
 * when forced, use rate 1.0, and g_ResetProgressTweaks takes the forced path. Numeric and string
 * stat updates pass straight through to bb_GSTweakInterface.
 */
package uk.seltedor.freestory;

class bb_tweakinterface extends Object{
	static c_TweakValueFloat g_twk_StarRating;
	static c_TweakValueFloat g_twk_StarRatingProgress;
	static c_GameVariable g_twk_Energy;
	static c_GameVariable g_twk_Skills;
	/**
	 * Builds the array in a fixed order of season, career and international. For "Matches" it
	 * fetches the Player tweaks "SeasonMatches", "CareerMatches" and "InternationalMatches", and
	 * callers index by that order.
	 */
	public static c_TweakValueFloat[] g_GetStatTweaks(String t_name){
		c_TweakValueFloat[] t_twks=new c_TweakValueFloat[]{c_TweakValueFloat.m_Get("Player","Season"+t_name),c_TweakValueFloat.m_Get("Player","Career"+t_name),c_TweakValueFloat.m_Get("Player","International"+t_name)};
		return t_twks;
	}
	static c_TweakValueFloat[] g_twk_Matches;
	static c_TweakValueFloat[] g_twk_StarMan;
	static c_TweakValueFloat[] g_twk_AvRating;
	static c_TweakValueFloat[] g_twk_Awards;
	static c_TweakValueFloat[] g_twk_PlayerOfYear;
	/**
	 * Must run before g_UpdatePlayerEnergy can change anything, because that method skips its work
	 * while g_twk_Energy is null.
	 */
	public static int g_InitialiseTweakInterface(){
		c_TweakCategory t_cat=c_Tweaks.m_GetCategory("Player");
		bb_tweakinterface.g_twk_Energy=c_GameVariable.m_Get2(t_cat,"Energy");
		bb_tweakinterface.g_twk_Skills=c_GameVariable.m_Get2(t_cat,"Skills");
		bb_tweakinterface.g_twk_Matches=bb_tweakinterface.g_GetStatTweaks("Matches");
		bb_tweakinterface.g_twk_StarMan=bb_tweakinterface.g_GetStatTweaks("StarMan");
		bb_tweakinterface.g_twk_AvRating=bb_tweakinterface.g_GetStatTweaks("AverageRating");
		bb_tweakinterface.g_twk_Awards=bb_tweakinterface.g_GetStatTweaks("Awards");
		bb_tweakinterface.g_twk_PlayerOfYear=bb_tweakinterface.g_GetStatTweaks("PlayerOfYear");
		bb_GSTweakInterface.g_GSInitialiseTweaks();
		return 0;
	}
	/**
	 * Copies the output of the tweak named t_tweak+t_addnlName into both tracking variants of
	 * t_tweak. For example, "Skill" with "Base" reads "SkillBase" and writes "Skill_Displayed" and
	 * "Skill_Before".
	 */
	public static int g_ResetProgressTweak(String t_cat,String t_tweak,String t_addnlName){
		c_TweakValueFloat t_t2=c_TweakValueFloat.m_Get(t_cat,t_tweak+t_addnlName);
		bb_tweakinterface.g_SetProgressTweak(t_cat,t_tweak,t_t2.p_Output());
		return 0;
	}
	/**
	 * Passing true makes each update use rate 1.0 instead of 0.2.
	 */
	public static int g_ResetProgressTweaks(){
		bb_tweakinterface.g_UpdatePlayerEnergy(true);
		bb_tweakinterface.g_UpdatePlayerSkillTweaks(true);
		bb_tweakinterface.g_UpdatePlayerRelationships(true);
		bb_GSTweakInterface.g_GSResetProgressTweaks();
		return 0;
	}
	/**
	 * Writes one value to both the _Displayed and the _Before variants, so the two start out
	 * equal.
	 */
	public static int g_SetProgressTweak(String t_cat,String t_tweak,float t_value){
		c_TweakValueFloat.m_Set(t_cat,t_tweak+"_Displayed",t_value);
		c_TweakValueFloat.m_Set(t_cat,t_tweak+"_Before",t_value);
		return 0;
	}
	public static int g_UpdateBootBoostTweaks(){
		bb_GSTweakInterface.g_GSUpdateBootBoostTweaks();
		return 0;
	}
	public static int g_UpdatePlayerEnergy(boolean t_forceDisplayUpdate){
		float t_rate=0.0f;
		// Does nothing until initialisation has set g_twk_Energy and a player exists.
		if(bb_tweakinterface.g_twk_Energy!=null && FreeStoryGlobals.g_player!=null){
			t_rate=0.2f;
			if(t_forceDisplayUpdate){
				t_rate=1.0f;
			}
			// t_rate is the interpolation factor given to g_Lerp: 0.2 on ordinary calls and 1.0
			// when forced.
			bb_tweakinterface.g_twk_Energy.m_value=bb_functions.g_Lerp(bb_tweakinterface.g_twk_Energy.m_value,(float)(FreeStoryGlobals.g_player.m_energy),t_rate);
		}
		return 0;
	}
	public static int g_UpdatePlayerRelationships(boolean t_forceDisplayUpdate){
		float t_rate=0.0f;
		if(FreeStoryGlobals.g_player!=null){
			t_rate=0.2f;
			if(t_forceDisplayUpdate){
				t_rate=1.0f;
			}
			bb_GSPlayerUtility.g_GSUpdatePlayerRelationships(t_rate);
		}
		return 0;
	}
	public static int g_UpdatePlayerSkillTweaks(boolean t_forceDisplayUpdate){
		float t_rate=0.0f;
		if(FreeStoryGlobals.g_player!=null){
			t_rate=0.2f;
			if(t_forceDisplayUpdate){
				t_rate=1.0f;
			}
			// Boot-boost tweaks are refreshed before the skill tweaks are updated at the chosen
			// rate.
			bb_tweakinterface.g_UpdateBootBoostTweaks();
			bb_GSTweakInterface.g_GSUpdatePlayerSkillTweaks(t_rate);
		}
		return 0;
	}
	/**
	 * Requires FreeStoryGlobals.g_player to be non-null, because unlike the Update* methods above,
	 * nothing here checks it.
	 */
	public static int g_UpdatePlayerStats(){
		bb_tweakinterface.g_UpdateStat("Matches",FreeStoryGlobals.g_player.m_seasonApps,FreeStoryGlobals.g_player.m_careerApps,FreeStoryGlobals.g_player.m_intApps);
		bb_tweakinterface.g_UpdateStat("Goals",FreeStoryGlobals.g_player.m_seasonGoals,FreeStoryGlobals.g_player.m_careerGoals,FreeStoryGlobals.g_player.m_intGoals);
		bb_tweakinterface.g_UpdateStat("HatTricks",FreeStoryGlobals.g_player.m_seasonHattricks,FreeStoryGlobals.g_player.m_careerHattricks,FreeStoryGlobals.g_player.m_intHattricks);
		bb_tweakinterface.g_UpdateStat("Passes",FreeStoryGlobals.g_player.m_seasonPasses,FreeStoryGlobals.g_player.m_careerPasses,FreeStoryGlobals.g_player.m_intPasses);
		bb_tweakinterface.g_UpdateStat("Assists",FreeStoryGlobals.g_player.m_seasonAssists,FreeStoryGlobals.g_player.m_careerAssists,FreeStoryGlobals.g_player.m_intAssists);
		bb_tweakinterface.g_UpdateStat("StarMan",FreeStoryGlobals.g_player.m_seasonStarMan,FreeStoryGlobals.g_player.m_careerStarMan,FreeStoryGlobals.g_player.m_intStarMan);
		// All three scopes turn distances into display strings through g_GetStringDistance with
		// the same arguments.
		bb_tweakinterface.g_UpdateStringStat("FurthestGoal",bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_seasonFurthestGoal,true,1),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_careerFurthestGoal,true,1),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_intFurthestGoal,true,1));
		bb_tweakinterface.g_UpdateStringStat("FurthestPass",bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_seasonFurthestPass,true,1),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_careerFurthestPass,true,1),bb_various.g_GetStringDistance(FreeStoryGlobals.g_player.m_intFurthestPass,true,1));
		float t_careeravg=0.0f;
		float t_intavg=0.0f;
		float t_seasonavg=0.0f;
		// Each average stays 0 when its scope has no appearances, which avoids dividing by zero.
		if(FreeStoryGlobals.g_player.m_seasonApps>0){
			t_seasonavg=FreeStoryGlobals.g_player.m_seasonTotalRating/FreeStoryGlobals.g_player.m_seasonApps;
		}
		if(FreeStoryGlobals.g_player.m_careerApps>0){
			t_careeravg=FreeStoryGlobals.g_player.m_careerTotalRating/FreeStoryGlobals.g_player.m_careerApps;
		}
		if(FreeStoryGlobals.g_player.m_intApps>0){
			t_intavg=FreeStoryGlobals.g_player.m_intTotalRating/FreeStoryGlobals.g_player.m_intApps;
		}
		// The cast truncates, so an average of 7.8 is reported as 7.
		bb_tweakinterface.g_UpdateStat("AverageRating",(int)(t_seasonavg),(int)(t_careeravg),(int)(t_intavg));
		bb_tweakinterface.g_UpdateStringStat("Form",FreeStoryGlobals.g_player.p_GetStringForm(),FreeStoryGlobals.g_player.p_GetStringCareerForm(),FreeStoryGlobals.g_player.p_GetStringInternationalForm());
		return 0;
	}
	public static int g_UpdateStat(String t_stat,int t_season,int t_career,int t_inter){
		bb_GSTweakInterface.g_GSUpdateStat(t_stat,t_season,t_career,t_inter);
		return 0;
	}
	public static int g_UpdateStringStat(String t_stat,String t_season,String t_career,String t_inter){
		bb_GSTweakInterface.g_GSUpdateStringStat(t_stat,t_season,t_career,t_inter);
		return 0;
	}
};
