/*
 * Stack of categories, created empty through the inherited stack constructor.
 */
package uk.seltedor.freestory;

class c_CategoryStack extends c_Stack25{
	public final c_CategoryStack m_CategoryStack_new(){
		super.m_Stack_new();
		return this;
	}
}
