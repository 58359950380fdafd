/*
 * Reflection record for monkey.boxes.UnboxFloat, which takes one argument of table class 0 and
 * returns the float class.
 */
package uk.seltedor.freestory;

class UnboxFloatFunctionInfo extends c_FunctionInfo{
	public final UnboxFloatFunctionInfo m_UnboxFloatFunctionInfo_new(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxFloat",0,bb_reflection.g__floatClass,new c_ClassInfo[]{
			bb_reflection.g__classes[0]
		});
		return this;
	}
}
