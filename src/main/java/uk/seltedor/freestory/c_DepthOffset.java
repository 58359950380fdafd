/*
 * Doodad that, on each update, places its gel at the current strata depth plus its one captured
 * expression and passes that same depth back to the strata.
 */
package uk.seltedor.freestory;

class c_DepthOffset extends c_Doodad{
	static c_DepthOffset m__pool;
	public c_DepthOffset m_DepthOffset_new(){
		super.m_Doodad_new();
		return this;
	}
	public c_Instantiatable p__Pool(){
		return c_DepthOffset.m__pool;
	}
	public c_Instantiatable p__Fact(){
		return (new c_DepthOffset().m_DepthOffset_new());
	}
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Instance106.m_Allocate().p_CaptureExps(1);
		return 0;
	}
	public int p_Update2(c_Gel t_ge){
		// The sum is truncated toward zero: strata depth 10 and offset 2.7 give 12.7, stored as
		// 12.
		float t_depth=(float)c_GStrata.m_current.p_CurrentDepth()+m_exps[0].p_AsFloat();
		t_ge.m_depth=(int)t_depth;
		c_GStrata.m_current.p_UpdateDepth((int)t_depth);
		return 0;
	}
}
