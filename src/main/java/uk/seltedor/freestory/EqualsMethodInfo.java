/*
 * Reflection metadata for an Equals method that takes one argument of class slot 13 and returns
 * bool.
 */
package uk.seltedor.freestory;

class EqualsMethodInfo extends c_MethodInfo{
	public final EqualsMethodInfo m_EqualsMethodInfo_new(){
		super.m_MethodInfo_new("Equals",0,bb_reflection.g__boolClass,new c_ClassInfo[]{ bb_reflection.g__classes[13] });
		return this;
	}
}
