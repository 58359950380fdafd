/*
 * Reflection record for diddy.exception.DiddyException, whose superclass is the class at index 1
 * of the reflection class table. Init fills the member tables with four field records, seven
 * method records and one constructor record. It then calls InitR, so all three arrays already
 * exist when that call runs.
 */
package uk.seltedor.freestory;

class DiddyExceptionClassInfo extends c_ClassInfo{
	public final DiddyExceptionClassInfo m_DiddyExceptionClassInfo_new(){
		super.m_ClassInfo_new("diddy.exception.DiddyException",32,bb_reflection.g__classes[1],new c_ClassInfo[0]);
		return this;
	}
	@Override
	public final int p_Init(){
		m__fields=new c_FieldInfo[4];
		m__fields[0]=new MessageFieldInfo().m_MessageFieldInfo_new();
		m__fields[1]=new CauseFieldInfo().m_CauseFieldInfo_new();
		m__fields[2]=new TypeFieldInfo().m_TypeFieldInfo_new();
		m__fields[3]=new DiddyExceptionFieldInfo3().m_DiddyExceptionFieldInfo3_new();
		m__methods=new c_MethodInfo[7];
		m__methods[0]=new DiddyExceptionMethodInfo0().m_DiddyExceptionMethodInfo0_new();
		m__methods[1]=new DiddyExceptionMethodInfo1().m_DiddyExceptionMethodInfo1_new();
		m__methods[2]=new DiddyExceptionMethodInfo2().m_DiddyExceptionMethodInfo2_new();
		m__methods[3]=new DiddyExceptionMethodInfo3().m_DiddyExceptionMethodInfo3_new();
		m__methods[4]=new DiddyExceptionMethodInfo4().m_DiddyExceptionMethodInfo4_new();
		m__methods[5]=new DiddyExceptionMethodInfo5().m_DiddyExceptionMethodInfo5_new();
		m__methods[6]=new DiddyExceptionMethodInfo6().m_DiddyExceptionMethodInfo6_new();
		m__ctors=new c_FunctionInfo[1];
		m__ctors[0]=new DiddyExceptionCtorInfo().m_DiddyExceptionCtorInfo_new();
		// Called last, once the field, method and constructor arrays are all filled.
		p_InitR();
		return 0;
	}
}
