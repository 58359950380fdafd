package uk.seltedor.freestory;

class c_BallTrail {

	c_GGadget m_ballTrail = null;

	public final c_BallTrail m_BallTrail_new(c_GScreen sc) {
		int i;

		m_ballTrail = c_GGadget.m_CreateDurable(sc, "BallTrail", 0, 0);

		for (i = 0; i <= 4; i = i + 1) {
			// Element alphas rise with index: 0.05, 0.1, 0.15, 0.2, 0.25.
			m_ballTrail.p_SetElementAlpha(i, ((i + 1) / 10.0f) * 0.5f);
		}
		// Initially hide the ball trail
		m_ballTrail.p_SetPosition2(0, 0, true);
		m_ballTrail.p_Hide();
		return this;
	}

	public final c_BallTrail m_BallTrail_new2() {
		return this;
	}

	/**
	 * Hide the ball trail
	 */
	public final int p_Hide() {
		m_ballTrail.p_Hide();
		return 0;
	}

	/**
	 * Set the ball trail gadget to null - allows it to be garbage collected
	 */
	public final int p_Release() {
		m_ballTrail = null;
		return 0;
	}

	/**
	 * Set the ball trail segments to the ball position
	 */
	public final int p_Reset() {
		int i;
		for (i = 0; i <= 4; i = i + 1) {
			m_ballTrail.p_SetElementPosition(i, c_TBall.m_x, (c_TBall.m_y - c_TBall.m_z));
		}
		return 0;
	}

	/**
	 * Move the ball trail segments, after the ball
	 */
	public final int p_Update() {
		// In chance type 11 the trail is left exactly as it is.
		if (c_TMatch.m_chancetype != 11) {
			int i;

			float power;

			c_Gel b;

			power = c_TBall.m_power / 50.0f;

			// The trail shows only when the ball has been kicked and c_TBall.m_power is above 4 (0.08
			// after dividing by 50).
			if (!((power > 0.08f) && (c_TBall.m_kickcount != 0))) {
				if (m_ballTrail.m_hidden == 0) {
					p_Hide();
				}
			} else {
				if (m_ballTrail.m_hidden != 0) {
					// Reset before showing, so segments start at the ball rather than where they
					// were hidden.
					p_Reset();
					m_ballTrail.p_Show();
				}
				for (i = 0; i <= 4; i = i + 1) {
					b = m_ballTrail.p_GetElement(i);
					float factor;

					// e.g. at power 0.1, segment 0 gets 0.1 and segment 4 gets 0.3; higher power
					// lowers every factor, so the segments lag further.
					factor = bb_math2.g_Clamp2((((i + 2) - (i * 0.5f)) / 10.0f) - power, 0.0f, 1.0f);

					b.p_SetPosition(bb_functions.g_Lerp(b.m_trans.m_x, c_TBall.m_x, factor), bb_functions.g_Lerp(b.m_trans.m_y, c_TBall.m_y - c_TBall.m_z, factor));
					// Scale eases toward 1 + z/100, e.g. 1.5 at height 50.
					b.m_trans.p_SetScale2(bb_functions.g_Lerp(b.m_trans.m_si, 1 + (c_TBall.m_z / 100.0f), factor));
				}
			}
		}
		return 0;
	}
}
