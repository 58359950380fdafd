/*
 * Assertion exception that only passes its message and cause on to the c_DiddyException
 * constructor.
 */
package uk.seltedor.freestory;

class c_AssertException extends c_DiddyException{
	public final c_AssertException m_AssertException_new(String t_message,ThrowableObject t_cause){
		super.m_DiddyException_new(t_message,t_cause);
		return this;
	}
}
