package uk.seltedor.freestory;

/**
 * Chance with no make-run arrows and no tap ball; createScreen skips both here.
 */
class MatchDribblingChance extends MatchChance
{

	public MatchDribblingChance()
	{
	}

	public final MatchDribblingChance createDribblingChance()
	{
		super.create();
		return this;
	}

	/**
	 * Method start
	 * 
	 * @return void
	 */
	@Override
	public void start()
	{
		String sname = bb_GSMatchUtility.g_GSGetDribblingScreenName();
		createScreen(sname);
		// PracticePitch is 1 in any training mode.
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
