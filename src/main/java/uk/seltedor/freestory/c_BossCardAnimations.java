/*
 * Animation set for boss cards. The first constructor fills slots 0 to 3 of the inherited
 * m_animations array with four animations looked up by name on the given screen. The no-argument
 * constructor leaves those slots as the base constructor sets them.
 */
package uk.seltedor.freestory;

class c_BossCardAnimations extends c_CardAnimations {

	/* Methods: */
	public final c_BossCardAnimations m_BossCardAnimations_new(c_GScreen gscr) {
		super.m_CardAnimations_new();
		m_animations[0] = gscr.p_GetAnimation("BatAnim");
		m_animations[1] = gscr.p_GetAnimation("ChairAnim");
		m_animations[2] = gscr.p_GetAnimation("BananaAnim");
		m_animations[3] = gscr.p_GetAnimation("ShirtAnim");
		return this;
	}
	
	/* Constructors: */
	public final c_BossCardAnimations m_BossCardAnimations_new2() {
		super.m_CardAnimations_new();
		return this;
	}
	
}
