/*
 * Action that first proceeds from negotiation to the contract screen and then, if built with
 * accept set to true, presses accept there.
 */
package uk.seltedor.freestory;

class c_ActionAfterNegotiate extends c_Action{
	boolean m_accept=false;
	public final c_ActionAfterNegotiate m_ActionAfterNegotiate_new(boolean t_accept){
		super.m_Action_new();
		m_accept=t_accept;
		return this;
	}
	@Override
	public final void p_Run(){
		c_TScreen_Negotiate.m_ProceedToContract();
		if(m_accept){
			c_TScreen_Contract.m_ButtonAccept(true);
		}
	}
}
