package uk.seltedor.freestory;

/**
 * Class entry 10: monkey.boxes.BoolObject, and the class of its primitive type.
 */
class ReflectedClass10 extends c_ClassInfo{
	public final ReflectedClass10 m_ReflectedClass10_new(){
		super.m_ClassInfo_new("monkey.boxes.BoolObject",0,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		bb_reflection.g__boolClass=this;
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
