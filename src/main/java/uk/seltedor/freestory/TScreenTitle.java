/*
 * Only on a new page: sets the book page number to 1, builds and activates the main menu, and sets
 * book-engine state 1.
 */
package uk.seltedor.freestory;

class c_TScreen_Title {
	static public void m_Preload(int t_dir,boolean t_newPage,String t_shell){
		if (t_newPage){
			c_TweakCache.m_floatCache.p_SetNextVal("Book","PageNum",1.0f);
			MainMenuScreen.setUpScreen();
			c_GShell.m_SetActive(t_shell,"mainmenu",false,true);
			c_TScreen_BookEngine.m_nextScreenState=1;
		}
	}
}
