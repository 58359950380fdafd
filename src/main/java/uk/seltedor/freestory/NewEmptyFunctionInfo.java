/*
 * Reflection metadata for a parameterless function named new that returns class slot 13.
 */
package uk.seltedor.freestory;

class NewEmptyFunctionInfo extends c_FunctionInfo{
	public final NewEmptyFunctionInfo m_NewEmptyFunctionInfo_new(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[13],new c_ClassInfo[0]);
		return this;
	}
}
