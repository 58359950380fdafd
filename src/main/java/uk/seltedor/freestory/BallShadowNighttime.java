/*
 * Draws four night shadows from gadget elements 2 to 5, one pushed toward each corner as the ball
 * rises, each at half the daytime alpha.
 */
package uk.seltedor.freestory;

class c_BallShadowNighttime implements c_IBallShadow {

	public final c_BallShadowNighttime m_BallShadowNighttime_new() {
		return this;
	}

	c_Gel[] m_shadows = new c_Gel[4];

	@Override
	public final int p_Init3(c_GGadget gg) {
		int i;
		for (i = 0; i <= 3; i = i + 1) {
			// Find corner shadow (0-3)
			m_shadows[i] = gg.p_GetElement(i + 2);
		}
		return 0;
	}

	@Override
	public final int p_Release() {
		int i;

		for (i = 0; i <= 3; i = i + 1) {
			m_shadows[i] = null;
		}
		return 0;
	}

	@Override
	public final int p_Update() {
		int i;

		float ballHeight;
		// The height is at least 1, so the shadows stay slightly apart even when the ball is on
		// the ground.
		ballHeight = bb_math2.g_Max2(1.0f, c_TBall.m_z);

		for (i = 0; i <= 3; i = i + 1) {
			// At height 10 the alpha is (10/20)/2 = 0.25, and at height 1 it is about 0.45.
			m_shadows[i].p_SetAlpha(((10 / (ballHeight + 10.0f)) / 2.0f));
		}

		// Shift shadows to the four corners
		m_shadows[0].p_SetPosition(-ballHeight * 0.75f, -ballHeight);
		m_shadows[1].p_SetPosition(ballHeight * 0.75f, -ballHeight);
		m_shadows[2].p_SetPosition(ballHeight * 0.75f, ballHeight);
		m_shadows[3].p_SetPosition(-ballHeight * 0.75f, ballHeight);
		return 0;
	}

}
