/*
 * Builds a second "Cause" entry with 0, null and an array holding class entry 1.
 */
package uk.seltedor.freestory;

class DiddyExceptionMethodInfo3 extends c_MethodInfo{
	public final DiddyExceptionMethodInfo3 m_DiddyExceptionMethodInfo3_new(){
		super.m_MethodInfo_new("Cause",0,null,new c_ClassInfo[]{ bb_reflection.g__classes[1] });
		return this;
	}
}
