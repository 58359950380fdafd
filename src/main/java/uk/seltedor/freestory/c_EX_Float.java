/*
 * Holds a numeric constant: its bool form is true when the value is nonzero, its string form comes
 * from g_StringIntOrFloat, and p_Compare7 returns the signed difference from the other operand's
 * float.
 */
package uk.seltedor.freestory;

class c_EX_Float extends c_EX_NonInstantiated{
	float m_value;
	static c_EX_Float m__pool;
	static c_EX_Float m_zero;
	public final c_EX_Float m_EX_Float_new(){
		super.m_EX_NonInstantiated_new();
		m_value=0.0f;
		return this;
	}
	public final c_EX_Float m_EX_Float_new2(float t_f){
		super.m_EX_NonInstantiated_new();
		m_value=t_f;
		return this;
	}
	public final boolean p_AsBool(){
		return m_value!=0.0f;
	}
	public final float p_AsFloat(){
		return m_value;
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final float p_Compare7(c_Expression t_with){
		// The sign gives the ordering: value 3 against 5 returns -2, and zero means equal, which
		// is what c_EX_Equal tests for.
		return m_value-t_with.p_AsFloat();
	}
	public final boolean p_Complete(){
		return true;
	}
	public final boolean p_IsConst(){
		return true;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_Float().m_EX_Float_new());
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	c_EX_Float(){
		m_value=0.0f;
	}
}
