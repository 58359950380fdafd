package uk.seltedor.freestory;

class c_MatchPenaltyChance extends c_MatchChance
{
	// define a penalty screen manager for a chance event
	
	public final c_MatchPenaltyChance m_MatchPenaltyChance_new()
	{
		super.m_MatchChance_new();
		return this;
	}
	
	@Override
	public final void p_Start()
	{
		// Only the screen is built here; no pitch limit gel is looked up.
		p_Create2(p_GetChanceScreenName("Pen"));
	}
}
