/*
 * Action that calls p_Success on its defense training only while c_TMatch.m_success is still -1 at
 * run time; any other value makes it do nothing.
 */
package uk.seltedor.freestory;

class c_ActionAfterDefenseSuccess extends c_Action{
	c_MGDefenseTraining2 m_mg=null;
	public final c_ActionAfterDefenseSuccess m_ActionAfterDefenseSuccess_new(c_MGDefenseTraining2 t_mg){
		super.m_Action_new();
		m_mg=t_mg;
		return this;
	}
	public final c_ActionAfterDefenseSuccess m_ActionAfterDefenseSuccess_new2(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		if(c_TMatch.m_success==-1){
			m_mg.p_Success();
		}
	}
}
