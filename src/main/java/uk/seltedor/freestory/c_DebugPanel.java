package uk.seltedor.freestory;

/**
 * The tweak panel: a screen of its own shell "DebugPanel", drawn over every other shell while it
 * is shown. It lists the tweaks of the categories the current screens expose, and the tweaks that
 * may be kept locally go into the player's save as a "#TWEAKS...#ENDTWEAKS" block.
 */
class c_DebugPanel{
	static String m_TweakEmail;
	static c_Gel m_myRoot;
	static c_GGadget m_myScrollHook;
	static c_GGadget m_doneButton;
	static c_GGadget m_saveButton;
	static c_GGadget m_loadButton;
	static c_GGadget m_mailButton;
	static c_GGadget m_quitButton;
	static c_GTemplate m_tooltiptemplate;
	static c_GGadget m_tooltipbox;
	static c_GScreen m_myScreen;
	static c_GShellSettings m_panelshellsettings;
	static c_TweakList m_visibleTweaks;
	static String m_mailLog;
	static int m_mustWaitForRelease;
	static boolean m_quitRequested;
	static boolean m_doneRequested;
	static boolean m_refresh;
	static boolean m_includeVersionNumbersInSave;
	static int m_ResetButtonTimer;
	/**
	 * Gives the panel its shell, hidden. The shell is left out of the shell list, so c_GShell
	 * draws it once, after all the others.
	 */
	public static int m_Init(){
		c_GShell.m_shellMap.p_Set5("DebugPanel",new c_Stack11().m_Stack_new());
		m_panelshellsettings=new c_GShellSettings().m_GShellSettings_new();
		m_panelshellsettings.m_Visible=0;
		c_GShell.m_shellSettings.p_Set7("DebugPanel",m_panelshellsettings);
		return 0;
	}
	/**
	 * 1 while the panel is shown, else 0.
	 */
	public static int m_OnScreen(){
		if(m_panelshellsettings!=null && m_panelshellsettings.m_Visible!=0){
			return 1;
		}
		return 0;
	}
	public static int m_Clear(){
		m_visibleTweaks=new c_TweakList().m_TweakList_new();
		m_refresh=true;
		return 0;
	}
	/**
	 * Lists the category's tweaks that are not hidden.
	 */
	public static int m_PopulateCategory(c_TweakCategory t_cat){
		if(t_cat==null){
			return 0;
		}
		c_NodeEnumerator2 t_e=t_cat.m_tweaks.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_TweakValue t_tv=t_e.p_NextObject().p_Value();
			if(!t_tv.m_hidden){
				m_visibleTweaks.p_AddLast13(t_tv);
			}
		}
		m_refresh=true;
		return 0;
	}
	public static int m_PopulateCategory(String t_cat){
		return m_PopulateCategory(c_Tweaks.m_GetCategory(t_cat));
	}
	/**
	 * Puts the panel's screen on its shell and shows it, with a row for each listed tweak under
	 * its scroll hook, cloned from the row templates of the panel's script (whose Done button
	 * hides the shell again).
	 */
	public static int m_Show(){
		if(m_panelshellsettings==null){
			m_Init();
		}
		// Putting the panel's own screen up clears the list (c_GShell.m_Push), so it is kept.
		c_TweakList t_tweaks=m_visibleTweaks;
		m_myScreen=c_GShell.m_SetActive("DebugPanel","DebugPanel",m_refresh,false);
		m_visibleTweaks=t_tweaks;
		if(m_myScreen==null){
			return 0;
		}
		m_myRoot=m_myScreen.m_root;
		c_TweakValueFloat.m_Setup(m_myScreen);
		c_TweakValueString.m_Setup(m_myScreen);
		c_TweakValueColour.m_Setup(m_myScreen);
		c_TweakValueFloatRange.m_Setup(m_myScreen);
		c_GameVariable.m_Setup(m_myScreen);
		c_LinearMod.m_Setup(m_myScreen);
		c_EnvelopeMod.m_Setup(m_myScreen);
		m_myScrollHook=c_GGadget.m_CreateDurable(m_myScreen,"ScrollHook",0,0);
		if(m_myScrollHook!=null){
			float t_y=0.0f;
			for(int t_i=0;t_i<m_visibleTweaks.p_Count();t_i=t_i+1){
				c_GGadget t_g=m_visibleTweaks.p_Get2(t_i).p_Show();
				if(t_g!=null && t_g.m_root!=null){
					t_g.m_root.p_SetParent(m_myScrollHook.m_root);
					// A row each, one under the other.
					t_g.p_SetPosition2(0.0f,t_y,true);
					t_y+=t_g.m_root.p_Height();
				}
			}
		}
		m_refresh=false;
		m_panelshellsettings.m_Visible=1;
		return 0;
	}
	/**
	 * Builds the panel again when the scripts have been reloaded while it is shown.
	 */
	public static int m_OnReload(){
		m_refresh=true;
		if(m_OnScreen()!=0){
			m_Show();
		}
		return 0;
	}
	/**
	 * Kept for the mail the panel sends with its tweaks.
	 */
	public static int m_Log(String t_s){
		m_mailLog=m_mailLog+t_s+"\n";
		return 0;
	}
	/**
	 * The categories and tweaks that are kept locally, in the form c_Tweaks.m_Parse reads back.
	 */
	public static String m_SaveString(){
		String t_s="";
		for(c_Node16 t_n=c_Tweaks.m_categories.p_FirstNode();t_n!=null;t_n=t_n.p_NextNode()){
			c_TweakCategory t_cat=t_n.p_Value();
			if(!t_cat.m_saveLocally){
				continue;
			}
			String t_lines="";
			c_NodeEnumerator2 t_e=t_cat.m_tweaks.p_ObjectEnumerator();
			while(t_e.p_HasNext()){
				c_TweakValue t_tv=t_e.p_NextObject().p_Value();
				if(t_tv.m_saveLocally && t_tv.p_SaveString().length()!=0){
					t_lines=t_lines+t_tv.p_SaveString()+"\n";
				}
			}
			if(t_lines.length()!=0){
				t_s=t_s+t_cat.p_SaveString()+"\n"+t_lines;
			}
		}
		return "#TWEAKS"+t_s+"#ENDTWEAKS";
	}
	/**
	 * Writes the player's save, which carries the locally kept tweaks.
	 */
	public static int m_Save(){
		if(FreeStoryGlobals.g_player!=null){
			FreeStoryGlobals.g_player.p_QuickSave();
		}
		return 0;
	}
}
