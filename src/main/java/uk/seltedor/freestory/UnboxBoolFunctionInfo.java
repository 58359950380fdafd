/*
 * Reflection metadata for the monkey.boxes.UnboxBool function, which takes one argument of class
 * slot 0 and returns bool.
 */
package uk.seltedor.freestory;

class UnboxBoolFunctionInfo extends c_FunctionInfo{
	public final UnboxBoolFunctionInfo m_UnboxBoolFunctionInfo_new(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxBool",0,bb_reflection.g__boolClass,new c_ClassInfo[]{ bb_reflection.g__classes[0] });
		return this;
	}
}
