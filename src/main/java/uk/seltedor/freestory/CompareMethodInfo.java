/*
 * Reflection metadata for a Compare method that takes one argument of class slot 13 and returns
 * int.
 */
package uk.seltedor.freestory;

class CompareMethodInfo extends c_MethodInfo{
	public final CompareMethodInfo m_CompareMethodInfo_new(){
		super.m_MethodInfo_new("Compare",0,bb_reflection.g__intClass,new c_ClassInfo[]{ bb_reflection.g__classes[13] });
		return this;
	}
}
