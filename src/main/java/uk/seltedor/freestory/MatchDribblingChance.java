/*
 * Starts a dribbling chance. It builds the screen from a dribbling-specific name through the
 * shared p_Create2, which skips the arrows and the tap ball for this kind, then sets the
 * PracticePitch flag from the training state.
 */
package uk.seltedor.freestory;

class c_MatchDribblingChance extends c_MatchChance
{

	public c_MatchDribblingChance()
	{
	}

	public final c_MatchDribblingChance m_MatchDribblingChance_new()
	{
		super.m_MatchChance_new();
		return this;
	}

	/**
	 * Method start
	 * 
	 * @return void
	 */
	@Override
	public void p_Start()
	{
		String sname = bb_GSMatchUtility.g_GSGetDribblingScreenName();
		p_Create2(sname);
		if (c_TMatch.m_training != 0)
		{
			c_TweakValueFloat.m_Set("Match", "PracticePitch", 1f);
		}
		else
		{
			c_TweakValueFloat.m_Set("Match", "PracticePitch", 0f);
		}

	}

}
