/*
 * Turns horizontal swipes on touch 0 into page turns, returning a c_WaitForTexturePage that starts
 * the turn. With m_draggable set, moving more than m_DRAG_DIST from the touch start requests a
 * turn that the finger keeps controlling. Without it, only a flick of over 20 px in the last pump
 * turns the page, with no drag control. A positive distance, meaning the finger moved left, turns
 * forwards.
 */
package uk.seltedor.freestory;

class c_DraggablePage extends c_BasePage{
	static int m_DRAG_DIST;
	boolean m_allowDrag;
	boolean m_draggable;
	boolean m_touchSet;
	float m_touchStartX;
	float m_touchStartY;
	float m_lastX;
	int m_turnPage;
	
	public c_DraggablePage(){
		m_allowDrag=false;
		m_draggable=false;
		m_touchSet=false;
		m_touchStartX=.0f;
		m_touchStartY=.0f;
		m_lastX=.0f;
		m_turnPage=0;
	}
	
	/**
	 * Passes the touch start to c_DragTurningPage3D, which uses it to decide whether to drop drag
	 * control, and queues the page number one higher.
	 */
	public c_BasePage p_ProgressForwards(){
		c_DragTurningPage3D.m_touchStartX=m_touchStartX;
		FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value=0.0f;
		FreeStoryGlobals.g_twk_RenderPitch.m_value=1.0f;
		c_TweakCache.m_floatCache.p_SetNextVal("Book","PageNum",FreeStoryGlobals.g_twk_PageNum.m_value+1.0f);
		return new c_WaitForTexturePage().m_WaitForTexturePage_new(true,m_allowDrag,true,null);
	}
	
	public c_BasePage p_ProgressBackwards(){
		c_DragTurningPage3D.m_touchStartX=m_touchStartX;
		FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value=0.0f;
		FreeStoryGlobals.g_twk_RenderPitch.m_value=1.0f;
		c_TweakCache.m_floatCache.p_SetNextVal("Book","PageNum",FreeStoryGlobals.g_twk_PageNum.m_value-1.0f);
		return new c_WaitForTexturePage().m_WaitForTexturePage_new(false,m_allowDrag,true,null);
	}
	
	public final c_DraggablePage m_DraggablePage_new(){
		super.m_BasePage_new();
		return this;
	}
	
	public final void p_Setup(){
		m_allowDrag=false;
		m_draggable=true;
	}
	
	@Override public boolean p_CanProgress(int t_dir){
		return true;
	}
	
	@Override public c_BasePage p_Pump3(){
		
		if(bb_touch.g_GTouchHit2(0,0)){
			m_touchSet=true;
			m_touchStartX=bb_virtualdisplay.g_VTouchX(0,false);
			m_touchStartY=bb_virtualdisplay.g_VTouchY(0,false);
			m_lastX=m_touchStartX;
		}
		if(m_touchSet && bb_touch.g_GTouchDown2(0,0)){

			// Example: start x 500 and current x 460 give a distance of 40, which turns forwards
			// if that exceeds m_DRAG_DIST; tracking then stops so the request fires once.
			if(m_draggable){
				float t_xDiff=m_touchStartX-bb_virtualdisplay.g_VTouchX(0,false);
				if(t_xDiff>m_DRAG_DIST){
					m_turnPage=1;
					m_allowDrag=true;
					m_touchSet=false;
				}else if (t_xDiff<-m_DRAG_DIST){
					m_turnPage=-1;
					m_allowDrag=true;
					m_touchSet=false;
				}
			}
			
		}else{
			if(m_touchSet){
				
				float t_xDiff=m_touchStartX-bb_virtualdisplay.g_VTouchX(0,false);

				if(m_draggable){
					if(t_xDiff>m_DRAG_DIST){
						m_turnPage=1;
						m_allowDrag=true;
					}else if (t_xDiff<-m_DRAG_DIST){
						m_turnPage=-1;
						m_allowDrag=true;
					}
				}else{
					// Uses m_lastX, the position one pump ago, so only fast release movement
					// counts.
					t_xDiff=m_lastX-bb_virtualdisplay.g_VTouchX(0,false);
					if(t_xDiff>20.0f){
						m_turnPage=1;
						m_allowDrag=false;
					}else if (t_xDiff<-20.0f){
						m_turnPage=-1;
						m_allowDrag=false;
					}
				}
			}
			m_touchSet=false;
		}
		
		m_lastX=bb_virtualdisplay.g_VTouchX(0,false);
		
		// The request is cleared before p_CanProgress is checked, so a refused turn is dropped
		// rather than retried.
		if(m_turnPage>0){
			m_turnPage=0;
			if(p_CanProgress(1)){
				return p_ProgressForwards();
			}
		}else if (m_turnPage<0){
			m_turnPage=0;
			if(p_CanProgress(-1)){
				return p_ProgressBackwards();
			}
		}
		
		return this;
	}
	
	/**
	 * The request is acted on at the next p_Pump3 call, without drag control.
	 */
	@Override public void p_ForcePageChange(int t_dir){
		if(p_CanProgress(t_dir)){
			m_turnPage=t_dir;
			m_allowDrag=false;
			m_touchSet=false;			
		}
	}
}
