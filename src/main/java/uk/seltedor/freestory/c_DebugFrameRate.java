package uk.seltedor.freestory;

/**
 * The frame-rate display: the "FrameRate" screen on the Debug shell, which key F shows and hides.
 */
class c_DebugFrameRate{
	static boolean m_active;
	static c_GScreen m_guiscrn;
	public static int m_Show(){
		m_guiscrn=c_GShell.m_Push("Debug","FrameRate",false,false);
		m_active=true;
		return 0;
	}
	public static int m_Hide(){
		if(m_guiscrn!=null && c_GShell.m_GetCurrent("Debug")==m_guiscrn){
			c_GShell.m_Pop("Debug");
		}
		m_guiscrn=null;
		m_active=false;
		return 0;
	}
}
