/*
 * Builds the entry for method "Type" with 0, the string class and an empty array.
 */
package uk.seltedor.freestory;

class DiddyExceptionMethodInfo4 extends c_MethodInfo{
	public final DiddyExceptionMethodInfo4 m_DiddyExceptionMethodInfo4_new(){
		super.m_MethodInfo_new("Type",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
