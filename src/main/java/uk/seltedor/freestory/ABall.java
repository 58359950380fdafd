package uk.seltedor.freestory;

class ABall
{
	BallAnimController anim;
	Gel ball;
	c_GGadget circle;
	c_GGadget ballbounce;
	c_GGadget tip;
	IBallShadow shadow;
	BallTrail trail;
	c_GGadget gball;
	EX_VarFloat ballDepth = new EX_VarFloat().initBlank();
	
	/**
	 * Converts c_TBall.m_kickdir (degrees) into one of the eight compass names through getVelDir.
	 */
	public static String getBallDir()
	{
		float xvel;
		float yvel;
		
		xvel = (float)Math.cos(c_TBall.m_kickdir * bb_std_lang.D2R);
		yvel = (float)Math.sin(c_TBall.m_kickdir * bb_std_lang.D2R);
		
		return ABall.getVelDir(xvel, yvel);
	}
	
	/**
	 * Returns the direction opposite the current kick direction, or "" if the direction matches
	 * none of the eight names.
	 */
	public static String getBallOppositeDir()
	{
		String dir;
		
		dir = ABall.getBallDir();
		
		if (dir.compareTo(AnimController.cdirNorth) == 0) return AnimController.cdirSouth;
		if (dir.compareTo(AnimController.cdirSouth) == 0) return AnimController.cdirNorth;
		
		if (dir.compareTo(AnimController.cdirWest) == 0) return AnimController.cdirEast;
		if (dir.compareTo(AnimController.cdirEast) == 0) return AnimController.cdirWest;
		
		if (dir.compareTo(AnimController.cdirNWest) == 0) return AnimController.cdirSEast;
		if (dir.compareTo(AnimController.cdirNEast) == 0) return AnimController.cdirSWest;
		
		if (dir.compareTo(AnimController.cdirSWest) == 0) return AnimController.cdirNEast;
		if (dir.compareTo(AnimController.cdirSEast) == 0) return AnimController.cdirNWest;
		
		return "";
	}
	
	/**
	 * Screen offset in front of the player, truncated to int. North reaches twice as far as east
	 * or west and south only a third. E.g. offset 30 gives (0, 10) south and (0, -60) north. An
	 * unknown direction gives (0, 0).
	 */
	public static Point getOffset(AMatchPlayer p, float offset)
	{
		Point tp;
		int offsetX;
		int offsetY;
		offsetX = 0;
		offsetY = 0;
		
		String dir;
		dir = p.getAnim().currentDir;
		
		if (dir.compareTo(AnimController.cdirSouth) == 0)
		{
			offsetY = (int)(offset / 3.0f);
		}
		else if (dir.compareTo(AnimController.cdirNorth) == 0)
		{
			offsetY = (int)(-offset * 2.0f);
		}
		else if (dir.compareTo(AnimController.cdirEast) == 0)
		{
			offsetX = (int)(offset);
		}
		else if (dir.compareTo(AnimController.cdirWest) == 0)
		{
			offsetX = (int)(-offset);
		}
		else if (dir.compareTo(AnimController.cdirNEast) == 0)
		{
			offsetX = (int)(offset / 3.0f);
			offsetY = (int)(-offset);
		}
		else if (dir.compareTo(AnimController.cdirNWest) == 0)
		{
			offsetX = (int)(-offset / 3.0f);
			offsetY = (int)(-offset);
		}
		else if (dir.compareTo(AnimController.cdirSEast) == 0)
		{
			offsetX = (int)(offset / 3.0f);
			offsetY = (int)(offset);
		}
		else if (dir.compareTo(AnimController.cdirSWest) == 0)
		{
			offsetX = (int)(-offset / 3.0f);
			offsetY = (int)(offset);
		}
		
		tp = new Point().init(offsetX, offsetY);
		return tp;
	}
	
	/**
	 * Returns a cardinal direction when |xvel| and |yvel| differ by more than 0.5, otherwise a
	 * diagonal. E.g. (1, 0) gives East and (0.7, 0.7) gives SEast, since positive y is south. A
	 * zero vector, or a zero component inside the diagonal band, falls through to North.
	 */
	public static String getVelDir(float xvel, float yvel)
	{
		if (bb_math2.g_Abs2((bb_math2.g_Abs2(xvel)) - (bb_math2.g_Abs2(yvel))) > 0.5f)
		{
			if (bb_math2.g_Abs2(xvel) > bb_math2.g_Abs2(yvel))
			{
				if (xvel > 0.0f) return AnimController.cdirEast;
				return AnimController.cdirWest;
			}
			if (yvel > 0.0f) return AnimController.cdirSouth;
			return AnimController.cdirNorth;
		}
		
		if (xvel > 0.0f && yvel > 0.0f) return AnimController.cdirSEast;
		if (xvel > 0.0f && yvel < 0.0f) return AnimController.cdirNEast;
		if (xvel < 0.0f && yvel > 0.0f) return AnimController.cdirSWest;
		if (xvel < 0.0f && yvel < 0.0f) return AnimController.cdirNWest;
		
		return AnimController.cdirNorth;
	}
	
	public static int setType(int type)
	{
		TweakValueFloat.set("Match", "MatchBall", type);
		return 0;
	}
	
	public ABall init(GScreen screen)
	{
		String ref;
		ref = "Ball";
		
		this.gball = c_GGadget.m_CreateDurable(screen, ref, 0, 0);
		this.gball.setPosition2(c_TBall.m_x, c_TBall.m_y, true);
		this.gball.show();
		
		this.ball = this.gball.createDisposableSubGadget("BallHook", 0, 0).getElement(0);
		// Binds the depth expression to ballDepth, so writes to ballDepth.value in update() drive
		// the ball's draw depth.
		bb_std_lang.as(YDepth.class, this.ball.getDoodad("Depth")).exps[0] = this.ballDepth;
		
		this.anim = new BallAnimController().init(this.gball);
		
		this.tip = this.gball.createDurableSubGadget("BallTip", 0, 0);
		
		if (c_TMatch.m_IsHeader())
		{
			this.tip.show();
		}
		else
		{
			this.tip.hide();
		}
		
		// circle and ballbounce exist only outside dribbling and defence chances. update() checks
		// the same condition before touching them, so the two checks must stay in step or those
		// fields are null.
		if (!MatchChance.isDribbling() && !MatchChance.isDefense())
		{
			this.circle = c_GGadget.m_CreateDurable(screen, "BallCircle",0 ,0);
			this.circle.setPosition2(c_TBall.m_x, c_TBall.m_y, true);
			
			if (!c_TMatch.m_loadedChance)
			{
				this.circle.show();
			}
			
			this.ballbounce = c_GGadget.m_CreateDurable(screen, "BallBounce", 0, 0);
			this.ballbounce.show();
		}
		else
		{
			this.gball.setElementScale2(0, 1.5f);
		}
		
		if (c_TMatch.m_daytime != 0)
		{
			this.shadow = new BallShadowDaytime().initBlank();
		}
		else
		{
			this.shadow = new BallShadowNighttime().initBlank();
		}
		
		this.shadow.init3(this.gball);
		
		this.trail = new BallTrail().init(screen);
		
		return this;
	}
	
	public ABall initBlank()
	{
		return this;
	}
	
	public final c_GGadget getGadget2()
	{
		return this.gball;
	}
	
	/**
	 * Must follow init(), since shadow and trail are dereferenced.
	 */
	public int release()
	{
		this.ball = null;
		this.circle = null;
		this.ballbounce = null;
		this.tip = null;
		
		this.shadow.release();
		this.trail.release();
		
		return 0;
	}
	
	public int switchView()
	{
		this.trail.reset();
		
		// Only near the top of the pitch is y pulled in by 12%, e.g. y 100 becomes 88.
		if (c_TBall.m_y < 200)
		{
			c_TBall.m_y -= (c_TBall.m_y * 0.12f);
		}
		
		return 0;
	}
	
	public int update()
	{
		if (TMatchPlayer.checkKeeperHoldingBall() != 0)
		{
			// While the keeper holds the ball the position is not updated, and it is hidden only
			// when flag bit 1 is clear.
			if ((this.ball.flags & 1) == 0)
			{
				this.gball.hide();
				this.trail.hide();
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
			
			this.gball.setPosition2(c_TBall.m_x, c_TBall.m_y, true);
			// Height shows as scale and lift: z 50 draws the ball 1.5 times larger and 50 units
			// up.
			this.ball.trans.setScale2(1.0f + (c_TBall.m_z / 100.0f));
			this.ball.setPosition(0.0f,-c_TBall.m_z);
			this.shadow.update();
			
			if (c_TBall.m_kickcount > 0)
			{
				this.anim.update();
			}
			
			this.trail.update();
			
			// Past the goal line depth is pinned to 0, and chance type 11 is resolved only outside
			// training.
			if (c_TBall.m_y < c_TBall.m_goalline)
			{
				this.ballDepth.value = 0.0f;
				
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
				this.ballDepth.value = c_TBall.m_z;
			}
			
			if (!MatchChance.isDribbling() && !MatchChance.isDefense())
			{
				// The bounce marker shows while the ball is live and has not bounced yet. It hides
				// after the first bounce or a second kick.
				if (c_TBall.m_alive != 0 && c_TBall.m_bouncecount == 0)
				{
					if (this.ballbounce.hidden != 0)
					{
						this.ballbounce.show();
					}
					
					this.ballbounce.setPosition2(c_TBall.m_bouncex, c_TBall.m_bouncey, true);
				}
				
				if (c_TBall.m_bouncecount > 0 || c_TBall.m_kickcount > 1)
				{
					if (this.ballbounce.hidden == 0)
					{
						this.ballbounce.hide();
					}
				}
				
				if (c_TBall.m_kicking == 1)
				{
					if (this.circle.hidden == 0)
					{
						this.circle.hide();
					}
				}
			}
			
			this.updateTip();
			this.updateAnimation();
		}
		
		return 0;
	}
	
	public int updateAnimation()
	{
		if (c_TBall.m_kicking == 2 || c_TBall.m_kicking == 4 || c_TBall.m_kicking == 3)
		{
			// Speed has a floor of 0.2: power 0.5 gives 0.2, power 5 gives 1.
			this.anim.animinst.speed = bb_math2.g_Max2(0.2f, c_TBall.m_power / 5.0f);
			
			if (c_TBall.m_power > 0.0f)
			{
				this.anim.roll(ABall.getBallDir());
			}
			else
			{
				this.anim.pause();
			}
		}
		
		return 0;
	}
	
	/**
	 * Training or any kick hides the tip. Otherwise it fades with the header label when that alpha
	 * is non-negative.
	 */
	public int updateTip()
	{
		if (c_TMatch.m_training > 0 && this.tip.hidden == 0)
		{
			this.tip.hide();
		}
		else if (c_TBall.m_kickcount > 0 && this.tip.hidden == 0)
		{
			this.tip.hide();
		}
		else if (c_TMatch.m_lbl_Header.txtalph >= 0.0f)
		{
			this.tip.setElementAlpha(0, c_TMatch.m_lbl_Header.txtalph);
		}
		
		return 0;
	}
}
