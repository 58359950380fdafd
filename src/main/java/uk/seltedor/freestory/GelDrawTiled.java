/*
 * Draws its image as a tiled packet and carries six extra values, m_tx, m_ty, m_sx, m_sy, m_shearX
 * and m_shearY, which p_ImprintInstance copies onto instances and p_Render passes unchanged into
 * the packet the image creates. The packet also receives the baked position and axis vectors,
 * size, handle, the current top colour and the blend word split into source and destination
 * halves.
 */
package uk.seltedor.freestory;

class c_GelDrawTiled extends c_GelDraw
{
	int m_tx = 0, m_ty = 0;
	float m_sx = 0, m_sy = 0, m_shearX = 0, m_shearY = 0;

	public final c_GelDrawTiled m_GelDrawTiled_new()
	{
		super.m_GelDraw_new();
		return this;
	}

	@Override
	public int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelDrawTiled copy = bb_std_lang.as(c_GelDrawTiled.class, this.m_instance);
		copy.m_tx = this.m_tx;
		copy.m_ty = this.m_ty;
		copy.m_sx = this.m_sx;
		copy.m_sy = this.m_sy;
		copy.m_shearX = this.m_shearX;
		copy.m_shearY = this.m_shearY;
		return 0;
	}

	@Override
	public int p_Render()
	{
		c_TiledImagePacket tip = this.m_source.p_CreateTiledRenderPacket();
		// Position and the i and j axis vectors are copied one by one from the baked matrix rather
		// than as one transform.
		tip.m_x = this.m_bakedTrans.m_x;
		tip.m_y = this.m_bakedTrans.m_y;
		tip.m_w = this.m_w;
		tip.m_h = this.m_h;
		tip.m_ix = this.m_bakedTrans.m_ix;
		tip.m_iy = this.m_bakedTrans.m_iy;
		tip.m_jx = this.m_bakedTrans.m_jx;
		tip.m_jy = this.m_bakedTrans.m_jy;
		tip.m_hx = this.m_hx;
		tip.m_hy = this.m_hy;
		tip.m_col.p_Dissolve(c_Gel.m_colstack.p_Top());
		tip.m_source = this.m_source;
		tip.m_srcblend = this.m_blend & 0xffff;
		tip.m_destblend = this.m_blend >> 16;
		tip.m_tx = this.m_tx;
		tip.m_ty = this.m_ty;
		tip.m_sx = this.m_sx;
		tip.m_sy = this.m_sy;
		tip.m_shearX = this.m_shearX;
		tip.m_shearY = this.m_shearY;
		return 0;
	}

	@Override
	public c_Instantiatable p__Fact()
	{
		return new c_GelDrawTiled().m_GelDrawTiled_new();
	}

	static c_GelDrawTiled m__pool;
	@Override
	public c_Instantiatable p__Pool()
	{
		return c_GelDrawTiled.m__pool;
	}
}
