/*
 * Passes experience through with only truncation: p_ModulateRankToXP ignores league and current
 * rank and returns t_amt cast to int, so 2.9 gives 2. Loading returns 0.
 */
package uk.seltedor.freestory;

//****************************************************************
class c_GSXPLeagueRelationshipModifier
{
	public final c_GSXPLeagueRelationshipModifier m_GSXPLeagueRelationshipModifier_new()
	{
		return this;
	}
	//----------------------------------------------------------------
	public final int p_LoadFromFile3(String t_filename,c_GSXPCurve t_c)
	{
		return 0;
	}
	//----------------------------------------------------------------
	public final int p_ModulateRankToXP(int t_league,int t_current,float t_amt)
	{
		return (int)(t_amt);
	}
}
