/*
 * Registers the name with flag 32, class entry 2 and an empty array; p_Init only runs p_InitR,
 * adding no methods or constructors.
 */
package uk.seltedor.freestory;

/**
 * Class entry 6: diddy.exception.IllegalArgumentException.
 */
class ReflectedClass6 extends c_ClassInfo{
	public final ReflectedClass6 m_ReflectedClass6_new(){
		super.m_ClassInfo_new("diddy.exception.IllegalArgumentException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
