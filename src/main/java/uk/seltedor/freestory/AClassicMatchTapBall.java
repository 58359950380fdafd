/*
 * A pooled game screen for the classic tap-ball match that clones scenery subscreens into four
 * named hooks. p_AttachMatchSubscreens clears the required atlases before attaching anything.
 * p_SetActive and p_ClassicRender forward to GShell for "GameScreen".
 */
package uk.seltedor.freestory;

class c_AClassicMatchTapBall extends c_GScreen
{
	static c_AClassicMatchTapBall m__pool;

	String m_skyHook = "";
	String m_stadiumHook = "";
	String m_crowdHook = "";
	String m_grassHook = "";
	c_GScreen m_stadiumClonedScreen;
	c_GScreen m_skyClonedScreen;
	c_GScreen m_crowdClonedScreen;
	c_GScreen m_grassClonedScreen;
	
	public c_AClassicMatchTapBall m_AClassicMatchTapBall_new()
	{
		super.m_GScreen_new();
		
		this.m_skyHook = "SkyHook";
		this.m_stadiumHook = "StadiumHook";
		this.m_crowdHook = "CrowdHook";
		this.m_grassHook = "GrassHook";
		
		return this;
	}
	
	public final int p_AttachMatchSubscreens(String sky, String stadium, String crowd)
	{
		c_AtlasManager.m_ClearRequiredAtlases();
		// The sky is attached from a fixed screen name on every call, while stadium and crowd are
		// attached only when their names are non-empty.
		this.m_skyClonedScreen = this.p_AttachSubscreen2("CLmatchsky", this.m_skyHook, false);
		
		if (stadium.compareTo("") != 0)
		{
			this.m_stadiumClonedScreen = this.p_AttachSubscreen2(stadium, this.m_stadiumHook, false);
		}
		
		if (crowd.compareTo("") != 0)
		{
			this.m_crowdClonedScreen = this.p_AttachSubscreen2(crowd, this.m_crowdHook, false);
		}
		
		// Grass is attached only while no grass clone is held, so repeated calls keep the first
		// one.
		if (this.m_grassClonedScreen == null)
		{
			this.m_grassClonedScreen = this.p_AttachSubscreen2("CLmatchgrass", this.m_grassHook, false);
		}
		
		return 0;
	}
	
	public int p_SetActive()
	{
		c_GShell.m_SetActive("GameScreen", "CLmatchmain", false, true);
		return 0;
	}
	
	public int p_ClassicRender()
	{
		c_GShell.m_Render("GameScreen");
		return 0;
	}
	
	/**
	 * The pool slot is static, so every instance reports the same pool; p__Fact builds a fresh
	 * instance with the hook names filled in.
	 */
	@Override public c_Instantiatable p__Pool()
	{
		return c_AClassicMatchTapBall.m__pool;
	}

	@Override public c_Instantiatable p__Fact()
	{
		return new c_AClassicMatchTapBall().m_AClassicMatchTapBall_new();
	}
	
	@Override public c_Instantiatable p_Clone()
	{
		c_AClassicMatchTapBall o;
		o = bb_std_lang.as(c_AClassicMatchTapBall.class, super.p_Clone());
		return o;
	}
}
