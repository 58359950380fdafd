/*
 * Opens the star-man screen, creating it on first use, and plays a newspaper sound. It clears the
 * player's pending star-man value and checks the star-man achievements at career counts of 10, 25
 * and 50. With any sponsor, relationship 4 goes up by 7. The sharing buttons appear only for the
 * first career star-man award.
 */
package uk.seltedor.freestory;

class bb_GSScreen_StarMan{
	public static void g_SetUpScreen(){
		if( c_TScreen_StarMan.m_screen==null ){
			c_TScreen_StarMan.m_CreateScreen();
		}
		c_TScreen.m_SetActive( "starman", "GameScreen", "", false, false, 0 );
		/*sound*/
		bb_various.g_PlayMySound( bb_various.g_LoadMySound( "Sounds/Newspaper." +FreeStoryGlobals.g_fmt), 2, 0, 1.0f, 1.0f, true );
		/*vars*/
		FreeStoryGlobals.g_player.m_tempStarMan=0;
		// Achievement 8 is checked on every call. Achievements 9 to 11 are checked only once the
		// career count reaches each threshold.
		FreeStoryGlobals.g_player.p_CheckAchievement( 8 );
		if( FreeStoryGlobals.g_player.m_careerStarMan>=10 ){
			FreeStoryGlobals.g_player.p_CheckAchievement( 9 );
		}
		if( FreeStoryGlobals.g_player.m_careerStarMan>=25 ){
			FreeStoryGlobals.g_player.p_CheckAchievement( 10 );
		}
		if( FreeStoryGlobals.g_player.m_careerStarMan>=50 ){
			FreeStoryGlobals.g_player.p_CheckAchievement( 11 );
		}
		/*relationships*/
		if( FreeStoryGlobals.g_player.p_CountSponsors()>0 ){
			FreeStoryGlobals.g_player.p_UpdateRelationship( 4,7.0f,true );
		}
		if( FreeStoryGlobals.g_IsAppearanceClassic()==true ){
			TScreenRelationships.updateRelationships(true,false);
		}
		/*social media buttons*/
		if( FreeStoryGlobals.g_player.m_careerStarMan==1 ){
			c_TScreen_StarMan.m_btn_Facebook.p_Show();
			c_TScreen_StarMan.m_btn_Twitter.p_Show();
		}else{
			c_TScreen_StarMan.m_btn_Facebook.p_Hide();
			c_TScreen_StarMan.m_btn_Twitter.p_Hide();
		}
	}
}
