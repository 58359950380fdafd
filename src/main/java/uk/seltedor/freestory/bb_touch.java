/*
 * Caches per-frame touch state from the GUI interface's touch input in three static flags and
 * answers queries from them. g_GCheckTouch refreshes the flags: the down and released flags are
 * overwritten on each call, while the hit flag latches until g_GConsumeTouch clears it.
 */
package uk.seltedor.freestory;

class bb_touch extends Object{
	static boolean g_gtouchhit;
	static boolean g_gtouchdown;
	static boolean g_gtouchreleased;
	public static int g_GCheckTouch(){
		// Combines with OR so that one hit stays reported across several checks until it is
		// consumed.
		bb_touch.g_gtouchhit=bb_touch.g_gtouchhit || c_GUIInterface.m_Get().m_touchInt.p_GetTouchHit()!=0;
		bb_touch.g_gtouchdown=c_GUIInterface.m_Get().m_touchInt.p_GetTouchDown()!=0;
		bb_touch.g_gtouchreleased=c_GUIInterface.m_Get().m_touchInt.p_GetTouchReleased()!=0;
		return 0;
	}
	public static int g_GConsumeTouch(){
		bb_touch.g_gtouchhit=false;
		return 0;
	}
	public static boolean g_GTouchDown2(int t_index,int t_debugPanel){
		// Returns false when the caller's panel id differs from c_DebugPanel.m_OnScreen(), so only
		// the matching panel sees the touch.
		if(t_debugPanel!=c_DebugPanel.m_OnScreen()){
			return false;
		}
		return bb_touch.g_gtouchdown;
	}
	public static int g_GTouchDownIgnoreDebugPanel(){
		return bb_touch.g_gtouchdown ? 1 : 0;
	}
	public static boolean g_GTouchHit2(int t_index,int t_debugPanel){
		if(t_debugPanel!=c_DebugPanel.m_OnScreen()){
			return false;
		}
		return bb_touch.g_gtouchhit;
	}
	public static int g_GTouchHitIgnoreDebugPanel(){
		return bb_touch.g_gtouchhit ? 1 : 0;
	}
	public static boolean g_GTouchReleased2(int t_index,int t_debugPanel){
		if(t_debugPanel!=c_DebugPanel.m_OnScreen()){
			return false;
		}
		return bb_touch.g_gtouchreleased;
	}
	/**
	 * Tests the current touch point against the active scissor rectangle.
	 */
	public static boolean g_GTouchWithinClip(){
		c_Point t_m=c_GUIInterface.m_Get().p_GetTouchPosition();
		return c_GelClip.m_currentScissor.p_Contains7(t_m.m_x,t_m.m_y);
	}
};
