/*
 * Reflection metadata for a parameterless ToString method that returns a string.
 */
package uk.seltedor.freestory;

class ToStringMethodInfo extends c_MethodInfo{
	public final ToStringMethodInfo m_ToStringMethodInfo_new(){
		super.m_MethodInfo_new("ToString",0,bb_reflection.g__stringClass,new c_ClassInfo[0]);
		return this;
	}
}
