/*
 * Draws the match ball from the shared static ball state in c_TBall. The constructor builds the
 * ball gadget, its depth hook, the header tip, a shadow chosen by daytime and a trail; the target
 * circle and bounce marker are built only when the chance is neither dribbling nor defence. Each
 * frame p_Update copies position and height onto these pieces, then calls p_UpdateTip and
 * p_UpdateAnimation in that order. Static helpers turn a kick angle or velocity into one of eight
 * compass names, which the roll animation and training objects use. They also derive a
 * facing-based offset for a player.
 */
package uk.seltedor.freestory;

class c_ABall
{
	c_BallAnimController m_anim;
	c_Gel m_ball;
	c_GGadget m_circle;
	c_GGadget m_ballbounce;
	c_GGadget m_tip;
	c_IBallShadow m_shadow;
	c_BallTrail m_trail;
	c_GGadget m_gball;
	c_EX_VarFloat m_ballDepth = new c_EX_VarFloat().m_EX_VarFloat_new();
	
	/**
	 * Converts c_TBall.m_kickdir (degrees) into one of the eight compass names through getVelDir.
	 */
	public static String m_GetBallDir()
	{
		float xvel;
		float yvel;
		
		// The angle is taken in degrees and converted to a unit vector whose positive y means
		// south in p_GetVelDir. For example, kickdir 90 gives (0, 1), the gap is over 0.5 and y
		// dominates, so SOUTH; kickdir 45 gives about (0.707, 0.707), the gap is 0, so S_EAST.
		xvel = (float)Math.cos(c_TBall.m_kickdir * bb_std_lang.D2R);
		yvel = (float)Math.sin(c_TBall.m_kickdir * bb_std_lang.D2R);
		
		return c_ABall.m_GetVelDir(xvel, yvel);
	}
	
	/**
	 * Maps each of the eight names to its opposite; the empty-string fallback is reached only if
	 * the name matches none of the eight constants.
	 */
	public static String m_GetBallOppositeDir()
	{
		String dir;
		
		dir = c_ABall.m_GetBallDir();
		
		if (dir.compareTo(c_AnimController.m_CDIR_NORTH) == 0) return c_AnimController.m_CDIR_SOUTH;
		if (dir.compareTo(c_AnimController.m_CDIR_SOUTH) == 0) return c_AnimController.m_CDIR_NORTH;
		
		if (dir.compareTo(c_AnimController.m_CDIR_WEST) == 0) return c_AnimController.m_CDIR_EAST;
		if (dir.compareTo(c_AnimController.m_CDIR_EAST) == 0) return c_AnimController.m_CDIR_WEST;
		
		if (dir.compareTo(c_AnimController.m_CDIR_N_WEST) == 0) return c_AnimController.m_CDIR_S_EAST;
		if (dir.compareTo(c_AnimController.m_CDIR_N_EAST) == 0) return c_AnimController.m_CDIR_S_WEST;
		
		if (dir.compareTo(c_AnimController.m_CDIR_S_WEST) == 0) return c_AnimController.m_CDIR_N_EAST;
		if (dir.compareTo(c_AnimController.m_CDIR_S_EAST) == 0) return c_AnimController.m_CDIR_N_WEST;
		
		return "";
	}
	
	/**
	 * Returns a whole-number offset that depends on the player's current facing and is not
	 * symmetric: with offset 30, NORTH gives (0, -60), SOUTH gives (0, 10), N_EAST gives (10, -30)
	 * and S_WEST gives (-10, 30). The casts truncate toward zero, and an unrecognised facing gives
	 * (0, 0).
	 */
	public static c_Point m_GetOffset(c_AMatchPlayer p, float offset)
	{
		c_Point tp;
		int offsetX;
		int offsetY;
		offsetX = 0;
		offsetY = 0;
		
		String dir;
		dir = p.p_GetAnim().m_currentDir;
		
		if (dir.compareTo(c_AnimController.m_CDIR_SOUTH) == 0)
		{
			offsetY = (int)(offset / 3.0f);
		}
		else if (dir.compareTo(c_AnimController.m_CDIR_NORTH) == 0)
		{
			offsetY = (int)(-offset * 2.0f);
		}
		else if (dir.compareTo(c_AnimController.m_CDIR_EAST) == 0)
		{
			offsetX = (int)(offset);
		}
		else if (dir.compareTo(c_AnimController.m_CDIR_WEST) == 0)
		{
			offsetX = (int)(-offset);
		}
		else if (dir.compareTo(c_AnimController.m_CDIR_N_EAST) == 0)
		{
			offsetX = (int)(offset / 3.0f);
			offsetY = (int)(-offset);
		}
		else if (dir.compareTo(c_AnimController.m_CDIR_N_WEST) == 0)
		{
			offsetX = (int)(-offset / 3.0f);
			offsetY = (int)(-offset);
		}
		else if (dir.compareTo(c_AnimController.m_CDIR_S_EAST) == 0)
		{
			offsetX = (int)(offset / 3.0f);
			offsetY = (int)(offset);
		}
		else if (dir.compareTo(c_AnimController.m_CDIR_S_WEST) == 0)
		{
			offsetX = (int)(-offset / 3.0f);
			offsetY = (int)(offset);
		}
		
		tp = new c_Point().m_Point_new(offsetX, offsetY);
		return tp;
	}
	
	/**
	 * The 0.5 threshold is absolute, not relative to speed. When the axis magnitudes differ by
	 * more than 0.5, the larger axis picks a cardinal name; otherwise the signs pick a diagonal.
	 * So (0.4, 0.1) counts as S_EAST, while (0.3, 0) has a zero component, matches no diagonal and
	 * falls to NORTH, as does (0, 0).
	 */
	public static String m_GetVelDir(float xvel, float yvel)
	{
		if (bb_math2.g_Abs2((bb_math2.g_Abs2(xvel)) - (bb_math2.g_Abs2(yvel))) > 0.5f)
		{
			if (bb_math2.g_Abs2(xvel) > bb_math2.g_Abs2(yvel))
			{
				if (xvel > 0.0f) return c_AnimController.m_CDIR_EAST;
				return c_AnimController.m_CDIR_WEST;
			}
			if (yvel > 0.0f) return c_AnimController.m_CDIR_SOUTH;
			return c_AnimController.m_CDIR_NORTH;
		}
		
		if (xvel > 0.0f && yvel > 0.0f) return c_AnimController.m_CDIR_S_EAST;
		if (xvel > 0.0f && yvel < 0.0f) return c_AnimController.m_CDIR_N_EAST;
		if (xvel < 0.0f && yvel > 0.0f) return c_AnimController.m_CDIR_S_WEST;
		if (xvel < 0.0f && yvel < 0.0f) return c_AnimController.m_CDIR_N_WEST;
		
		return c_AnimController.m_CDIR_NORTH;
	}
	
	/**
	 * Stores the type as a float in the "Match"/"MatchBall" tweak and keeps no state of its own.
	 */
	public static int m_SetType(int type)
	{
		c_TweakValueFloat.m_Set("Match", "MatchBall", type);
		return 0;
	}
	
	public c_ABall m_ABall_new(c_GScreen screen)
	{
		String ref;
		ref = "Ball";
		
		this.m_gball = c_GGadget.m_CreateDurable(screen, ref, 0, 0);
		this.m_gball.p_SetPosition2(c_TBall.m_x, c_TBall.m_y, true);
		this.m_gball.p_Show();
		
		this.m_ball = this.m_gball.p_CreateDisposableSubGadget("BallHook", 0, 0).p_GetElement(0);
		// Binds the first expression of the ball element's Depth doodad to m_ballDepth, so
		// p_Update drives draw depth just by writing m_ballDepth.m_value.
		bb_std_lang.as(c_YDepth.class, this.m_ball.p_GetDoodad("Depth")).m_exps[0] = this.m_ballDepth;
		
		this.m_anim = new c_BallAnimController().m_BallAnimController_new(this.m_gball);
		
		this.m_tip = this.m_gball.p_CreateDurableSubGadget("BallTip", 0, 0);
		
		if (c_TMatch.m_IsHeader())
		{
			this.m_tip.p_Show();
		}
		else
		{
			this.m_tip.p_Hide();
		}
		
		// The circle and bounce marker exist only under this condition, and p_Update repeats the
		// same check before touching them, because both stay null otherwise.
		if (!c_MatchChance.m_IsDribbling() && !c_MatchChance.m_IsDefense())
		{
			this.m_circle = c_GGadget.m_CreateDurable(screen, "BallCircle",0 ,0);
			this.m_circle.p_SetPosition2(c_TBall.m_x, c_TBall.m_y, true);
			
			// The circle is created in every case but shown only when the chance was not loaded.
			if (!c_TMatch.m_loadedChance)
			{
				this.m_circle.p_Show();
			}
			
			this.m_ballbounce = c_GGadget.m_CreateDurable(screen, "BallBounce", 0, 0);
			this.m_ballbounce.p_Show();
		}
		else
		{
			this.m_gball.p_SetElementScale2(0, 1.5f);
		}
		
		if (c_TMatch.m_daytime != 0)
		{
			this.m_shadow = new c_BallShadowDaytime().m_BallShadowDaytime_new();
		}
		else
		{
			this.m_shadow = new c_BallShadowNighttime().m_BallShadowNighttime_new();
		}
		
		this.m_shadow.p_Init3(this.m_gball);
		
		this.m_trail = new c_BallTrail().m_BallTrail_new(screen);
		
		return this;
	}
	
	public c_ABall m_ABall_new2()
	{
		return this;
	}
	
	public final c_GGadget p_GetGadget()
	{
		return this.m_gball;
	}
	
	/**
	 * Requires an object built by m_ABall_new, because the shadow and trail are dereferenced here;
	 * m_gball and m_anim keep their references.
	 */
	public int p_Release()
	{
		this.m_ball = null;
		this.m_circle = null;
		this.m_ballbounce = null;
		this.m_tip = null;
		
		this.m_shadow.p_Release();
		this.m_trail.p_Release();
		
		return 0;
	}
	
	/**
	 * Besides resetting the trail, this changes the shared c_TBall.m_y: below 200 it moves 12%
	 * toward zero, so 150 becomes 132.
	 */
	public int p_SwitchView()
	{
		this.m_trail.p_Reset();
		
		if (c_TBall.m_y < 200)
		{
			c_TBall.m_y -= (c_TBall.m_y * 0.12f);
		}
		
		return 0;
	}
	
	public int p_Update()
	{
		if (c_TMatchPlayer.m_CheckKeeperHoldingBall() != 0)
		{
			// While the keeper holds the ball, the ball and trail are hidden only when bit 1 of
			// the element's flags is clear, and no position or depth update runs.
			if ((this.m_ball.m_flags & 1) == 0)
			{
				this.m_gball.p_Hide();
				this.m_trail.p_Hide();
			}
		}
		else
		{
			// Debug controls: arrow keys move the ball, numpad 8/2 change its height
			if (!bb_various.g_DebugDisabled())
			{
				if (bb_input.g_KeyDown(38) != 0) c_TBall.m_y -= 1.0f;
				if (bb_input.g_KeyDown(40) != 0) c_TBall.m_y += 1.0f;
				if (bb_input.g_KeyDown(37) != 0) c_TBall.m_x -= 1.0f;
				if (bb_input.g_KeyDown(39) != 0) c_TBall.m_x += 1.0f;
				if (bb_input.g_KeyDown(104) != 0) c_TBall.m_z += 1.0f;
				if (bb_input.g_KeyDown(98) != 0) c_TBall.m_z -= 1.0f;
			}
			
			this.m_gball.p_SetPosition2(c_TBall.m_x, c_TBall.m_y, true);
			// Height both enlarges and lifts the ball. At z = 50 the scale is 1.5 and the element
			// sits 50 units above its ground position, while the gadget itself stays at the ground
			// point.
			this.m_ball.m_trans.p_SetScale2(1.0f + (c_TBall.m_z / 100.0f));
			this.m_ball.p_SetPosition(0.0f,-c_TBall.m_z);
			this.m_shadow.p_Update();
			
			// The roll animation controller advances only after at least one kick.
			if (c_TBall.m_kickcount > 0)
			{
				this.m_anim.p_Update();
			}
			
			this.m_trail.p_Update();
			
			// Past the goal line (y below m_goalline) depth is pinned to 0; elsewhere it follows
			// height.
			if (c_TBall.m_y < c_TBall.m_goalline)
			{
				this.m_ballDepth.m_value = 0.0f;
				
				if (c_TMatch.m_training == 8)
				{
					// Do nothing
				}
				else if (c_TMatch.m_training != 0)
				{
					// Do nothing
				}
				else
				{
					if (c_TMatch.m_chancetype == 11)
					{
						c_TMatch.m_SetChanceResult(4, true, 0);
					}
				}
			}
			else
			{
				this.m_ballDepth.m_value = c_TBall.m_z;
			}
			
			if (!c_MatchChance.m_IsDribbling() && !c_MatchChance.m_IsDefense())
			{
				// While the ball is alive and has not bounced yet, the marker is shown at the
				// predicted bounce point; the first bounce or a second kick hides it again.
				if (c_TBall.m_alive != 0 && c_TBall.m_bouncecount == 0)
				{
					if (this.m_ballbounce.m_hidden != 0)
					{
						this.m_ballbounce.p_Show();
					}
					
					this.m_ballbounce.p_SetPosition2(c_TBall.m_bouncex, c_TBall.m_bouncey, true);
				}
				
				if (c_TBall.m_bouncecount > 0 || c_TBall.m_kickcount > 1)
				{
					if (this.m_ballbounce.m_hidden == 0)
					{
						this.m_ballbounce.p_Hide();
					}
				}
				
				if (c_TBall.m_kicking == 1)
				{
					if (this.m_circle.m_hidden == 0)
					{
						this.m_circle.p_Hide();
					}
				}
			}
			
			this.p_UpdateTip();
			this.p_UpdateAnimation();
		}
		
		return 0;
	}
	
	public int p_UpdateAnimation()
	{
		// For kicking states 2, 3 and 4, speed is power / 5 with a floor of 0.2: power 3 gives
		// 0.6, and power 0.5 gives 0.1, which is raised to 0.2. Zero or negative power pauses the
		// roll instead.
		if (c_TBall.m_kicking == 2 || c_TBall.m_kicking == 4 || c_TBall.m_kicking == 3)
		{
			this.m_anim.m_animinst.m_speed = bb_math2.g_Max2(0.2f, c_TBall.m_power / 5.0f);
			
			if (c_TBall.m_power > 0.0f)
			{
				this.m_anim.p_Roll(c_ABall.m_GetBallDir());
			}
			else
			{
				this.m_anim.p_Pause();
			}
		}
		
		return 0;
	}
	
	public int p_UpdateTip()
	{
		// The tip is hidden in any training mode or once a kick happens; otherwise it fades with
		// the header label's alpha whenever that alpha is non-negative.
		if (c_TMatch.m_training > 0 && this.m_tip.m_hidden == 0)
		{
			this.m_tip.p_Hide();
		}
		else if (c_TBall.m_kickcount > 0 && this.m_tip.m_hidden == 0)
		{
			this.m_tip.p_Hide();
		}
		else if (c_TMatch.m_lbl_Header.m_txtalph >= 0.0f)
		{
			this.m_tip.p_SetElementAlpha(0, c_TMatch.m_lbl_Header.m_txtalph);
		}
		
		return 0;
	}
}
