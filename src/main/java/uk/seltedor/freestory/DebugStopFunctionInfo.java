/*
 * Reflection record for monkey.lang.DebugStop, a function with no parameters whose return type is
 * the int class.
 */
package uk.seltedor.freestory;

class DebugStopFunctionInfo extends c_FunctionInfo{
	public final DebugStopFunctionInfo m_DebugStopFunctionInfo_new(){
		super.m_FunctionInfo_new("monkey.lang.DebugStop",1,bb_reflection.g__intClass,new c_ClassInfo[0]);
		return this;
	}
}
