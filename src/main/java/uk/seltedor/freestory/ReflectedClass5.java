/*
 * The constructor passes flag 32, class entry 2 and an empty array and returns itself; p_Init adds
 * no members, only calling p_InitR.
 */
package uk.seltedor.freestory;

/**
 * Class entry 5: diddy.exception.IndexOutOfBoundsException.
 */
class ReflectedClass5 extends c_ClassInfo{
	public final ReflectedClass5 m_ReflectedClass5_new(){
		super.m_ClassInfo_new("diddy.exception.IndexOutOfBoundsException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
