package uk.seltedor.freestory;

class GelEmbed extends c_Gel
{
	String embedRef = "";
	static GelStringMap embeddedGels;

	public static int screenChanged()
	{
		// Cleared on screen change so no ref keeps pointing at a gel from the previous screen.
		GelEmbed.embeddedGels.clear();
		return 0;
	}

	public final GelEmbed initGelEmbed()
	{
		super.initGel();
		return this;
	}
	@Override
	public final Instantiatable pool()
	{
		return GelEmbed.pool;
	}

	@Override
	public final Instantiatable fact()
	{
		return new GelEmbed().initGelEmbed();
	}

	@Override
	public final int imprintInstance()
	{
		super.imprintInstance();
		GelEmbed copy = bb_std_lang.as(GelEmbed.class, this.instance);
		copy.embedRef = this.embedRef;
		return 0;
	}

	@Override
	public final int draw()
	{
		Doodad.preDrawUpdate(this);
		// register this gel so embedding gels can draw its children
		if ((this.flags & 1) == 0)
			GelEmbed.embeddedGels.set(this.embedRef, this);
		// Draws nothing itself; a later gel with the same ref replaces this one in the map.
		return 0;
	}
	static GelEmbed pool;
}
