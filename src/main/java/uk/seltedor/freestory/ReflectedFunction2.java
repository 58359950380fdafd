package uk.seltedor.freestory;

/**
 * Function entry 2: monkey.boxes.BoxFloat, which boxes its argument as an object.
 */
class ReflectedFunction2 extends c_FunctionInfo{
	public final ReflectedFunction2 m_ReflectedFunction2_new(){
		super.m_FunctionInfo_new("monkey.boxes.BoxFloat",0,bb_reflection.g__classes[0],new c_ClassInfo[]{ bb_reflection.g__floatClass });
		return this;
	}
}
