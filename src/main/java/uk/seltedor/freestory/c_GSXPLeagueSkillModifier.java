/*
 * Leaves ranks as given: p_GetEffectiveRank returns t_rank without applying t_min or t_max, so a
 * rank outside that range comes back unchanged. Loading returns 0.
 */
package uk.seltedor.freestory;

//****************************************************************
class c_GSXPLeagueSkillModifier
{
	public final c_GSXPLeagueSkillModifier m_GSXPLeagueSkillModifier_new()
	{
		return this;
	}
	//----------------------------------------------------------------
	public final int p_GetEffectiveRank(int t_league,int t_rank,int t_min,int t_max)
	{
		return t_rank;
	}
	//----------------------------------------------------------------
	public final int p_LoadFromFile(String t_filename,c_GSXPCurve t_c,int t_trainingGranularity)
	{
		return 0;
	}
}
