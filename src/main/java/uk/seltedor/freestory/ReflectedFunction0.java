package uk.seltedor.freestory;

/**
 * Function entry 0: monkey.boxes.BoxBool, which boxes its argument as an object.
 */
class ReflectedFunction0 extends c_FunctionInfo{
	public final ReflectedFunction0 m_ReflectedFunction0_new(){
		super.m_FunctionInfo_new("monkey.boxes.BoxBool",0,bb_reflection.g__classes[0],new c_ClassInfo[]{ bb_reflection.g__boolClass });
		return this;
	}
}
