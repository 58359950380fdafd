/*
 * Builds the entry for method "FullType" with 0, the string class and an empty array.
 */
package uk.seltedor.freestory;

class DiddyExceptionMethodInfo5 extends c_MethodInfo{
	public final DiddyExceptionMethodInfo5 m_DiddyExceptionMethodInfo5_new(){
		super.m_MethodInfo_new("FullType",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
