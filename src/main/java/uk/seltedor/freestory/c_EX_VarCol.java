/*
 * Mutable colour variable that holds its own c_GColour. The field is never reassigned: assignment
 * and imprinting both pass through p_Clone4 on the held object. A caller that keeps the result of
 * p_AsColour therefore holds that same object.
 */
package uk.seltedor.freestory;

class c_EX_VarCol extends c_Expression{
	static c_EX_VarCol m__pool;
	c_GColour m_value=(new c_GColour().m_GColour_new5());
	public final c_EX_VarCol m_EX_VarCol_new(){
		super.m_Expression_new();
		return this;
	}
	public final c_GColour p_AsColour(){
		return this.m_value;
	}
	public final String p_AsString(){
		return this.m_value.p_ToString2();
	}
	public final boolean p_Complete(){
		return true;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		// The instance made for this expression is given this variable's current colour through
		// p_Clone4.
		c_EX_VarCol t_myInstance=(c_EX_VarCol)bb_std_lang.as(c_EX_VarCol.class,this.m_instance);
		t_myInstance.m_value.p_Clone4(this.m_value);
		return 0;
	}
	public final boolean p_IsConst(){
		return false;
	}
	public final int p_Set16(c_Expression t_from){
		this.m_value.p_Clone4(t_from.p_AsColour());
		return 0;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_VarCol().m_EX_VarCol_new());
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
