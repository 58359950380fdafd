/*
 * Passes flag 32 and class entry 2, like each of the exception entries 3 to 9, with an empty
 * array; p_Init only calls p_InitR.
 */
package uk.seltedor.freestory;

/**
 * Class entry 4: diddy.exception.ConcurrentModificationException.
 */
class ReflectedClass4 extends c_ClassInfo{
	public final ReflectedClass4 m_ReflectedClass4_new(){
		super.m_ClassInfo_new("diddy.exception.ConcurrentModificationException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
