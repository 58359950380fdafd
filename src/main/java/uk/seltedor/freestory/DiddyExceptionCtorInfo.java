/*
 * Builds the reflection entry "new" with 0, class entry 2 and an array of the string class and
 * class entry 1.
 */
package uk.seltedor.freestory;

class DiddyExceptionCtorInfo extends c_FunctionInfo{
	public final DiddyExceptionCtorInfo m_DiddyExceptionCtorInfo_new(){
		super.m_FunctionInfo_new("new",0,bb_reflection.g__classes[2],new c_ClassInfo[]{ bb_reflection.g__stringClass,bb_reflection.g__classes[1] });
		return this;
	}
}
