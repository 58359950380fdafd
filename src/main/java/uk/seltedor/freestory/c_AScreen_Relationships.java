/*
 * Runs the relationships menu. p_OnActive creates six buttons into static fields and calls
 * m_UpdateButtons, which sets each button's state from the current player. m_GetButton maps five
 * button names to their fields, and any other name gives null, which the enable and disable
 * helpers ignore. Dimming sets element 0 to alpha 0.5, and a true disable also calls p_Disable.
 * Enabling restores alpha 1.0 and calls p_Enable.
 */
package uk.seltedor.freestory;

class c_AScreen_Relationships extends c_GScreen
{
	static c_AScreen_Relationships m__pool;
	
	//CONSTRUCTOR 
	public final c_AScreen_Relationships m_AScreen_Relationships_new()
	{
		super.m_GScreen_new();
		return this;
	}

	//FUNCTIONS
	
	static c_GGadget m_btnBoss = null;
	static c_GGadget m_btnDumpGirldfriend = null;
	static c_GGadget m_btnFans = null;
	static c_GGadget m_btnGirlfriend = null;
	static c_GGadget m_btnSponsor = null;
	static c_GGadget m_btnTeam = null;
	
	public static c_GGadget m_GetButton(String btn)  { 
		
		String key = btn;
		// compareTo returning 0 means an exact, case-sensitive match of the name.
		if( key.compareTo("BossButton") == 0)
			return m_btnBoss;
		
		if( key.compareTo("TeamButton") == 0)
			return m_btnTeam;
		
		if( key.compareTo("SponsorsButton") == 0)
			return m_btnSponsor;
		
		if( key.compareTo("GirlfriendButton") == 0)
			return m_btnGirlfriend;
		
		if( key.compareTo("FansButton") == 0)
			return m_btnFans;
		
		return null; 
	}

	public static int m_DisableButton(String btn, boolean trulyDisabled)  { 
	
		c_GGadget button= m_GetButton(btn);
		if (button != null)
		{
			// When trulyDisabled is false, only the alpha changes.
			button.p_SetElementAlpha(0, 0.5f);
			if (trulyDisabled)
				button.p_Disable();
		}
	
		return 0; 
	}
	
	/**
	 * Every call here passes false, so it only dims the buttons. A button already truly disabled
	 * earlier in m_UpdateButtons stays disabled.
	 */
	public static int m_DisableButtons()  { 
		
		m_DisableButton("BossButton", false);
		m_DisableButton("TeamButton", false);
		m_DisableButton("FansButton", false);
		m_DisableButton("GirlfriendButton", false);
		m_DisableButton("SponsorsButton", false);
		
		return 0; 
	}

	public static int m_EnableButton( String btn)  { 

		c_GGadget button = m_GetButton(btn);
		if(button != null)
		{
			button.p_SetElementAlpha(0, 1.0f);
			button.p_Enable();
		}
		
		return 0; 
	}
	
	public static int m_UpdateButtons()  { 
		
		// During international duty, boss, fans and team are truly disabled. Otherwise they are
		// re-enabled at full alpha, unless the energy check below dims them again.
		if(TScreenRelationships.showInternational)
		{
			m_DisableButton("BossButton", true);
			m_DisableButton("FansButton", true);
			m_DisableButton("TeamButton", true);

			c_TweakValueFloat.m_Set("Menu", "InternationalBoss", 1.0f);
		}
		else
		{
			m_EnableButton("BossButton");
			m_EnableButton("FansButton");
			m_EnableButton("TeamButton");

			c_TweakValueFloat.m_Set("Menu", "InternationalBoss", 0.0f);
		}
		
		// With no girlfriend relation the button is dimmed and the dump button is hidden.
		// Otherwise the girlfriend button is enabled.
		if(FreeStoryGlobals.g_player.m_relationgirlfriend == 0)
		{
			m_DisableButton("GirlfriendButton", false);
			if (m_btnDumpGirldfriend != null)
				m_btnDumpGirldfriend.p_Hide();
		}
		else
			m_EnableButton("GirlfriendButton");
		
		if( FreeStoryGlobals.g_player.p_CountSponsors()==0 )
			m_DisableButton("SponsorsButton",false);
		else
			m_EnableButton("SponsorsButton");
			
		// This runs after the per-button steps, so it overrides their enables. For example, energy
		// of 34.9 dims all five buttons, while energy of 35 with spent time under the daily
		// maximum leaves them as they are.
		if(FreeStoryGlobals.g_player.m_energy < 35.0f || FreeStoryGlobals.g_player.m_spenttime >= FreeStoryGlobals.g_fuseparam_maxrelationshipsperday)
			m_DisableButtons();
		
		if(FreeStoryGlobals.g_player.m_retired != 0)
			m_DisableButtons();
		
		return 0; 
	}
	
	@Override
	final public c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	
	@Override
	final public c_Instantiatable p__Fact()
	{
		c_AScreen_Relationships object = new c_AScreen_Relationships().m_AScreen_Relationships_new();
		return object;
	}
	
	@Override
	final public int p_OnActive()
	{
		m_btnBoss = c_GGadget.m_CreateDurable(this, "BossButton", 0, 0);
		m_btnFans = c_GGadget.m_CreateDurable(this, "FansButton", 0, 0);
		m_btnTeam = c_GGadget.m_CreateDurable(this, "TeamButton", 0, 0);
		m_btnGirlfriend = c_GGadget.m_CreateDurable(this, "GirlfriendButton", 0, 0);
		m_btnSponsor = c_GGadget.m_CreateDurable(this, "SponsorsButton", 0, 0);
		
		m_btnDumpGirldfriend = c_GGadget.m_CreateDurable(this, "DumpGirlfriendButton", 0, 0);
		
		m_UpdateButtons();
		
		return 0;
	}
	
	@Override
	final public int p_Shelve()
	{
		// After shelving, m_GetButton returns null for these five names, so the enable and disable
		// helpers do nothing until the next activation.
		super.p_Shelve();
		
		m_btnBoss = null;
		m_btnFans = null;
		m_btnTeam = null;
		m_btnGirlfriend = null;
		m_btnSponsor = null;
		
		return 0;
	}
}
