/*
 * Reflection record for monkey.boxes.UnboxString, which takes one argument of table class 0 and
 * returns the string class.
 */
package uk.seltedor.freestory;

class UnboxStringFunctionInfo extends c_FunctionInfo{
	public final UnboxStringFunctionInfo m_UnboxStringFunctionInfo_new(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxString",0,bb_reflection.g__stringClass,new c_ClassInfo[]{
			bb_reflection.g__classes[0]
		});
		return this;
	}
}
