/*
 * Runs one interactive chance of a match. The static fields hold one shared instance of each
 * chance kind, the chance now playing and its outcome timing. m_SetUp makes a chance current and
 * calls its p_Start; subclasses override p_Start to pick a screen name and call p_Create2, which
 * builds the screen, players, ball and any helpers. m_Update drives p_UpdateAll every frame.
 * Outcome banners set a splash delay, which m_DelayUnload then uses either to end the chance or to
 * schedule its end. m_Unload stops animations, releases everything through p_Finish and clears the
 * current chance.
 */
package uk.seltedor.freestory;

class c_MatchChance
{
	c_ArrayList17 m_players;
	c_ABall m_ball;
	c_MatchTapBallChance m_tapBall;
	c_GScreen m_screen;
	/**
	 * Shared instances of each chance kind. m_IsDefense and m_IsDribbling compare m_currentChance
	 * against these by identity.
	 */
	static c_MatchAttackChance m_Attack;
	static c_MatchDefenseChance m_Defense;
	static c_MatchDribblingChance m_Dribbling;
	static c_MatchMidfieldChance m_Midfield;
	static c_MatchPenaltyChance m_Penalty;
	static c_MatchWingChance m_Wing;
	/**
	 * Null when no chance is loaded; most static helpers use it without checking.
	 */
	static c_MatchChance m_currentChance;
	static boolean m_delayingUnload;
	static String m_pitchside;
	static boolean m_pitchrev;

	/**
	 * Seconds to wait before the chance ends, chosen by the last banner type shown.
	 */
	static float m_splashDelay;
	static boolean m_retryRequested;

	public c_MatchChance()
	{
		m_players = new c_ArrayList17().m_ArrayList_new();
		m_ball = null;
		m_tapBall = new c_MatchTapBallChance().m_MatchTapBallChance_new2();
		m_screen = null;
	}

	public static int m_CheckMessage(boolean keeperSaved, boolean dontCheckTraining)
	{
		// Runs only when g_IsAppearanceNew is true and the match is not in training, unless
		// dontCheckTraining lets training through.
		if (FreeStoryGlobals.g_IsAppearanceNew() && (c_TMatch.m_training == 0 || dontCheckTraining))
		{
			// A deflection whose last toucher has type 0, or a save the caller reports, counts as
			// saved. Otherwise a ball still short of the goal line counts as a miss, and any other
			// position shows nothing.
			if ((c_TBall.m_deflectcount > 0 && c_TMatchPlayer.m_SelectById(c_TBall.m_lasttouchedby).m_type == 0) || keeperSaved)
			{
				m_ShowBanner(bb_locale.g_GetLocaleText("Saved!"), -1, true);
				// The result is written only when it is still 0, so an outcome recorded earlier is
				// kept.
				if (c_TMatch.m_chanceResult == 0)
					c_TMatch.m_chanceResult = 13;
			}
			else if (c_TBall.m_y < c_TBall.m_goalline)
			{
				m_ShowBanner(bb_locale.g_GetLocaleText("Miss"), -2, true);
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
	public static int m_DelayUnload()
	{
		m_retryRequested = false;
		// Offering a retry takes precedence over ending. All three conditions must hold: a
		// positive OfferRetries tweak, a fixture, and a chance that can be retried.
		if (c_TweakValueFloat.m_Get("Match", "OfferRetries").m_value > 0f && c_TMatch.m_fixture != null && c_TMatch.m_CanChanceBeRetried())
		{
			bb_GSMatchUtility.g_GSOnRetryOffered();
			c_MinigameHud.m_ShowRetry();
		}
		else
		{

			if (m_splashDelay == 0)
			{
				c_TMatch.m_EndChance(true);
			}
			else
			{
				// The delay is multiplied by 1000, so a splash delay of 1.5 schedules the
				// end-of-chance action 1500 later.
				bb_delayutils.g_Delayed.p_Add27(new c_ActionAfterChance().m_ActionAfterChance_new(), m_splashDelay * 1000.0f);
				m_delayingUnload = true;
			}

		}

		return 0;
	}

	/**
	 * Method getCurrent
	 * 
	 * @return MatchChance
	 */
	public static c_MatchChance m_GetCurrent()
	{
		return m_currentChance;
	}

	/**
	 * Method getCurrentBall
	 * 
	 * @return GGadget
	 */
	public static c_GGadget m_GetCurrentBall()
	{
		// Returns null rather than failing when no chance is loaded or it has no ball.
		if (m_GetCurrent() != null)
		{
			if (m_GetCurrent().p_GetBall() != null)
			{
				return m_currentChance.p_GetBall().p_GetGadget();
			}
		}
		return null;
	}

	/**
	 * Method isBallOutside
	 * 
	 * @return boolean
	 */
	public static boolean m_IsBallOutside()
	{
		return m_currentChance.p_CheckPointOutside(c_TBall.m_x, c_TBall.m_y);
	}

	/**
	 * Method isDefense
	 * 
	 * @return boolean
	 */
	public static boolean m_IsDefense()
	{
		// The check is by identity, not by type. A defense chance is a dribbling subclass, yet
		// m_IsDribbling is false for it.
		return m_currentChance == m_Defense;
	}

	/**
	 * Method isDribbling
	 * 
	 * @return boolean
	 */
	public static boolean m_IsDribbling()
	{
		return m_currentChance == m_Dribbling;
	}

	/**
	 * Method isLoaded
	 * 
	 * @return boolean
	 */
	public static boolean m_IsLoaded()
	{
		return (m_currentChance != null);
	}

	/**
	 * Method isPlayerOutside
	 * 
	 * @param p
	 * @return boolean
	 */
	public static boolean m_IsPlayerOutside(c_TMatchPlayer p)
	{
		return m_currentChance.p_CheckPointOutside(p.m_x, p.m_y);
	}

	/**
	 * Method isReversed
	 * 
	 * @return boolean
	 */
	public static boolean m_IsReversed()
	{
		return m_pitchrev;
	}

	/**
	 * Method reset
	 * 
	 * @return int
	 */
	public static int m_Reset()
	{
		m_SetUp(m_currentChance);
		return 0;
	}

	public static boolean m_Retry()
	{
		return m_retryRequested;
	}

	/**
	 * Method setPitch
	 * 
	 * @param pitch
	 * @param rev
	 * @param seed
	 * @return int
	 */
	public static int m_SetPitch(String pitch, boolean rev, int seed)
	{
		m_pitchrev = rev;
		m_pitchside = pitch;

		if (rev)
			bb_std_lang.print("REV!");
		c_MatchStadium.m_Get().p_SetShadows();
		return 0;
	}

	/**
	 * Method setUp
	 * 
	 * @param chance
	 * @return int
	 */
	public static int m_SetUp(c_MatchChance chance)
	{
		// Passing null restarts the current chance, which is how m_Reset works. The chance is made
		// current before p_Start, because p_Create2 reads m_currentChance through m_IsDribbling
		// and m_IsDefense.
		if (chance != null)
			m_currentChance = chance;
		m_currentChance.p_Start();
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
	public static int m_ShowBanner(String txt, int bannertype, boolean kill)
	{
		// Writes the banner type into the Outcome tweak, then chooses the sound and the splash
		// sign from kill: false gives the skill sound and +1, true gives the error sound and -1.
		c_TweakValueFloat.m_Set("Minigames", "Outcome", bannertype);
		c_TQuickMessage.m_Create("scoreanim", txt, 2000);
		if (kill == false)
		{
			bb_various.g_PlayMySound(c_TParticle.m_sndSkill, 2, 0, 1f, 1f, true);
			c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1f);
		}
		else
		{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1f, 1f, true);
			c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", -1f);
		}

		// Any banner type not listed, for example 3, leaves m_splashDelay as it was. Type 4 forces
		// 0, so m_DelayUnload ends the chance at once.
		switch (bannertype)
		{
			case -1:
				m_splashDelay = c_TweakValueFloat.m_Get("SplashMessage", "DelaySaveSplashMsg").m_value;
				break;
			case -2:
				m_splashDelay = c_TweakValueFloat.m_Get("SplashMessage", "DelayMissSplashMsg").m_value;
				break;
			case 0:
				m_splashDelay = c_TweakValueFloat.m_Get("SplashMessage", "DelayGoalSplashMsg").m_value;
				break;
			case 2:
				m_splashDelay = c_TweakValueFloat.m_Get("SplashMessage", "DelayPassSplashMsg").m_value;
				break;
			case 1:
				m_splashDelay = c_TweakValueFloat.m_Get("SplashMessage", "DelayAssistSplashMsg").m_value;
				break;
			case -3:
				m_splashDelay = c_TweakValueFloat.m_Get("SplashMessage", "DelayOffsideSplashMsg").m_value;
				break;
			case 4:
				m_splashDelay = 0;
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
	public static int m_ShowDistance(int res, String txt)
	{
		if (m_currentChance != null)
		{

			c_TweakValueFloat.m_Set("Match", "ChanceSuccess", res);
			c_TweakValueString.m_Set("Match", "StatDist", txt);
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
	public static int m_ShowRating(boolean b, String stat)
	{
		if (m_currentChance != null)
		{
			if (b)
			{
				c_TweakValueFloat.m_Set("Match", "ChanceSuccess", 1f);
			}
			else
			{
				c_TweakValueFloat.m_Set("Match", "ChanceSuccess", 0f);
			}
			c_TweakValueString.m_Set("Match", "StatAffected", stat);
			c_GGadget go = c_GGadget.m_CreateDisposable3("StatOutcome", 0, 0);
			go.p_Show();

			// Chance type 12 sets ChanceDistance to 0; every other type sets it to 1.
			if (c_TMatch.m_chancetype == 12)
			{
				c_TweakValueFloat.m_Set("Match", "ChanceDistance", 0f);
			}
			else
			{
				c_TweakValueFloat.m_Set("Match", "ChanceDistance", 1f);
			}
		}
		return 0;
	}

	/**
	 * Method tapBall
	 * 
	 * @return MatchTapBallChance
	 */
	public static c_MatchTapBallChance m_TapBall2()
	{
		return m_currentChance.m_tapBall;
	}

	/**
	 * Method unload
	 * 
	 * @return int
	 */
	public static int m_Unload()
	{
		m_delayingUnload = false;
		m_splashDelay = 0;
		if (m_currentChance != null)
		{
			// Calls are ordered so that animations are halted before p_Finish releases the ball
			// and players. FreezeMatch is set even when no chance was loaded.
			m_currentChance.p_GetBall().m_anim.p_Pause();
			m_currentChance.p_StopPlayerAnims();
			m_currentChance.m_tapBall.p_Unload();
			m_currentChance.p_Finish();
			m_currentChance = null;
		}
		c_TweakValueFloat.m_Set("Match", "FreezeMatch", 1);
		return 0;
	}

	/**
	 * Method update
	 * 
	 * @return boolean
	 */
	public static boolean m_Update()
	{
		c_MinigameHud.m_ShowFPS();
		if (m_currentChance != null)
		{
			m_currentChance.p_UpdateAll();
		}

		// Key code 78 forces the daytime to 0 and updates the stadium to match.
		if (bb_input.g_KeyDown(78) != 0)
		{
			c_TMatch.m_daytime = 0;
			c_MatchStadium.m_Get().p_SetDaytime(0);
		}

		// The return value comes from the pending-gems update, not from the chance.
		return bb_GSMatchUtility.g_GSUpdatePendingGems();
	}

	/**
	 * Method updateCurrentPlayers
	 * 
	 * @return void
	 */
	public static void m_UpdateCurrentPlayers()
	{
		if (m_currentChance != null)
			m_currentChance.p_UpdatePlayers();
	}

	public final c_MatchChance m_MatchChance_new()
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
	public boolean p_CheckPointOutside(float x, float y)
	{
		// The base kind treats every point as inside; subclasses may override this.
		return false;
	}

	/**
	 * Method createScreen
	 * 
	 * @param pitchpos
	 * @return void
	 */
	public final void p_Create2(String pitchpos)
	{
		bb_std_lang.print("MatchChance->Create(" + pitchpos + ")");
		// The players and the ball are created after the pitch subscreen is attached, because both
		// are built on m_screen.
		m_screen = c_GShell.m_Push(c_TMatch.m_screenShell, "matchminigame", false, true);
		m_screen.p_AttachSubscreen2(pitchpos, "MatchPitch", true);
		p_CreatePlayers();
		m_ball = new c_ABall().m_ABall_new(m_screen);

		// Dribbling and defense chances get no direction arrows, captain arrows or tap-ball
		// helper. p_UpdateAll and p_Release follow the same split.
		if (!m_IsDribbling() && !m_IsDefense())
		{
			c_MatchArrow.m_Init(m_screen);
			c_MatchArrow.m_SetPosition(c_TBall.m_x, c_TBall.m_y);
			c_MatchCaptainArrows.m_Init(m_screen);
			m_tapBall = new c_MatchTapBallChance().m_MatchTapBallChance_new(m_screen);
		}
		if (c_TMatch.m_menuTraining || c_TMatch.m_chanceTimeLimit > 0)
			c_MinigameHud.m_Init();
		if (c_TMatch.m_chanceTimeLimit > 0)
			c_MinigameHud.m_Hide(true);

		if (c_TMatch.m_training != 0)
		{
			if (c_TMatch.m_training == 1)
				c_ATutorial.m_Init();
			c_ATraining.m_CreateItems(m_screen);
		}
		else if (c_TMatch.m_chancetype == 12 || c_TMatch.m_chancetype == 11)
		{
			c_ATraining.m_CreateItems(m_screen);
		}
		c_GSMatchChanceAddons.m_Init(m_screen);
		// An update right away places players and ball before the first frame.
		p_UpdateAll();
	}

	/**
	 * Method createPlayer
	 * 
	 * @param mp
	 * @return int
	 */
	public final int p_CreatePlayer(c_TMatchPlayer mp)
	{
		c_AMatchPlayer p = new c_AMatchPlayer().m_AMatchPlayer_new(mp, m_screen);
		// An empty tag or "Human" leaves the player without a name label.
		if (mp.m_tag.compareTo("") != 0 && mp.m_tag.compareTo("Human") != 0)
			p.p_SetName(mp.m_tag);
		m_players.p_Add43(p);
		return 0;
	}

	/**
	 * Method createPlayers
	 * 
	 * @return void
	 */
	public final void p_CreatePlayers()
	{
		// Kit colours are written to tweak values before any player is created.
		p_SetPlayerKitColours();
		c_IDepEnumerator17 enumer = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
		while (enumer.p_HasNext())
		{
			c_TMatchPlayer mp = enumer.p_NextObject();
			p_CreatePlayer(mp);
		}
		if (c_TMatch.m_training == 0)
		{
			// The result is 1/tan(86.3°), about 0.0647. It is applied only in real matches, with
			// the sign set by chance type and pitch reversal: type 1 shifts only on side "a" with
			// its y line at 600, and types 7, 8 and 13 use 785 with the opposite sign for the same
			// reversal.
			float conv = 1f / (float)Math.tan(86.3f * bb_std_lang.D2R);

			if (c_TMatch.m_chancetype == 1 && m_pitchside.compareTo("a") == 0 && m_pitchrev)
			{
				p_SetPlayersPerspectiveOffset(600, -conv);
			}
			if (c_TMatch.m_chancetype == 1 && m_pitchside.compareTo("a") == 0 && m_pitchrev == false)
			{
				p_SetPlayersPerspectiveOffset(600, conv);
			}
			if (c_TMatch.m_chancetype == 7 && m_pitchrev == true)
			{
				p_SetPlayersPerspectiveOffset(785, conv);
			}
			if (c_TMatch.m_chancetype == 7 && m_pitchrev == false)
			{
				p_SetPlayersPerspectiveOffset(785, -conv);
			}

			if (c_TMatch.m_chancetype == 8 && m_pitchrev == true)
			{
				p_SetPlayersPerspectiveOffset(785, conv);
			}
			if (c_TMatch.m_chancetype == 8 && m_pitchrev == false)
			{
				p_SetPlayersPerspectiveOffset(785, -conv);
			}
			if (c_TMatch.m_chancetype == 13 && m_pitchrev == true)
			{
				p_SetPlayersPerspectiveOffset(785, conv);
			}
			if (c_TMatch.m_chancetype == 13 && m_pitchrev == false)
			{
				p_SetPlayersPerspectiveOffset(785, -conv);
			}
		}

	}

	/**
	 * Method finish
	 * 
	 * @return void
	 */
	public final void p_Finish()
	{
		p_Release();
	}

	/**
	 * Method getBall
	 * 
	 * @return ABall
	 */
	public final c_ABall p_GetBall()
	{
		return m_ball;
	}

	/**
	 * Method getChanceScreenName
	 * 
	 * @param pitchpos
	 * @return String
	 */
	public final String p_GetChanceScreenName(String pitchpos)
	{
		// For example, "Box" on side "a", with daytime non-zero and a reversed pitch, gives
		// "Pitch_Boxa_AM_Rev". "Pen" skips the side and can give "Pitch_Pen_PM".
		String s = "Pitch_";
		s = s + pitchpos;
		if (pitchpos.compareTo("Pen") != 0)
			s = s + m_pitchside;
		s = s + "_";
		if (c_TMatch.m_daytime != 0)
		{
			s = s + "AM";
		}
		else
		{
			s = s + "PM";
		}
		if (m_pitchrev)
		{
			s = s + "_Rev";
		}
		return s;
	}

	public final void p_OnKick()
	{
		c_GSMatchChanceAddons.m_OnKick();

	}

	/**
	 * Method pauseBallAnim
	 * 
	 * @return void
	 */
	public final void p_PauseBallAnim()
	{
		if (m_ball != null && m_ball.m_anim != null && m_ball.m_anim.p_IsPlaying())
		{
			m_ball.m_anim.p_Pause();
		}
	}

	/**
	 * Method pausePlayerAnims
	 * 
	 * @return void
	 */
	public final void p_PausePlayerAnims()
	{
		int n = m_players.p_Size();
		for (int i = 0; i < n; i++)
		{
			c_AMatchPlayer p = m_players.p_Get2(i);
			p.p_GetAnim().p_Pause();
		}
	}

	/**
	 * Method release
	 * 
	 * @return void
	 */
	public void p_Release()
	{

		c_IDepEnumerator14 enumer = m_players.p_ObjectEnumerator();
		while (enumer.p_HasNext())
		{
			c_AMatchPlayer p = enumer.p_NextObject();
			p.p_Release();
		}
		m_ball.p_Release();
		m_screen = null;
		m_players.p_Clear();
		c_MatchArrow.m_Release();
		c_MatchCaptainArrows.m_Release();

		// Training items are released under the same condition that created them in p_Create2:
		// training on, or chance type 11 or 12.
		if (c_TMatch.m_training != 0 || c_TMatch.m_chancetype == 12 || c_TMatch.m_chancetype == 11)
			c_ATraining.m_Release();
		c_GSMatchChanceAddons.m_Release();
		c_ATutorial.m_Release();
		c_MinigameHud.m_Release();
	}

	/**
	 * Method setPlayerAnimSpeed
	 * 
	 * @param speed
	 * @return void
	 */
	public final void p_SetPlayerAnimSpeed(int speed)
	{
		int n = m_players.p_Size();
		for (int i = 0; i < n; i++)
		{
			c_AMatchPlayer p = m_players.p_Get2(i);
			p.p_GetAnim().m_animinst.p_SetSpeed(speed);
		}
	}

	/**
	 * Method setPlayerKitColours
	 * 
	 * @return int
	 */
	public final int p_SetPlayerKitColours()
	{
		if (c_TMatch.m_menuTraining == false)
		{
			if (c_TMatch.m_oppteam != null)
			{
                c_TweakValueColour.m_Set("MatchColours", "OppTeamShirt1", c_TMatch.m_oppteam.p_GetShirtColour1(false));
                c_TweakValueColour.m_Set("MatchColours", "OppTeamShirt2", c_TMatch.m_oppteam.p_GetShirtColour2(false));
                c_TweakValueColour.m_Set("MatchColours", "OppTeamPants", c_TMatch.m_oppteam.p_GetShortsColour(false));
			}
			
			if (c_TMatch.m_myteam != null)
			{
				c_TweakValueColour.m_Set("MatchColours", "MyTeamShirt1", c_TMatch.m_myteam.p_GetShirtColour1(false));
				c_TweakValueColour.m_Set("MatchColours", "MyTeamShirt2", c_TMatch.m_myteam.p_GetShirtColour2(false));
				c_TweakValueColour.m_Set("MatchColours", "MyTeamPants", c_TMatch.m_myteam.p_GetShortsColour(false));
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
	public final int p_SetPlayersPerspectiveOffset(float yLine, float offset)
	{
		// Every player above yLine has its x shifted in proportion to its distance from that line
		c_IDepEnumerator17 enumer = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
		while (enumer.p_HasNext())
		{
			c_TMatchPlayer mp = enumer.p_NextObject();
			if (mp.m_y < yLine)
			{
				// For example, with yLine 785, a player at y 685 and offset 0.0647, x grows by
				// about 6.47. Players at or below the line are not moved.
				float diff = yLine - mp.m_y;
				float shift = diff * offset;
				mp.m_x += shift;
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
	public final void p_SetUp(c_GScreen gscreen)
	{
	}

	/**
	 * Method start
	 * 
	 * @return void
	 */
	public void p_Start()
	{
	}

	/**
	 * Method startPlayerAnims
	 * 
	 * @return void
	 */
	public final void p_StartPlayerAnims()
	{
		int n = m_players.p_Size();
		for (int i = 0; i < n; i++)
		{

			c_AMatchPlayer p = m_players.p_Get2(i);

			p.p_GetAnim().p_Play2();
		}
	}

	/**
	 * Method stopPlayerAnims
	 * 
	 * @return void
	 */
	public final void p_StopPlayerAnims()
	{
		int n = m_players.p_Size();
		for (int i = 0; i < n; i++)
		{
			c_AMatchPlayer p = m_players.p_Get2(i);
			p.p_GetAnim().p_Stop();
		}
	}

	/**
	 * Method updateAll
	 * 
	 * @return int
	 */
	public final int p_UpdateAll()
	{
		p_UpdatePlayers();

		if (m_ball != null)
			m_ball.p_Update();
		// The same dribbling and defense split as p_Create2 applies, so arrows are only updated
		// where they were initialised.
		if (!m_IsDribbling() && !m_IsDefense())
		{
			c_MatchArrow.m_Update();
			c_MatchCaptainArrows.m_Update();
		}

		if (c_TMatch.m_training == 1)
		{
			c_ATutorial.m_Update();
		}
		c_GSMatchChanceAddons.m_Update();
		// The timer runs when the match asks for it, in training 8 above level 3, and always in
		// training 9.
		if (c_TMatch.m_updateChanceTime || (c_TMatch.m_training == 8 && c_TMatch.m_level > 3)
				|| (c_TMatch.m_training == 9))
			p_UpdateTime();
		return 0;
	}

	/**
	 * Method updatePlayers
	 * 
	 * @return int
	 */
	public final int p_UpdatePlayers()
	{
		c_IDepEnumerator14 enumer = m_players.p_ObjectEnumerator();
		while (enumer.p_HasNext())
		{
			c_AMatchPlayer p = enumer.p_NextObject();
			p.p_Update();
		}

		return 0;
	}

	/**
	 * Method updateTime
	 * 
	 * @return int
	 */
	public final int p_UpdateTime()
	{
		// Once the chance has succeeded the timer bar stops updating.
		if (c_TMatch.m_success != 1)
		{
			// For example, starttime 1000, a limit of 10000 and a time now of 6000 leave 5000, and
			// the HUD gets 0.5. Once m_endtime is set, the remaining time is measured against it,
			// so the bar stays fixed.
			float tleft = ((c_TMatch.m_starttime + c_TMatch.m_chanceTimeLimit) - bb_app.g_Millisecs());

			if (c_TMatch.m_endtime > 0)
				tleft = ((c_TMatch.m_starttime + c_TMatch.m_chanceTimeLimit) - c_TMatch.m_endtime);

			c_MinigameHud.m_SetTime(tleft / c_TMatch.m_chanceTimeLimit);
		}
		return 0;
	}

}
