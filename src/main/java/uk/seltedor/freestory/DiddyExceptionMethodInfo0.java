/*
 * Builds the entry for method "Message" with 0, the string class and an empty array.
 */
package uk.seltedor.freestory;

class DiddyExceptionMethodInfo0 extends c_MethodInfo{
	public final DiddyExceptionMethodInfo0 m_DiddyExceptionMethodInfo0_new(){
		super.m_MethodInfo_new("Message",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
