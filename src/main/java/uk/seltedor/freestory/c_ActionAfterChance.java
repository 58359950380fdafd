/*
 * Action that, when run, ends the current match chance by calling m_EndChance with true.
 */
package uk.seltedor.freestory;

class c_ActionAfterChance extends c_Action{
	public final c_ActionAfterChance m_ActionAfterChance_new(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		c_TMatch.m_EndChance(true);
	}
}
