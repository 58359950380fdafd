/*
 * Random float between two tuple operands via c_RandUtils.m_RandFloat; each AsFloat or AsBool call
 * asks c_RandUtils again, and Bake2 does nothing.
 */
package uk.seltedor.freestory;

class c_EX_RandFloat extends c_ExpressionWithTuple{
	public final c_EX_RandFloat m_EX_RandFloat_new(){
		super.m_ExpressionWithTuple_new();
		return this;
	}
	static c_EX_RandFloat m__pool;
	static c_EX_RandFloat m_inst;

	@Override
	public final String p_token(){
		return "frand";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_RandFloat().m_EX_RandFloat_new();
	}

	@Override
	public final float p_AsFloat(){
		return c_RandUtils.m_RandFloat(m_children[0].p_AsFloat(),m_children[1].p_AsFloat());
	}

	@Override
	public final boolean p_AsBool(){
		// The value is truncated toward zero before the test, so 0.7 or -0.4 give false and 1.2
		// gives true.
		final boolean _e_return_intEquality = (int)p_AsFloat()!=0;
		return _e_return_intEquality;
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		c_Phrase.m_RequestTuple();
		return c_Instance170.m_Allocate();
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
