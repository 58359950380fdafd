package uk.seltedor.freestory;

class ABall
{
	BallAnimController anim;
	Gel ball;
	GGadget circle;
	GGadget ballbounce;
	GGadget tip;
	IBallShadow shadow;
	BallTrail trail;
	GGadget gball;
	EX_VarFloat ballDepth = new EX_VarFloat().initBlank();
	
	/**
	 * Converts TBall.kickdir (degrees) into one of the eight compass names through getVelDir.
	 */
	public static String getBallDir()
	{
		float xvel;
		float yvel;
		
		xvel = (float)Math.cos(TBall.kickdir * bb_std_lang.D2R);
		yvel = (float)Math.sin(TBall.kickdir * bb_std_lang.D2R);
		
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
		
		this.gball = GGadget.createDurable(screen, ref, 0, 0);
		this.gball.setPosition2(TBall.x, TBall.y, true);
		this.gball.show();
		
		this.ball = this.gball.createDisposableSubGadget("BallHook", 0, 0).getElement(0);
		// Binds the depth expression to ballDepth, so writes to ballDepth.value in update() drive
		// the ball's draw depth.
		bb_std_lang.as(YDepth.class, this.ball.getDoodad("Depth")).exps[0] = this.ballDepth;
		
		this.anim = new BallAnimController().init(this.gball);
		
		this.tip = this.gball.createDurableSubGadget("BallTip", 0, 0);
		
		if (TMatch.isHeader())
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
			this.circle = GGadget.createDurable(screen, "BallCircle",0 ,0);
			this.circle.setPosition2(TBall.x, TBall.y, true);
			
			if (!TMatch.loadedChance)
			{
				this.circle.show();
			}
			
			this.ballbounce = GGadget.createDurable(screen, "BallBounce", 0, 0);
			this.ballbounce.show();
		}
		else
		{
			this.gball.setElementScale2(0, 1.5f);
		}
		
		if (TMatch.daytime != 0)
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
	
	public final GGadget getGadget2()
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
		if (TBall.y < 200)
		{
			TBall.y -= (TBall.y * 0.12f);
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
				if (bb_input.g_KeyDown(38) != 0) TBall.y -= 1.0f;
				if (bb_input.g_KeyDown(40) != 0) TBall.y += 1.0f;
				if (bb_input.g_KeyDown(37) != 0) TBall.x -= 1.0f;
				if (bb_input.g_KeyDown(39) != 0) TBall.x += 1.0f;
				if (bb_input.g_KeyDown(104) != 0) TBall.z += 1.0f;
				if (bb_input.g_KeyDown(98) != 0) TBall.z -= 1.0f;
			}
			
			this.gball.setPosition2(TBall.x, TBall.y, true);
			// Height shows as scale and lift: z 50 draws the ball 1.5 times larger and 50 units
			// up.
			this.ball.trans.setScale2(1.0f + (TBall.z / 100.0f));
			this.ball.setPosition(0.0f,-TBall.z);
			this.shadow.update();
			
			if (TBall.kickcount > 0)
			{
				this.anim.update();
			}
			
			this.trail.update();
			
			// Past the goal line depth is pinned to 0, and chance type 11 is resolved only outside
			// training.
			if (TBall.y < TBall.goalline)
			{
				this.ballDepth.value = 0.0f;
				
				if (TMatch.training == 8)
				{
					// Do nothing
				}
				else if (TMatch.training != 0)
				{
					// Do nothing
				}
				else
				{
					if (TMatch.chancetype == 11)
					{
						TMatch.setChanceResult(4, true, 0);
					}
				}
			}
			else
			{
				this.ballDepth.value = TBall.z;
			}
			
			if (!MatchChance.isDribbling() && !MatchChance.isDefense())
			{
				// The bounce marker shows while the ball is live and has not bounced yet. It hides
				// after the first bounce or a second kick.
				if (TBall.alive != 0 && TBall.bouncecount == 0)
				{
					if (this.ballbounce.hidden != 0)
					{
						this.ballbounce.show();
					}
					
					this.ballbounce.setPosition2(TBall.bouncex, TBall.bouncey, true);
				}
				
				if (TBall.bouncecount > 0 || TBall.kickcount > 1)
				{
					if (this.ballbounce.hidden == 0)
					{
						this.ballbounce.hide();
					}
				}
				
				if (TBall.kicking == 1)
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
		if (TBall.kicking == 2 || TBall.kicking == 4 || TBall.kicking == 3)
		{
			// Speed has a floor of 0.2: power 0.5 gives 0.2, power 5 gives 1.
			this.anim.animinst.speed = bb_math2.g_Max2(0.2f, TBall.power / 5.0f);
			
			if (TBall.power > 0.0f)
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
		if (TMatch.training > 0 && this.tip.hidden == 0)
		{
			this.tip.hide();
		}
		else if (TBall.kickcount > 0 && this.tip.hidden == 0)
		{
			this.tip.hide();
		}
		else if (TMatch.lblHeader.txtalph >= 0.0f)
		{
			this.tip.setElementAlpha(0, TMatch.lblHeader.txtalph);
		}
		
		return 0;
	}
}
