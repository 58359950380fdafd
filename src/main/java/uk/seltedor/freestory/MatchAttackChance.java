package uk.seltedor.freestory;

/**
 * Match chance built from the "A" variant of the chance screen.
 */
class MatchAttackChance extends MatchChance
{
	public final MatchAttackChance initAttackChance()
	{
		super.init();
		return this;
	}

	@Override
	public void start()
	{
		create(this.getChanceScreenName("A"));
	}
}
