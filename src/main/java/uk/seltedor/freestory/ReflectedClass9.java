/*
 * Registers the name with flag 32 and class entry 2 and an empty array; p_Init only calls p_InitR,
 * with no members.
 */
package uk.seltedor.freestory;

/**
 * Class entry 9: diddy.exception.FormatException.
 */
class ReflectedClass9 extends c_ClassInfo{
	public final ReflectedClass9 m_ReflectedClass9_new(){
		super.m_ClassInfo_new("diddy.exception.FormatException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
