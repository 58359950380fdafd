package uk.seltedor.freestory;

class BallShadowNighttime implements IBallShadow {

	public final BallShadowNighttime create() {
		return this;
	}

	Gel[] shadows = new Gel[4];

	@Override
	public final int init(c_GGadget gg) {
		int i;
		for (i = 0; i <= 3; i = i + 1) {
			// Find corner shadow (0-3)
			shadows[i] = gg.getElement(i + 2);
		}
		return 0;
	}

	@Override
	public final int release() {
		int i;

		for (i = 0; i <= 3; i = i + 1) {
			shadows[i] = null;
		}
		return 0;
	}

	@Override
	public final int update() {
		int i;

		float ballHeight;
		// Height is floored at 1, so the shadows are always offset by at least 0.75 and 1.
		ballHeight = bb_math2.g_Max2(1.0f, c_TBall.m_z);

		for (i = 0; i <= 3; i = i + 1) {
			// Half the daytime alpha, e.g. height 10 gives 0.25 per shadow.
			shadows[i].setAlpha(((10 / (ballHeight + 10.0f)) / 2.0f));
		}

		// Shift shadows to the four corners
		shadows[0].setPosition(-ballHeight * 0.75f, -ballHeight);
		shadows[1].setPosition(ballHeight * 0.75f, -ballHeight);
		shadows[2].setPosition(ballHeight * 0.75f, ballHeight);
		shadows[3].setPosition(-ballHeight * 0.75f, ballHeight);
		return 0;
	}

}
