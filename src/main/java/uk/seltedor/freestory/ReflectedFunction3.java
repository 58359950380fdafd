package uk.seltedor.freestory;

/**
 * Function entry 3: monkey.boxes.BoxString, which boxes its argument as an object.
 */
class ReflectedFunction3 extends c_FunctionInfo{
	public final ReflectedFunction3 m_ReflectedFunction3_new(){
		super.m_FunctionInfo_new("monkey.boxes.BoxString",0,bb_reflection.g__classes[0],new c_ClassInfo[]{ bb_reflection.g__stringClass });
		return this;
	}
}
