/*
 * Base state for the defense minigame, sharing the minigame through static m_com. Each pump resets
 * ret to this and runs the update, ball, attacker and defender steps in order, then returns the
 * next state.
 */
package uk.seltedor.freestory;

class c_MGDefenseState extends c_Flow{
	
	static c_MGDefense m_com;
	c_MGDefenseState ret = null;
	
	public final c_MGDefenseState m_MGDefenseState_new(){
		super.m_Flow_new();
		return this;
	}
	final public void p_ChangeState(c_MGDefenseState intrfcFlow){
		ret = intrfcFlow;
	}
	@Override
	public final c_Flow p_Pump3(){
		// Each guard skips the remaining steps once a step has called p_ChangeState, so a replaced
		// state does no more work this pump.
		ret = this;
		
		if (ret == this) this.p_Update();
		if (ret == this) this.p_UpdateBall();
		if (ret == this) this.p_UpdateAttackers();
		if (ret == this) this.p_UpdateDefender();
		
		return ret;
	}
	public void p_Update(){}
	public void p_UpdateAttackers(){
		c_IDepEnumerator17 attackers = m_com.m_attackers.p_ObjectEnumerator();
		while(attackers.p_HasNext()){
			c_TMatchPlayer attacker = attackers.p_NextObject();
			attacker.m_gplayer.p_GetAnim().p_Stand();
			attacker.m_gplayer.p_UpdateFacing();
			
		}
	}
	public void p_UpdateBall(){}
	public void p_UpdateDefender(){
		m_com.m_defender.m_gplayer.p_GetAnim().p_Stand();
		m_com.m_defender.m_gplayer.p_UpdateFacing();
	}
}
