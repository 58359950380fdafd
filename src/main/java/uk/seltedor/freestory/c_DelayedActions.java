/*
 * Runs queued actions after a delay in milliseconds: Add stamps the delay on the action, and each
 * Update subtracts the wall-clock time since the previous Update (or since construction) from
 * every delay, running and removing actions whose delay drops below zero.
 */
package uk.seltedor.freestory;

class c_DelayedActions{
	c_List22 m_actions=null;
	float m_lastmillis=(float)bb_app.g_Millisecs();
	public c_DelayedActions m_DelayedActions_new(){
		this.m_actions=(new c_List22().m_List_new());
		return this;
	}
	public int p_Add27(c_Action t_a,float t_delay){
		t_a.m_delay=t_delay;
		this.m_actions.p_AddLast30(t_a);
		return 0;
	}
	public int p_Update(){
		float t_time=(float)bb_app.g_Millisecs()-this.m_lastmillis;
		c_Enumerator23 t_=this.m_actions.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Action t_a=t_.p_NextObject();
			t_a.m_delay-=t_time;
			// The test is strictly below zero, so a delay of 100 survives updates of 60 and 40 ms,
			// ending at 0, and runs on the next update with any elapsed time.
			if(t_a.m_delay<0.0f){
				t_a.p_Run();
				this.m_actions.p_Remove6(t_a);
			}
		}
		this.m_lastmillis=(float)bb_app.g_Millisecs();
		return 0;
	}
}
