/*
 * Draws, in its own place, the children of a gel registered by c_GelEmbed under m_externalref, so
 * that gel must have registered before this one draws. p_Draw borrows those children for one base
 * draw, and p_PostDraw walks their ring, resetting the 2D and 3D transforms to this gel's before
 * each child. Nothing is drawn when no gel is registered under the name.
 */
package uk.seltedor.freestory;

class c_GelDrawEmbedded extends c_Gel
{
	String m_externalref = "";

	public final c_GelDrawEmbedded m_GelDrawEmbedded_new()
	{
		super.m_Gel_new();
		return this;
	}

	@Override
	public final int p_Draw()
	{
		c_Gel g = c_GelEmbed.m_embeddedGels.p_Get(this.m_externalref);

		if (g != null)
		{
			this.m_child = g.m_child;	// borrow the embedded gel's children for this draw
			super.p_Draw();
			this.m_child = null;	// now we're clean again
		}

		return 0;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelDrawEmbedded copy = bb_std_lang.as(c_GelDrawEmbedded.class, this.m_instance);
		copy.m_externalref = this.m_externalref;
		return 0;
	}

	@Override
	public final int p_PostDraw()
	{
		c_Mat4 prevTrans3D = c_Gel3D.m_transtack3D;
		c_GMatrix parentBakedTrans = c_Gel.m_transtack;
		c_InstantiatableNode c = this.m_child;
		while (c != null)
		{
			c_Gel.m_transtack = parentBakedTrans;	// keep resetting to parent for each child
			c_Gel3D.m_transtack3D = prevTrans3D;
			c.p_Draw();
			c = c.m_rsib;
			// The children form a ring through m_rsib, so the walk ends on returning to the first
			// child.
			if (c == this.m_child)
				break;
		}

		return 0;
	}

	@Override
	public final int p_PreDraw()
	{
		return 0;
	}
	@Override
	public final int p_Render()
	{
		return 0;
	}

	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_GelDrawEmbedded().m_GelDrawEmbedded_new();
	}

	static c_GelDrawEmbedded m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return c_GelDrawEmbedded.m__pool;
	}
}
