/*
 * Draw packet that repeats one polygon over a grid of m_rows by m_columns. Each row starts at the
 * previous row's origin plus (m_srx, m_sry, m_srz), and each column steps by (m_scx, m_scy,
 * m_scz). Every vertex is offset, passed through the packet's 2D matrix, and drawn as a textured
 * polygon.
 */
package uk.seltedor.freestory;

class c_TilePolyPacket extends c_PolyPacket{
	
	static c_TilePolyPacket m_pool;
	int m_rows=0;
	int m_columns=0;
	float m_srx=.0f;
	float m_sry=.0f;
	float m_srz=.0f;
	float m_scx=.0f;
	float m_scy=.0f;
	float m_scz=.0f;
	
	public final c_TilePolyPacket m_TilePolyPacket_new(){
		super.m_PolyPacket_new();
		return this;
	}
	
	/**
	 * Shared scratch buffer, overwritten for every tile. It must hold at least as many floats as
	 * m_verts.
	 */
	static float[] m_dereferencedVerts;
	
	@Override
	public final int p_Draw(){
		this.p_ScissorAndSheet(true);
		bb_graphics.g_SetColor(m_col.m_r,m_col.m_g,m_col.m_b,0);
		bb_graphics.g_SetAlpha(m_col.m_a,0);
		bb_graphics.g_SetBlend2(m_srcblend,m_destblend);
		// The grid is drawn only when m_tris is empty.
		if(bb_std_lang.length(m_tris)==0)
		{
			float t_rx=.0f;
			float t_ry=.0f;
			float t_rz=0;
			for(int t_r=0;t_r<m_rows;t_r++)
			{
				float t_ox=t_rx;
				float t_oy=t_ry;
				float t_oz=t_rz;
				t_rx+=m_srx;
				t_ry+=m_sry;
				t_rz+=m_srz;
				for(int t_c=0;t_c<m_columns;t_c++)
				{
					int t_i=0;
					// m_verts holds five floats per vertex: three position values, then two values
					// copied unchanged. So 20 floats give 4 vertices per call.
					while(t_i<bb_std_lang.length(m_verts))
					{
						float t_px=((float)m_verts[t_i]+t_ox);
						float t_py=((float)m_verts[t_i+1]+t_oy);
						float t_pz=((float)m_verts[t_i+2]+t_oz);
						// x' = ix*px - iy*py + x and y' = -jx*px + jy*py + y, while z passes
						// through untouched.
						m_dereferencedVerts[t_i]=m_ix*t_px+-m_iy*t_py+(float)m_x;
						m_dereferencedVerts[t_i+1]=-m_jx*t_px+m_jy*t_py+(float)m_y;
						m_dereferencedVerts[t_i+2]=t_pz;
						m_dereferencedVerts[t_i+3]=m_verts[t_i+3];
						m_dereferencedVerts[t_i+4]=m_verts[t_i+4];
						t_i+=5;
					}
					bb_graphics.g_Draw3DUVPoly(m_dereferencedVerts,m_source.m_image,t_i/5);
					t_ox+=m_scx;
					t_oy+=m_scy;
					t_oz+=m_scz;
				}
			}
		}
		return 0;
	}
}
