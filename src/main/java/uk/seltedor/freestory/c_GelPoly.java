/*
 * Queues one polygon packet per render, carrying the vertices, source, baked transform, the colour
 * on top of the shared colour stack and blend factors unpacked from m_blend. Shelving resets the
 * vertex and triangle arrays to the shared empty arrays.
 */
package uk.seltedor.freestory;

class c_GelPoly extends c_GelDraw{
	float[] m_verts=bb_gui_consts.g_emptyFloatArray;
	int[] m_tris=bb_gui_consts.g_emptyIntArray;
	public final c_GelPoly m_GelPoly_new(){
		super.m_GelDraw_new();
		return this;
	}
	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelPoly t_myInstance=bb_std_lang.as(c_GelPoly.class,this.m_instance);
		t_myInstance.m_verts=this.m_verts;
		t_myInstance.m_tris=this.m_tris;
		return 0;
	}
	@Override
	public int p_Render(){
		c_PolyPacket t_pp=c_RenderPool20.m_AllocateAndQueue();
		t_pp.m_source=this.m_source;
		t_pp.m_verts=this.m_verts;
		// The colour is taken from whatever is on top of the stack when rendering, not from this
		// gel.
		t_pp.m_col.p_Dissolve(c_Gel.m_colstack.p_Top());
		// Low 16 bits hold the source blend, high bits the destination blend
		t_pp.m_srcblend=(this.m_blend&65535);
		// Example: m_blend 196609 gives source blend 1 and destination blend 3.
		t_pp.m_destblend=this.m_blend>>16;
		t_pp.m_ix=this.m_bakedTrans.m_ix;
		t_pp.m_iy=this.m_bakedTrans.m_iy;
		t_pp.m_jx=this.m_bakedTrans.m_jx;
		t_pp.m_jy=this.m_bakedTrans.m_jy;
		t_pp.m_x=this.m_bakedTrans.m_x;
		t_pp.m_y=this.m_bakedTrans.m_y;
		return 0;
	}
	@Override
	public int p_Shelve(){
		super.p_Shelve();
		this.m_verts=bb_gui_consts.g_emptyFloatArray;
		this.m_tris=bb_gui_consts.g_emptyIntArray;
		return 0;
	}
	static c_GelPoly m__pool;
	@Override
	public c_Instantiatable p__Fact(){
		return((c_Instantiatable)(new c_GelPoly().m_GelPoly_new()));
	}
	@Override
	public c_Instantiatable p__Pool(){
		return((c_Instantiatable)(c_GelPoly.m__pool));
	}
}
