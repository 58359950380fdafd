/*
 * Plays a growing, spinning star over a blank screen and then returns to the screen that was
 * active before. SetUpScreen records that screen's name and resets the scale, growth rate,
 * rotation and timer. It also loads the star image and can play a swoosh.
 */
package uk.seltedor.freestory;

class c_TScreen_StarTransition {
	static String m_currentscreen;
	static int m_timer;
	static c_TScreen m_screen;
	static float m_scl;
	static float m_sclinc;
	static c_Image m_imgStarL;
	static float m_rot;

	static public int m_CreateScreen(){
		if (m_screen==null){
			m_screen=c_TScreen.m_CreateScreen("startransition","",0,false);
		}
		return 0;
	}

	static public int m_SetUpScreen(boolean t_soundeffect){
		bb_various.g_Applog("TScreen_StarTransition");
		bb_std_lang.print("STAR TRANSITION!");
		m_currentscreen=c_TScreen.m_activescreen.m_name;
		c_TScreen.m_SetActive("startransition","GameScreen","",false,false,0);
		m_scl=0.0005f;
		m_sclinc=0.02f;
		m_rot=0.0f;
		m_timer=0;
		m_imgStarL=bb_various.g_LoadMyImage("Images/Icons/Star1024.png",1,1,FreeStoryGlobals.g_useResizedMatchAssets,0);
		if (t_soundeffect){
			bb_various.g_PlayMySound(bb_various.g_LoadMySound("Sounds/Swoosh2."+FreeStoryGlobals.g_fmt),2,0,1.0f,1.0f,true);
		}
		return 0;
	}

	static public int m_Update(){
		// Scale grows by an increment that itself rises 4% per call. On the first call the scale
		// goes from 0.0005 to 0.0205 and the increment becomes 0.0208. Rotation speeds up with the
		// increment, starting at 3.5 + 0.2 = 3.7.
		m_scl+=m_sclinc;
		m_rot+=3.5f+m_sclinc*10.0f;
		m_sclinc*=1.04f;
		m_timer=(int)(m_timer+bb_timers.g_gameFrameDelta);
		// Once the timer passes 55 the previous screen comes back and the star image is released
		// (the new look loads none: the star is its screen's).
		if (m_timer>55){
			c_TScreen.m_SetActive(m_currentscreen,"GameScreen","",false,false,0);
			if (m_imgStarL!=null) m_imgStarL.p_Discard();
			m_imgStarL=null;
		}
		return 0;
	}
}
