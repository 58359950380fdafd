/*
 * Provides the training drill cap of 20 and sizes the eight rating bars to the player's ratings.
 * Each rating also goes into a tweak value, and a bar at full scale is recoloured.
 */
package uk.seltedor.freestory;

class bb_GSScreen_Skills{
	public static int g_GSGetMaxTrainingDrills(){
		return 20;
	}
	public static void g_GSSkillsUpdateRatings(){
		for( int i=1; i<=8; i=i+1 ){
			c_GGadget glabel=c_GGadget.m_CreateDisposable3( "Rating" +String.valueOf(i), 0, 0 );
			// A rating of 10 gives a fraction of 1, and negative ratings use their size.
			float per=bb_math2.g_Abs2( FreeStoryGlobals.g_player.m_ratings[i-1] / 10.0f );
			c_GelRect element;
			// A positive rating uses the first element and moves it right by the unused part, so a
			// width of 100 at rating 4 moves it right by 60 and widens the parent by 60.
			if( FreeStoryGlobals.g_player.m_ratings[i-1]>0.0f ){
				element=bb_std_lang.as( c_GelRect.class,glabel.m_graphicalElements.p_Get2(0) );
				c_GelRect element2=bb_std_lang.as( c_GelRect.class,element.m_parent );//parent box
				element.m_trans.m_x+=element.m_w * (1.0f-per);
				element2.m_w+=element.m_w * (1.0f-per);
			}else{
				element=bb_std_lang.as( c_GelRect.class,glabel.m_graphicalElements.p_Get2(1) );
				c_GelRect element2=bb_std_lang.as( c_GelRect.class,element.m_parent );//parent box
				float fw=element.m_w;
				element.m_w=fw*per;
				element2.m_w=fw*per;//resize the container to fit the size of the bar
				element2.m_trans.m_x+=fw*(1.0f-per);
			}
			c_TweakValueFloat.m_Set( "Player", "Rating" +String.valueOf(i),FreeStoryGlobals.g_player.m_ratings[i-1] );
			if( per>=1.0f ){
				element.m_colour=c_TweakValueColour.m_Get( "Ratings","FullStat" ).m_col;
			}
		}
	}
	public static void g_GSSkillsSetUpScreen(){
	}
}
