package uk.seltedor.freestory;

/**
 * An anim controller for the football ball, adds ball animation control
 * methods.
 * 
 */
class c_BallAnimController extends c_AnimController {

	public final c_BallAnimController m_BallAnimController_new(c_GGadget gh) {
		super.m_AnimController_new(gh, "BallAnim");

		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("BallRoll", 255));

		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("BallRoll", "BallRoll", 2));
		// Set up rolling south, then pause, so the ball starts with a direction but not moving.
		p_Roll(m_CDIR_SOUTH);
		p_Pause();
		return this;
	}

	public final c_BallAnimController m_BallAnimController_new2() {
		super.m_AnimController_new2();
		return this;
	}

	/**
	 * Begin to roll the ball in the specified direction.
	 */
	public final int p_Roll(String dir) {
		// In animation state 2 or 3, play2() is called before changing direction.
		if ((m_animinst.m_state == 3) || (m_animinst.m_state == 2)) {
			p_Play2();
		}

		p_SetDirection(dir);
		p_SetAnim("BallRoll", true, false, false);
		return 0;
	}

}
