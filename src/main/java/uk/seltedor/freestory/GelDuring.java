/*
 * Draws its children only while the animation frame is inside the block m_first to m_last, and
 * there sets the shared tween to the progress through the block. The previous tween is restored
 * afterwards, so siblings see the outer value again.
 */
package uk.seltedor.freestory;

class c_GelDuring extends c_Gel
{
	float m_first = 0;
	float m_last = 0;
	float m_tfirst = 0;
	float m_tlength = 0;

	public final c_GelDuring m_GelDuring_new()
	{
		super.m_Gel_new();
		return this;
	}

	@Override
	public final int p_Draw()
	{
		// Outside of action block?
		if (c_GelAnimInstance.m_animFrame < this.m_first || c_GelAnimInstance.m_animFrame >= this.m_last + 1)
			return 0;

		// The block ends before last+1: first=10, last=20 draws frames 10 up to just under 21.
		// With tfirst=10, tlength=10, frame 15 gives tween 0.5; if last equals first the tween
		// stays as the caller set it.
		float tweenBackup = c_Tweener.m_tween;

		// Compute tween range for inside block
		if (this.m_last > this.m_first)
			c_Tweener.m_tween = bb_math2.g_Clamp2((c_GelAnimInstance.m_animFrame - this.m_tfirst) / this.m_tlength, 0, 1);

		c_GMatrix backupStack = c_Gel.m_transtack;
		if (this.m_child != null)
		{
			c_InstantiatableNode c = this.m_child;
			do
			{
				c_Gel.m_transtack = backupStack;
				c.p_Draw();
				c = c.m_rsib;
			}
			while (c != this.m_child);
		}

		c_Tweener.m_tween = tweenBackup;
		return 0;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelDuring copy = bb_std_lang.as(c_GelDuring.class, this.m_instance);
		copy.m_first = m_first;
		copy.m_last = m_last;
		copy.m_tfirst = this.m_tfirst;
		copy.m_tlength = this.m_tlength;
		return 0;
	}

	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_GelDuring().m_GelDuring_new();
	}

	static c_GelDuring m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return c_GelDuring.m__pool;
	}
}
