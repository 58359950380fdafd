/*
 * Shows an arrow pointing at the defender while the defender is off the visible screen in an
 * eligible defensive match chance. p_Init5 creates the arrow gadget and must run before p_Update,
 * which uses it on each call; p_Release drops the reference.
 */
package uk.seltedor.freestory;

//****************************************************************
class c_GSMatchChanceDefenseArrow implements c_IGSMatchChanceAddon
{
	c_GGadget m_arrow=null;
	//----------------------------------------------------------------
	public static boolean m_IsEligible()
	{
		return c_TMatch.m_training==9 ||
			(c_TMatch.m_training==0 && c_TMatch.m_chancetype==12);
	}
	//----------------------------------------------------------------
	public final c_GSMatchChanceDefenseArrow m_GSMatchChanceDefenseArrow_new()
	{
		return this;
	}
	//----------------------------------------------------------------
	@Override
	public final void p_Init5(c_GScreen t_scr)
	{
		m_arrow=c_GGadget.m_CreateDurable(t_scr,"OffScreenArrow",0,0);
	}
	//----------------------------------------------------------------
	@Override
	public final void p_OnKick()
	{
	}
	//----------------------------------------------------------------
	@Override
	public final void p_Release()
	{
		m_arrow=null;
	}
	//----------------------------------------------------------------
	@Override
	public final void p_Update()
	{
		// Nothing happens unless the running minigame is a c_MGDefense with a defender set.
		c_MGDefense t_com=bb_std_lang.as(c_MGDefense.class,c_TMatch.m_minigame);
		if(t_com!=null && t_com.m_defender!=null){
			if(t_com.m_defender.m_x<c_VirtualDisplay.m_Display.m_device_ss_LeftEdge || t_com.m_defender.m_x>c_VirtualDisplay.m_Display.m_device_ss_LeftEdge+c_VirtualDisplay.m_Display.m_device_ss_Width || t_com.m_defender.m_y>c_VirtualDisplay.m_Display.m_device_ss_TopEdge+c_VirtualDisplay.m_Display.m_device_ss_Height || t_com.m_defender.m_y<c_VirtualDisplay.m_Display.m_device_ss_TopEdge){
				// Show and Hide are called only when the visibility changes, not on every update.
				if(m_arrow.m_hidden!=0){
					m_arrow.p_Show();
				}
				float t_margin=20.0f;
				float t_angle=bb_various.g_GetAngle(t_com.m_defender.m_x-c_VirtualDisplay.m_Display.m_device_ss_Width/2.0f,t_com.m_defender.m_y-c_VirtualDisplay.m_Display.m_device_ss_Height/2.0f);
				// The arrow sits on an ellipse around the screen centre, inset by the margin; e.g.
				// on a 640-wide screen with angle 0, x=cos(0)*(320-20)+320=620 and y=sin(0)*... +
				// height/2, i.e. mid-height.
				float t_arrowx=(float)Math.cos(bb_std_lang.D2R*t_angle)*(c_VirtualDisplay.m_Display.m_device_ss_Width/2.0f-t_margin)+c_VirtualDisplay.m_Display.m_device_ss_Width/2.0f;
				float t_arrowy=(float)Math.sin(-t_angle*bb_std_lang.D2R)*(c_VirtualDisplay.m_Display.m_device_ss_Height/2.0f-t_margin)+c_VirtualDisplay.m_Display.m_device_ss_Height/2.0f;
				m_arrow.p_SetPosition2(t_arrowx,t_arrowy,true);
				// GetAngle of arrow minus defender is the direction from the defender to the
				// arrow; adding 180 turns element 0 to face the defender.
				m_arrow.p_SetElementAngle(0,bb_various.g_GetAngle(t_arrowx-t_com.m_defender.m_x,t_arrowy-t_com.m_defender.m_y)+180.00f);
			}else{
				if(m_arrow.m_hidden==0){
					m_arrow.p_Hide();
				}
			}
		}
	}
}
