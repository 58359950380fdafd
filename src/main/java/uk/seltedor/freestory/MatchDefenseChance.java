/*
 * Starts a defense chance. It builds the screen from a defense-specific name through p_Create2,
 * then sets PracticePitch to 1 in training and to 0 otherwise.
 */
package uk.seltedor.freestory;

class c_MatchDefenseChance extends c_MatchDribblingChance
{
	public c_MatchDefenseChance()
	{
	}

	public final c_MatchDefenseChance m_MatchDefenseChance_new()
	{
		super.m_MatchDribblingChance_new();
		return this;
	}

	/**
	 * Method start
	 * 
	 * @return void
	 */
	@Override
	public final void p_Start()
	{
		String sname = bb_GSMatchUtility.g_GSGetDefenseScreenName();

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
