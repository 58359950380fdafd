package uk.seltedor.freestory;

class GelDrawEmbedded extends c_Gel
{
	String externalRef = "";

	public final GelDrawEmbedded initGelDrawEmbedded()
	{
		super.initGel();
		return this;
	}

	@Override
	public final int draw()
	{
		// Nothing is drawn when no gel is registered under this ref.
		c_Gel g = GelEmbed.embeddedGels.get(this.externalRef);

		if (g != null)
		{
			this.child = g.child;	// borrow the embedded gel's children for this draw
			super.draw();
			this.child = null;	// now we're clean again
		}

		return 0;
	}

	@Override
	public final int imprintInstance()
	{
		super.imprintInstance();
		GelDrawEmbedded copy = bb_std_lang.as(GelDrawEmbedded.class, this.instance);
		copy.externalRef = this.externalRef;
		return 0;
	}

	@Override
	public final int postDraw()
	{
		Mat4 prevTrans3D = Gel3D.transtack3D;
		GMatrix parentBakedTrans = c_Gel.transtack;
		InstantiatableNode c = this.child;
		while (c != null)
		{
			c_Gel.transtack = parentBakedTrans;	// keep resetting to parent for each child
			// The 3D transform is reset as well, so one child cannot affect the next.
			Gel3D.transtack3D = prevTrans3D;
			c.draw();
			c = c.rsib;
			// Siblings form a ring, so the loop stops on returning to the first child.
			if (c == this.child)
				break;
		}

		return 0;
	}

	@Override
	public final int preDraw()
	{
		// No own setup or image; only the borrowed children draw.
		return 0;
	}
	@Override
	public final int render()
	{
		return 0;
	}

	@Override
	public final Instantiatable fact()
	{
		return new GelDrawEmbedded().initGelDrawEmbedded();
	}

	static GelDrawEmbedded pool;
	@Override
	public final Instantiatable pool()
	{
		return GelDrawEmbedded.pool;
	}
}
