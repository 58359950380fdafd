/*
 * Builds the entry for method "Cause" with 0, class entry 1 and an empty array.
 */
package uk.seltedor.freestory;

class DiddyExceptionMethodInfo2 extends c_MethodInfo{
	public final DiddyExceptionMethodInfo2 m_DiddyExceptionMethodInfo2_new(){
		super.m_MethodInfo_new("Cause",0,bb_reflection.g__classes[1],new c_ClassInfo[0]);
		return this;
	}
}
