/*
 * Back button handler that unloads the about screen and shows the options screen.
 */
package uk.seltedor.freestory;

class c_TScreen_About extends Object{
	static c_TScreen m_screen;
	public static int m_ButtonBack() {
		m_screen = m_screen.p_Unload();
		c_TScreen_Options.m_SetUpScreen();
		return 0;
	}
}
