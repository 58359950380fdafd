/*
 * Render packet that draws one sub-rectangle of an image with its own colour, alpha, blend modes
 * and 2D matrix. p_Draw sets the graphics state and reloads the image's atlas if it is marked
 * volatile. It then applies the matrix, subtracts the handle offset, applies any flip and draws.
 */
package uk.seltedor.freestory;

class c_ImagePacket extends c_RenderPacket{
	static c_ImagePacket m_pool;
	float m_x;
	float m_y;
	float m_w;
	float m_h;
	float m_ix;
	float m_iy;
	float m_jx;
	float m_jy;
	float m_hx;
	float m_hy;
	c_GColour m_col;
	c_GImage m_source;
	int m_srcblend;
	int m_destblend;
	public c_ImagePacket() {
		m_x=0.0f;
		m_y=0.0f;
		m_w=0.0f;
		m_h=0.0f;
		m_ix=0.0f;
		m_iy=0.0f;
		m_jx=0.0f;
		m_jy=0.0f;
		m_hx=0.0f;
		m_hy=0.0f;
		m_col=new c_GColour().m_GColour_new5();
		m_source=null;
		m_srcblend=0;
		m_destblend=0;
	}
	public final c_ImagePacket m_ImagePacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	@Override
	public int p_Draw(){
		p_ScissorAndSheet(false);
		bb_graphics.g_SetColor(m_col.m_r, m_col.m_g, m_col.m_b,0);
		bb_graphics.g_SetAlpha(m_col.m_a,0);
		bb_graphics.g_SetBlend2(m_srcblend,m_destblend);
		int atlasIndex=m_source.m_atlas;
		// A negative atlas index means the image has no atlas to reload.
		if(atlasIndex>=0){
			if(c_AtlasManager.m_atlasVolatile[atlasIndex]){
				c_AtlasManager.m_LoadAtlas(atlasIndex);
			}
		}
		float xFlip=1.0f;
		float yFlip=1.0f;
		// A negative size means a mirror. The sign moves into a scale of -1 and the field itself
		// is made positive.
		if(m_w<0.0f){
			xFlip=-1.0f;
			m_w=-m_w;
		}
		if(m_h<0.0f){
			yFlip=-1.0f;
			m_h=-m_h;
		}
		bb_graphics.g_SetMatrix(this.m_ix, this.m_iy, this.m_jx, this.m_jy, this.m_x, this.m_y);
		bb_graphics.g_Translate(-(m_hx), -(m_hy));
		// The scale is only applied when at least one axis is flipped, since 1+1 is the only sum
		// equal to 2.
		if((xFlip+yFlip)!=2.0f){
			bb_graphics.g_Scale(xFlip, yFlip);
		}
		float[] rd=this.m_source.m_renderData;
		// Render-data entries 0, 1, 4 and 5 are multiplied by the drawn width or height, and
		// entries 2, 3, 6 and 7 pass through unchanged.
		bb_graphics.g_DrawImageRectRaw(m_source.m_image, m_w*rd[0], m_h*rd[1], rd[2], rd[3], m_w*rd[4], m_h*rd[5], rd[6], rd[7]);
		return 0;
	}
}
