/*
 * Moves an info panel gadget's animations to their end. When the gadget exists, the first element
 * of its SpineAnim and AnimInst sub-gadgets is set to animation time 1.0.
 */
package uk.seltedor.freestory;

class c_InfoPanelAnim{
	public c_InfoPanelAnim() {
	}
	public static void m_SetToEnd(String shell, String ref)
	{
		c_GGadget gSlide=c_GGadget.m_CreateDisposable2(shell, ref, 0, 0);
		if (gSlide!=null) {
			c_GelSpine gSpineElem=bb_std_lang.as(c_GelSpine.class,gSlide.p_CreateDisposableSubGadget("SpineAnim", 0, 0).p_GetElement(0));
			gSpineElem.p_SetAnimationTimeFloat(1.0f);
			c_GelAnimInstance gBounceElem=bb_std_lang.as(c_GelAnimInstance.class,gSlide.p_CreateDisposableSubGadget("AnimInst", 0, 0).p_GetElement(0));
			gBounceElem.p_SetAnimationTimeFloat(1.0f);
		}
		return;
	} 
	
}
