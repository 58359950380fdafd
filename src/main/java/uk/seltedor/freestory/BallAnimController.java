package uk.seltedor.freestory;

/**
 * An anim controller for the football ball, adds ball animation control
 * methods.
 * 
 */
class BallAnimController extends AnimController {

	public final BallAnimController create(c_GGadget gh) {
		super.create(gh, "BallAnim");

		animations.add(new AnimNode().create("BallRoll", 255));

		transitions.add(new AnimTransition().create("BallRoll", "BallRoll", 2));
		// Set up rolling south, then pause, so the ball starts with a direction but not moving.
		roll(CDIR_SOUTH);
		pause();
		return this;
	}

	public final BallAnimController create2() {
		super.create2();
		return this;
	}

	/**
	 * Begin to roll the ball in the specified direction.
	 */
	public final int roll(String dir) {
		// In animation state 2 or 3, play2() is called before changing direction.
		if ((animInst.state == 3) || (animInst.state == 2)) {
			play2();
		}

		setDirection(dir);
		setAnim("BallRoll", true, false, false);
		return 0;
	}

}
