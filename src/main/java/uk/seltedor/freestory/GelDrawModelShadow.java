package uk.seltedor.freestory;

class GelDrawModelShadow extends GelDrawModel
{
	public final GelDrawModelShadow initGelDrawModelShadow()
	{
		super.initGelDrawModel();
		return this;
	}

	@Override
	public final int imprintInstance()
	{
		super.imprintInstance();
		GelDrawModelShadow copy = bb_std_lang.as(GelDrawModelShadow.class, this.instance);
		copy.buffer = this.buffer;
		return 0;
	}

	@Override
	public final int render()
	{
		// Queues a shadow packet only, not the model packet of the parent class.
		ModelShadowPacket amp = ModelShadowPacketPool.allocateAndQueue();
		amp.buffer = this.buffer;
		// Unlike the plain model, the shadow takes the current colour from the stack.
		amp.col.dissolve(c_Gel.colstack.top());
		amp.srcBlend = 1;
		amp.destBlend = 771;

		return 0;
	}

	@Override
	public final Instantiatable fact()
	{
		return new GelDrawModelShadow().initGelDrawModelShadow();
	}

	static GelDrawModelShadow pool;
	@Override
	public final Instantiatable pool()
	{
		return GelDrawModelShadow.pool;
	}
}
