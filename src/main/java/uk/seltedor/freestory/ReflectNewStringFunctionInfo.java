/*
 * Reflection metadata for a function named new that takes one string argument and returns class
 * slot 13.
 */
package uk.seltedor.freestory;

class ReflectNewStringFunctionInfo extends c_FunctionInfo{
	public final ReflectNewStringFunctionInfo m_ReflectNewStringFunctionInfo_new(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[13],new c_ClassInfo[]{ bb_reflection.g__stringClass });
		return this;
	}
}
