/*
 * Raises a c_AssertException carrying the given message and a null second argument.
 */
package uk.seltedor.freestory;

class bb_assert {

	public static void g_AssertError(String msg){
		throw new c_AssertException().m_AssertException_new(msg, null);
	}
}
