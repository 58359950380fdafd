package uk.seltedor.freestory;

/**
 * A measuring grid over the virtual screen for laying out screens. Key G shows or hides it, key C
 * changes its colour; while it is shown each tap is marked (snapped to the grid when m_gridsnap
 * is set) and joined to the tap before it.
 */
class c_DebugGrid{
	static boolean m_active;
	static boolean m_gridsnap;
	static int m_splits;
	static int m_currentcolor;
	static int m_clickX;
	static int m_clickY;
	static int m_lastclickX;
	static int m_lastclickY;
	static int[] m_colours=new int[]{255,255,255, 255,0,0, 0,255,0, 0,0,255};
	public static int m_Update(){
		if(bb_input.g_KeyHit(71)!=0){
			m_active=!m_active;
		}
		if(!m_active){
			return 0;
		}
		if(bb_input.g_KeyHit(67)!=0){
			m_currentcolor=(m_currentcolor+1)%(m_colours.length/3);
		}
		if(bb_input.g_TouchHit(0)!=0){
			float t_x=bb_virtualdisplay.g_VTouchX(0,false);
			float t_y=bb_virtualdisplay.g_VTouchY(0,false);
			if(m_gridsnap){
				float t_sx=bb_virtualdisplay.g_VDeviceWidth()/(float)(m_splits);
				float t_sy=bb_virtualdisplay.g_VDeviceHeight()/(float)(m_splits);
				t_x=(float)(Math.round(t_x/t_sx))*t_sx;
				t_y=(float)(Math.round(t_y/t_sy))*t_sy;
			}
			m_lastclickX=m_clickX;
			m_lastclickY=m_clickY;
			m_clickX=(int)(t_x);
			m_clickY=(int)(t_y);
			bb_std_lang.print("DebugGrid: "+String.valueOf(m_clickX)+","+String.valueOf(m_clickY));
		}
		return 0;
	}
	public static int m_Draw(){
		if(!m_active){
			return 0;
		}
		float t_w=bb_virtualdisplay.g_VDeviceWidth();
		float t_h=bb_virtualdisplay.g_VDeviceHeight();
		int t_c=m_currentcolor*3;
		bb_graphics.g_SetColor((float)(m_colours[t_c]),(float)(m_colours[t_c+1]),(float)(m_colours[t_c+2]),0);
		for(int t_i=0;t_i<=m_splits;t_i=t_i+1){
			float t_x=t_w*(float)(t_i)/(float)(m_splits);
			float t_y=t_h*(float)(t_i)/(float)(m_splits);
			bb_graphics.g_DrawLine(t_x,0.0f,t_x,t_h);
			bb_graphics.g_DrawLine(0.0f,t_y,t_w,t_y);
		}
		if(m_clickX>=0 && m_lastclickX>=0){
			bb_graphics.g_DrawLine((float)(m_lastclickX),(float)(m_lastclickY),(float)(m_clickX),(float)(m_clickY));
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
		return 0;
	}
}
