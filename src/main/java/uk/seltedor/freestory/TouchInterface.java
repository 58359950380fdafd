/*
 * Reads the first touch point. Positions come from the screen's stored pointer coordinates, and
 * the down and hit states come from the input module. A release is detected by comparing the down
 * state saved on the current and previous calls to p_Update, so p_Update must run once per tick.
 */
package uk.seltedor.freestory;

interface c_ITouchInterface
{
	public void p_Update();
	public c_Point p_GetTouchPosition();
	public c_Point p_GetTouchStartPosition();
	
	public int p_GetTouchDown();
	public int p_GetTouchHit();
	public int p_GetTouchReleased();
};

class c_TouchInterface implements c_ITouchInterface{
	int currentTickTouchDown=0;
	int lastTickTouchDown=0;
	public final c_TouchInterface m_TouchInterface_new(){
		return this;
	}
	// little helper to get touch state
	@Override
	public final int p_GetTouchDown(){
		int ret=bb_input.g_TouchDown(0);
		return ret;
	}
	// track touch state across ticks so a release can be detected
	@Override
	public final void p_Update(){
		lastTickTouchDown=currentTickTouchDown;
		currentTickTouchDown=p_GetTouchDown();
	}
	@Override
	public final c_Point p_GetTouchPosition(){
		return (new c_Point()).m_Point_new((int)c_TScreen.m_mx,(int)c_TScreen.m_my);
	}
	@Override
	public final c_Point p_GetTouchStartPosition(){
		return (new c_Point()).m_Point_new((int)c_TScreen.m_mstartx,(int)c_TScreen.m_mstarty);
	}
	@Override
	public final int p_GetTouchHit(){
		return bb_input.g_TouchHit(0);
	}
	@Override
	public final int p_GetTouchReleased(){
		int ret=0;
		// Down then up gives 1 for a single tick; up then up, or up then down, gives 0.
		if(lastTickTouchDown!=0 && currentTickTouchDown==0){
			ret=1;
		}
		return ret;
	}
}
