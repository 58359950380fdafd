/*
 * Action that resets the attacker of a defense training, but only when that training is not
 * playing and its attacker index still equals the one captured at construction.
 */
package uk.seltedor.freestory;

class c_ActionAfterDefenseAttacker extends c_Action{
	c_MGDefenseTraining2 m_mg=null;
	int m_attackers=0;
	public final c_ActionAfterDefenseAttacker m_ActionAfterDefenseAttacker_new(c_MGDefenseTraining2 t_mg){
		super.m_Action_new();
		m_mg=t_mg;
		// The snapshot lets p_Run skip the reset if the attacker index has moved on since this
		// action was created.
		m_attackers=t_mg.m_currentAttacker;
		return this;
	}
	public final c_ActionAfterDefenseAttacker m_ActionAfterDefenseAttacker_new2(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		if(!m_mg.m_playing){
			if(m_mg.m_currentAttacker==m_attackers){
				m_mg.p_ResetAttacker();
			}
		}
	}
}
