/*
 * One reel of icons drawn by several animation instances of a screen gadget, each offset by a
 * fixed number of frames so they show consecutive icons. p_Load6 must run before p_SetFrame or
 * p_SetIcon2, which shift every instance together.
 */
package uk.seltedor.freestory;

class c_AReel {

	static int m_ICON_GAP;
	static int m_INIT_GAP;
	static int m_NUM_ICONS;
	
	/**
	 * Sized from m_NUM_ICONS when the object is built, so that count must be set beforehand.
	 */
	c_GelAnimInstance[] m_animations = new c_GelAnimInstance[c_AReel.m_NUM_ICONS];
	
	public final c_AReel m_AReel_new() {
		return this;
	}

	public final int p_Load6(c_GScreen t_screen, String t_ref) {
		c_GGadget t_reel = c_GGadget.m_CreateDisposable(t_screen, t_ref, 0, 0);
		int t_i = 0;
		while (t_i <= c_AReel.m_NUM_ICONS - 1) {
			this.m_animations[t_i] = t_reel.p_AnimInst(t_i);
			this.m_animations[t_i].p_SetFrame(c_AReel.m_ICON_GAP * t_i + c_AReel.m_INIT_GAP);
			t_i = t_i + 1;
		}
		return 0;
	}

	
	public final int p_SetFrame(float t_frame) {
		int t_i = 0;
		while (t_i <= c_AReel.m_NUM_ICONS - 1) {
			this.m_animations[t_i].m_frame = c_AReel.m_ICON_GAP * t_i + t_frame + c_AReel.m_INIT_GAP;
			t_i = t_i + 1;
		}
		return 0;
	}

	public final int p_SetIcon2(int t_index) {
		int t_i = 0;
		while (t_i <= c_AReel.m_NUM_ICONS - 1) {
			// With a gap of 10, an initial gap of 5 and index 3, instance 1 gets 10 + 5 + 30 = 45;
			// only one animation length is subtracted when it passes the end.
			int t_frame = c_AReel.m_ICON_GAP * t_i + c_AReel.m_INIT_GAP + c_AReel.m_ICON_GAP * t_index;
			// Wrap past the end of the animation
			if (t_frame > this.m_animations[t_i].m_anim.m_length) {
				t_frame = (int)(t_frame - this.m_animations[t_i].m_anim.m_length);
			}
			bb_std_lang.print("SetIcon:" + String.valueOf(t_frame));
			this.m_animations[t_i].p_SetFrame((float)(t_frame));
			t_i = t_i + 1;
		}
		return 0;
	}
}
