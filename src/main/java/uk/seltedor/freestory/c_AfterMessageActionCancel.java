/*
 * Action that calls the message screen's cancel handler with false.
 */
package uk.seltedor.freestory;

class c_AfterMessageActionCancel extends c_Action{
	public final c_AfterMessageActionCancel m_AfterMessageActionCancel_new(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		TScreen_Message.ButtonCancel(false);
	}
}
