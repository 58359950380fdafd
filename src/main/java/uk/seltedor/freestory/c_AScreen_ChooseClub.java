/*
 * On activation, builds League and Team combos and keeps the text objects of the NameInput and
 * NameInputShadow gadgets in static fields. On shelving, it releases both combos and shelves both
 * texts before the base shelve. p_Shelve therefore depends on p_OnActive having set these fields.
 */
package uk.seltedor.freestory;

class c_AScreen_ChooseClub extends c_GScreen
{
	static c_ACombo m_LeagueCombo;
	static c_ACombo m_TeamCombo;
	static c_GelText m_InputNameText;
	static c_GelText m_InputNameTextShadow;
	static c_AScreen_ChooseClub m__pool;
	public final c_AScreen_ChooseClub m_AScreen_ChooseClub_new()
	{
		super.m_GScreen_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_AScreen_ChooseClub().m_AScreen_ChooseClub_new();
	}
	@Override
	public final int p_OnActive()
	{
		m_LeagueCombo=new c_ACombo().m_ACombo_new(this,"League");
		m_TeamCombo=new c_ACombo().m_ACombo_new(this,"Team");
		m_InputNameText=c_GGadget.m_CreateDisposable(this,"NameInput",0,0).m_text;
		m_InputNameTextShadow=c_GGadget.m_CreateDisposable(this,"NameInputShadow",0,0).m_text;
		return 0;
	}
	@Override
	public final int p_Shelve()
	{
		m_LeagueCombo.p_Release();
		m_TeamCombo.p_Release();
		m_InputNameText.p_Shelve();
		m_InputNameTextShadow.p_Shelve();
		super.p_Shelve();
		return 0;
	}
}
