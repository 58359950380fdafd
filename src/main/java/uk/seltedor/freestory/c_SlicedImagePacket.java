/*
 * Render packet that draws an image as slices stretched to a target size. p_Draw sets colour,
 * blend and matrix, then walks the source's render data, mixing stretched and fixed parts for each
 * slice.
 */
package uk.seltedor.freestory;

class c_SlicedImagePacket extends c_RenderPacket{
	float m_x=.0f;
	float m_y=.0f;
	float m_w=.0f;
	float m_h=.0f;
	float m_hx=.0f;
	float m_hy=.0f;
	float m_ix=.0f;
	float m_iy=.0f;
	float m_jx=.0f;
	float m_jy=.0f;
	c_GColour m_col=new c_GColour().m_GColour_new5();
	c_GImage m_source=null;
	int m_srcblend=0;
	int m_destblend=0;
	public c_SlicedImagePacket m_SlicedImagePacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	public int p_Draw(){
		p_ScissorAndSheet(false);
		bb_graphics.g_SetColor(m_col.m_r,m_col.m_g,m_col.m_b,0);
		bb_graphics.g_SetAlpha(m_col.m_a,0);
		bb_graphics.g_SetBlend2(m_srcblend,m_destblend);
		int t_a=m_source.m_atlas;
		if(t_a>=0 && c_AtlasManager.m_atlasVolatile[t_a]){
			c_AtlasManager.m_LoadAtlas(t_a);
		}
		float t_xflip=1.0f;
		float t_yflip=1.0f;
		// A negative size means mirroring. The magnitude is kept and a -1 scale is applied below,
		// so drawing overwrites m_w and m_h.
		if(m_w<0.0){
			t_xflip=-1.0f;
			m_w=-m_w;
		}
		if(m_h<0.0){
			t_yflip=-1.0f;
			m_h=-m_h;
		}
		bb_graphics.g_SetMatrix(m_ix,m_iy,m_jx,m_jy,m_x,m_y);
		bb_graphics.g_Translate(-m_hx,-m_hy);
		if(t_xflip+t_yflip!=2.0){
			bb_graphics.g_Scale(t_xflip,t_yflip);
		}
		float[] t_rd=m_source.m_renderData;
		int t_l=m_source.m_renderDataLength;
		// The first two values are fixed sizes removed before stretching. For example, a width of
		// 100 with 20 fixed leaves 80, and a slice factor of 0.5 plus an offset of 10 lands at 50.
		m_w-=t_rd[0];
		m_h-=t_rd[1];
		for(int t_i=2;t_i<t_l;t_i+=12){
			bb_graphics.g_DrawImageRectRaw(m_source.m_image,m_w*t_rd[t_i]+t_rd[t_i+2],m_h*t_rd[t_i+1]+t_rd[t_i+3],t_rd[t_i+4],t_rd[t_i+5],m_w*t_rd[t_i+6]+t_rd[t_i+8],m_h*t_rd[t_i+7]+t_rd[t_i+9],t_rd[t_i+10],t_rd[t_i+11]);
		}
		return 0;
	}
	static c_SlicedImagePacket m_pool;
}
