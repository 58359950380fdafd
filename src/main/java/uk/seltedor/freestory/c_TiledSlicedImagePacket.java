/*
 * Tiled draw of a sliced image. Flip handling and grid stepping match the parent class, but each
 * tile is drawn as several rectangles read from the source's render data in 12-float records
 * starting at index 2.
 */
package uk.seltedor.freestory;

class c_TiledSlicedImagePacket extends c_TiledImagePacket{
	
	public final c_TiledSlicedImagePacket m_TiledSlicedImagePacket_new(){
		super.m_TiledImagePacket_new();
		return this;
	}
	static c_TiledSlicedImagePacket m_pool;
	
	@Override
	public final int p_Draw(){
		this.p_ScissorAndSheet(false);
		bb_graphics.g_SetColor(m_col.m_r,m_col.m_g,m_col.m_b,0);
		bb_graphics.g_SetAlpha(m_col.m_a,0);
		bb_graphics.g_SetBlend2(m_srcblend,m_destblend);
		float t_xflip=(float)1;
		float t_yflip=(float)1;
		if(m_w<.0f)
		{
			t_xflip=-(float)1;
			m_w=-m_w;
			m_sx=-m_sx;
			m_shearX=-m_shearX;
		}
		if(m_h<.0f)
		{
			t_yflip=-(float)1;
			m_h=-m_h;
			m_sy=-m_sy;
			m_shearY=-m_shearY;
		}
		bb_graphics.g_SetMatrix(m_ix,m_iy,m_jx,m_jy,m_x,m_y);
		bb_graphics.g_Translate(-m_hx,-m_hy);
		bb_graphics.g_Scale(t_xflip,t_yflip);
		float[] t_renderData = m_source.m_renderData;
		// The first two render-data floats are subtracted from the size, and the result is stored
		// back. For example, m_w 100 with renderData[0] 20 leaves 80 as the scale for every
		// record.
		m_w-=t_renderData[0];
		m_h-=t_renderData[1];
		c_Image t_image=m_source.m_image;
		int t_l=m_source.m_renderDataLength;
		float t_baseX=.0f;
		float t_baseY=.0f;
		for(int t_cy=0;t_cy<m_ty;t_cy++)
		{
			float t_ox=t_baseX;
			float t_oy=t_baseY;
			for(int t_cx=0;t_cx<m_tx;t_cx++)
			{
				// Each record holds, for each of two points, x and y factors, x and y offsets, and
				// two pass-through values. A position is size*factor + offset + tile origin. With
				// t_l 26, records start at 2 and 14, giving two rectangles per tile.
				for(int t_i=2;t_i<t_l;t_i+=12)
				{
					bb_graphics.g_DrawImageRectRaw(t_image,m_w*t_renderData[t_i]+t_renderData[t_i+2]+t_ox,m_h*t_renderData[t_i+1]+t_renderData[t_i+3]+t_oy,t_renderData[t_i+4],t_renderData[t_i+5],m_w*t_renderData[t_i+6]+t_renderData[t_i+8]+t_ox,m_h*t_renderData[t_i+7]+t_renderData[t_i+9]+t_oy,t_renderData[t_i+10],t_renderData[t_i+11]);
				}
				t_ox+=m_sx;
				t_oy+=m_shearY;
			}
			t_baseX+=m_shearX;
			t_baseY+=m_sy;
		}
		return 0;
	}
}
