/*
 * Draws the daytime ball shadow as gadget element 1, fading it and offsetting it diagonally as the
 * ball rises.
 */
package uk.seltedor.freestory;

class c_BallShadowDaytime implements c_IBallShadow {

	public final c_BallShadowDaytime m_BallShadowDaytime_new() {
		return this;
	}

	c_Gel m_shadow = null;
	c_TweakValueFloat m_shadowTweak = null;

	@Override
	public final int p_Init3(c_GGadget ballGad) {
		// Get the shadow
		m_shadow = ballGad.p_GetElement(1);

		// Get shadow angle
		m_shadowTweak = c_TweakValueFloat.m_Get("CelColours", "ShadowFirst");
		return 0;
	}

	@Override
	public final int p_Release() {
		m_shadow = null;
		return 0;
	}

	@Override
	public final int p_Update() {
		// Alpha is 1 at z 0 and 0.5 at z 10.
		m_shadow.p_SetAlpha(10 / (c_TBall.m_z + 10.0f));
		float shadowDist;
		shadowDist = c_TBall.m_z;

		// The tweak value selects the offset direction: 1 gives (+0.75z, -z), 3 gives (+0.75z,
		// +z), and any other value gives (-0.75z, -z).
		if (m_shadowTweak.m_value == 1) {
			m_shadow.p_SetPosition(shadowDist * 0.75f, -shadowDist);
		} else if (m_shadowTweak.m_value == 3) {
			m_shadow.p_SetPosition(shadowDist * 0.75f, shadowDist);
		} else {
			m_shadow.p_SetPosition(-shadowDist * 0.75f, -shadowDist);
		}
		return 0;
	}

}
