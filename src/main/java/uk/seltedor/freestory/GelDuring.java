package uk.seltedor.freestory;

class GelDuring extends c_Gel
{
	float first = 0;
	float last = 0;
	float tfirst = 0;
	float tlength = 0;

	public final GelDuring initGelDuring()
	{
		super.initGel();
		return this;
	}

	@Override
	public final int draw()
	{
		// Outside of action block?
		if (c_GelAnimInstance.m_animFrame < this.first || c_GelAnimInstance.m_animFrame >= this.last + 1)
			return 0;

		float tweenBackup = Tweener.tween;

		// Compute tween range for inside block
		if (this.last > this.first)
			Tweener.tween = MathHelpers.clamp((c_GelAnimInstance.m_animFrame - this.tfirst) / this.tlength, 0, 1);

		GMatrix backupStack = c_Gel.transtack;
		if (this.child != null)
		{
			InstantiatableNode c = this.child;
			do
			{
				c_Gel.transtack = backupStack;
				c.draw();
				c = c.rsib;
			}
			while (c != this.child);
		}

		// Restored so later siblings see the outer tween.
		Tweener.tween = tweenBackup;
		return 0;
	}

	@Override
	public final int imprintInstance()
	{
		super.imprintInstance();
		GelDuring copy = bb_std_lang.as(GelDuring.class, this.instance);
		copy.first = first;
		copy.last = last;
		copy.tfirst = this.tfirst;
		copy.tlength = this.tlength;
		return 0;
	}

	@Override
	public final Instantiatable fact()
	{
		return new GelDuring().initGelDuring();
	}

	static GelDuring pool;
	@Override
	public final Instantiatable pool()
	{
		return GelDuring.pool;
	}
}
