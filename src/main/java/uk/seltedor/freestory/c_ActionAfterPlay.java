/*
 * Action that starts the match through c_TMatch.m_StartMatch when run.
 */
package uk.seltedor.freestory;

class c_ActionAfterPlay extends c_Action{
	public final c_ActionAfterPlay m_ActionAfterPlay_new(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		c_TMatch.m_StartMatch();
	}
}
