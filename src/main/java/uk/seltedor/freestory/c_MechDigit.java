/*
 * Drives one digit of a rolling counter: it reads a tweakable float, picks one decimal digit of it
 * and animates a gel's frame toward that digit. Each digit spans 200 frames, a negative value
 * shows frame 2000, and the strip wraps every 2200 frames so rolling always moves forward. p_Parse
 * builds the doodad from script parameters, and p_Update2 steps the gel's animation instance.
 */
package uk.seltedor.freestory;

class c_MechDigit extends c_Doodad {
	static c_MechDigit m__pool;

	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_MechDigit m_MechDigit_new() {
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_MechDigit().m_MechDigit_new());
	}
	c_TweakValueFloat m_src;
	/**
	 * Divisor that picks the digit: with scale 10 and value 347, 347/10%10 is 4, giving frame 800.
	 */
	int m_scale;
	/**
	 * Roll speed in frames per step; it grows by 0.15 up to 20 and resets to 0 on arrival.
	 */
	float m_speed;
	boolean m_initialized;

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_MechDigit t_myInstance = bb_std_lang.as(c_MechDigit.class, m_instance);
		t_myInstance.m_src = m_src;
		t_myInstance.m_scale = m_scale;
		t_myInstance.m_speed = m_speed;
		t_myInstance.m_initialized = false;
		return 0;
	}

	public c_MechDigit() {
		m_src = null;
		m_scale = 1;
		m_speed = 0.0f;
		m_initialized = false;
	}

	@Override
	public final int p_Shelve() {
		super.p_Shelve();
		m_src = null;
		m_scale = 1;
		return 0;
	}

	@Override
	public final int p_Parse(String t_word) {
		c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		c_MechDigit t_md = c_Instance201.m_Allocate();
		t_md.m_flags = c_Language.m_Flags;
		String t_cat = t_params.p_PopString("");
		String t_tname = t_params.p_PopString("");
		t_md.m_src = c_TweakValueFloat.m_Get(t_cat, t_tname);
		// Kept at least 1 so the digit division never divides by zero.
		t_md.m_scale = Math.max(1, (int)t_params.p_PopFloat(1.0f));
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_md);
		c_GelAnimInstance t_ai = bb_std_lang.as(c_GelAnimInstance.class, c_Doodad.m_gelForDoodads());
		t_ai.m_speed = 0.0f;
		t_ai.m_frame = 2000.0f;
		return 0;
	}

	@Override
	public final int p_Update2(c_Gel t_ge) {
		c_GelAnimInstance t_ai = bb_std_lang.as(c_GelAnimInstance.class, t_ge);
		t_ai.m_speed = 0.0f;
		// Flag 16 marks that the first update has snapped straight to the digit; later updates
		// roll.
		if((m_flags & 16) == 0) {
			int t_startValue = (int)m_src.m_value;
			t_ai.m_frame = (t_startValue < 0 ? 10 : t_startValue / m_scale % 10) * 200.0f;
			m_flags |= 16;
		} else {
			int t_targetTime = (int)m_src.m_value;
			if(t_targetTime < 0) {
				t_targetTime = 10;
			} else {
				t_targetTime = t_targetTime / m_scale % 10;
			}
			t_targetTime *= 200;
			if(t_targetTime != t_ai.m_frame) {
				if(m_instant) {
					m_speed = 0.0f;
					t_ai.m_frame = (float)t_targetTime;
				} else {
					int t_i = 0;
					// One step per whole elapsed game frame: a delta of 1 gives one step, 2.5
					// gives two, and under 1 gives none.
					while(t_i <= bb_timers.g_gameFrameDelta - 1.0f) {
						float t_currentTime = t_ai.m_frame % 2200.0f;
						// Lifts the target above the current frame so the roll moves forward:
						// going from frame 1800 to digit 0 makes the target 2200.
						while(t_targetTime + 1 < t_currentTime) {
							t_targetTime += 2200;
						}
						m_speed = bb_math2.g_Min2(m_speed + 0.15f, 20.0f);
						// Landing exactly on the target stops the roll without overshoot.
						if(m_speed + t_currentTime >= (float)t_targetTime) {
							t_ai.m_frame = (float)t_targetTime;
							m_speed = 0.0f;
						} else {
							t_ai.m_frame = m_speed + t_currentTime;
						}
						t_i += 1;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * When set, digits jump to the target frame without rolling.
	 */
	static boolean m_instant;
}
