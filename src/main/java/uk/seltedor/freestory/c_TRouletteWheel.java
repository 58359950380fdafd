/*
 * Holds the wheel's rotation and spin speed, its shared screen centre and radii, and the pocket
 * colour lookup. p_Setup picks the centre and sizes for the current appearance, and the ball then
 * reads them. p_Reset gives a random spin speed, and p_Update slows the wheel by 0.015 per frame
 * and turns it. The wheel images are loaded once and shared.
 */
package uk.seltedor.freestory;

class c_TRouletteWheel extends Object{
	float m_fRot;
	float m_oldfRot;
	float m_fSpeed;
	int m_iWheelSize;
	int m_iRimSize;
	static float m_fx;
	static float m_fy;
	static int[] m_PocketNum;
	public c_TRouletteWheel() {
		m_fRot = 0.0f;
		m_oldfRot = 0.0f;
		m_fSpeed = 0.0f;
		m_iWheelSize = 150;
		m_iRimSize = 270;
	}
	static c_ImageAsset m_imageInner;
	static c_ImageAsset m_imageOuter;
	public static c_TRouletteWheel m_Create() {
		c_TRouletteWheel t_object=(new c_TRouletteWheel()).m_TRouletteWheel_new();
		if (m_imageOuter == null) {
			m_imageOuter = bb_various.g_LoadMyImageAsset("Images/Casino/Roulette/Wheel.png", 1, 1, false, 0, 0);
			m_imageInner = bb_various.g_LoadMyImageAsset("Images/Casino/Roulette/Wheel_Inner.png", 1, 1, false, 0, 0);
		}
		return t_object;
	}
	public final c_TRouletteWheel m_TRouletteWheel_new() {
		return this;
	}
	public final int p_Reset() {
		// The spin speed lands between about 3.1 and 4.1. From 3.6, the ball starts falling (speed
		// below 2) after roughly 107 frames.
		m_fSpeed = 3.0f + bb_random.g_Rnd2(0.1f, 1.1f);
		return 0;
	}
	public final int p_Setup() {
		if (FreeStoryGlobals.g_IsAppearanceNew()) {
			m_fx = 322.0f;
			m_fy = 468.0f;
			// Sizes scale with the wheel element's width. For example, a width of 600 gives a
			// wheel size of 198 and a rim size of 252.
			m_iWheelSize = (int)(c_TScreen_Roulette.m_aWheel.p_W() * 0.33f);
			m_iRimSize = (int)(c_TScreen_Roulette.m_aWheel.p_W() * 0.42f);
		} else {
			m_fx = 320.0f;
			m_fy = 400.0f;
			m_iWheelSize = 150;
			m_iRimSize = 270;
		}
		return 0;
	}
	public final int p_Update() {
		m_oldfRot = m_fRot;
		m_fSpeed -= 0.015f;
		// The speed is clamped at zero so the wheel never reverses.
		if (m_fSpeed <= 0.0f) {
			m_fSpeed = 0.0f;
		}
		m_fRot -= m_fSpeed;
		if (m_fRot < 0.0f) {
			m_fRot += 360.0f;
			// The old angle wraps with the current one, so the per-frame difference stays small.
			m_oldfRot += 360.0f;
		}
		if (FreeStoryGlobals.g_IsAppearanceNew()) {
			c_TScreen_Roulette.m_aWheel.p_SetElementAngle(0,m_fRot + 83.0f);
		}
		return 0;
	}
	// 1 for red pockets, -1 for 0 and 37, 0 for any other pocket
	public static int m_GetColour(int t_pocket) {
		// The initial -1 is kept only for pockets 0 and 37, which break out of the switch
		// unchanged.
		int t_colour = -1;
		bb_various.g_Applog("GetColour:" + String.valueOf(t_pocket));
		switch (t_pocket) {
			case 0:
			case 37:
				break;
			case 1:
			case 3:
			case 5:
			case 7:
			case 9:
			case 12:
			case 14:
			case 16:
			case 18:
			case 19:
			case 21:
			case 23:
			case 25:
			case 27:
			case 30:
			case 32:
			case 34:
			case 36:
				t_colour = 1;
				break;
			default:
				t_colour = 0;
				break;
		}
		return t_colour;
	}
}
