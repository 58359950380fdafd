package uk.seltedor.freestory;

class c_MatchWingChance extends c_MatchAttackChance
{
	// define a wing screen manager for a chance event
	
	//----------------------------------MEMBER VARIABLES----------------------------------

	// the pitch edge limit gels
	c_GelDraw m_pitchlimits1 = null;
	c_GelDraw m_pitchlimits2 = null;
	
	
	//--------------------------------MEMBERSELF FUNCTIONS--------------------------------
	
	// constructor
	public final c_MatchWingChance m_MatchWingChance_new()
	{
		super.m_MatchAttackChance_new();
		return this;
	}

	
	//------------------------------------OVERRIDDEN METHODS------------------------------
	
	// return true if point is outside the pitch	
	@Override
	public final boolean p_CheckPointOutside(float t_x, float t_y)
	{
		// if the screen gels aren't set, the point is never outside
		if (m_pitchlimits1 == null || m_pitchlimits2 == null)
			return false;
		
		// check whether the point is over either pitch limit
		if (m_pitchlimits1.p_PointOver(t_x, t_y, 0.0f) != 0 || m_pitchlimits2.p_PointOver(t_x, t_y, 0.0f) != 0)
			return true;
		else
			return false;
	}
	
	// release resources
	@Override
	public final void p_Release()
	{
		m_pitchlimits1 = null;
		m_pitchlimits2 = null;
		super.p_Release();
	}

	// start screen
	@Override
	public final void p_Start()
	{
		// The base start runs before the PitchLimit gadget is looked up.
		super.p_Start();
		c_GGadget t_gpl = c_GGadget.m_CreateDurable2(c_TMatch.m_screenShell, "PitchLimit", 0, 0);
		if (t_gpl != null)
		{
			m_pitchlimits1 = bb_std_lang.as(c_GelDraw.class, t_gpl.m_graphicalElements.p_Get2(0));
			// Both elements must resolve, or the outside check always returns false, since
			// both gels are tested.
			m_pitchlimits2 = bb_std_lang.as(c_GelDraw.class, t_gpl.m_graphicalElements.p_Get2(1));
		}
	}
	
	
	//------------------------------------MEMBERSELF FUNCTIONS------------------------------
	
	// switch the view to the front pitch
	public final int p_SwitchView()
	{
		c_TweakValueFloat.m_Set("Pitch", "FrontPitch", 1.0f);
		FreeStoryGlobals.g_twk_RenderPitch.m_value = 1.0f;
		// Clearing the gels turns off outside checks once the view has moved to the front pitch.
		m_pitchlimits1 = null;
		m_pitchlimits2 = null;
		// Written directly, this overrides the ShadowFirst value chosen by p_SetShadows.
		c_TweakValueFloat.m_Get("CelColours", "ShadowFirst").m_value = 1.0f;
		// The ball is switched last, after the pitch and shadow tweaks are set.
		p_GetBall().p_SwitchView();
		return 0;
	}
}
