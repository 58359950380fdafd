/*
 * Routes negotiation outcomes. Accept and decline both go straight to the contract step, while
 * success and failure schedule a c_ActionAfterNegotiate with that result, the success case with a
 * longer delay.
 */
package uk.seltedor.freestory;

class bb_GSScreen_Negotiate{
	public static void g_GSNegotiateOnAccept(){
		c_TScreen_Negotiate.m_ProceedToContract();
	}
	public static void g_GSNegotiateOnDecline(){
		c_TScreen_Negotiate.m_ProceedToContract();
	}
	public static void g_GSNegotiateOnFailed(){
		bb_delayutils.g_Delayed.p_Add27( new c_ActionAfterNegotiate().m_ActionAfterNegotiate_new(false), 1000.0f );
		bb_std_lang.print( "Failed..." );
	}
	public static void g_GSNegotiateOnSucceeded(){
		bb_delayutils.g_Delayed.p_Add27( new c_ActionAfterNegotiate().m_ActionAfterNegotiate_new(true), 3000.0f );
	}
}
