/*
 * Mutable float variable expression. It reads as its value, as true when it is non-zero, and as
 * text through String.valueOf. p_Set16 copies the float of another expression, and p_Set17 stores
 * a raw float. Imprinting copies the value into the instance made for this expression.
 */
package uk.seltedor.freestory;

class c_EX_VarFloat extends c_Expression{
	static c_EX_VarFloat m__pool;
	float m_value=0.0f;
	public final c_EX_VarFloat m_EX_VarFloat_new(){
		super.m_Expression_new();
		this.m_value=0.0f;
		return this;
	}
	public final c_EX_VarFloat m_EX_VarFloat_new2(float t_f){
		super.m_Expression_new();
		this.m_value=t_f;
		return this;
	}
	public final boolean p_AsBool(){
		// -0.0 also equals 0.0 in this test, so it reads as false.
		return this.m_value!=0.0f;
	}
	public final float p_AsFloat(){
		return this.m_value;
	}
	public final String p_AsString(){
		return String.valueOf(this.m_value);
	}
	public final float p_Compare7(c_Expression t_with){
		// Positive when this value is larger: 5 compared with 3 gives 2, and 5 compared with 5
		// gives 0.
		return this.m_value-t_with.p_AsFloat();
	}
	public final boolean p_Complete(){
		return true;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_EX_VarFloat t_myInstance=(c_EX_VarFloat)bb_std_lang.as(c_EX_VarFloat.class,this.m_instance);
		t_myInstance.m_value=this.m_value;
		return 0;
	}
	public final boolean p_IsConst(){
		return false;
	}
	public final int p_Set16(c_Expression t_from){
		this.m_value=t_from.p_AsFloat();
		return 0;
	}
	public final int p_Set17(float t_f){
		this.m_value=t_f;
		return 0;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_VarFloat().m_EX_VarFloat_new());
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
