package uk.seltedor.freestory;

class AClassicMatchTapBall extends GScreen
{
	static AClassicMatchTapBall pool;

	String skyHook = "";
	String stadiumHook = "";
	String crowdHook = "";
	String grassHook = "";
	GScreen stadiumClonedScreen;
	GScreen skyClonedScreen;
	GScreen crowdClonedScreen;
	GScreen grassClonedScreen;
	
	public AClassicMatchTapBall init()
	{
		super.init();
		
		this.skyHook = "SkyHook";
		this.stadiumHook = "StadiumHook";
		this.crowdHook = "CrowdHook";
		this.grassHook = "GrassHook";
		
		return this;
	}
	
	/**
	 * Required atlases are cleared before any attach. The sky is attached on every call, and an
	 * empty stadium or crowd name skips that layer.
	 */
	public final int attachMatchSubscreens(String sky, String stadium, String crowd)
	{
		AtlasManager.clearRequiredAtlases();
		this.skyClonedScreen = this.attachSubscreen2("CLmatchsky", this.skyHook, false);
		
		if (stadium.compareTo("") != 0)
		{
			this.stadiumClonedScreen = this.attachSubscreen2(stadium, this.stadiumHook, false);
		}
		
		if (crowd.compareTo("") != 0)
		{
			this.crowdClonedScreen = this.attachSubscreen2(crowd, this.crowdHook, false);
		}
		
		// Grass is attached only once and kept across later calls.
		if (this.grassClonedScreen == null)
		{
			this.grassClonedScreen = this.attachSubscreen2("CLmatchgrass", this.grassHook, false);
		}
		
		return 0;
	}
	
	public int setActive()
	{
		GShell.setActive("GameScreen", "CLmatchmain", false, true);
		return 0;
	}
	
	public int classicRender()
	{
		GShell.render("GameScreen");
		return 0;
	}
	
	/**
	 * Returns the shared static pool instance, which may be null.
	 */
	@Override public Instantiatable pool()
	{
		return AClassicMatchTapBall.pool;
	}

	@Override public Instantiatable fact()
	{
		return new AClassicMatchTapBall().init();
	}
	
	@Override public Instantiatable copy()
	{
		AClassicMatchTapBall o;
		o = bb_std_lang.as(AClassicMatchTapBall.class, super.copy());
		return o;
	}
}
