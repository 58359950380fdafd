/*
 * Simulates a roulette ball that circles the rim and then settles into a pocket, advanced once per
 * frame by p_Update5 with the current c_TRouletteWheel. p_Reset3 puts the ball on the rim at a
 * random angle and starts the spin sound. Each update moves the ball's angle and works out a
 * fractional pocket index from the ball angle plus the wheel rotation. Once the wheel slows below
 * 2, the ball falls inward, bounces with damping and is nudged toward a pocket centre until it
 * stops. The ball image and m_bDropped are static, so all instances share them.
 */
package uk.seltedor.freestory;

class c_TRouletteBall extends Object{
	float m_fx;
	float m_oldfx;
	float m_fy;
	float m_oldfy;
	float m_fSpeed;
	float m_fLineRot;
	float m_fPocket;
	int m_bStopped;
	float m_fVel;
	float m_fDist;
	/**
	 * Shared by every ball, so a single drop sound plays per reset.
	 */
	static int m_bDropped;
	static float m_fGrav;
	public c_TRouletteBall() {
		m_fx = 0.0f;
		m_oldfx = 0.0f;
		m_fy = 0.0f;
		m_oldfy = 0.0f;
		m_fSpeed = 0.0f;
		m_fLineRot = 0.0f;
		m_fPocket = 0.0f;
		m_bStopped = 0;
		m_fVel = 0.0f;
		m_fDist = 0.0f;
	}

	static c_ImageAsset m_imBallIm;
	public static c_TRouletteBall m_Create() {
		c_TRouletteBall t_object=(new c_TRouletteBall()).m_TRouletteBall_new();
		if (m_imBallIm == null) {
			m_imBallIm = bb_various.g_LoadMyImageAsset("Images/Casino/Roulette/Ball.png", 1, 1, false, 0, 0);
		}
		return t_object;
	}
	public final c_TRouletteBall m_TRouletteBall_new() {
		return this;
	}
	public final int p_Reset3(c_TRouletteWheel t_wheel) {
		// Random start angle in whole degrees; the ball then moves by -4 degrees each frame until
		// it lands.
		m_fLineRot = (float)(bb_various.g_Rand(360));
		m_fSpeed = -4.0f;
		// Starts just inside half the rim size, well outside the wheel radius of 0.5 times the
		// wheel size that triggers landing.
		m_fDist = t_wheel.m_iRimSize * 0.49f;
		m_fVel = -0.05f;
		m_bDropped = 0;
		m_bStopped = 0;
		c_AudioManager.m_Get().p_Play("RouletteSpin", 1.0f, 0.0f, 4, true, 1.0f);
		return 0;
	}
	public final int p_Setup() {
		m_imBallIm = bb_various.g_LoadMyImageAsset("Images/Casino/Roulette/Ball.png", 1, 1, false, 0, 0);
		return 0;
	}
	public final int p_Update5(c_TRouletteWheel t_wheel) {
		// The previous position is kept before moving the ball.
		m_oldfx = m_fx;
		m_oldfy = m_fy;
		m_fLineRot += m_fSpeed;
		// The angle wraps into the range 1 to 360 rather than 0 to 359.
		if (m_fLineRot > 360.0f) {
			m_fLineRot -= 360.0f;
		}
		if (m_fLineRot < 1.0f) {
			m_fLineRot += 360.0f;
		}
		// The combined angle is scaled to pocket units and the pocket count is subtracted once,
		// then added back if the result is negative. This wraps it by only one pocket count.
		m_fPocket = (m_fLineRot + t_wheel.m_fRot) / c_TRoulette.m_CPOCKET_ANGLE;
		m_fPocket -= (float)(c_TRoulette.m_CNOOF_POCKETS);
		if (m_fPocket < 0.0f) {
			m_fPocket += (float)(c_TRoulette.m_CNOOF_POCKETS);
		}
		// Until the wheel has slowed below 2, the ball keeps orbiting at a fixed distance.
		if (t_wheel.m_fSpeed < 2.0f) {
			if (m_bStopped!=0) {
				// A stopped ball sinks at a fixed rate instead of accelerating under m_fGrav.
				m_fVel = -0.25f;
			} else {
				m_fVel -= m_fGrav;
			}
			m_fDist += m_fVel;
			// The ball has reached the wheel radius.
			if (m_fDist <= t_wheel.m_iWheelSize * 0.5f) {
				// Silences audio channel 4 once the ball reaches the inner wheel.
				if (bb_audio.g_ChannelState(4)!=0) {
					bb_audio.g_StopChannel(4);
				}
				if (m_bDropped==0) {
					c_AudioManager.m_Get().p_Play("RouletteBallHit", 1.0f, 0.0f, -1, true, 1.0f);
				}
				// Reverses and damps the bounce. For example, a velocity of -1.0 becomes 0.7.
				m_fVel = -(m_fVel * 0.7f);
				// A bounce slower than 0.5 settles the ball. It then turns with the wheel and is
				// steered toward its pocket.
				if (m_fVel > -0.5f && m_fVel < 0.5f) {
					if (m_bDropped==0) {
						c_AudioManager.m_Get().p_Play("RouletteBallDrop", 1.0f, 0.0f, -1, true, 1.0f);
						m_bDropped = 1;
					}
					m_fSpeed = t_wheel.m_fSpeed;
					boolean t_gotoCenter=false;
					// If the fraction is above .62 or below .58, the angle shifts 0.3 degrees
					// toward the centre band. For example, pocket 5.7 moves back. The ball stops
					// only inside the band.
					if (m_fPocket > (float)((int)m_fPocket) + 0.62f) {
						m_fLineRot -= 0.3f;
						t_gotoCenter = true;
					}
					if (m_fPocket < (float)((int)m_fPocket) + 0.58f) {
						m_fLineRot += 0.3f;
						t_gotoCenter = true;
					}
					if (t_gotoCenter==false) {
						m_bStopped = 1;
					}
				} else {
					// A lively bounce scatters the ball's angular speed randomly around the wheel
					// speed.
					m_fSpeed = bb_random.g_Rnd2(-0.5f - t_wheel.m_fSpeed * 1.5f, t_wheel.m_fSpeed + 0.5f);
				}
				if (m_bStopped!=0) {
					// A stopped ball may sink to 0.42 of the wheel size. Otherwise it is held on
					// the 0.5 radius.
					if (m_fDist < t_wheel.m_iWheelSize * 0.42f) {
						m_fDist = t_wheel.m_iWheelSize * 0.42f;
					}
				} else {
					m_fDist = t_wheel.m_iWheelSize * 0.5f;
				}
			}
		}
		// Converts the polar angle and distance to screen coordinates around the wheel's shared
		// centre. The distance is doubled.
		m_fx = c_TRouletteWheel.m_fx + (float)Math.cos((double)(m_fLineRot * bb_std_lang.D2R)) * (m_fDist * 2.0f);
		m_fy = c_TRouletteWheel.m_fy + (float)Math.sin((double)(m_fLineRot * bb_std_lang.D2R)) * (m_fDist * 2.0f);
		if (FreeStoryGlobals.g_IsAppearanceNew()) {
			c_TScreen_Roulette.m_aBall.p_SetElementPosition(0,m_fx, m_fy);
		}
		return 0;
	}
}
