package uk.seltedor.freestory;

class BallShadowDaytime implements IBallShadow {

	public final BallShadowDaytime create() {
		return this;
	}

	Gel shadow = null;
	TweakValueFloat shadowTweak = null;

	@Override
	public final int init(c_GGadget ballGad) {
		// Get the shadow
		shadow = ballGad.getElement(1);

		// Get shadow angle
		shadowTweak = TweakValueFloat.get("CelColours", "ShadowFirst");
		return 0;
	}

	@Override
	public final int release() {
		shadow = null;
		return 0;
	}

	@Override
	public final int update() {
		// Alpha falls with height: z 0 gives 1, z 10 gives 0.5.
		shadow.setAlpha(10 / (c_TBall.m_z + 10.0f));
		float shadowDist;
		shadowDist = c_TBall.m_z;

		// Tweak values 1 and 3 pick the offset signs; any other value uses negative x and y.
		if (shadowTweak.value == 1) {
			shadow.setPosition(shadowDist * 0.75f, -shadowDist);
		} else if (shadowTweak.value == 3) {
			shadow.setPosition(shadowDist * 0.75f, shadowDist);
		} else {
			shadow.setPosition(-shadowDist * 0.75f, -shadowDist);
		}
		return 0;
	}

}
