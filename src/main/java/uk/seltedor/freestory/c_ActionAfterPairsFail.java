/*
 * Action that sets up the relationships screen again, with both flags false.
 */
package uk.seltedor.freestory;

class c_ActionAfterPairsFail extends c_Action{
	public final c_ActionAfterPairsFail m_ActionAfterPairsFail_new(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		TScreenRelationships.setUpScreen(false,false);
	}
}
