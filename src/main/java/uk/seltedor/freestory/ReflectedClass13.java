/*
 * The constructor stores this entry in bb_reflection.g__stringClass, which other reflection
 * entries read when they are built, so it has to be built before any of them. p_Init then fills
 * three methods (ToString, Equals, Compare) and two constructors before calling p_InitR.
 */
package uk.seltedor.freestory;

/**
 * Class entry 13: monkey.boxes.StringObject, and the class of its primitive type.
 */
class ReflectedClass13 extends c_ClassInfo{
	public final ReflectedClass13 m_ReflectedClass13_new(){
		super.m_ClassInfo_new("monkey.boxes.StringObject",0,bb_reflection.g__classes[0],new c_ClassInfo[0]);
		bb_reflection.g__stringClass=this;
		return this;
	}
	@Override
	public final int p_Init(){
		m__methods=new c_MethodInfo[3];
		m__methods[0]=new ToStringMethodInfo().m_ToStringMethodInfo_new();
		m__methods[1]=new EqualsMethodInfo().m_EqualsMethodInfo_new();
		m__methods[2]=new CompareMethodInfo().m_CompareMethodInfo_new();
		m__ctors=new c_FunctionInfo[2];
		m__ctors[0]=new ReflectNewStringFunctionInfo().m_ReflectNewStringFunctionInfo_new();
		m__ctors[1]=new NewEmptyFunctionInfo().m_NewEmptyFunctionInfo_new();
		p_InitR();
		return 0;
	}
}
