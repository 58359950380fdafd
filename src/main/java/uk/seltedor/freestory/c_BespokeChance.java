/*
 * Parsed chance layout: ball position, an optional keeper, attacker and defender arrays (empty by
 * default) and the chance settings.
 */
package uk.seltedor.freestory;

class c_BespokeChance {
	c_Point m_ballpos = null;
	c_BespokePlayer m_keeper = null;
	c_BespokePlayer[] m_attackers = new c_BespokePlayer[0];
	c_BespokePlayer[] m_defenders = new c_BespokePlayer[0];
	c_CustomChanceInfo m_chanceInfo = null;

public c_BespokeChance() {
}

public final c_BespokeChance m_BespokeChance_new() {
	return this;
}

}
