/*
 * Render packet that draws a textured polygon from vertices of five floats each: a position pair
 * then three values copied unchanged. p_Draw writes them into a shared static buffer and passes it
 * to g_Draw3DUVPoly with the vertex count.
 */
package uk.seltedor.freestory;

class c_PolyPacket extends c_RenderPacket
{

	public final c_PolyPacket m_PolyPacket_new()
	{
		super.m_RenderPacket_new();
		return this;
	}

	static c_PolyPacket m_pool;
	c_GImage m_source = null;
	float m_verts[] = bb_std_lang.emptyFloatArray;
	c_GColour m_col = new c_GColour().m_GColour_new5();
	int m_srcblend = 0;
	int m_destblend = 0;
	float m_ix = 0.0f;
	float m_iy = 0.0f;
	float m_jx = 0.0f;
	float m_jy = 0.0f;
	float m_x = 0.0f;
	float m_y = 0.0f;
	int m_tris[] = bb_std_lang.emptyIntArray;
	/**
	 * Static scratch buffer shared by every packet; it must hold five floats for each vertex
	 * drawn.
	 */
	static float m_dereferencedVerts[];

	@Override 
	public int p_Draw()
	{
		p_ScissorAndSheet(true);
		
		bb_graphics.g_SetColor(m_col.m_r, m_col.m_g, m_col.m_b, 0);
		bb_graphics.g_SetAlpha(m_col.m_a, 0);
		bb_graphics.g_SetBlend2(m_srcblend, m_destblend);
		
		if (bb_std_lang.length(m_tris) == 0)
		{
			// transform each vertex position, copy its remaining components
			int i = 0;
			while (i < bb_std_lang.length(m_verts))
			{
				float px = m_verts[i];
				float py = m_verts[i + 1];
				// Position uses the matrix with m_iy and m_jx negated: m_ix = m_jy = 1, others 0,
				// offset (10, 20) maps (3, 4) to (13, 24).
				m_dereferencedVerts[i] = (((m_ix * (px - 0.0f) + -m_iy * (py - 0.0f)) + m_x - 0.0f));
				m_dereferencedVerts[i + 1] = ((((-m_jx * (px - 0.0f) + m_jy * (py - 0.0f)) + m_y - 0.0f)));
				m_dereferencedVerts[i + 2] = m_verts[i + 2];
				m_dereferencedVerts[i + 3] = m_verts[i + 3];
				m_dereferencedVerts[i + 4] = m_verts[i + 4];
				i += 5;
			}
			bb_graphics.g_Draw3DUVPoly(m_dereferencedVerts, m_source.m_image, i / 5);
		} else   
		{	// expand the indexed vertices into a flat list
			int i = 0;
			int x = 0; 
			while (x < bb_std_lang.length(m_tris)) 
			{ 
                        // Each m_tris entry is a float offset into m_verts, not a vertex number:
                        // vertex 2 starts at 10. These vertices are not transformed.
                        int v1 = m_tris[x]; 
                        m_dereferencedVerts[i] = m_verts[v1];
                        m_dereferencedVerts[i + 1] = m_verts[v1+1];
                        m_dereferencedVerts[i + 2] = m_verts[v1+2]; 
                        m_dereferencedVerts[i + 3] = m_verts[v1+3]; 
                        m_dereferencedVerts[i + 4] = m_verts[v1+4]; 
                        i += 5;
                        x++;
				} 
			  bb_graphics.g_Draw3DUVPoly(m_dereferencedVerts, m_source.m_image, i / 5); 
		} 		
		
		return 0;
	}
}
