/*
 * Draws a model one triangle at a time from its own vertex array, giving each corner a grey
 * brightness, through a shared polygon buffer.
 */
package uk.seltedor.freestory;

class c_ModelPacket_Legacy extends c_RenderPacket{
	/**
	 * Shared scratch polygon of 15 floats (three corners of x, y, z, u, v); it must be allocated
	 * before p_Draw.
	 */
	static float[] m_poly;
	static c_ModelPacket_Legacy m_pool;
	c_GImage m_source=null;
	int m_srcblend=0;
	int m_destblend=0;
	/**
	 * Vertices are 6 floats each (x, y, z, u, v, brightness), and m_tris holds vertex index
	 * triples.
	 */
	float[] m_verts=bb_std_lang.emptyFloatArray;
	int[] m_tris=bb_std_lang.emptyIntArray;
	c_GColour m_col=new c_GColour().m_GColour_new5();
	public final c_ModelPacket_Legacy m_ModelPacket_Legacy_new(){
		super.m_RenderPacket_new();
		return this;
	}
	public final int p_Draw(){
		this.p_ScissorAndSheet(true);
		bb_graphics.g_SetPerVertexColor(true);
		bb_graphics.g_SetColor(this.m_col.m_r,this.m_col.m_g,this.m_col.m_b,0);
		bb_graphics.g_SetBlend2(this.m_srcblend,this.m_destblend);
		bb_graphics.g_SetAlpha(1.0f,0);
		bb_graphics.g_SetAlpha(1.0f,1);
		bb_graphics.g_SetAlpha(1.0f,2);
		int t_i=0;
		float t_c=.0f;
		int t_v1=0;
		int t_v2=0;
		int t_v3=0;
		t_i=0;
		// Each corner's brightness becomes an equal r, g, b colour for corner index 0..2,
		// replacing the m_col colour set on corner 0 above.
		while(t_i<bb_std_lang.length(this.m_tris)){
			t_v1=this.m_tris[t_i]*6;
			t_v2=this.m_tris[t_i+1]*6;
			t_v3=this.m_tris[t_i+2]*6;
			m_poly[0]=this.m_verts[t_v1];
			m_poly[1]=this.m_verts[t_v1+1];
			m_poly[2]=this.m_verts[t_v1+2];
			m_poly[3]=this.m_verts[t_v1+3];
			m_poly[4]=this.m_verts[t_v1+4];
			t_c=this.m_verts[t_v1+5];
			bb_graphics.g_SetColor(t_c,t_c,t_c,0);
			m_poly[5]=this.m_verts[t_v2];
			m_poly[6]=this.m_verts[t_v2+1];
			m_poly[7]=this.m_verts[t_v2+2];
			m_poly[8]=this.m_verts[t_v2+3];
			m_poly[9]=this.m_verts[t_v2+4];
			t_c=this.m_verts[t_v2+5];
			bb_graphics.g_SetColor(t_c,t_c,t_c,1);
			m_poly[10]=this.m_verts[t_v3];
			m_poly[11]=this.m_verts[t_v3+1];
			m_poly[12]=this.m_verts[t_v3+2];
			m_poly[13]=this.m_verts[t_v3+3];
			m_poly[14]=this.m_verts[t_v3+4];
			t_c=this.m_verts[t_v3+5];
			bb_graphics.g_SetColor(t_c,t_c,t_c,2);
			bb_graphics.g_Draw3DUVPoly(m_poly,this.m_source.m_image,0);
			t_i+=3;
		}
		bb_graphics.g_SetPerVertexColor(false);
		return 0;
	}
}
