package uk.seltedor.freestory;

/**
 * Class entry 11: monkey.boxes.IntObject, and the class of its primitive type.
 */
class ReflectedClass11 extends c_ClassInfo{
	public final ReflectedClass11 m_ReflectedClass11_new(){
		super.m_ClassInfo_new("monkey.boxes.IntObject",0,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		bb_reflection.g__intClass=this;
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
