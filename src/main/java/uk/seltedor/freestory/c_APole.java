/*
 * Training pole shown on a screen. It links itself to its training-object record, places a copy of
 * the Pole template at the record's position and reacts to a hit by recolouring and playing its
 * animation.
 */
package uk.seltedor.freestory;

class c_APole implements c_ATrainingObject {

	c_GGadget m_gadget = null;
	
	public final c_APole m_APole_new(c_TTrainingObject t_d, 
			c_GScreen t_scrn) {
		t_d.m_aitem = this;
		this.m_gadget = c_GTemplate.m_CreateDisposable(t_scrn, "Pole", 0, 0).p_CloneDurable();
		this.m_gadget.m_root.p_SetParent(t_scrn.m_root);
		this.m_gadget.p_SetPosition2((float)(t_d.m_x), (float)(t_d.m_y), true);
		// The animation is stopped at creation so it plays only on p_Hit.
		this.m_gadget.p_CreateDisposableSubGadget("Anim", 0, 0).p_AnimInst(0).p_Stop();
		return this;
	}
	
	public final c_APole m_APole_new2() {
		return this;
	}
	
	@Override
	public final int p_Hit() {
		this.m_gadget.p_CreateDisposableSubGadget("Colour", 0, 0)
			.p_SetElementColour2(0, c_TweakValueColour.m_Get("Training", "ColHittedPoleNegative").m_col);
		this.m_gadget.p_CreateDisposableSubGadget("Anim", 0, 0).p_AnimInst(0).p_Play3(0.0F, 1.0F);
		return 0;
	}
	
	@Override
	public final int p_Release() {
		this.m_gadget = null;
		return 0;
	}
}
