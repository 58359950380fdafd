/*
 * Card animation set whose screen-taking constructor fills slots 0 to 3 of m_animations with named
 * screen animations; the no-argument constructor fills none of them.
 */
package uk.seltedor.freestory;

class c_GirlfriendCardAnimations extends c_CardAnimations{
	public final c_GirlfriendCardAnimations m_GirlfriendCardAnimations_new(c_GScreen t_scrn){
		super.m_CardAnimations_new();

		m_animations[0] = t_scrn.p_GetAnimation("RoseAnim");
		m_animations[1] = t_scrn.p_GetAnimation("PrezzieAnim");
		m_animations[2] = t_scrn.p_GetAnimation("CocktailAnim");
		m_animations[3] = t_scrn.p_GetAnimation("HolidayAnim");

		return this;
	}

	public final c_GirlfriendCardAnimations m_GirlfriendCardAnimations_new2(){
		super.m_CardAnimations_new();

		return this;
	}
}
