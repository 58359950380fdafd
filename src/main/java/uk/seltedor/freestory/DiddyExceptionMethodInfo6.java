/*
 * Builds the entry for method "ToString" with 0, the string class and an array holding the bool
 * class.
 */
package uk.seltedor.freestory;

class DiddyExceptionMethodInfo6 extends c_MethodInfo{
	public final DiddyExceptionMethodInfo6 m_DiddyExceptionMethodInfo6_new(){
		super.m_MethodInfo_new("ToString",0,bb_reflection.g__stringClass,new c_ClassInfo[]{ bb_reflection.g__boolClass });
		return this;
	}
}
