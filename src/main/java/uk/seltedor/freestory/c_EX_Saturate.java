/*
 * Builds a colour from a colour operand and a float amount via c_GColour.p_Saturate, with Bake2
 * left as a no-op.
 */
package uk.seltedor.freestory;

class c_EX_Saturate extends c_ExpressionWithTuple{
	public final c_EX_Saturate m_EX_Saturate_new(){
		super.m_ExpressionWithTuple_new();
		return this;
	}
	static c_EX_Saturate m__pool;
	static c_EX_Saturate m_inst;

	@Override
	public final String p_token(){
		return "sat(";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Saturate().m_EX_Saturate_new();
	}

	@Override
	public final c_GColour p_AsColour(){
		// A fresh c_GColour on each call, so the returned colour is a new object every time.
		final c_GColour t_gc=new c_GColour().m_GColour_new5();
		t_gc.p_Saturate(m_children[0].p_AsColour(),m_children[1].p_AsFloat());
		return t_gc;
	}

	@Override
	public final c_Expression p_Make(){
		// The cursor stops on the "(" of "sat(" for the tuple request.
		c_Phrase.m_toke += this.p_token().length()-1;
		c_Phrase.m_RequestTuple();
		return c_Instance141.m_Allocate();
	}

	@Override
	public final int p_ParamsAfter(){
		return 2;
	}

	@Override
	public final int p_Bake2(final c_PooledNode2 t_e){
		return 0;
	}

}
