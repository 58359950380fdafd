/*
 * Queues a shadow packet for the model buffer instead of a plain model packet, with the same fixed
 * blend pair; the inherited p_PostDraw still makes it the current model while its children draw.
 */
package uk.seltedor.freestory;

class c_GelDrawModelShadow extends c_GelDrawModel
{
	public final c_GelDrawModelShadow m_GelDrawModelShadow_new()
	{
		super.m_GelDrawModel_new();
		return this;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelDrawModelShadow copy = bb_std_lang.as(c_GelDrawModelShadow.class, this.m_instance);
		copy.m_buffer = this.m_buffer;
		return 0;
	}

	@Override
	public final int p_Render()
	{
		c_ModelShadowPacket amp = c_RenderPool16.m_AllocateAndQueue();
		amp.m_buffer = this.m_buffer;
		// The colour is read from the stack at render time, so it includes whatever enclosing gels
		// pushed.
		amp.m_col.p_Dissolve(c_Gel.m_colstack.p_Top());
		amp.m_srcblend = 1;
		amp.m_destblend = 771;

		return 0;
	}

	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_GelDrawModelShadow().m_GelDrawModelShadow_new();
	}

	static c_GelDrawModelShadow m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return c_GelDrawModelShadow.m__pool;
	}
}
