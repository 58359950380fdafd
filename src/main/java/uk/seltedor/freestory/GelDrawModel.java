package uk.seltedor.freestory;

class GelDrawModel extends c_Gel
{
	c_ModelBuffer buffer = null;

	public final GelDrawModel initGelDrawModel()
	{
		super.initGel();
		return this;
	}

	@Override
	public int imprintInstance()
	{
		super.imprintInstance();
		GelDrawModel copy = bb_std_lang.as(GelDrawModel.class, this.instance);
		copy.buffer = this.buffer;
		return 0;
	}

	@Override
	public final int postDraw()
	{
		GelDrawModel prev = GelDrawModel.current;
		// Children can look up the enclosing model here; the previous value is restored so nested
		// models unwind correctly.
		GelDrawModel.current = this;

		// draw any children now
		super.postDraw();

		// reinstate previous current model and return
		GelDrawModel.current = prev;
		return 0;
	}

	@Override
	public int render()
	{
		// The packet is queued when allocated, so filling it is all that is needed.
		ModelPacket amp = ModelPacketPool.allocateAndQueue();
		amp.buffer = this.buffer;
		// The blend pair is fixed, matching GelDraw's default.
		amp.srcBlend = 1;
		amp.destBlend = 771;
		return 0;
	}

	@Override
	public Instantiatable fact()
	{
		return new GelDrawModel().initGelDrawModel();
	}

	static GelDrawModel pool, current;
	@Override
	public Instantiatable pool()
	{
		return GelDrawModel.pool;
	}
}
