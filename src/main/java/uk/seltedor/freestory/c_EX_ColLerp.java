/*
 * Three-argument colour blend: mixes the colours of children 0 and 1 by the float of child 2.
 */
package uk.seltedor.freestory;

class c_EX_ColLerp extends c_Expression {
	public c_EX_ColLerp() {
	}
	public final c_EX_ColLerp m_EX_ColLerp_new() {
		super.m_Expression_new();
		return this;
	}
	@Override
	public final String p_token(){
		return "collerp(";
	}
	static c_EX_ColLerp m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_ColLerp().m_EX_ColLerp_new();
	}
	static c_GColour m_workCol;
	@Override
	public final c_GColour p_AsColour(){
		// The result is the static m_workCol, so each call overwrites what an earlier call
		// returned.
		m_workCol.p_LerpColMix(m_children[0].p_AsColour(),m_children[1].p_AsColour(),
			m_children[2].p_AsFloat());
		return m_workCol;
	}
	static c_EX_ColLerp m_inst;
	@Override
	public final c_Expression p_Make(){
		// The token ends in "(", but only the name is consumed, which leaves the bracket to be
		// parsed as an opener.
		c_Phrase.m_toke+=p_token().length()-1;
		return c_Instance143.m_Allocate();
	}
	@Override
	public final int p_ParamsAfter(){
		return 3;
	}
	@Override
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
}
