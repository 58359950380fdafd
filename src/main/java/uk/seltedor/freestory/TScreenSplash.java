/*
 * Switches the GUI shell between splash and title pages. Preload can clear the named shell first
 * and sets book-engine state 11. Render draws the interface and then consumes the touch.
 */
package uk.seltedor.freestory;

class c_TScreen_Splash {
	static public void m_SetupScreen(){
		c_GShell.m_SetActive("GameScreen","splashscreen",false,true);
	}

	static public void m_Preload(int t_dir,boolean t_newPage,String t_shell){
		if (t_newPage){
			c_GShell.m_shellMap.p_Get(t_shell).p_Clear();
		}
		c_GShell.m_SetActive(t_shell,"titlescreen",false,true);
		c_TScreen_BookEngine.m_nextScreenState=11;
	}

	static public void m_Render(){
		c_GUIInterface.m_Get().p_Render();
		c_GUIInterface.m_Get().p_ConsumeTouch();
	}
}
