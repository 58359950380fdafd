/*
 * Holds everything needed to draw one run of bitmap-font text and draws it when the render queue
 * calls p_Draw. The font comes from the font size, and the transform comes from the i/j axes and
 * the x/y origin. Horizontal clipping uses the range from m_minX to m_maxX. Only the characters
 * from m_first to m_last are passed to the font.
 */
package uk.seltedor.freestory;

class c_TextPacket extends c_RenderPacket{
	static c_TextPacket m_pool;
	float m_minX;
	float m_maxX;
	String m_text;
	int m_first;
	int m_last;
	float m_x;
	float m_y;
	float m_ix;
	float m_iy;
	float m_jx;
	float m_jy;
	float m_shadowx;
	float m_shadowy;
	int m_eda;
	int m_fntsize;
	c_GColour m_col;
	c_TextPacket(){
		this.m_minX=0.0f;
		this.m_maxX=0.0f;
		this.m_text="";
		this.m_first=0;
		this.m_last=0;
		this.m_x=0.0f;
		this.m_y=0.0f;
		this.m_ix=0.0f;
		this.m_iy=0.0f;
		this.m_jx=0.0f;
		this.m_jy=0.0f;
		this.m_shadowx=0.0f;
		this.m_shadowy=0.0f;
		this.m_eda=0;
		this.m_fntsize=0;
		this.m_col=new c_GColour().m_GColour_new5();
	}
	public final c_TextPacket m_TextPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	@Override public final int p_Draw(){
		this.p_ScissorAndSheet(false);
		c_BitmapFont t_fnt=c_FontManager.m_Get().p_GetFont(this.m_fntsize);
		bb_graphics.g_SetMatrix(this.m_ix,this.m_iy,this.m_jx,this.m_jy,this.m_x,this.m_y);
		bb_graphics.g_mojo_XClipMin=this.m_minX;
		bb_graphics.g_mojo_XClipMax=this.m_maxX;
		bb_graphics.g_SetBlend(0);
		// The shadow is drawn only when an offset is set. It is black at half the text's alpha and
		// is drawn first, so the main text covers it.
		if(this.m_shadowx!=0.0f || this.m_shadowy!=0.0f){
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f,0);
			bb_graphics.g_SetAlpha(this.m_col.m_a*0.5f,0);
			t_fnt.p_DrawText3(this.m_text,this.m_shadowx,this.m_shadowy,this.m_eda,this.m_first,this.m_last);
		}
		bb_graphics.g_SetColor(this.m_col.m_r,this.m_col.m_g,this.m_col.m_b,0);
		bb_graphics.g_SetAlpha(this.m_col.m_a,0);
		t_fnt.p_DrawText3(this.m_text,0.0f,0.0f,this.m_eda,this.m_first,this.m_last);
		return 0;
	}
}
