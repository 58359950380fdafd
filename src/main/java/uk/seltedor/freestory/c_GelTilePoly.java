/*
 * Draws a tiled polygon by queueing one pooled packet per render that carries the texture source,
 * vertices, colour, blend modes, baked transform, grid size and scale and rotation values.
 * Shelving clears the geometry.
 */
package uk.seltedor.freestory;

class c_GelTilePoly extends c_GelPoly
{
	//constructor
	public final c_GelTilePoly m_GelTilePoly_new(){
		super.m_GelPoly_new();

	return this;
	}
	
	int m_columns=0;
	int m_rows=0;
	float m_scx=0.0f;
	float m_scy=0.0f;
	float m_scz=0.0f;
	float m_srx=0.0f;
	float m_sry=0.0f;
	float m_srz=0.0f;

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		
		c_GelTilePoly myInstance=bb_std_lang.as(c_GelTilePoly.class, m_instance);
		
		// The instance gets all eight grid and scale or rotation values, so it tiles the same way
		// as this template.
		myInstance.m_srx=m_srx;
		myInstance.m_sry=m_sry;
		myInstance.m_srz=m_srz;
		myInstance.m_scx=m_scx;
		myInstance.m_scy=m_scy;
		myInstance.m_scz=m_scz;
		myInstance.m_rows=m_rows;
		myInstance.m_columns=m_columns;
		return 0;
	}
	
	
	
	@Override
	public final int p_Render(){
		c_TilePolyPacket pp=c_RenderPool21.m_AllocateAndQueue();
	
		pp.m_source=m_source;
		// The packet shares this vertex array by reference; it does not copy it.
		pp.m_verts=m_verts;
		pp.m_col.p_Dissolve(c_Gel.m_colstack.p_Top());//note we don't test if we need to actually change this at all!!!!
		// The blend value packs two modes: the low 16 bits give the source blend and the upper
		// bits the destination, so 0x00030002 yields source 2 and destination 3.
		pp.m_srcblend=m_blend&65535;
		pp.m_destblend=m_blend>>16;
		pp.m_ix=m_bakedTrans.m_ix;
		pp.m_iy=m_bakedTrans.m_iy;
		pp.m_jx=m_bakedTrans.m_jx;
		pp.m_jy=m_bakedTrans.m_jy;
		pp.m_x=m_bakedTrans.m_x;
		pp.m_y=m_bakedTrans.m_y;
		pp.m_rows=m_rows;
		pp.m_columns=m_columns;
		
		//scale and rotation
		pp.m_srx=m_srx;
		pp.m_sry=m_sry;
		pp.m_srz=m_srz;
		pp.m_scx=m_scx;
		pp.m_scy=m_scy;
		pp.m_scz=m_scz;
		
		return 0;
	}
	
	
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		
		// Swapping in the shared empty arrays leaves a pooled object with no geometry from its
		// last use.
		m_verts=bb_gui_consts.g_emptyFloatArray;
		m_tris=bb_gui_consts.g_emptyIntArray;

		return 0;
	}
	
	@Override
	public final c_Instantiatable p__Fact(){ return new c_GelTilePoly().m_GelTilePoly_new(); }
	static c_GelTilePoly m__pool;
	@Override
	public final c_Instantiatable p__Pool(){ return m__pool; }
}
