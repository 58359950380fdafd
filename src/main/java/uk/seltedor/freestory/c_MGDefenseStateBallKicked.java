/*
 * State after the defender kicks the ball clear. Creating it stops the player controller if there
 * is one, and an update reports defended once the ball leaves the 640 by 960 field.
 */
package uk.seltedor.freestory;

class c_MGDefenseStateBallKicked extends c_MGDefenseState{
	
	public final c_MGDefenseStateBallKicked m_MGDefenseStateBallKicked_new(){
		super.m_MGDefenseState_new();
		
		if(m_com.m_playerController != null){
			m_com.m_playerController.p_Stop();
		}
		return this;
	}
	
	@Override
	public final void p_Update(){
		if(c_TBall.m_x < 0.0f || c_TBall.m_x > 640.0f || c_TBall.m_y < 0.0f || c_TBall.m_y > 960.0f){
			p_ChangeState(new c_MGDefenseStateOutput().m_MGDefenseStateOutput_new(2));
		}
	}
}
