/*
 * Creates Tally, Data and Outcome combos when the debug screen activates and releases them when it
 * is shelved. m_ClearDebugDataList resets the entry position to 0.
 */
package uk.seltedor.freestory;

class c_AScreen_Debug extends c_GScreen
{
	public final c_AScreen_Debug m_AScreen_Debug_new()
	{
		super.m_GScreen_new();
		return this;
	}
	static c_ACombo m_TallyCombo;
	static c_ACombo m_DataCombo;
	/**
	 * The vertical position for the next debug entry; m_ClearDebugDataList resets it to 0.
	 */
	static float m_entryYPos;
	public static void m_ClearDebugDataList()
	{
		m_entryYPos=0.0f;
	}
	public static void m_AddChapterHeading(int t_chapNo)
	{
	}
	public static void m_AddTallyEntry(String t_tallyName,String t_tallyValue)
	{
	}
	static c_ACombo m_OutcomeCombo;
	static c_AScreen_Debug m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_AScreen_Debug().m_AScreen_Debug_new();
	}
	@Override
	public final int p_OnActive()
	{
		m_TallyCombo=new c_ACombo().m_ACombo_new(this,"Tally");
		m_DataCombo=new c_ACombo().m_ACombo_new(this,"Data");
		m_OutcomeCombo=new c_ACombo().m_ACombo_new(this,"Outcome");
		return 0;
	}
	@Override
	public final int p_Shelve()
	{
		m_TallyCombo.p_Release();
		m_DataCombo.p_Release();
		m_OutcomeCombo.p_Release();
		super.p_Shelve();
		return 0;
	}
}
