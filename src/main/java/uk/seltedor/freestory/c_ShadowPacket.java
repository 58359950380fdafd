/*
 * Draw packet for a sliced image with alpha that fades across its vertices. The first two alpha
 * arguments keep the colour's full alpha, and the last two are multiplied by m_alphaFade.
 * Per-vertex colouring is switched off again after rendering.
 */
package uk.seltedor.freestory;

class c_ShadowPacket extends c_SlicedImagePacket {
	float m_alphaFade;
	public final c_ShadowPacket m_ShadowPacket_new() {
		super.m_SlicedImagePacket_new();
		return this;
	}
	c_ShadowPacket() {
		m_alphaFade=0.0f;
	}
	static c_ShadowPacket m_pool;
	@Override
	public final int p_Draw() {
		p_ScissorAndSheet(false);
		bb_graphics.g_SetColorAndPerVertexAlpha(m_col.m_r,m_col.m_g,m_col.m_b,m_col.m_a,m_col.m_a,m_col.m_a*m_alphaFade,m_col.m_a*m_alphaFade);
		bb_graphics.g_SetBlend2(m_srcblend,m_destblend);
		m_source.p_Render2(m_x,m_y,m_w,m_h,m_ix,m_iy,m_jx,m_jy,m_hx,m_hy);
		bb_graphics.g_SetPerVertexColor(false);
		return 0;
	}
}
