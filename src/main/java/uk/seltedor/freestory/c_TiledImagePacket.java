/*
 * Draw packet that repeats one image rectangle over an m_tx by m_ty grid. A negative width or
 * height becomes a flip: that axis's size, step and shear are negated, and a -1 scale is applied.
 * Within a row each copy moves m_sx across and m_shearY down. Each new row starts m_shearX across
 * and m_sy down from the previous row start.
 */
package uk.seltedor.freestory;

class c_TiledImagePacket extends c_ImagePacket{
	
	static c_TiledImagePacket m_pool;
	int m_tx=0;
	int m_ty=0;
	float m_sx=.0f;
	float m_sy=.0f;
	float m_shearX=.0f;
	float m_shearY=.0f;
	
	public final c_TiledImagePacket m_TiledImagePacket_new(){
		super.m_ImagePacket_new();
		return this;
	}
	
	@Override
	public int p_Draw(){
		this.p_ScissorAndSheet(false);
		bb_graphics.g_SetColor(m_col.m_r,m_col.m_g,m_col.m_b,0);
		bb_graphics.g_SetAlpha(m_col.m_a,0);
		bb_graphics.g_SetBlend2(m_srcblend,m_destblend);
		float t_xflip=(float)1;
		float t_yflip=(float)1;
		// The negation is written back into the fields, so drawing the same packet again sees
		// positive sizes and applies no flip.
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
		float[] t_renderData=m_source.m_renderData;
		c_Image t_image=m_source.m_image;
		int m_renderDataLength = m_source.m_renderDataLength;
		float t_baseX=.0f;
		float t_baseY=.0f;
		for(int t_cy=0;t_cy<m_ty;t_cy++)
		{
			float t_ox=t_baseX;
			float t_oy=t_baseY;
			for(int t_cx=0;t_cx<m_tx;t_cx++)
			{
				// Elements 0, 1, 4 and 5 of the render data are scaled by m_w and m_h, and
				// elements 2, 3, 6 and 7 pass through. For example, m_w 32 with renderData[0] 0.5
				// gives x = 16 plus the tile offset.
				bb_graphics.g_DrawImageRectRaw(t_image,m_w*t_renderData[0]+t_ox,m_h*t_renderData[1]+t_oy,t_renderData[2],t_renderData[3],m_w*t_renderData[4]+t_ox,m_h*t_renderData[5]+t_oy,t_renderData[6],t_renderData[7]);
				t_ox+=m_sx;
				t_oy+=m_shearY;
			}
			t_baseX+=m_shearX;
			t_baseY+=m_sy;
		}
		return 0;
	}
}
