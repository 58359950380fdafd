package uk.seltedor.freestory;

/**
 * Base class for chance minigames. Static fields track the single current chance and one instance
 * per chance type. Instance fields hold that chance's players, ball and screen.
 */
class MatchChance
{
	AMatchPlayerArrayList players;
	ABall ball;
	MatchTapBallChance tapBall;
	GScreen screen;
	static MatchAttackChance attack;
	static MatchDefenseChance defense;
	static MatchDribblingChance dribbling;
	static MatchMidfieldChance midfield;
	static MatchPenaltyChance penalty;
	static MatchWingChance wing;
	static MatchChance currentChance;
	static boolean delayingUnload;
	static String pitchside;
	static boolean pitchrev;

	static float splashDelay;
	static boolean retryRequested;

	public MatchChance()
	{
		players = new AMatchPlayerArrayList().create();
		ball = null;
		// This tap-ball instance has no screen. createScreen replaces it, except in dribbling and
		// defense chances.
		tapBall = new MatchTapBallChance().create();
		screen = null;
	}

	public static int checkMessage(boolean keeperSaved, boolean dontCheckTraining)
	{
		// Shows the outcome banner only for the new appearance. Outside training, or when
		// dontCheckTraining is set, a save is checked first. Otherwise a miss is shown if the ball
		// is short of the goal line. If neither applies, no banner appears.
		if (FreeStoryGlobals.g_IsAppearanceNew() && (c_TMatch.m_training == 0 || dontCheckTraining))
		{
			// The player lookup only happens after a deflection, because the && stops early.
			if ((c_TBall.m_deflectcount > 0 && TMatchPlayer.selectById(c_TBall.m_lasttouchedby).type == 0) || keeperSaved)
			{
				showBanner(bb_locale.g_GetLocaleText("Saved!"), -1, true);
				// chanceResult is only written while it is still 0, so the first recorded outcome
				// is kept.
				if (c_TMatch.m_chanceResult == 0)
					c_TMatch.m_chanceResult = 13;
			}
			else if (c_TBall.m_y < c_TBall.m_goalline)
			{
				showBanner(bb_locale.g_GetLocaleText("Miss"), -2, true);
				if (c_TMatch.m_chanceResult == 0)
					c_TMatch.m_chanceResult = 4;
			}
		}
		return 0;
	}

	/**
	 * Method delayUnload
	 * 
	 * @return int
	 */
	public static int delayUnload()
	{
		// When a retry is offered, the chance is not ended here. splashDelay comes from the last
		// showBanner call.
		retryRequested = false;
		if (TweakValueFloat.get("Match", "OfferRetries").value > 0f && c_TMatch.m_fixture != null && c_TMatch.m_CanChanceBeRetried())
		{
			bb_GSMatchUtility.g_GSOnRetryOffered();
			MinigameHud.showRetry();
		}
		else
		{

			if (splashDelay == 0)
			{
				c_TMatch.m_EndChance(true);
			}
			else
			{
				// The delay is given in milliseconds, so 1.5 seconds becomes 1500. delayingUnload
				// stays true until unload() clears it.
				bb_delayutils.g_Delayed.add(new ActionAfterChance().create(), splashDelay * 1000.0f);
				delayingUnload = true;
			}

		}

		return 0;
	}

	/**
	 * Method getCurrent
	 * 
	 * @return MatchChance
	 */
	public static MatchChance getCurrent()
	{
		return currentChance;
	}

	/**
	 * Method getCurrentBall
	 * 
	 * @return GGadget
	 */
	public static GGadget getCurrentBall()
	{
		// Returns null when no chance is loaded or the chance has no ball.
		if (getCurrent() != null)
		{
			if (getCurrent().getBall() != null)
			{
				return currentChance.getBall().getGadget();
			}
		}
		return null;
	}

	/**
	 * Method isBallOutside
	 * 
	 * @return boolean
	 */
	public static boolean isBallOutside()
	{
		// Requires a loaded chance. The base checkPointOutside always returns false, so only an
		// overriding subclass can report a point as outside.
		return currentChance.checkPointOutside(c_TBall.m_x, c_TBall.m_y);
	}

	/**
	 * Method isDefense
	 * 
	 * @return boolean
	 */
	public static boolean isDefense()
	{
		// This is an identity check against the static instance. Any other MatchDefenseChance
		// object does not count.
		return currentChance == defense;
	}

	/**
	 * Method isDribbling
	 * 
	 * @return boolean
	 */
	public static boolean isDribbling()
	{
		return currentChance == dribbling;
	}

	/**
	 * Method isLoaded
	 * 
	 * @return boolean
	 */
	public static boolean isLoaded()
	{
		return (currentChance != null);
	}

	/**
	 * Method isPlayerOutside
	 * 
	 * @param p
	 * @return boolean
	 */
	public static boolean isPlayerOutside(TMatchPlayer p)
	{
		return currentChance.checkPointOutside(p.x, p.y);
	}

	/**
	 * Method isReversed
	 * 
	 * @return boolean
	 */
	public static boolean isReversed()
	{
		return pitchrev;
	}

	/**
	 * Method reset
	 * 
	 * @return int
	 */
	public static int reset()
	{
		// Restarts the current chance by calling start() on it again. Requires a loaded chance.
		setUp(currentChance);
		return 0;
	}

	public static boolean retry()
	{
		return retryRequested;
	}

	/**
	 * Method setPitch
	 * 
	 * @param pitch
	 * @param rev
	 * @param seed
	 * @return int
	 */
	public static int setPitch(String pitch, boolean rev, int seed)
	{
		// pitchside and pitchrev feed the screen name and the perspective offsets.
		pitchrev = rev;
		pitchside = pitch;

		if (rev)
			bb_std_lang.print("REV!");
		MatchStadium.get().setShadows();
		return 0;
	}

	/**
	 * Method setUp
	 * 
	 * @param chance
	 * @return int
	 */
	public static int setUp(MatchChance chance)
	{
		// Passing null keeps the current chance. In that case a chance must already be loaded.
		if (chance != null)
			currentChance = chance;
		currentChance.start();
		return 0;
	}

	/**
	 * Method showBanner
	 * 
	 * @param txt
	 * @param bannertype
	 * @param kill
	 * @return int
	 */
	public static int showBanner(String txt, int bannertype, boolean kill)
	{
		TweakValueFloat.set("Minigames", "Outcome", bannertype);
		TQuickMessage.create("scoreanim", txt, 2000);
		if (kill == false)
		{
			bb_various.g_PlayMySound(TParticle.sndSkill, 2, 0, 1f, 1f, true);
			TweakValueFloat.set("SplashMessage", "SplashOutcome", 1f);
		}
		else
		{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1f, 1f, true);
			TweakValueFloat.set("SplashMessage", "SplashOutcome", -1f);
		}

		// Banner types not listed here, such as 3, leave splashDelay unchanged. Type 4 makes
		// delayUnload end the chance at once.
		switch (bannertype)
		{
			case -1:
				splashDelay = TweakValueFloat.get("SplashMessage", "DelaySaveSplashMsg").value;
				break;
			case -2:
				splashDelay = TweakValueFloat.get("SplashMessage", "DelayMissSplashMsg").value;
				break;
			case 0:
				splashDelay = TweakValueFloat.get("SplashMessage", "DelayGoalSplashMsg").value;
				break;
			case 2:
				splashDelay = TweakValueFloat.get("SplashMessage", "DelayPassSplashMsg").value;
				break;
			case 1:
				splashDelay = TweakValueFloat.get("SplashMessage", "DelayAssistSplashMsg").value;
				break;
			case -3:
				splashDelay = TweakValueFloat.get("SplashMessage", "DelayOffsideSplashMsg").value;
				break;
			case 4:
				splashDelay = 0;
				break;
		}

		return 0;
	}

	/**
	 * Method showDistance
	 * 
	 * @param res
	 * @param txt
	 * @return int
	 */
	public static int showDistance(int res, String txt)
	{
		if (currentChance != null)
		{

			TweakValueFloat.set("Match", "ChanceSuccess", res);
			TweakValueString.set("Match", "StatDist", txt);
		}
		return 0;
	}

	/**
	 * Method showRating
	 * 
	 * @param b
	 * @param stat
	 * @return int
	 */
	public static int showRating(boolean b, String stat)
	{
		if (currentChance != null)
		{
			if (b)
			{
				TweakValueFloat.set("Match", "ChanceSuccess", 1f);
			}
			else
			{
				TweakValueFloat.set("Match", "ChanceSuccess", 0f);
			}
			TweakValueString.set("Match", "StatAffected", stat);
			GGadget go = GGadget.createDisposable("StatOutcome", 0, 0);
			go.show();

			if (c_TMatch.m_chancetype == 12)
			{
				TweakValueFloat.set("Match", "ChanceDistance", 0f);
			}
			else
			{
				TweakValueFloat.set("Match", "ChanceDistance", 1f);
			}
		}
		return 0;
	}

	/**
	 * Method tapBall
	 * 
	 * @return MatchTapBallChance
	 */
	public static MatchTapBallChance tapBall()
	{
		return currentChance.tapBall;
	}

	/**
	 * Method unload
	 * 
	 * @return int
	 */
	public static int unload()
	{
		// The delay state is cleared before anything else, so a later delayUnload starts fresh.
		// getBall() must be non-null here.
		delayingUnload = false;
		splashDelay = 0;
		if (currentChance != null)
		{
			currentChance.getBall().anim.pause();
			currentChance.stopPlayerAnims();
			currentChance.tapBall.unload();
			// Animations are paused and stopped before finish() releases the players and ball.
			currentChance.finish();
			currentChance = null;
		}
		// This is set even when no chance was loaded.
		TweakValueFloat.set("Match", "FreezeMatch", 1);
		return 0;
	}

	/**
	 * Method update
	 * 
	 * @return boolean
	 */
	public static boolean update()
	{
		MinigameHud.showFPS();
		if (currentChance != null)
		{
			currentChance.updateAll();
		}

		// While key 78 is held, daytime is forced to 0 on every frame.
		if (bb_input.g_KeyDown(78) != 0)
		{
			c_TMatch.m_daytime = 0;
			MatchStadium.get().setDaytime(0);
		}

		// The return value comes only from the pending-gem update.
		return bb_GSMatchUtility.g_GSUpdatePendingGems();
	}

	/**
	 * Method updateCurrentPlayers
	 * 
	 * @return void
	 */
	public static void updateCurrentPlayers()
	{
		if (currentChance != null)
			currentChance.updatePlayers();
	}

	public final MatchChance create()
	{
		return this;
	}

	/**
	 * Method checkPointOutside
	 * 
	 * @param x
	 * @param y
	 * @return boolean
	 */
	public boolean checkPointOutside(float x, float y)
	{
		return false;
	}

	/**
	 * Method createScreen
	 * 
	 * @param pitchpos
	 * @return void
	 */
	public final void createScreen(String pitchpos)
	{
		// The screen must be pushed before players and ball are created on it. isDribbling and
		// isDefense check currentChance, so setUp must already have made this the current chance.
		bb_std_lang.print("MatchChance->Create(" + pitchpos + ")");
		screen = GShell.push(c_TMatch.m_screenShell, "matchminigame", false, true);
		screen.attachSubscreen(pitchpos, "MatchPitch", true);
		createPlayers();
		ball = new ABall().create(screen);

		if (!isDribbling() && !isDefense())
		{
			MatchArrow.init(screen);
			MatchArrow.setPosition(c_TBall.m_x, c_TBall.m_y);
			MatchCaptainArrows.init(screen);
			tapBall = new MatchTapBallChance().create(screen);
		}
		if (c_TMatch.m_menuTraining || c_TMatch.m_chanceTimeLimit > 0)
			MinigameHud.init();
		if (c_TMatch.m_chanceTimeLimit > 0)
			MinigameHud.hide(true);

		if (c_TMatch.m_training != 0)
		{
			if (c_TMatch.m_training == 1)
				ATutorial.init();
			ATraining.createItems(screen);
		}
		else if (c_TMatch.m_chancetype == 12 || c_TMatch.m_chancetype == 11)
		{
			ATraining.createItems(screen);
		}
		GSMatchChanceAddons.init(screen);
		// Runs one update so the first frame shows players and ball in place.
		updateAll();
	}

	/**
	 * Method createPlayer
	 * 
	 * @param mp
	 * @return int
	 */
	public final int createPlayer(TMatchPlayer mp)
	{
		AMatchPlayer p = new AMatchPlayer().create(mp, screen);
		// An empty tag or "Human" keeps the default name.
		if (mp.tag.compareTo("") != 0 && mp.tag.compareTo("Human") != 0)
			p.setName(mp.tag);
		players.add(p);
		return 0;
	}

	/**
	 * Method createPlayers
	 * 
	 * @return void
	 */
	public final void createPlayers()
	{
		setPlayerKitColours();
		TMatchPlayerEnumerator enumer = TMatchPlayer.glist.objectEnumerator();
		while (enumer.hasNext())
		{
			TMatchPlayer mp = enumer.nextObject();
			createPlayer(mp);
		}
		if (c_TMatch.m_training == 0)
		{
			// conv is 1/tan(86.3°), about 0.0647. The sign depends on pitchrev, and chance type 1
			// flips it compared with types 7, 8 and 13.
			float conv = 1f / (float)Math.tan(86.3f * bb_std_lang.D2R);

			// chancetype is tested first, so pitchside is only compared for type 1. It must have
			// been set by setPitch.
			if (c_TMatch.m_chancetype == 1 && pitchside.compareTo("a") == 0 && pitchrev)
			{
				setPlayersPerspectiveOffset(600, -conv);
			}
			if (c_TMatch.m_chancetype == 1 && pitchside.compareTo("a") == 0 && pitchrev == false)
			{
				setPlayersPerspectiveOffset(600, conv);
			}
			if (c_TMatch.m_chancetype == 7 && pitchrev == true)
			{
				setPlayersPerspectiveOffset(785, conv);
			}
			if (c_TMatch.m_chancetype == 7 && pitchrev == false)
			{
				setPlayersPerspectiveOffset(785, -conv);
			}

			if (c_TMatch.m_chancetype == 8 && pitchrev == true)
			{
				setPlayersPerspectiveOffset(785, conv);
			}
			if (c_TMatch.m_chancetype == 8 && pitchrev == false)
			{
				setPlayersPerspectiveOffset(785, -conv);
			}
			if (c_TMatch.m_chancetype == 13 && pitchrev == true)
			{
				setPlayersPerspectiveOffset(785, conv);
			}
			if (c_TMatch.m_chancetype == 13 && pitchrev == false)
			{
				setPlayersPerspectiveOffset(785, -conv);
			}
		}

	}

	/**
	 * Method finish
	 * 
	 * @return void
	 */
	public final void finish()
	{
		release();
	}

	/**
	 * Method getBall
	 * 
	 * @return ABall
	 */
	public final ABall getBall()
	{
		return ball;
	}

	/**
	 * Method getChanceScreenName
	 * 
	 * @param pitchpos
	 * @return String
	 */
	public final String getChanceScreenName(String pitchpos)
	{
		// For example, pitchpos "Wing", side "a", daytime nonzero and reversed gives
		// "Pitch_Winga_AM_Rev". "Pen" drops the side: "Pitch_Pen_PM".
		String s = "Pitch_";
		s = s + pitchpos;
		if (pitchpos.compareTo("Pen") != 0)
			s = s + pitchside;
		s = s + "_";
		if (c_TMatch.m_daytime != 0)
		{
			s = s + "AM";
		}
		else
		{
			s = s + "PM";
		}
		if (pitchrev)
		{
			s = s + "_Rev";
		}
		return s;
	}

	public final void onKick()
	{
		GSMatchChanceAddons.onKick();

	}

	/**
	 * Method pauseBallAnim
	 * 
	 * @return void
	 */
	public final void pauseBallAnim()
	{
		// Null-safe. The ball is only paused if its animation is playing.
		if (ball != null && ball.anim != null && ball.anim.isPlaying())
		{
			ball.anim.pause();
		}
	}

	/**
	 * Method pausePlayerAnims
	 * 
	 * @return void
	 */
	public final void pausePlayerAnims()
	{
		int n = players.size();
		for (int i = 0; i < n; i++)
		{
			AMatchPlayer p = players.get(i);
			p.getAnim().pause();
		}
	}

	/**
	 * Method release
	 * 
	 * @return void
	 */
	public void release()
	{

		AMatchPlayerEnumerator enumer = players.objectEnumerator();
		while (enumer.hasNext())
		{
			AMatchPlayer p = enumer.nextObject();
			p.release();
		}
		// ball must exist. Players and ball are released before the screen reference is dropped.
		ball.release();
		screen = null;
		players.clear();
		MatchArrow.release();
		MatchCaptainArrows.release();

		if (c_TMatch.m_training != 0)
			ATraining.release();
		GSMatchChanceAddons.release();
		ATutorial.release();
		MinigameHud.release();
	}

	/**
	 * Method setPlayerAnimSpeed
	 * 
	 * @param speed
	 * @return void
	 */
	public final void setPlayerAnimSpeed(int speed)
	{
		int n = players.size();
		for (int i = 0; i < n; i++)
		{
			AMatchPlayer p = players.get(i);
			p.getAnim().animinst.setSpeed(speed);
		}
	}

	/**
	 * Method setPlayerKitColours
	 * 
	 * @return int
	 */
	public final int setPlayerKitColours()
	{
		if (c_TMatch.m_menuTraining == false)
		{
			if (c_TMatch.m_oppteam != null)
			{
                TweakValueColour.set("MatchColours", "OppTeamShirt1", c_TMatch.m_oppteam.getShirtColour1(false));
                TweakValueColour.set("MatchColours", "OppTeamShirt2", c_TMatch.m_oppteam.getShirtColour2(false));
                TweakValueColour.set("MatchColours", "OppTeamPants", c_TMatch.m_oppteam.getShortsColour(false));
			}
			
			if (c_TMatch.m_myteam != null)
			{
				TweakValueColour.set("MatchColours", "MyTeamShirt1", c_TMatch.m_myteam.getShirtColour1(false));
				TweakValueColour.set("MatchColours", "MyTeamShirt2", c_TMatch.m_myteam.getShirtColour2(false));
				TweakValueColour.set("MatchColours", "MyTeamPants", c_TMatch.m_myteam.getShortsColour(false));
			}

		}
		return 0;

	}

	/**
	 * Method setPlayersPerspectiveOffset
	 * 
	 * @param yLine
	 * @param offset
	 * @return int
	 */
	public final int setPlayersPerspectiveOffset(float yLine, float offset)
	{
		// Every player above yLine has its x shifted in proportion to its distance from that line
		TMatchPlayerEnumerator enumer = TMatchPlayer.glist.objectEnumerator();
		while (enumer.hasNext())
		{
			TMatchPlayer mp = enumer.nextObject();
			if (mp.y < yLine)
			{
				// With yLine 785, y 500 and offset 0.0647, the player moves about 18.4 in x.
				float diff = yLine - mp.y;
				float shift = diff * offset;
				mp.x += shift;
			}
		}
		return 0;
	}

	/**
	 * Method setUp
	 * 
	 * @param gscreen
	 * @return void
	 */
	public final void setUp(GScreen gscreen)
	{
	}

	/**
	 * Method start
	 * 
	 * @return void
	 */
	public void start()
	{
	}

	/**
	 * Method startPlayerAnims
	 * 
	 * @return void
	 */
	public final void startPlayerAnims()
	{
		int n = players.size();
		for (int i = 0; i < n; i++)
		{

			AMatchPlayer p = players.get(i);

			p.getAnim().play();
		}
	}

	/**
	 * Method stopPlayerAnims
	 * 
	 * @return void
	 */
	public final void stopPlayerAnims()
	{
		int n = players.size();
		for (int i = 0; i < n; i++)
		{
			AMatchPlayer p = players.get(i);
			p.getAnim().stop();
		}
	}

	/**
	 * Method updateAll
	 * 
	 * @return int
	 */
	public final int updateAll()
	{
		updatePlayers();

		if (ball != null)
			ball.update();
		if (!isDribbling() && !isDefense())
		{
			MatchArrow.update();
			MatchCaptainArrows.update();
		}

		if (c_TMatch.m_training == 1)
		{
			ATutorial.update();
		}
		GSMatchChanceAddons.update();
		// Timed chances update the bar, and so do training 8 above level 3 and training 9.
		if (c_TMatch.m_updateChanceTime || (c_TMatch.m_training == 8 && c_TMatch.m_level > 3)
				|| (c_TMatch.m_training == 9))
			updateTime();
		return 0;
	}

	/**
	 * Method updatePlayers
	 * 
	 * @return int
	 */
	public final int updatePlayers()
	{
		AMatchPlayerEnumerator enumer = players.objectEnumerator();
		while (enumer.hasNext())
		{
			AMatchPlayer p = enumer.nextObject();
			p.update();
		}

		return 0;
	}

	/**
	 * Method updateTime
	 * 
	 * @return int
	 */
	public final int updateTime()
	{
		// Once success equals 1, the time bar stops updating.
		if (c_TMatch.m_success != 1)
		{
			// tleft is in milliseconds. For example, a 30000 limit started 12000 ms ago gives
			// 18000, shown as 0.6. Once endtime is set, the value is frozen at that moment.
			float tleft = ((c_TMatch.m_starttime + c_TMatch.m_chanceTimeLimit) - bb_app.g_Millisecs());

			if (c_TMatch.m_endtime > 0)
				tleft = ((c_TMatch.m_starttime + c_TMatch.m_chanceTimeLimit) - c_TMatch.m_endtime);

			MinigameHud.setTime(tleft / c_TMatch.m_chanceTimeLimit);
		}
		return 0;
	}

}
