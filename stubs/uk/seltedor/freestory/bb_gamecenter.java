// Stand-in for the game-center sign-in service (achievements and leaderboards), which cannot be had
// here: no player is ever signed in, so scores and achievements are never sent and the
// achievement and leaderboard views never open.
package uk.seltedor.freestory;

class bb_gamecenter{
	public static boolean g_IsPlayerAvailable(){
		return false;
	}
	public static int g_ReInitGameCenter(){
		return 0;
	}
	public static int g_OpenAchievements(){
		return 0;
	}
	public static int g_OpenLeaderBoard(String t_board){
		return 0;
	}
	public static int g_SendScore(int t_score,String t_board){
		return 0;
	}
	public static int g_SendAchievement(String t_id,float t_percent){
		return 0;
	}
}
