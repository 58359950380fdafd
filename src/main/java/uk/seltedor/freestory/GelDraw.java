/*
 * Draws one image gel: m_Create sizes it from its image, and p_Render sends the image the baked
 * transform, size, handle, current top colour and the two blend halves. p_Render splits the blend
 * word with & 0xffff for source and >> 16 for destination, so the setters must keep that layout.
 * p_Shelve resets image and blend so a pooled object starts from the defaults.
 */
package uk.seltedor.freestory;

class c_GelDraw extends c_GelRect
{
	c_GImage m_source = null;
	int m_blend = 0x03030001;	// dest blend in the high 16 bits, src blend in the low 16 bits: (771<<16)+1.

	public static c_GelDraw m_Create(c_GImage src, float x, float y, float w, float h, String ref)
	{
		c_GelDraw result = c_Instance14.m_Allocate();

		// missing dimensions come from the image, keeping its aspect ratio
		if (w == 0 && h == 0)
		{
			w=src.p_DefaultWidth();
			h=src.p_DefaultHeight();
		}
		else if (w == 0)
			w = src.p_DefaultWidth() * h / src.p_DefaultHeight();
		else
		if (h == 0)
			h = src.p_DefaultHeight() * w / src.p_DefaultWidth();

		// By here w and h are set; for a 100x50 image, h=25 with w=0 gave w = 100*25/50 = 50.
		result.m_source = src;
		result.m_trans.m_x = x;
		result.m_trans.m_y = y;
		result.m_w = w;
		result.m_h = h;
		result.m_ref = bb_gel.g_HashRef(ref);
		result.m_parent = null;
		return result;
	}
	public final c_GelDraw m_GelDraw_new()
	{
		super.m_GelRect_new();

		return this;
	}

	@Override
	public int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelDraw copy = bb_std_lang.as(c_GelDraw.class, this.m_instance);
		copy.m_source = this.m_source;
		copy.m_blend = this.m_blend;
		return 0;
	}

	@Override
	public int p_Render()
	{
		this.m_source.p_CreateRenderPacket(this.m_bakedTrans, this.m_w, this.m_h, this.m_hx, this.m_hy, c_Gel.m_colstack.p_Top(), this.m_blend & 0xffff, this.m_blend >> 16);
		return 0;
	}

	public final int p_SetBlendModes(int s, int d)
	{
		// Both values must fit in 16 bits for the halves to stay apart; s=1, d=771 gives the
		// default word.
		this.m_blend = (d << 16) + s;
		return 0;
	}

	public final int p_SetDestBlend(int b)
	{
		// The mask keeps the source half, and the new destination is added into the cleared high
		// half.
		this.m_blend = (this.m_blend & 0x0000ffff) + (b << 16);
		return 0;
	}

	public final int p_SetSrcBlend(int b)
	{
		this.m_blend = (this.m_blend & 0xffff0000) + b;
		return 0;
	}

	@Override
	public int p_Shelve()
	{
		super.p_Shelve();
		this.m_source = null;
		this.m_blend = 0x03030001;
		return 0;
	}
	@Override
 	public final int p_StateRequirements(int[] req)
	{
		// -1 is returned when no image is set; otherwise the image answers.
		return this.m_source != null?this.m_source.p_StateRequirements(req):-1;
	}

	@Override
	public c_Instantiatable p__Fact()
	{
		return new c_GelDraw().m_GelDraw_new();
	}

	static c_GelDraw m__pool;
	@Override
	public c_Instantiatable p__Pool()
	{
		return c_GelDraw.m__pool;
	}
}
