/*
 * Reflection metadata for the monkey.boxes.UnboxInt function, which takes one argument of class
 * slot 0 and returns int.
 */
package uk.seltedor.freestory;

class UnboxIntFunctionInfo extends c_FunctionInfo{
	public final UnboxIntFunctionInfo m_UnboxIntFunctionInfo_new(){
		super.m_FunctionInfo_new("monkey.boxes.UnboxInt",0,bb_reflection.g__intClass,new c_ClassInfo[]{ bb_reflection.g__classes[0] });
		return this;
	}
}
