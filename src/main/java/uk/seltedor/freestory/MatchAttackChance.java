/*
 * Starts an attack chance by creating the screen that p_GetChanceScreenName returns for "A".
 */
package uk.seltedor.freestory;

class c_MatchAttackChance extends c_MatchChance
{
	public final c_MatchAttackChance m_MatchAttackChance_new()
	{
		super.m_MatchChance_new();
		return this;
	}

	@Override
	public void p_Start()
	{
		p_Create2(this.p_GetChanceScreenName("A"));
	}
}
