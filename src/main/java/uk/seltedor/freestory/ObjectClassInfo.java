/*
 * Reflection record for the root class monkey.lang.Object, with no superclass and no interfaces.
 * Its Init adds no members before calling InitR.
 */
package uk.seltedor.freestory;

class ObjectClassInfo extends c_ClassInfo{
	public final ObjectClassInfo m_ObjectClassInfo_new(){
		super.m_ClassInfo_new("monkey.lang.Object",1,null,new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		p_InitR();
		return 0;
	}
}
