package uk.seltedor.freestory;

class GelDrawTiled extends GelDraw
{
	int tx = 0, ty = 0;
	float sx = 0, sy = 0, shearX = 0, shearY = 0;

	public final GelDrawTiled initGelDrawTiled()
	{
		super.initGelDraw();
		return this;
	}

	@Override
	public int imprintInstance()
	{
		super.imprintInstance();
		GelDrawTiled copy = bb_std_lang.as(GelDrawTiled.class, this.instance);
		copy.tx = this.tx;
		copy.ty = this.ty;
		copy.sx = this.sx;
		copy.sy = this.sy;
		copy.shearX = this.shearX;
		copy.shearY = this.shearY;
		return 0;
	}

	@Override
	public int render()
	{
		// Position and axes come from the baked transform, while size and handle pass unscaled.
		TiledImagePacket tip = this.source.createTiledRenderPacket();
		tip.x = this.bakedTrans.x;
		tip.y = this.bakedTrans.y;
		tip.w = this.w;
		tip.h = this.h;
		tip.ix = this.bakedTrans.ix;
		tip.iy = this.bakedTrans.iy;
		tip.jx = this.bakedTrans.jx;
		tip.jy = this.bakedTrans.jy;
		tip.hx = this.hx;
		tip.hy = this.hy;
		tip.col.dissolve(c_Gel.colstack.top());
		tip.source = this.source;
		// Same split as GelDraw: low 16 bits source, high 16 bits destination.
		tip.srcBlend = this.blend & 0xffff;
		tip.destBlend = this.blend >> 16;
		// Tile offset, scale and shear are copied straight through.
		tip.tx = this.tx;
		tip.ty = this.ty;
		tip.sx = this.sx;
		tip.sy = this.sy;
		tip.shearX = this.shearX;
		tip.shearY = this.shearY;
		return 0;
	}

	@Override
	public Instantiatable fact()
	{
		return new GelDrawTiled().initGelDrawTiled();
	}

	static GelDrawTiled pool;
	@Override
	public Instantiatable pool()
	{
		return GelDrawTiled.pool;
	}
}
