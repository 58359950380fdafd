/*
 * Holds one run of text for the font renderer and draws it with an optional shadow. The text
 * position is offset by m_frXMod and cut to whole pixels, and m_modeFlag chooses how the renderer
 * draws the main pass. The shadow colour is worked out in the shared static m_workCol, so p_Draw
 * needs that colour to exist and overwrites it on every call.
 */
package uk.seltedor.freestory;

class c_TextPacketFR extends c_RenderPacket{
	static c_TextPacketFR m_pool;
	static c_GColour m_workCol;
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
	float m_italicise;
	int m_fntsize;
	int m_modeFlag;
	c_GColour m_col;
	c_GColour m_shadowCol;
	float m_frXMod;
	c_TextPacketFR(){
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
		this.m_italicise=0.0f;
		this.m_fntsize=0;
		this.m_modeFlag=0;
		this.m_col=new c_GColour().m_GColour_new5();
		this.m_shadowCol=new c_GColour().m_GColour_new5();
		this.m_frXMod=0.0f;
	}
	public final c_TextPacketFR m_TextPacketFR_new(){
		super.m_RenderPacket_new();
		return this;
	}
	@Override public final int p_Draw(){
		this.p_ScissorAndSheet(false);
		c_FontRenderer t_fr=c_FontManagerFR.m_GetFR();
		bb_graphics.g_SetMatrix(this.m_ix,this.m_iy,this.m_jx,this.m_jy,this.m_x,this.m_y);
		bb_graphics.g_SetBlend(0);
		if(this.m_shadowx!=0.0f || this.m_shadowy!=0.0f){
			// The shadow colour is copied and then inverse-mixed with the text colour, so the
			// shadow follows the text's tint and alpha.
			m_workCol.p_Clone4(this.m_shadowCol);
			m_workCol.p_InvMix(this.m_col);
			bb_graphics.g_SetColor(m_workCol.m_r,m_workCol.m_g,m_workCol.m_b,0);
			bb_graphics.g_SetAlpha(m_workCol.m_a,0);
			// The shadow pass always uses mode 2, whatever m_modeFlag is set to.
			t_fr.p_Write(this.m_fntsize,this.m_text,(int)(this.m_shadowx+this.m_frXMod),(int)this.m_shadowy,this.m_first,this.m_last,this.m_italicise,this.m_minX,this.m_maxX,2);
		}
		bb_graphics.g_SetColor(this.m_col.m_r,this.m_col.m_g,this.m_col.m_b,0);
		bb_graphics.g_SetAlpha(this.m_col.m_a,0);
		t_fr.p_Write(this.m_fntsize,this.m_text,(int)(0.0f+this.m_frXMod),(int)0.0f,this.m_first,this.m_last,this.m_italicise,this.m_minX,this.m_maxX,this.m_modeFlag);
		return 0;
	}
}
