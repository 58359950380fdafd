/*
 * Registers the name with flag 32, class entry 2 and an empty array; p_Init adds no members and
 * only calls p_InitR.
 */
package uk.seltedor.freestory;

/**
 * Class entry 3: diddy.exception.AssertException.
 */
class ReflectedClass3 extends c_ClassInfo{
	public final ReflectedClass3 m_ReflectedClass3_new(){
		super.m_ClassInfo_new("diddy.exception.AssertException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
