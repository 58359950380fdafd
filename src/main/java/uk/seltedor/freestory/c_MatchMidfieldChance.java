package uk.seltedor.freestory;

// define a midfield screen manager for a chance event
class c_MatchMidfieldChance extends c_MatchChance
{
	//----------------------------------MEMBER VARIABLES----------------------------------
	
	// the pitch edge limit gel
	c_GelDraw m_pitchlimits = null;
	
	
	//--------------------------------MEMBERSELF FUNCTIONS--------------------------------
	
	// constructor
	public final c_MatchMidfieldChance m_MatchMidfieldChance_new()
	{
		super.m_MatchChance_new();
		return this;
	}
	
	
	//------------------------------------OVERRIDDEN METHODS------------------------------
	
	// return true if point is outside the pitch	
	@Override
	public final boolean p_CheckPointOutside(float t_x, float t_y)
	{
		if (m_pitchlimits != null && m_pitchlimits.p_PointOver(t_x, t_y, 0.0f) != 0)
			return true;
		return false;
	}
	
	// release resources
	@Override
	public final void p_Release()
	{
		// Drop the gel reference before the base release.
		m_pitchlimits = null;
		super.p_Release();
	}
	
	// start
	@Override
	public final void p_Start()
	{
		p_Create2(p_GetChanceScreenName("M"));
		
		// If the screen shell has no PitchLimit gadget, m_pitchlimits stays null and no point is
		// ever reported outside.
		c_GGadget t_gpl = c_GGadget.m_CreateDurable2(c_TMatch.m_screenShell, "PitchLimit", 0, 0);
		if (t_gpl != null)
			m_pitchlimits = bb_std_lang.as(c_GelDraw.class, t_gpl.m_graphicalElements.p_Get2(0));
	}
}
