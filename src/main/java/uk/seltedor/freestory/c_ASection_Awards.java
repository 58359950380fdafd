/*
 * Counts the nonzero entries in the player's achievements array and stores the completed share, as
 * a whole percentage, in the Player/AchievementsComplete tweak value.
 */
package uk.seltedor.freestory;

class c_ASection_Awards{
	public final c_ASection_Awards m_ASection_Awards_new(){
		return this;
	}
	public final int p_SetUp2(){
		int t_totalAchievements=0;
		for(int t_a=0;t_a<=bb_std_lang.length(FreeStoryGlobals.g_player.m_achievements)-1;t_a=t_a+1){
			if(FreeStoryGlobals.g_player.m_achievements[t_a]!=0){
				t_totalAchievements=t_totalAchievements+1;
			}
		}
		// Integer arithmetic truncates: 7 of 30 gives 700/30, which is 23.
		c_TweakValueFloat.m_Get("Player","AchievementsComplete").m_value=t_totalAchievements*100/bb_std_lang.length(FreeStoryGlobals.g_player.m_achievements);
		return 0;
	}
	public c_ASection_Awards(){
	}
}
