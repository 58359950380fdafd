package uk.seltedor.freestory;

class c_ObjectPacket extends c_RenderPacket{
	public c_ObjectPacket(){
	}
	float m_x=0.0f;
	float m_y=0.0f;
	float m_ix=0.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=0.0f;
	int[] m_cols=bb_std_lang.emptyIntArray;
	float[] m_verts=bb_std_lang.emptyFloatArray;
	int m_srcblend=0;
	int m_destblend=0;
	c_GImage m_source=null;
	public final c_ObjectPacket m_ObjectPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	static c_ObjectPacket m_pool;
	static float[] m_transformedVerts;
	/**
	 * Transforms every vertex into the shared static m_transformedVerts, which must be at least as
	 * long as m_verts, then issues one triangle-list draw.
	 */
	@Override public final int p_Draw(){
		p_ScissorAndSheet(true);
		bb_graphics.g_SetBlend2(m_srcblend,m_destblend);
		// Each vertex is five floats: position x/y, then three values copied unchanged
		int i;
		for(i=0;i<bb_std_lang.length(m_verts);i+=5){
			final float px=(m_verts[i]);
			final float py=(m_verts[i+1]);
			// x' = ix*px - iy*py + x and y' = -jx*px + jy*py + y; with ix = jy = 1 and ix, jx at 0
			// this only adds the offset.
			m_transformedVerts[i]=m_ix*px+-m_iy*py+m_x;
			m_transformedVerts[i+1]=-m_jx*px+m_jy*py+m_y;
			// Copy the other details over
			m_transformedVerts[i+2]=(m_verts[i+2]);
			m_transformedVerts[i+3]=(m_verts[i+3]);
			m_transformedVerts[i+4]=(m_verts[i+4]);
		}
		if(m_source!=null){
			// After the loop i equals the array length, so 15 floats give 15/5 = 3 vertices.
			bb_graphics.g_Draw3DTriList(m_transformedVerts,m_cols,m_source.m_image,(int)(i/5));
		}else{
			bb_graphics.g_Draw3DTriList(m_transformedVerts,m_cols,null,(int)(i/5));
		}
		return 0;
	}
}
