/*
 * Fills the four animation slots inherited from c_CardAnimations with named animations from a
 * screen. Slots 0 to 3 hold pen, disco, shirt and camera.
 */
package uk.seltedor.freestory;

class c_FansCardAnimations extends c_CardAnimations{
	public final c_FansCardAnimations m_FansCardAnimations_new(c_GScreen scrn){
		super.m_CardAnimations_new();
		m_animations[0]=scrn.p_GetAnimation("PenAnim");
		m_animations[1]=scrn.p_GetAnimation("DiscoAnim");
		m_animations[2]=scrn.p_GetAnimation("ShirtAnim");
		m_animations[3]=scrn.p_GetAnimation("CameraAnim");
		return this;
	}
	public final c_FansCardAnimations m_FansCardAnimations_new2(){
		super.m_CardAnimations_new();
		return this;
	}
}
