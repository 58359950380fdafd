/*
 * Opens the information screen for each tutorial with a background constant, localised message
 * text, an optional tutorial link and a fourth string. The boots control and swerve variants also
 * set a Tutorial tweak to 1.0. The both and captaincy variants do not set it.
 */
package uk.seltedor.freestory;

class c_Information{
	public c_Information() {
	}
	public static int m_ShowBootsBoth(){
		c_TScreen_Information.m_SetUpScreen(c_TScreen_Information.m_CBG_CONTROL_INFO, bb_locale.g_GetLocaleText("CMESSAGE_BOOTSCONTROLTUT"), FreeStoryGlobals.g_urlBallControlTutorial, "tutswrv");
		return 0;
	}
	public static int m_ShowBootsControl(){
		c_TScreen_Information.m_SetUpScreen(c_TScreen_Information.m_CBG_CONTROL_INFO, bb_locale.g_GetLocaleText("CMESSAGE_BOOTSCONTROLTUT"), FreeStoryGlobals.g_urlBallControlTutorial, "");
		c_TweakValueFloat.m_Set("Tutorial", "ControlInfo", 1.0f);
		return 0;
	}
	public static int m_ShowBootsSwerve(){
		c_TScreen_Information.m_SetUpScreen(c_TScreen_Information.m_CBG_SWERVE_INFO, bb_locale.g_GetLocaleText("CMESSAGE_BOOTSSWRVTUT"), "", "");
		c_TweakValueFloat.m_Set("Tutorial", "SwerveInfo", 1.0f);
		return 0;
	}
	public static int m_ShowCaptaincy(){
		c_TScreen_Information.m_SetUpScreen(c_TScreen_Information.m_CBG_CAPTAIN_INFO, bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINTUT"), "", "gamemenu");
		return 0;
	}
}
