package uk.seltedor.freestory;

/**
 * Built like a dribbling chance. Only the screen name used in start() differs.
 */
class MatchDefenseChance extends MatchDribblingChance
{
	public MatchDefenseChance()
	{
	}

	public final MatchDefenseChance createDefenseChance()
	{
		super.createDribblingChance();
		return this;
	}

	/**
	 * Method start
	 * 
	 * @return void
	 */
	@Override
	public final void start()
	{
		// No arrows or tap ball are created for this chance type.
		String sname = bb_GSMatchUtility.g_GSGetDefenseScreenName();

		createScreen(sname);

		if (c_TMatch.m_training != 0)
		{
			TweakValueFloat.set("Match", "PracticePitch", 1f);
		}
		else
		{
			TweakValueFloat.set("Match", "PracticePitch", 0f);
		}

	}

}
