/*
 * Runs the tap-ball screen. Init pushes a "tapball" screen, attaches the stadium subscreen and
 * calls Reset, which creates the ball gadget and a day or night shadow according to
 * c_TMatch.m_daytime. Update copies the ball's position, rotation and depth from c_TBall2 into
 * that gadget on each call, so it needs Reset to have run first. Unload undoes Init once, guarded
 * by m_loaded: it releases the shadow, pops the screen and restores the HUD according to the
 * training flags.
 */
package uk.seltedor.freestory;

class c_MatchTapBallChance
{
	// define a tap ball screen manager
	
	//----------------------------------MEMBER VARIABLES----------------------------------
	
	c_GScreen m_screen = null;
	boolean m_loaded = false;
	c_GGadget m_ball = null;
	c_IBallShadow m_shadow = null;
	
	public final c_MatchTapBallChance m_MatchTapBallChance_new(c_GScreen t_screen) {
		m_screen = t_screen;
		return this;
	}
	public final c_MatchTapBallChance m_MatchTapBallChance_new2() {
		return this;
	}
	public final int p_Bounce() {
		// Emits grass at the ball's current x but keeps the emitter's own root y, so blades always
		// spawn at the same height.
		c_GGadget t_grass = c_GGadget.m_CreateDisposable3("GrassBladesEmitPoint", 0, 0);
		t_grass.p_SetPosition2(c_TBall2.m_x, t_grass.m_root.m_trans.m_y, true);
		t_grass.p_Show();
		return 0;
	}
	public final int p_Init() {
		c_GScreen t_screen = c_GShell.m_Push2("tapball", false, true);
		t_screen.p_AttachSubscreen2(c_MatchStadium.m_Get().p_GetScreenName(), "MatchTapBall", true);
		if (c_TMatch.m_training == 1) {
			c_ATutorial.m_SetStep(c_TMatch.m_level, "b");
		}
		this.p_Reset();
		bb_GSFPPUtility.g_GSSetUpFPPBackground(t_screen);
		this.m_loaded = true;
		return 0;
	}
	/**
	 * Reports readiness from m_ball, which Reset sets and Unload clears, rather than from
	 * m_loaded.
	 */
	public final boolean p_IsLoaded() {
		return this.m_ball != null;
	}
	public final int p_Reset() {
		c_Tutorial.m_ResetMatchTapBall();
		this.m_ball = c_GGadget.m_CreateDurable3("TapBall", 0, 0);
		// Parks the ball far off screen until the first Update moves it to c_TBall2's position.
		this.m_ball.p_SetPosition2((float)(-1000), (float)(-1000), true);
		if (c_TMatch.m_daytime != 0) {
			this.m_shadow = (new c_TapballShadowDaytime()).m_TapballShadowDaytime_new();
			this.m_shadow.p_Init3(c_GGadget.m_CreateDurable3("TapBallDayShadow", 0, 0));
		} else {
			this.m_shadow = (new c_TapballShadowNighttime()).m_TapballShadowNighttime_new();
			this.m_shadow.p_Init3(c_GGadget.m_CreateDurable3("TapBallNightShadow", 0, 0));
		}
		// The HUD hidden here for training is shown again in Unload.
		if (c_TMatch.m_training != 0) {
			c_MinigameHud.m_Hide(true);
		}
		return 0;
	}
	public final int p_ShowTapPoint(int t_x, int t_y) {
		c_GGadget t_tapPoint = c_GGadget.m_CreateDisposable3("TapPoint", 0, 0);
		if (t_tapPoint != null) {
			t_tapPoint.p_SetPosition2((float)(t_x), (float)(t_y), true);
			t_tapPoint.p_Show();
		}
		return 0;
	}
	public final int p_Unload() {
		if (this.m_loaded) {
			this.m_loaded = false;
			// Empties the MatchTapBall element's children before the screen pushed in Init is
			// popped.
			c_GGadget.m_CreateDisposable3("MatchTapBall", 0, 0).m_graphicalElements.p_Get2(0).p_ClearChildren();
			this.m_ball = null;
			this.m_shadow.p_Release();
			c_GShell.m_Pop2();
			// Menu training re-shows the training or game HUD, while other play just unhides it.
			if (c_TMatch.m_menuTraining) {
				if (c_TMatch.m_training != 0) {
					c_MinigameHud.m_ShowTraining();
				} else {
					c_MinigameHud.m_ShowGame();
				}
				if (c_TMatch.m_training == 1) {
					c_ATutorial.m_SetStep(0, "");
				}
			} else {
				c_MinigameHud.m_Hide(false);
			}
		}
		return 0;
	}
	public final int p_Update() {
		this.m_ball.p_SetElementPosition(0, c_TBall2.m_x, c_TBall2.m_y);
		this.m_ball.p_SetElementAngle(1, c_TBall2.m_rot);
		this.m_ball.p_SetElementScale2(0, c_TBall2.m_depth);
		c_MinigameHud.m_SetFPPTime(c_TBall2.m_GetNormalizedTimeleft());
		this.m_shadow.p_Update();
		return 0;
	}
}
