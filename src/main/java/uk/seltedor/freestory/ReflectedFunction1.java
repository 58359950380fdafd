package uk.seltedor.freestory;

/**
 * Function entry 1: monkey.boxes.BoxInt, which boxes its argument as an object.
 */
class ReflectedFunction1 extends c_FunctionInfo{
	public final ReflectedFunction1 m_ReflectedFunction1_new(){
		super.m_FunctionInfo_new("monkey.boxes.BoxInt",0,bb_reflection.g__classes[0],new c_ClassInfo[]{ bb_reflection.g__intClass });
		return this;
	}
}
