/*
 * Built like the other exception entries, with flag 32, class entry 2 and an empty array; p_Init
 * fills no member arrays and only calls p_InitR.
 */
package uk.seltedor.freestory;

/**
 * Class entry 8: diddy.exception.UnsupportedOperationException.
 */
class ReflectedClass8 extends c_ClassInfo{
	public final ReflectedClass8 m_ReflectedClass8_new(){
		super.m_ClassInfo_new("diddy.exception.UnsupportedOperationException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
