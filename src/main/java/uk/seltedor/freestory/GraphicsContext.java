/*
 * Holds 2D drawing state: fonts, an affine matrix starting at identity, colour, blend modes, a
 * scissor rectangle and a matrix stack of 1920 floats.
 */
package uk.seltedor.freestory;

class c_GraphicsContext{
	c_Image m_defaultFont=null;
	c_Image m_font=null;
	int m_firstChar=0;
	int m_matrixSp=0;
	float m_ix=1.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=1.0f;
	float m_tx=0.0f;
	float m_ty=0.0f;
	int m_matDirty=0;
	float m_color_r=0.0f;
	float m_color_g=0.0f;
	float m_color_b=0.0f;
	float m_alpha=0.0f;
	int m_srcblend=0;
	int m_destblend=0;
	float m_scissor_x=0.0f;
	float m_scissor_y=0.0f;
	float m_scissor_width=0.0f;
	float m_scissor_height=0.0f;
	float m_matrixStack[]=new float[960*2];

	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}

	public final int p_Validate(){
		// Uploads the matrix fields of bb_graphics.g_context only when marked dirty, then clears
		// the mark so repeat calls cost nothing.
		if((m_matDirty)!=0){
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,bb_graphics.g_context.m_iy,bb_graphics.g_context.m_jx,bb_graphics.g_context.m_jy,bb_graphics.g_context.m_tx,bb_graphics.g_context.m_ty);
			m_matDirty=0;
		}
		return 0;
	}
}
