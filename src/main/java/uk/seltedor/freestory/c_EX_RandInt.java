/*
 * Random integer between two operands, as c_RandUtils.m_Rand2 returns it, with Bake2 left as a
 * no-op.
 */
package uk.seltedor.freestory;

class c_EX_RandInt extends c_Expression{
	public final c_EX_RandInt m_EX_RandInt_new(){
		super.m_Expression_new();
		return this;
	}
	static c_EX_RandInt m__pool;
	static c_EX_RandInt m_inst;

	@Override
	public final String p_token(){
		return "rand";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_RandInt().m_EX_RandInt_new();
	}

	@Override
	public final float p_AsFloat(){
		// Both bounds are truncated to int before the call, so operands 1.9 and 6.5 pass 1 and 6.
		return c_RandUtils.m_Rand2((int)m_children[0].p_AsFloat(),(int)m_children[1].p_AsFloat());
	}

	@Override
	public final boolean p_AsBool(){
		// True for any nonzero result.
		return (int)p_AsFloat()!=0;
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		return c_Instance171.m_Allocate();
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
