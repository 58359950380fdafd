package uk.seltedor.freestory;

class GelDrawFixedScale extends GelDraw
{
	static c_GTransform tempTrans;

	public final GelDrawFixedScale initGelDrawFixedScale()
	{
		super.initGelDraw();
		return this;
	}

	@Override
	public final int render()
	{
		// undo the baked scale so the image keeps its size
		GelDrawFixedScale.tempTrans.copyFrom(this.bakedTrans);
		float si = GelDrawFixedScale.tempTrans.si;
		float sj = GelDrawFixedScale.tempTrans.sj;

		// A zero scale is treated as 1 to avoid dividing by zero.
		if (si == 0)
			si = 1;
		if (sj == 0)
			sj = 1;

		GelDrawFixedScale.tempTrans.scale(1.0f / si, 1.0f / sj);
		// Sizes and handle grow by the factors the transform was divided by: si=2 turns w=10 into
		// 20.
		this.source.createRenderPacket(GelDrawFixedScale.tempTrans, this.w * si, this.h * sj, this.hx * si, this.hy * sj, c_Gel.colstack.top(), this.blend & 0xffff, this.blend >> 16);
		return 0;
	}

	@Override
	public final Instantiatable fact()
	{
		return new GelDrawFixedScale().initGelDrawFixedScale();
	}

	static GelDrawFixedScale pool;
	@Override
	public final Instantiatable pool()
	{
		return GelDrawFixedScale.pool;
	}
}
