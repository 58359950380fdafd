package uk.seltedor.freestory;

class GelDraw extends c_GelRect
{
	c_GImage source = null;
	int blend = 0x03030001;	// dest blend in the high 16 bits, src blend in the low 16 bits: (771<<16)+1.

	public static GelDraw create(c_GImage src, float x, float y, float w, float h, String ref)
	{
		// If only one of w or h is zero it is derived from the other: a 100x50 image asked for
		// h=20 gets w=40.
		GelDraw result = GelDrawInstance.allocate();

		// missing dimensions come from the image, keeping its aspect ratio
		if (w == 0 && h == 0)
		{
			w=src.defaultWidth();
			h=src.defaultHeight();
		}
		else if (w == 0)
			w = src.defaultWidth() * h / src.defaultHeight();
		else
		if (h == 0)
			h = src.defaultHeight() * w / src.defaultWidth();

		result.source = src;
		result.trans.x = x;
		result.trans.y = y;
		result.w = w;
		result.h = h;
		result.ref = GelFunctions.hashRef(ref);
		result.parent = null;
		return result;
	}
	public final GelDraw initGelDraw()
	{
		super.initGelRect();

		return this;
	}

	@Override
	public int imprintInstance()
	{
		super.imprintInstance();
		GelDraw copy = bb_std_lang.as(GelDraw.class, this.instance);
		copy.source = this.source;
		copy.blend = this.blend;
		return 0;
	}

	@Override
	public int render()
	{
		// The low 16 bits go out as the source blend and the high 16 bits as the destination
		// blend.
		this.source.createRenderPacket(this.bakedTrans, this.w, this.h, this.hx, this.hy, c_Gel.colstack.top(), this.blend & 0xffff, this.blend >> 16);
		return 0;
	}

	public final int setBlendModes(int s, int d)
	{
		// Each factor must fit in 16 bits, or a source value spills into the destination half.
		this.blend = (d << 16) + s;
		return 0;
	}

	public final int setDestBlend(int b)
	{
		// Keeps the source half and replaces only the destination half.
		this.blend = (this.blend & 0x0000ffff) + (b << 16);
		return 0;
	}

	public final int setSrcBlend(int b)
	{
		// Keeps the destination half and replaces only the source half.
		this.blend = (this.blend & 0xffff0000) + b;
		return 0;
	}

	@Override
	public int shelve()
	{
		super.shelve();
		this.source = null;
		// Reset to the field's initial value so a shelved object is reused as if new.
		this.blend = 0x03030001;
		return 0;
	}
	@Override
 	public final int stateRequirements(int[] req)
	{
		// -1 when there is no image to ask.
		return this.source != null?this.source.stateRequirements(req):-1;
	}

	@Override
	public Instantiatable fact()
	{
		return new GelDraw().initGelDraw();
	}

	static GelDraw pool;
	@Override
	public Instantiatable pool()
	{
		return GelDraw.pool;
	}
}
