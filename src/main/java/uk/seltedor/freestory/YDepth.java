/*
 * Applies a doodad that sets a gel's depth from its baked y position plus the first captured
 * expression.
 */
package uk.seltedor.freestory;

class c_YDepth extends c_Doodad{
	static c_YDepth m__pool;
	public c_YDepth(){
		super();
	}
	public final c_YDepth m_YDepth_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){return m__pool;}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_YDepth().m_YDepth_new();
	}
	@Override
	public final int p_Parse(String text){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Doodad d=bb_std_lang.as(c_Doodad.class, p_Allocate());
		d.p_CaptureExps(1);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel ge){
		// The baked transform is rebuilt first, so the depth uses the current position. The sum is
		// then truncated to an int for the current strata.
		ge.m_bakedTrans.p_Concat(c_Gel.m_transtack,ge.m_trans);
		ge.m_depth=(int)(ge.m_bakedTrans.m_y+m_exps[0].p_AsFloat());
		c_GStrata.m_current.p_UpdateDepth(ge.m_depth);
		return 0;
	}
}
