/*
 * Fills animation slots 0 to 3 with the screen's phone, cash, chair and camera animations, in that
 * order; the second constructor leaves the slots as the base constructor set them.
 */
package uk.seltedor.freestory;

class c_SponsorsCardAnimations extends c_CardAnimations
{
	public final c_SponsorsCardAnimations m_SponsorsCardAnimations_new(c_GScreen t_scrn)
	{
		super.m_CardAnimations_new();
		this.m_animations[0]=t_scrn.p_GetAnimation("PhoneAnim");
		this.m_animations[1]=t_scrn.p_GetAnimation("CashAnim");
		this.m_animations[2]=t_scrn.p_GetAnimation("ChairAnim");
		this.m_animations[3]=t_scrn.p_GetAnimation("CameraAnim");
		return this;
	}
	public final c_SponsorsCardAnimations m_SponsorsCardAnimations_new2()
	{
		super.m_CardAnimations_new();
		return this;
	}
}
