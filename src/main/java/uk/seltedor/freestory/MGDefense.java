/*
 * Base for a defending minigame. p_SetUp2 creates the tweaks and a player controller bound to this
 * game. p_Update replaces the current state with whatever its pump returns, and p_Release clears
 * match players and drops the controller and attackers. p_Success and p_Failure are empty here for
 * subclasses to fill.
 */
package uk.seltedor.freestory;

abstract class c_MGDefense implements c_IMatchMinigame
{
	c_MGDefenseState m_state=null;
	c_ArrayList16 m_attackers=null;
	c_TMatchPlayer m_defender=null;
	c_MGDefenseTweaks m_tweaks=null;
	MGDefensePlayerController m_playerController=null;
	c_TMatchPlayer m_playerWithBall=null;
	
	public final c_MGDefense m_MGDefense_new()
	{
		return this;
	}
	public void p_Failure()
	{
	}
	@Override
	public final float p_GetScale()
	{
		return 1.5f;
	}
	@Override
	public final void p_Release()
	{
		c_TMatchPlayer.m_ClearAll();
		this.m_defender=null;
		this.m_playerWithBall=null;
		// The controller and attacker list are both checked for null before use, so p_Release can
		// run a second time without touching released objects.
		if(this.m_playerController!=null){
			this.m_playerController.p_Release();
		}
		this.m_playerController=null;
		if(this.m_attackers!=null){
			this.m_attackers.p_Clear();
		}
		this.m_attackers=null;
	}
	@Override
	public void p_SetUp2()
	{
		this.m_tweaks=new c_MGDefenseTweaks().m_MGDefenseTweaks_new();
		this.m_playerController=new MGDefensePlayerController().m_MGDefensePlayerController_new(this);
	}
	public void p_Success()
	{
	}
	@Override
	public final void p_Update()
	{
		// While the state is null, updates do nothing.
		if(this.m_state!=null){
			this.m_state=bb_std_lang.as(c_MGDefenseState.class,this.m_state.p_Pump3());
		}
	}
}
