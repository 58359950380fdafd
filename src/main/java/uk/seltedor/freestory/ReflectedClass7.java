/*
 * The constructor registers the name with flag 32, class entry 2 and an empty array; p_Init
 * declares nothing and only calls p_InitR.
 */
package uk.seltedor.freestory;

/**
 * Class entry 7: diddy.exception.XMLParseException.
 */
class ReflectedClass7 extends c_ClassInfo{
	public final ReflectedClass7 m_ReflectedClass7_new(){
		super.m_ClassInfo_new("diddy.exception.XMLParseException",32,bb_reflection.g__classes[2],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
