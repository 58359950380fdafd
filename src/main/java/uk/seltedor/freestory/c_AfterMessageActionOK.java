/*
 * Action that calls the message screen's OK handler with false.
 */
package uk.seltedor.freestory;

class c_AfterMessageActionOK extends c_Action{
	public final c_AfterMessageActionOK m_AfterMessageActionOK_new(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		TScreen_Message.ButtonOk(false);
	}
}
