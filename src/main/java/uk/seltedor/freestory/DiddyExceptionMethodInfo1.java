/*
 * Builds a second "Message" entry with 0, null and an array holding the string class.
 */
package uk.seltedor.freestory;

class DiddyExceptionMethodInfo1 extends c_MethodInfo{
	public final DiddyExceptionMethodInfo1 m_DiddyExceptionMethodInfo1_new(){
		super.m_MethodInfo_new("Message",0,null,new c_ClassInfo[]{ bb_reflection.g__stringClass });
		return this;
	}
}
