/*
 * Reflection record for monkey.lang.Throwable, whose superclass is class table entry 0. Its Init
 * registers no members before calling InitR.
 */
package uk.seltedor.freestory;

class ThrowableClassInfo extends c_ClassInfo{
	public final ThrowableClassInfo m_ThrowableClassInfo_new(){
		super.m_ClassInfo_new("monkey.lang.Throwable",33,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
