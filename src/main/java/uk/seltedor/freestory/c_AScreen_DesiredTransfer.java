/*
 * Backs the desired-transfer screen. p_OnActive builds League, Division and Club combos, and
 * p_Shelve releases them. The static helpers clear all three combos, set the hint text through
 * element 0 of HintText, and hide or show PlayButton. m_ClearCombos needs p_OnActive to have run
 * first, since it uses the combo fields directly.
 */
package uk.seltedor.freestory;

class c_AScreen_DesiredTransfer extends c_GScreen
{
	public final c_AScreen_DesiredTransfer m_AScreen_DesiredTransfer_new()
	{
		super.m_GScreen_new();
		return this;
	}
	static c_ACombo m_LeagueCombo;
	static c_ACombo m_DivisionCombo;
	static c_ACombo m_ClubCombo;
	public static int m_ClearCombos()
	{
		m_LeagueCombo.p_Clear();
		m_DivisionCombo.p_Clear();
		m_ClubCombo.p_Clear();
		return 0;
	}
	public static int m_SetHint(String t_txt)
	{
		// The hint goes into element 0 of the HintText gadget.
		c_GGadget.m_CreateDisposable3("HintText",0,0).p_SetElementText(0,t_txt);
		return 0;
	}
	public static int m_DisablePlay()
	{
		c_GGadget.m_CreateDisposable3("PlayButton",0,0).p_Hide();
		return 0;
	}
	static c_AScreen_DesiredTransfer m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_AScreen_DesiredTransfer().m_AScreen_DesiredTransfer_new();
	}
	@Override
	public final int p_OnActive()
	{
		m_LeagueCombo=new c_ACombo().m_ACombo_new(this,"League");
		m_DivisionCombo=new c_ACombo().m_ACombo_new(this,"Division");
		m_ClubCombo=new c_ACombo().m_ACombo_new(this,"Club");
		return 0;
	}
	@Override
	public final int p_Shelve()
	{
		m_LeagueCombo.p_Release();
		m_DivisionCombo.p_Release();
		m_ClubCombo.p_Release();
		super.p_Shelve();
		return 0;
	}
	public static int m_EnablePlay()
	{
		c_GGadget.m_CreateDisposable3("PlayButton",0,0).p_Show();
		return 0;
	}
}
