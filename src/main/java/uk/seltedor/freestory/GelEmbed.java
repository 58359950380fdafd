/*
 * Registers itself under m_embedref in the shared map read by c_GelDrawEmbedded, instead of
 * drawing its children. Entries stay until m_ScreenChanged clears the map, and a gel with flag bit
 * 1 set is not registered but leaves any earlier entry in place.
 */
package uk.seltedor.freestory;

class c_GelEmbed extends c_Gel
{
	String m_embedref = "";
	static c_StringMap19 m_embeddedGels;

	public static int m_ScreenChanged()
	{
		c_GelEmbed.m_embeddedGels.p_Clear();
		return 0;
	}

	public final c_GelEmbed m_GelEmbed_new()
	{
		super.m_Gel_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool()
	{
		return c_GelEmbed.m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_GelEmbed().m_GelEmbed_new();
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelEmbed copy = bb_std_lang.as(c_GelEmbed.class, this.m_instance);
		copy.m_embedref = this.m_embedref;
		return 0;
	}

	@Override
	public final int p_Draw()
	{
		c_Doodad.m_PreDrawUpdate(this);
		// register this gel so embedding gels can draw its children
		if ((this.m_flags & 1) == 0)
			c_GelEmbed.m_embeddedGels.p_Set29(this.m_embedref, this);
		return 0;
	}
	static c_GelEmbed m__pool;
}
