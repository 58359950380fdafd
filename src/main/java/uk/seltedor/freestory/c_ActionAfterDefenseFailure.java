/*
 * Action that calls p_Failure on the defense training it was built with, but only if that training
 * is not playing when the action runs.
 */
package uk.seltedor.freestory;

class c_ActionAfterDefenseFailure extends c_Action{
	c_MGDefenseTraining2 m_mg=null;
	public final c_ActionAfterDefenseFailure m_ActionAfterDefenseFailure_new(c_MGDefenseTraining2 t_mg){
		super.m_Action_new();
		m_mg=t_mg;
		return this;
	}
	public final c_ActionAfterDefenseFailure m_ActionAfterDefenseFailure_new2(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		if(!m_mg.m_playing){
			m_mg.p_Failure();
		}
	}
}
