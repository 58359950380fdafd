/*
 * Draws one footballer on the match screen and keeps that drawing in step with the player's match
 * data. The constructor links the data record back to this object, clones the player gadget with
 * its calling, run-circle, dialog, offside-flag and debug sub-gadgets, and picks a keeper or
 * outfield animation controller. On each frame, p_Update moves the gadget. When the data allows
 * auto-update, it also turns the player, refreshes the calling and run markers and sets the
 * run-animation speed. p_MakeRun sets a flag that stops the next p_Update from overriding its
 * facing.
 */
package uk.seltedor.freestory;

class c_AMatchPlayer {

	c_FootballerAnimController m_anim = null;
	c_GGadget m_gadget = null;
	c_TMatchPlayer m_data = null;
	c_GGadget m_calling = null;
	c_GGadget m_makerun = null;
	/**
	 * Set by p_MakeRun and cleared at the end of every p_Update, so the run direction survives
	 * only the next update's facing step.
	 */
	boolean m_makingRun = false;
	c_TweakValueFloat m_runFactor = null;
	c_GGadget m_debugText = null;
	c_GGadget m_dialog = null;
	c_GGadget m_flag = null;
	
	public final c_AMatchPlayer m_AMatchPlayer_new(c_TMatchPlayer t_playerdata,
			c_GScreen t_scrn) {
		this.m_data = t_playerdata;
		// Links the data record back to this view.
		t_playerdata.m_gplayer = this;
		// The template gadget is disposable; cloning it durable gives this player its own durable
		// copy.
		this.m_gadget = c_GGadget.m_CreateDisposable(t_scrn, "Player", 0, 0).p_CloneDurable();
		this.m_gadget.p_SetPosition2((float)(this.m_data.m_x), (float)(this.m_data.m_y), true);
		this.m_gadget.p_Show();
		this.m_calling = this.m_gadget.p_CreateDurableSubGadget("PlayerCalling", 0, 0);
		if (this.m_calling != null) {
			if (!this.p_CanCall()) {
				this.m_calling.p_Hide();
			}
		}
		this.m_makerun = this.m_gadget.p_CreateDurableSubGadget("PlayerCircle", 0, 0);
		if (this.m_makerun != null) {
			// The run circle starts hidden when the player cannot make a run or when a loaded
			// chance is being played.
			if (!this.m_data.m_canmakerun || c_TMatch.m_loadedChance) {
				this.m_makerun.p_Hide();				
			}
		}
		this.m_dialog = this.m_gadget.p_CreateDurableSubGadget("PlayerDialog", 0, 0);
		this.m_flag = this.m_gadget.p_CreateDurableSubGadget("OffsideFlag", 0, 0);
		this.m_debugText = this.m_gadget.p_CreateDurableSubGadget("DebugText", 0, 0);
		// Chance type 11 draws players at 1.5 times scale; chance type 12 and training mode 9 take
		// the minigame's scale instead.
		if (c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 11) {
			this.m_gadget.p_SetElementScale2(0, (float)1.5);
		} else if ((c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 12) || c_TMatch.m_training == 9) {
			this.m_gadget.p_SetElementScale2(0, c_TMatch.m_minigame.p_GetScale());
		}
		// The animation controller must exist before p_UpdateFacing and the stand calls below,
		// since direction and stance are both set through it.
		if (this.m_data.p_IsKeeper()) {
			c_KeeperAnimController anim = new c_KeeperAnimController().m_KeeperAnimController_new(this);
			this.m_anim = anim;
		} else {
			c_PlayerAnimController anim = new c_PlayerAnimController().m_PlayerAnimController_new(this);
			this.m_anim = anim;
		}
		c_GSPlayerAnimations.m_SetSkin(this);
		this.m_runFactor = c_TweakValueFloat.m_Get("Match", "RunSpeedFactor");
		this.p_UpdateFacing();
		// Players in a wall use the outfield controller's wall stance; everyone else starts
		// standing.
		if (this.m_data.m_inwall != 0) {
			bb_std_lang.as(c_PlayerAnimController.class, this.m_anim).p_WallStand();
		} else {
			this.m_anim.p_Stand();	
		}
		return this;
	}
	
	public final c_AMatchPlayer m_AMatchPlayer_new2() {
		return this;
	}
	
	/**
	 * True only when the chance type is not 11, the calling level is non-zero and the match state
	 * is 2. In hard mode, calling is also barred in training mode 5 and, outside training, in
	 * chance type 6.
	 */
	public final boolean p_CanCall() {
		return c_TMatch.m_chancetype != 11	
				&& this.m_data.m_calling != 0.0F
				&& c_TMatch.m_GetState() == 2
				&& (FreeStoryGlobals.g_player.m_hardmode == 0 	
						|| (c_TMatch.m_training != 5 && (c_TMatch.m_training != 0 || c_TMatch.m_chancetype != 6)));
	}
	
	public final c_FootballerAnimController p_GetAnim() {
		return this.m_anim;
	}
	
	public final c_TMatchPlayer p_GetData() {
		return this.m_data;
	}
	
	public final c_GGadget p_GetGadget2() {
		return this.m_gadget;
	}
	
	public final String p_GetTag() {
		return this.m_data.m_tag;
	}
	
	public final void p_LookAt(c_TMatchPlayer t_player) {
		this.p_SetDirToAngle((int)bb_various.g_GetDirection(this.m_data.m_x, 
				this.m_data.m_y, t_player.m_x, t_player.m_y));
	}
	
	public final void p_LookAt2(float t_angle) {
		this.p_SetDirToAngle((int)t_angle);
	}
	
	/**
	 * Faces the data's run direction and starts the run animation; the flag stops p_UpdateFacing
	 * in the next update from turning the player back toward the ball.
	 */
	public final int p_MakeRun() {
		this.p_SetDirToAngle((int)this.m_data.m_makerundir);
		this.m_anim.p_Run();
		this.m_makingRun = true;
		return 0;
	}
	
	/**
	 * Once this runs the gadget and data are gone, so p_Update and the other methods must not be
	 * called on this object again.
	 */
	public final int p_Release() {
		this.m_gadget = null;
		this.m_data = null;
		this.m_anim.p_Release();
		this.m_calling = null;
		this.m_makerun = null;
		return 0;
	}
	
	// Normalises the angle to 0..359 and picks the closest of the eight directions.
	public final int p_SetDirToAngle(int t_d) {
		// Example: -30 becomes 330, which falls through to the last branch and faces north-east;
		// exactly 338 also lands there, while 0 and 359 both face east.
		while (t_d < 0) {
			t_d += 360;
		}
		while (t_d > 359) {
			t_d -= 360;
		}
		// Each band is about 45 degrees wide, with 0 east and 90 south, so angles turn clockwise
		// on screen.
		if (t_d > 338 || t_d < 23) {
			this.m_anim.p_SetDirection(c_AnimController.m_CDIR_EAST);
		} else if (t_d < 67) {
			this.m_anim.p_SetDirection(c_AnimController.m_CDIR_S_EAST);
		} else if (t_d < 112) {
			this.m_anim.p_SetDirection(c_AnimController.m_CDIR_SOUTH);
		} else if (t_d < 157) {
			this.m_anim.p_SetDirection(c_AnimController.m_CDIR_S_WEST);
		} else if (t_d < 202) {
			this.m_anim.p_SetDirection(c_AnimController.m_CDIR_WEST);
		} else if (t_d < 247) {
			this.m_anim.p_SetDirection(c_AnimController.m_CDIR_N_WEST);
		} else if (t_d < 292) {
			this.m_anim.p_SetDirection(c_AnimController.m_CDIR_NORTH);
		} else if (t_d <= 338) {
			this.m_anim.p_SetDirection(c_AnimController.m_CDIR_N_EAST);
		}
		return 0;
	}
	
	/**
	 * Looks the tag up in the player's tag collection and shows that player's first name in the
	 * PlayerName sub-gadget.
	 */
	public final void p_SetName(String t_tag) {
		this.m_gadget.p_CreateDisposableSubGadget("PlayerName", 0, 0)
			.m_text.p_SetText(FreeStoryGlobals.g_player.m_tagsCollection.p_GetPlayer(t_tag).m_firstName);
	}
	
	public final int p_Update() {
		this.m_anim.p_Update();
		// The height m_z is added to y, so a raised player is drawn offset on the vertical axis.
		this.m_gadget.p_SetPosition2((float)(this.m_data.m_x), (float)(this.m_data.m_y + this.m_data.m_z), true);
		if (this.m_data.m_autoUpdate) {
			this.p_UpdateFacing();
			this.p_UpdateCalling();
			this.p_UpdateSpeed();
			this.p_UpdateMakeRun();
		}
		// Cleared after the auto-update step so a p_MakeRun call protects the facing for one
		// update only.
		this.m_makingRun = false;
		if (this.m_debugText != null) {
			this.m_debugText.p_SetText(bb_various.g_GetFloatAsString(this.m_anim.m_animinst.m_speed, 2));
		}
		return 0;
	}
	
	public final int p_UpdateCalling() {
		if (this.m_calling != null) {
			if (!this.p_CanCall()) { 				
				// Show and hide are called only when the visible state actually changes.
				if (this.m_calling.m_hidden == 0) {
					this.m_calling.p_Hide();	
				}
			} else {
				if (this.m_calling.m_hidden != 0) {
					this.m_calling.p_Show();
				}
				// Alpha follows the magnitude of the calling value clamped to 0..1: -0.4 gives 0.4
				// and 2.5 gives full opacity.
				this.m_calling.p_SetElementAlpha(0, 
						bb_math2.g_Clamp2(bb_math2.g_Abs2(this.m_data.m_calling), 0.0F, 1.0F));			
			}
		}
		return 0;
	}

	public final int p_UpdateFacing() {
		if (!this.m_makingRun) {
			// Faces the direction the data reports for intercepting the ball, truncated to whole
			// degrees.
			float d = this.m_data.p_InterceptBall(false);
			this.p_SetDirToAngle((int)d);
		}
		return 0;
	}
	
	/**
	 * Only hides the run circle, once the player can no longer make a run or the ball is being
	 * kicked; nothing in this class shows it again.
	 */
	public final int p_UpdateMakeRun() {
		if (this.m_makerun != null) {
			if (!this.m_data.m_canmakerun) {
				if (this.m_makerun.m_hidden == 0) {
					this.m_makerun.p_Hide();
				}
			} else if (c_TBall.m_kicking != 0) {
				if (this.m_makerun.m_hidden == 0) {
					this.m_makerun.p_Hide();
				}
			}
		}
		return 0;
	}
	
	public final int p_UpdateSpeed() {
		// Only running animations are rescaled. Speed is half the player's speed times the
		// tweakable run factor and the replay speed; for example, speed 4, factor 1 and replay 0.5
		// give 1.0.
		if (this.m_anim.m_currentAnim.indexOf("Run") != -1) {
			this.m_anim.m_animinst.m_speed = (this.m_data.p_Speed() / 2.0F) *
						this.m_runFactor.m_value * 
						c_TMatch.m_replaySpeed;
		}
		return 0;
	}
}
