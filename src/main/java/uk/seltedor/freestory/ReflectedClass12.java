package uk.seltedor.freestory;

/**
 * Class entry 12: monkey.boxes.FloatObject, and the class of its primitive type.
 */
class ReflectedClass12 extends c_ClassInfo{
	public final ReflectedClass12 m_ReflectedClass12_new(){
		super.m_ClassInfo_new("monkey.boxes.FloatObject",0,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		bb_reflection.g__floatClass=this;
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
