/*
 * Queues a model buffer for drawing with source blend 1 and destination blend 771, and makes
 * itself c_GelDrawModel.m_current while its children draw. Saving and restoring the previous value
 * lets models nest, each child seeing its nearest enclosing model.
 */
package uk.seltedor.freestory;

class c_GelDrawModel extends c_Gel
{
	c_ModelBuffer m_buffer = null;

	public final c_GelDrawModel m_GelDrawModel_new()
	{
		super.m_Gel_new();
		return this;
	}

	@Override
	public int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelDrawModel copy = bb_std_lang.as(c_GelDrawModel.class, this.m_instance);
		copy.m_buffer = this.m_buffer;
		return 0;
	}

	@Override
	public final int p_PostDraw()
	{
		c_GelDrawModel prev = c_GelDrawModel.m_current;
		c_GelDrawModel.m_current = this;

		// draw any children now
		super.p_PostDraw();

		// reinstate previous current model and return
		c_GelDrawModel.m_current = prev;
		return 0;
	}

	@Override
	public int p_Render()
	{
		c_ModelPacket amp = c_RenderPool15.m_AllocateAndQueue();
		amp.m_buffer = this.m_buffer;
		// This pair matches the default blend word in c_GelDraw.
		amp.m_srcblend = 1;
		amp.m_destblend = 771;
		return 0;
	}

	@Override
	public c_Instantiatable p__Fact()
	{
		return new c_GelDrawModel().m_GelDrawModel_new();
	}

	static c_GelDrawModel m__pool, m_current;
	@Override
	public c_Instantiatable p__Pool()
	{
		return c_GelDrawModel.m__pool;
	}
}
