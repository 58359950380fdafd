package uk.seltedor.freestory;

class c_GelDrawFixedScale extends c_GelDraw
{
	static c_GTransform m_tempTrans;

	public final c_GelDrawFixedScale m_GelDrawFixedScale_new()
	{
		super.m_GelDraw_new();
		return this;
	}

	@Override
	public final int p_Render()
	{
		// undo the baked scale so the image keeps its size
		c_GelDrawFixedScale.m_tempTrans.p_Clone2(this.m_bakedTrans);
		float si = c_GelDrawFixedScale.m_tempTrans.m_si;
		float sj = c_GelDrawFixedScale.m_tempTrans.m_sj;

		// A zero scale is treated as 1 to avoid dividing by zero.
		if (si == 0)
			si = 1;
		if (sj == 0)
			sj = 1;

		c_GelDrawFixedScale.m_tempTrans.p_Scale(1.0f / si, 1.0f / sj);
		// Sizes and handle are used as they are, so the image keeps its size: w=10 stays 10.
		this.m_source.p_CreateRenderPacket(c_GelDrawFixedScale.m_tempTrans, this.m_w, this.m_h, this.m_hx, this.m_hy, c_Gel.m_colstack.p_Top(), this.m_blend & 0xffff, this.m_blend >> 16);
		return 0;
	}

	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_GelDrawFixedScale().m_GelDrawFixedScale_new();
	}

	static c_GelDrawFixedScale m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return c_GelDrawFixedScale.m__pool;
	}
}
