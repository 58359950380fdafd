/*
 * Runs the match engine and the training drills from one class that holds only static state. A
 * fixture or custom chance is set up first. A text match clock then moves on minute by minute,
 * scripted or random chances are narrated, and playable chances or drills are built from players,
 * ball and pitch images. Each frame, m_Update acts on m_matchstate and m_Render draws the matching
 * view, so whatever last set m_matchstate decides which update and render path runs next. The
 * fields are shared with c_TBall, c_TMatchPlayer, c_MatchChance and c_TScreen_Match, so the set-up
 * methods must run before the update and render methods read them. Chances end through
 * m_EndChance, m_EndEngine or the training success and failure methods, which pass m_chanceResult
 * back to c_TScreen_BookEngine.
 */
package uk.seltedor.freestory;

class c_TMatch {
	/**
	 * Classic-appearance screen template, fetched from c_GScreen and registered under CLmatchmain
	 * by m_SetUpFixture and m_SetUpTraining. m_Render, m_RenderKick and m_SetUpWeatherAndStadium
	 * call it with no null check, so for the classic appearance one of those set-ups must run
	 * first.
	 */
	static c_AClassicMatchTapBall m_kickingScreenTemplate;
	/**
	 * Maps stat codes to the player's temporary match counters: 1 appearances, 2 chances, 4 passes
	 * and 7 intercepts each add one, while 6 sets the star-man flag to 1 instead of adding. Any
	 * other code is only logged. Returns 0 in every case.
	 */
	public static int m_AddStat(int stat) {
		bb_various.g_Applog("AddStat:"+String.valueOf(stat));
		// Counts one event in the player's match stats; m_DecStat takes a chance back off.
		if(stat==1){
			FreeStoryGlobals.g_player.m_tempApps+=1;
		}else if(stat==2){
			FreeStoryGlobals.g_player.m_tempChances+=1;
		}else if(stat==4){
			FreeStoryGlobals.g_player.m_tempPasses+=1;
		}else if(stat==6){
			FreeStoryGlobals.g_player.m_tempStarMan=1;
		}else if(stat==7){
			FreeStoryGlobals.g_player.m_tempIntercepts+=1;
		}
		return 0;
	}
	/**
	 * Minigame object for the defence chance and drill 9. m_InitChance releases and replaces it,
	 * and m_EndChance, m_TrainingFailure and m_TrainingSuccess drop the reference.
	 */
	static c_IMatchMinigame m_minigame;
	/**
	 * Player-chance plan with one slot per match minute, filled by m_SetUpChances for indexes 0 to
	 * 119. m_UpdateClock reads slot m - 1 for minute m. 0 means no chance, 2 creates a player
	 * chance directly, 3 marks the last-minute chance, and 1 usually goes through a work-rate roll
	 * first.
	 */
	static int[] m_playerchance;
	/**
	 * Stadium size tier. Fixture set-up derives 0 to 4 from the stadium team's strength; a custom
	 * chance copies its own value, where 5 also turns on the Pitch StadiumGame tweak.
	 */
	static int m_stadsize;
	/**
	 * Crowd level 0, 10, 40 or 100, taken from a custom chance. It picks the crowd sound files and
	 * the volume returned by m_GetCrowdVol, and 0 silences the cheer, groan and goal effects.
	 */
	static int m_crowdsize;
	/**
	 * Millisecond times at which the two crowd ambience loops last started in
	 * m_UpdateCrowdAmbience. 0 means not started yet, and set-up code resets them to 0 so the
	 * loops start over.
	 */
	static int m_crowdambience1;
	static int m_crowdambience2;
	static int m_rainambience1;
	static int m_rainambience2;
	/**
	 * Runs that players could make, captured on the first kick of a live chance and restored from
	 * a custom chance when a finished chance is replayed. Null until captured, which is the test
	 * m_UpdateMatch uses to record only once.
	 */
	static c_Stack21 m_playerMakeRuns;
	/**
	 * Swipe records for the current chance; m_SetupChance replaces the stack with the saved one
	 * when replaying a finished chance.
	 */
	static c_Stack20 m_swipeMoves;
	/**
	 * Pending tutorial step, set while a chance or drill is built and applied on the first update
	 * of a book chance. When forced, the step value is written directly; otherwise it is added
	 * through c_StoriesTutorial. A type of -1 means nothing is pending.
	 */
	static boolean m_forceNextTutorialStep;
	static int m_nextTutorialStep;
	static int m_nextTutorialType;

	/**
	 * True for drills started from the menu by m_SetUpTraining, false for book chances. It chooses
	 * which finish screens, sounds and cleanup run when an attempt ends.
	 */
	static boolean m_menuTraining = false;
    /**
     * Flag passed to m_SetUpChance2; when set, a finished drill returns to the hack screen instead
     * of the book.
     */
    static boolean m_fromhack = false;
	/**
	 * Set after m_Render pushes the classic tweak values, so that m_Render does it only once.
	 */
	static boolean m_classicTweakValuesSet;
	/**
	 * Copied from the custom chance in m_SetupChance.
	 */
	static boolean m_defenceNoFouls;
	static c_ImageAsset m_imgPitch;
	/**
	 * Alpha for the on-pitch buttons, set to 1.5 when an intercept, dribble or drill is set up.
	 */
	static float m_btnalpha;
	/**
	 * Fade timer for the rating label: set to 2 by m_UpdateRatingLabel and counted down by
	 * m_Update, which turns it into a fade in and out.
	 */
	static float m_ratingalpha;

    /**
     * Fade timer for the yardage label, handled like m_ratingalpha: m_UpdateYardage sets it to 2
     * and m_Update counts it down.
     */
    static float m_yardalpha = 0;
	static c_ImageAsset m_imgCross32;
	static c_ImageAsset m_imgTick32;
    static c_Sound m_sndCrowdGoal = null;
    static c_Sound m_sndCrowdCheerMatch = null;
    
    static c_Sound m_sndCrowdOh = null;

	static c_Sound m_sndCrowdAmbience = null;
	static c_Sound m_sndCrowdAmbience2 = null;
	static c_Sound m_sndCrowdBoo;
	static c_Sound m_sndBeep;
	static c_Sound m_sndClap;
    /**
     * Number of countdown beeps already played in the timed cone drill, from 0 to 3. It is reset
     * at set-up so each beep plays once.
     */
    static int m_beep = 0;
    static c_TBase_Team m_oppteam;
    static c_TBase_Team m_myteam = null;
	/**
	 * Count of misses by the opposing side in the text commentary, used to trigger a rich comment.
	 */
	static int m_oppteammisses;
	/**
	 * Current penalty shoot-out kick number. Odd numbers are team1's kicks and even numbers
	 * team2's. It also indexes m_penshootoutrecord.
	 */
	static int m_penshootoutnumber;

    /**
     * True once a time-limited chance has actually begun; only then do the update methods test
     * m_chanceTimeLimit.
     */
    static boolean m_updateChanceTime = false;
	static c_TFixture m_fixture = null;
	static int m_numOfTeammates;
	static c_TCompetition m_comp;
	/**
	 * When true, the next m_LoadPitchImages call keeps the current images and only clears this
	 * flag. m_UpdateChance sets it after the player wins the ball.
	 */
	static boolean m_repeatpitchside;

    /**
     * Pitch side 0, 1 or 2. Side 1 loads the b images; sides 0 and 2 load the a images, with 2
     * drawn mirrored. It also picks the goal x used for goal kick distances and the goal marker
     * position.
     */
    static int m_pitchside = 0;
	/**
	 * True when a finished chance is being replayed. Tutorial steps are skipped, play runs at
	 * replay speed 5 unless switched, and input waits 60 updates.
	 */
	static boolean m_loadedChance;
    static float m_windspeed = 0.0f; // set from a random value between -1 and the star-level limit
    static float m_winddirec = 0.0f; // wind direction in degrees
    /**
     * m_windspeed times the game-side scalar, kept in step by m_SetWindSpeed. Used for the wind
     * label text and the spinning wind icon.
     */
    static float m_windspeedscalar = 0.0f;
	/**
	 * Angle of the spinning wind icon. m_Update lowers it by the scaled wind speed each frame and
	 * adds 360 when it goes negative.
	 */
	static float m_windrot;
	static c_ImageAsset m_imgRunButton;
	static String m_strLives;
	static String m_strScore;
	static String m_strWind;
	/**
	 * Interrupt type copied from the custom chance.
	 */
	static String m_interruptChance;
	static c_TBase_Team m_attackingteam;
	static c_TBase_Team m_defendingteam;
	/**
	 * Tags from the custom chance. m_SetTags puts the attacker tag on one random attacker and the
	 * defender tag on one random defender, or on the keeper when there are no defenders. An empty
	 * string means no tag.
	 */
	static String m_attackerTag;
	static String m_defenderTag;
	static c_TLabel m_lbl_ArcadeScore;
	static c_TLabel m_lbl_Rating;
	static c_TLabel m_lbl_Yards;
	static c_TLabel m_lbl_Wind;
	static c_TLabel m_lbl_Header;
	static c_TLabel m_lbl_Instrucs1;
	static c_TLabel m_lbl_Instrucs2;
	static c_TLabel m_lbl_Lives;
	static c_TLabel m_lbl_Quit;
	static c_TLabel m_lbl_ArcadeScoreHi;
	static c_TLabel m_lbl_Score1;
	static c_TLabel m_lbl_Score2;
	static String m_strAimHere;
	static String m_strHiScore;
	/**
	 * The Match FastForward tweak, created with value 0 in m_SetUp if it is missing. Any value
	 * above 0 makes m_ShouldFastForward true, and m_EndMatch sets it back to 0.
	 */
	static c_TweakValueFloat m_twk_ffMatch;
	static String m_screenShell;
	static int m_screenDirection;
	/**
	 * Last replay speed applied by m_SetReplaySpeed. It is compared so that animation speed and
	 * the fast-forward gadget change only when the speed does.
	 */
	static int m_replaySpeed;
	/**
	 * Chance type as set up by m_SetupChance, kept while m_chancetype may change during play. A
	 * value of 12 marks the defence minigame for m_InDefenseMinigame.
	 */
	static int m_originalchancetype;
	static boolean m_hideKeeper;
	/**
	 * Per-kick shoot-out record indexed by kick number, 1 for a goal and 0 for a miss.
	 * m_ResetPenalties clears indexes 0 to 98.
	 */
	static int[] m_penshootoutrecord;
	/**
	 * Random seed in force before m_SetupChance reseeded from the chance.
	 */
	static int m_prevSeed;
	/**
	 * Direction the header label's text alpha moves each update: -1 fading, 1 brightening, 0 idle.
	 */
	static int m_headerUpdateDir;
	/**
	 * Relationship values with boss, fans and team for this match. They come from the club or the
	 * international getters depending on fixture level, and are cast to int. The boss value is
	 * divided by 100 for set-piece boosts and the fans value for the home boost.
	 */
	static int m_relationboss;
	static int m_relationfans;
	static int m_relationteam;
	
	/**
	 * Decides whether a failed chance may be replayed. Types 11, 12 and 4 are never retried. Types
	 * 1 and 9 roll the Mid retry chance unless the last toucher is a player of type 2. Type 6 is
	 * retried unless the last toucher is of type 3. Any other type rolls the Goal retry chance
	 * only when the ball did not go in and the player's team never touched it; otherwise the
	 * result stays false.
	 */
	public static boolean m_CanChanceBeRetried() {
		boolean result = false;
		
		// Conditions where we don't need to do random roll/calculation.
		if (m_chancetype == 11 || m_chancetype == 12 || m_chancetype == 4) {
			result = false;
		} else if (m_chancetype == 1 || m_chancetype == 9) {
			// m_SelectById can give null when the last-touch id matches no current player; that
			// case still rolls the Mid chance.
			c_TMatchPlayer lastTouch = c_TMatchPlayer.m_SelectById(c_TBall.m_lasttouchedby);
			if(lastTouch == null){
				if (m_CheckRetryChance("Mid")) {
					result = true;
				} else {
					result = false;
				}
			} else if (lastTouch.m_type == 2) {
				result = false;
			} else if (m_CheckRetryChance("Mid")){
				result = true;
			} else {
				result = false;
			}
		} else if(m_chancetype == 6){
			c_TMatchPlayer lastTouch = c_TMatchPlayer.m_SelectById(c_TBall.m_lasttouchedby);
			if(lastTouch != null && lastTouch.m_type == 3){
				result = false;
			}
			else{
				result = true;
			}
		} else if (c_TBall.m_ingoal == 0 && !c_TBall.m_touchedByPlayerTeam) {
			// If no goal was scored and player team didn't touch ball then use random roll.
			if (m_CheckRetryChance("Goal")) {
				result = true;
			} else {
				result = false;
			}
		}
		
		return result;
	}
	
	/**
	 * Builds the commentary for a chance that involves the player. The stage is set to 4 first, so
	 * whichever text is returned, m_UpdateChance next calls m_InitChance and the chance becomes
	 * playable. The Player RetryCount tweak is reset to 0 so retries start fresh for this chance.
	 */
	public static String m_ChanceForPlayer(boolean bIsLastChance) {
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 4;
		
		c_TweakValueFloat twk = c_TweakValueFloat.m_Get("Player", "RetryCount");
		if (twk != null) {
			twk.m_value = 0;
		}
		
		// Size of the roll that makes the chance a shot, chosen by focus: focus 1 uses 100, focus
		// 3 uses 2, and focus 2 or any other value keeps 5. The roll is won when g_Rand returns 1,
		// so a larger size makes the shot rarer.
		int roll = 5; // Roll for chance
		switch (FreeStoryGlobals.g_player.m_focus) {
			case 1:
				roll = 100;
				break;
				
			case 2:
				roll = 5;
				break;
				
			case 3:
				roll = 2;
				break;
		}
		
		String szChance;
		
		// The shot chance is given outright when the player is already in the build-up, in minutes
		// 88 to 90, after minute 117, or for the last chance. Otherwise the focus roll decides,
		// and a lost roll takes the text from bb_GSMatchUtility instead.
		if (bb_various.g_Rand(roll) == 1 || m_playerinbuildup == 1 || (m_matchmin > 87 && m_matchmin <= 90) || m_matchmin > 117 || bIsLastChance) {
			FreeStoryGlobals.g_player.m_tempShotChances++;
			
			// When g_Rand(5) returns 1 and focus is not 1, the chance becomes type 10 (logged as
			// an attack header by m_InitChance). A player with fewer than 2 career apps is moved
			// back to type 2.
			if (bb_various.g_Rand(5) == 1 && FreeStoryGlobals.g_player.m_focus != 1) {
				m_chancetype = 10;
				
				if (FreeStoryGlobals.g_player.m_careerApps < 2 ) {
					m_chancetype = 2;
				}
			} else {
				m_chancetype = 2;
			}
			
			szChance = m_GetTextChanceForPlayer();
		} else {
			szChance = bb_GSMatchUtility.g_GSChanceForPlayer();
		}
		
		return szChance;
	}
	
	/**
	 * Ends the chance stage and returns one of 35 localized goal lines. The index is re-rolled
	 * until it differs from the last goal line, so the same line does not show twice running.
	 */
	public static String m_ChanceGoal() {
		m_chancetime = bb_app.g_Millisecs();
		m_SetChanceStageOver();
		
		int num = bb_various.g_Rand(35);
		while (num == m_lasttext_goal) {
			num = bb_various.g_Rand(35);
		}
		
		m_lasttext_goal = num;
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_GOAL" + String.valueOf(num));
		
		return szChance;
	}
	
	/**
	 * Miss version of m_ChanceGoal, choosing from 30 localized lines that differ from the last
	 * one.
	 */
	public static String m_ChanceMiss() {
		m_chancetime = bb_app.g_Millisecs();
		m_SetChanceStageOver();
		
		int num = bb_various.g_Rand(30);
		while (num == m_lasttext_miss) {
			num = bb_various.g_Rand(30);
		}
		
		m_lasttext_miss = num;
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_MISS" + String.valueOf(num));
		
		return szChance;
	}
	
	/**
	 * Sets stage 3, where m_UpdateChance rolls whether the shot scores. Returns one of 10 shoot
	 * lines, different from the last, with $teamname replaced by the attacking team's m_tla.
	 */
	public static String m_ChanceShoot() {
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 3;
		
		int num = bb_various.g_Rand(10);
		while (num == m_lasttext_shoot) {
			num = bb_various.g_Rand(10);
		}
		
		m_lasttext_shoot = num;
		String szChance = bb_locale.g_GetLocaleText("CCHANCESTAGE_SHOOT" + String.valueOf(num));
		szChance = bb_std_lang.replace(szChance, "$teamname", m_attackingteam.m_tla);
		
		return szChance;
	}
	
	/**
	 * Stage 9 makes m_UpdateChance post a second won-ball line and then turn this into a type 1
	 * chance for the player. State 6 keeps m_Update routing to m_UpdateChance.
	 */
	public static String m_ChancePlayerWonBall() {
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 9;
		m_matchstate = 6;
		
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEPLAYERWONBALL1");
		szChance = bb_std_lang.replace(szChance, "$playername", FreeStoryGlobals.g_player.m_shortname);
		
		return szChance;
	}
	
	/**
	 * Announces a free kick and decides who takes it. The player takes it when their set-piece
	 * skill beats g_Rand2(-10, roll) and the match is not scripted; otherwise an AI captain may
	 * claim it. The kick becomes playable only for the player's team, as a type 3 free kick or a
	 * type 7 corner.
	 */
	public static String m_ChanceFreeKick() {
	
		// Get set piece tweaks.
		float minVal = c_TweakValueFloat.m_Get("Player", "PlayerSetPieceChanceMinBoost").m_value;
		float maxVal = c_TweakValueFloat.m_Get("Player", "PlayerSetPieceChanceMaxBoost").m_value;
		
		// Get relationship with boss.
		float bossRel = 0.0F;
		
		bossRel = m_relationboss / 100.0F;
		
		// Boost from the boss relationship, between the two set-piece tweaks and made negative.
		// Example: min 5, max 15, relation 60 gives -((15 - 5) * 0.6 + 5) = -11. The int roll then
		// drops from 50 to 39; a fractional boost is cut off by the compound assignment, so 50 -
		// 11.4 gives 38.
		float real = -((maxVal - minVal) * bossRel + minVal);
		
		c_AudioManager.m_Get().p_Play("Whistle", 1.0F, 0.0F, -1, true, 1.0F);
		
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 5;
		
		int roll = 50;
		
		// Set piece boost
		roll += real;
		
		int nSetPiece = 0;
		// A lower roll ceiling makes the skill check easier, so a better boss relationship lets
		// the player take more set pieces.
		if (FreeStoryGlobals.g_player.p_GetSetPieces() > bb_various.g_Rand2(-10, roll) && !bb_GSMatchUtility.g_IsMatchScripted()) { // Player takes chance
			nSetPiece = 1;
		} else {
			// Captain codes by fixture level. At level 0, captain 1 or 3 claims one time in four.
			// At level 1, captain 2 always claims and captain 3 claims one time in four.
			if (m_fixture.m_level == 0) {
				if ((FreeStoryGlobals.g_player.m_captain == 1 || FreeStoryGlobals.g_player.m_captain == 3) && bb_various.g_Rand(4) == 1) { // AI Captain
					nSetPiece = 2;
				}
			} else if (m_fixture.m_level == 1) {
				if (FreeStoryGlobals.g_player.m_captain == 2 || (FreeStoryGlobals.g_player.m_captain == 3 && bb_various.g_Rand(4) == 1)) { // AI Captain
					nSetPiece = 2;
				}
			}
		}
		
		// Now determine the chance type
		
		if (m_attackingteam == m_myteam && FreeStoryGlobals.g_player.m_subtime >= 0 && m_matchmin > FreeStoryGlobals.g_player.m_subtime && nSetPiece > 0) {
			// Reached only when the player's team attacks, the player's sub time is 0 or more, the
			// current minute is past it, and someone took the kick. Otherwise nSetPiece is reset
			// to 0, so no captain line is added.
			FreeStoryGlobals.g_player.m_tempShotChances++;
			
			m_chancestage = 4;
			m_chancetype = 3;
			
			// When g_Rand(3) returns 1 the set piece is a corner: type 7 with its own text,
			// returned early.
			int cornerRoll = bb_various.g_Rand(3);
			if (cornerRoll == 1) {
				m_chancetype = 7;
				String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_CORNER");
				
				// AI captain claiming
				if (nSetPiece == 2) {
					szChance += "|" + bb_locale.g_GetLocaleText("CMATCHTEXT_CAPTAINCLAIMING" + String.valueOf(bb_various.g_Rand(3)));
				}
				
				return szChance;
			}
		} else {
			nSetPiece = 0;
		}
		
		// Free kick
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_FREEKICK");
		
		// AI captain claiming
		if (nSetPiece == 2) {
			szChance += "|" + bb_locale.g_GetLocaleText("CMATCHTEXT_CAPTAINCLAIMING" + String.valueOf(bb_various.g_Rand(3)));
		}
		
		return szChance;
	}
	
	/**
	 * Ends the chance stage and returns one of 10 break-down lines. Unlike the goal and miss lines
	 * there is no repeat check.
	 */
	public static String m_ChanceBreaksDown() {
		bb_various.g_Applog("ChanceBreaksDown");
		m_chancetime = bb_app.g_Millisecs();
		m_SetChanceStageOver();
		
		String szChance = bb_locale.g_GetLocaleText("CCHANCESTAGE_CHANCEBREAKSDOWN" + String.valueOf(bb_various.g_Rand(10)));
		
		return szChance;
	}
	
	/**
	 * Penalty version of m_ChanceFreeKick. The base roll is 75 with a lower bound of 1, and it
	 * also cheers the crowd. It becomes a playable type 4 penalty when the player's team attacks,
	 * the player is on, and either someone took it or the player already has more than one goal
	 * this match.
	 */
	public static String m_ChancePenalty() {
	
		// Get set piece tweaks.
		float minVal = c_TweakValueFloat.m_Get("Player", "PlayerSetPieceChanceMinBoost").m_value;
		float maxVal = c_TweakValueFloat.m_Get("Player", "PlayerSetPieceChanceMaxBoost").m_value;
		
		// Get relationship with boss.
		float bossRel = m_relationboss / 100.0F;
		
		// Same boost as the free kick. Example: min 0, max 20, relation 50 gives -10, so the roll
		// drops from 75 to 65.
		float real = -((maxVal - minVal) * bossRel + minVal);
		
		c_AudioManager.m_Get().p_Play("Whistle", 1.0F, 0.0F, -1, true, 1.0F);
		m_PlaySound_CrowdCheer();
		
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 6;
		
		int roll = 75;
		
		// Set piece boost
		roll += real;
		
		int nSetPiece = 0;
		if (FreeStoryGlobals.g_player.p_GetSetPieces() > bb_various.g_Rand2(1, roll) && !bb_GSMatchUtility.g_IsMatchScripted()) { // Player takes chance
			nSetPiece = 1;
		} else {
			if (m_fixture.m_level == 0) {
				if ((FreeStoryGlobals.g_player.m_captain == 1 || FreeStoryGlobals.g_player.m_captain == 3) && bb_various.g_Rand(4) == 1) { // AI Captain
					nSetPiece = 2;
				}
			} else if (m_fixture.m_level == 1) {
				if (FreeStoryGlobals.g_player.m_captain == 2 || (FreeStoryGlobals.g_player.m_captain == 3 && bb_various.g_Rand(4) == 1)) { // AI Captain
					nSetPiece = 2;
				}
			}
		}
		
		// A player who has scored more than once this match is given the penalty even when the
		// taker roll failed.
		if (m_attackingteam == m_myteam && FreeStoryGlobals.g_player.m_subtime >= 0 && m_matchmin > FreeStoryGlobals.g_player.m_subtime && (nSetPiece > 0 || FreeStoryGlobals.g_player.m_tempGoals > 1)) {
			FreeStoryGlobals.g_player.m_tempShotChances++;
			
			m_chancestage = 4;
			m_chancetype = 4;
		} else {
			nSetPiece = 0;
		}
		
		// Penalty
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTY");
		
		// AI captain claiming
		if (nSetPiece == 2) {
			szChance += "|" + bb_locale.g_GetLocaleText("CMATCHTEXT_CAPTAINCLAIMING" + String.valueOf(bb_various.g_Rand(3)));
		}
		
		return szChance;
	}
	
	/**
	 * Checks achievements from this match's temporary stats and from career totals. The pass,
	 * assist, corner-goal, dribble and post-hit checks run for any fixture. Goal and hat-trick ids
	 * depend on fixture level, 0 for club and 1 for international, and no level-specific check
	 * runs when m_fixture is null.
	 */
	public static int m_CheckChanceAchievements() {
		if (FreeStoryGlobals.g_player.m_tempPasses >= 5) {
			FreeStoryGlobals.g_player.p_CheckAchievement(4);
		}
		if (FreeStoryGlobals.g_player.m_tempPasses >= 10) {
			FreeStoryGlobals.g_player.p_CheckAchievement(5);
		}
		if (FreeStoryGlobals.g_player.m_tempAssists > 0) {
			FreeStoryGlobals.g_player.p_CheckAchievement(6);
		}
		if (FreeStoryGlobals.g_player.m_tempAssists >= 3) {
			FreeStoryGlobals.g_player.p_CheckAchievement(7);
		}
		if (FreeStoryGlobals.g_player.m_tempScoredFromCorner > 0) {
			FreeStoryGlobals.g_player.p_CheckAchievement(115);
		}
		if (FreeStoryGlobals.g_player.m_tempDribbles >= 3) {
			FreeStoryGlobals.g_player.p_CheckAchievement(116);
		}
		if (FreeStoryGlobals.g_player.m_tempPostHit > 0) {
			FreeStoryGlobals.g_player.p_CheckAchievement(117);
		}
		if (FreeStoryGlobals.g_player.m_tempPostHit >= 3) {
			FreeStoryGlobals.g_player.p_CheckAchievement(118);
		}
		
		if (m_fixture != null) {
			switch (m_fixture.m_level) {
				case 0:
					if (FreeStoryGlobals.g_player.m_tempGoals > 0) {
						FreeStoryGlobals.g_player.p_CheckAchievement(2);
					}
					if (FreeStoryGlobals.g_player.m_tempHattricks > 0) {
						FreeStoryGlobals.g_player.p_CheckAchievement(3);
					}
					if (FreeStoryGlobals.g_player.m_careerGoals >= 50) {
						FreeStoryGlobals.g_player.p_CheckAchievement(23);
					}
					if (FreeStoryGlobals.g_player.m_careerGoals >= 100) {
						FreeStoryGlobals.g_player.p_CheckAchievement(24);
					}
					// Club goals in a competition with locale 1 check an extra goal and hat-trick
					// pair.
					if (m_comp != null && m_comp.m_locale == 1) {
						if (FreeStoryGlobals.g_player.m_tempGoals > 0) {
							FreeStoryGlobals.g_player.p_CheckAchievement(59);
						}
						if (FreeStoryGlobals.g_player.m_tempHattricks > 0) {
							FreeStoryGlobals.g_player.p_CheckAchievement(60);
						}
					}
					break;
					
				case 1:
					if (FreeStoryGlobals.g_player.m_tempGoals > 0) {
						FreeStoryGlobals.g_player.p_CheckAchievement(52);
					}
					if (FreeStoryGlobals.g_player.m_tempHattricks > 0) {
						FreeStoryGlobals.g_player.p_CheckAchievement(53);
					}
					if (FreeStoryGlobals.g_player.m_intGoals >= 50) {
						FreeStoryGlobals.g_player.p_CheckAchievement(56);
					}
					if (FreeStoryGlobals.g_player.m_intGoals >= 100) {
						FreeStoryGlobals.g_player.p_CheckAchievement(57);
					}
					break;
			}
		}
		
		return 0;
	}
	
	/**
	 * Returns false in every case, so the boo checks in m_InitChance do not stop a chance.
	 */
	public static boolean m_CheckFansBoo() {
		return false;
	}
	
	public static boolean m_CheckFastForward() {
		boolean result = false;
		
		if (m_ShouldFastForward()) {
			// The minute advances before the half check, so a half ends on the first fast-forward
			// past 45, 90, 105 or 120. When it ends, the method returns true without updating the
			// clock or depleting energy, so m_UpdateClock plays no real minute on that frame.
			result = true;
			m_matchmin++;
			
			// End the half once its last minute has passed
			switch (m_half) {
				case 1:
					if (m_matchmin > 45) {
						m_DoHalfEnds();
						return result;
					}
					break;
					
				case 2:
					if (m_matchmin > 90) {
						m_DoHalfEnds();
						return result;
					}
					break;
					
				case 3:
					if (m_matchmin > 105) {
						m_DoHalfEnds();
						return result;
					}
					break;
					
				case 4:
					if (m_matchmin > 120) {
						m_DoHalfEnds();
						return result;
					}
					break;
			}
			
			// When the half goes on, the clock label and energy follow the skipped minute, so
			// fast-forwarded minutes still tire the player.
			c_TScreen_Match.m_SetTime(m_matchmin);
			m_DepletePlayerEnergy();
		}
		
		return result;
	}
	
	/**
	 * True when the last chance should be offered: whenever the LastChanceChance tweak output
	 * exceeds 100, or when the score is level, or when the player's team trails by exactly one.
	 * Example: team1 is mine and the score is 1-2, so 2 - 1 = 1 gives true; at 1-3 it gives false.
	 */
	public static boolean m_CheckLastChanceScores() {
		return c_TweakValueFloat.m_Get("Match", "LastChanceChance").p_Output() > 100.0F
				|| m_fixture.m_score1 == m_fixture.m_score2
				|| m_myteam == m_team1 && m_fixture.m_score2 - m_fixture.m_score1 == 1
				|| m_myteam == m_team2 && m_fixture.m_score1 - m_fixture.m_score2 == 1;
	}
	
	/**
	 * Rolls whether a chance may be retried. The Economy tweak is named from where plus WinRetry,
	 * DrawRetry or LoseRetry according to the current score of the player's team, so Mid while
	 * drawing reads MidDrawRetry. The roll passes when g_RandFloat(0, 100) is at or below that
	 * percentage.
	 */
	public static boolean m_CheckRetryChance(String where) {
		bb_std_lang.print("Retry chance calculation:");
		
		int myScore;
		int oppScore;
		// Teams are matched by id, so when team1 is the player's team, score1 counts as the
		// player's score.
		if (m_myteam.m_id == m_team1.m_id) {
			myScore = m_fixture.m_score1;
			oppScore = m_fixture.m_score2;
		} else {
			myScore = m_fixture.m_score2;
			oppScore = m_fixture.m_score1;
		}
		
		// Retry percentage depends on the current score
		float chance;
		if (myScore > oppScore) {
			bb_std_lang.print("Player team winning.");
			chance = c_TweakValueFloat.m_Get("Economy", where + "WinRetry").p_Output();
		} else if (myScore == oppScore) {
			bb_std_lang.print("Player team drawing.");
			chance = c_TweakValueFloat.m_Get("Economy", where + "DrawRetry").p_Output();
		} else {
			bb_std_lang.print("Player team losing.");
			chance = c_TweakValueFloat.m_Get("Economy", where + "LoseRetry").p_Output();
		}
		
		bb_std_lang.print("Retry chance: " + String.valueOf(chance) + "%");
		
		return bb_various.g_RandFloat(0.0F, 100.0F) <= chance;
	}
	/**
	 * Successes in a row in the arcade drill. It drives the two- and three-in-a-row messages and
	 * is reset by m_LoseLife.
	 */
	static int m_successcount;
	/**
	 * Index of the last line shown for each commentary kind, kept so the next pick differs.
	 */
	static int m_lasttext_chanceforplayer;
	static int m_lasttext_boos;
	static int m_lasttext_freekickgoal;
	static int m_lasttext_freekickmiss;
	static int m_lasttext_penaltygoal;
	static int m_lasttext_penaltymiss;
    /**
     * Attack flag of the last m_LoadPitchImages call, stored with m_lastpitchside. -1 means no
     * previous load.
     */
    static int m_lastattack = 0;
	static int m_lasttext_goal;
	static int m_lasttext_miss;
	static int m_lasttext_shoot;
    static int m_lastpitchside = 0;
	/**
	 * Kick settings copied from the custom chance in m_SetupChance.
	 */
	static float m_chanceKickHeight;
	static float m_chanceKickPower;
	static float m_chanceKickDir;
	static float m_chanceKickDip;
	static float m_chanceKickCurl;
	static int m_chanceKickDelay;
	/**
	 * Focus and work rate last commented on, and the minute of that comment. m_UpdateClock
	 * compares them with the player's current values and waits more than 4 minutes past that
	 * minute before the next comment.
	 */
	static int m_lastfocus;
	static int m_lastworkrate;
	static int m_lasttexttime_focus;
	static int m_lasttexttime_workrate;
	/**
	 * Goal line y in pixels. Drill start positions and goal-kick distances are measured from it.
	 */
	static float m_goalline;
    /**
     * Weather code: 0 none, 1 rain, 2 snow. It selects the weather render and update.
     */
    static int m_weather = 0;
	/**
	 * 1 for a day match, 0 for night. Night adds 6 to m_weatherim and sets the classic night
	 * tweaks.
	 */
	static int m_daytime;
	static int m_msgspeed;
	/**
	 * Commentary delay in milliseconds. m_UpdateChance waits this long, or a multiple of it for
	 * some stages, and a match minute passes after half of it.
	 */
	static int m_textspeed;
	/**
	 * Match state read by m_Update and m_Render: 0 pre-match, 1 clock running, 2 and 4 playable
	 * chance or drill, 3 kick view, 5 match over, 6 chance commentary, 7 penalties announced, 8
	 * shoot-out, 9 half break.
	 */
	static int m_matchstate;
	static int m_matchtick;					// tick in match
	/**
	 * Set to 1 after the player wins the ball or dribbles. It forces the next player shot in
	 * m_ChanceForPlayer and raises the player's share of shots in m_UpdateChance.
	 */
	static int m_playerinbuildup;
	static int m_matchmin;					// current minute of match
    /**
     * Time the timed drill was completed. While it is set, the time bar shows the time that was
     * left then.
     */
    static int m_endtime = 0;

	static int m_starttime;					// time the current set-up began, in milliseconds
	/**
	 * Time of the last commentary step; m_UpdateChance measures its delay from here.
	 */
	static int m_chancetime;
	/**
	 * Timed drill length in ms: 10000, plus 1000 for each level above 7.
	 */
	static int m_timelimit;
	/**
	 * Match period: 1 and 2 normal halves, 3 and 4 extra-time halves, 5 after extra time.
	 * m_DoHalfEnds moves it on.
	 */
	static int m_half;
    static int m_level = 0;
	/**
	 * Start point of the ball for the chance or drill, in virtual screen pixels where x 320 is the
	 * centre.
	 */
	static int m_starty;
	static int m_startx;
	/**
	 * First-leg scores from the fixture. Aggregates add m_leg1scr2 to this match's score1 and
	 * m_leg1scr1 to score2.
	 */
	static int m_leg1scr1;
	static int m_leg1scr2;
	/**
	 * Shoot-out kick number near which the player steps up. m_PenaltyStepUp accepts it or the next
	 * kick, so one of the two falls to the player's team.
	 */
	static int m_playerpennum;
	/**
	 * Origin and pattern of the mowing overlay. m_LoadPitchImages computes the origin, and mow
	 * type 1 uses side-specific images while other types use a generic Mow image.
	 */
	static int m_mowx;
	static int m_mowy;
	static int m_mowtype;
	static c_ImageAsset m_imgMow;
	static int m_weatherim;
	/**
	 * Top-left draw position that centres the scaled pitch image on (320, 480).
	 */
	static float m_masterpx;
	static float m_masterpy;
	// weather images
	static c_ImageAsset m_imgRain;
	static c_ImageAsset m_imgSnow;
	static c_ImageAsset m_imgPitchCorner;
	static c_ImageAsset m_imgCornerMow1;
    /**
     * Rain animation frame 0 to 7, and the time it last advanced.
     */
    static int m_frmRain = 0;
    static int m_tmrRain = 0;
    /**
     * Trial stage. 0 means no trial, 5 finishes the trial run, and any other value leads on to the
     * next trial.
     */
    static int m_trial = 0;
	/**
	 * Drill type; 0 means a match chance rather than a drill.
	 */
	static int m_training = 0;
	/**
	 * Copies of the trial and training values taken at set-up, read by the event submissions after
	 * the drill ends.
	 */
	static int m_cacheTrial;
	static int m_cacheTraining;
	/**
	 * Lives left in a drill. 99 means unlimited: m_LoseLife does not decrement it and
	 * m_RenderTraining hides the life balls.
	 */
	static int m_lives;

    /**
     * Last measured kick distance in pixels, set by m_UpdateYardage.
     */
    static float m_kickdist = 0.0f;
	/**
	 * Id of the custom chance being played; some ids force tutorial steps in m_SetUpBookTraining.
	 */
	static String m_chanceId;
	/**
	 * Bespoke layout id. Empty means m_InitChance creates the generic players; otherwise
	 * c_BespokeChanceManager places them.
	 */
	static String m_bespokeChanceId;
    static c_TBase_Team m_team1 = null;
    static c_TBase_Team m_team2 = null;
	/**
	 * Commentary stage read by m_UpdateChance: 0 over, 1 build-up, 2 shot decision, 3 shot result,
	 * 4 start the playable chance, 5 free kick, 6 penalty, 9 won ball, 10 breaks down, 11
	 * dribbled. In the shoot-out, 6, 7 and 8 are read by m_UpdatePenalties instead.
	 */
	static int m_chancestage;
    /**
     * Length, type and tag of the last touch in the chance, reset by m_SetupChance.
     */
    static float m_lastChanceLength = 0.0f;
	static int m_lastChanceType;
	static String m_lastChanceTouch;
	/**
	 * Set after the first classic render of a chance so the template and message background draw
	 * only once; m_Clear resets it.
	 */
	static boolean m_earlyrender;
	/**
	 * Number of updates since a replayed chance started; input is held until it reaches 60.
	 */
	static float m_chanceDelayTimer;
    /**
     * Outcome code passed to c_TScreen_BookEngine. Values set in this class: 1 drill or dribble
     * success, 2 ball off screen, 3 assist, 7 pass, 9 kick-view ball lost, 10 goal, 14 time up.
     */
    static int m_chanceResult;

    /**
     * True until the first update of a chance runs; that update unfreezes the match and starts the
     * animations.
     */
    static boolean m_fUpdate = false;
	/**
	 * Kind of playable chance. The log labels in m_InitChance give 1 midfield, 2 attack, 3 set
	 * piece, 4 penalty, 6 intercept, 7 corner, 8 wing, 9 midfield header, 10 attack header, 11
	 * dribble, 12 defence and 13 wing header.
	 */
	static int m_chancetype;
	/**
	 * Mirrors the corner and wing pitches and the goal marker drawn for them.
	 */
	static boolean m_chanceReversePitch;
    /**
     * Attempt result: -1 undecided, 0 failed, 1 succeeded. m_UpdateTraining acts on 0 or 1 once no
     * quick message is showing.
     */
    static int m_success = 0;
	/**
	 * Closing down is allowed from story chapter 4 on.
	 */
	static boolean m_allowCloseDown;
    static int m_chanceTimeLimit; // timeout for dribbling game (in ms)
	/**
	 * Holds a chance or drill at its start. Clearing it records m_starttime and, for a timed
	 * chance, starts the timer.
	 */
	static boolean m_dribbleDelay;
	/**
	 * Minute of the last text goal. A shot within 5 minutes of it is less likely to score.
	 */
	static int m_lastgoaltime;
	/**
	 * Random seed captured in m_UpdateChance just before m_InitChance builds a chance. m_EndChance
	 * restores it for a retry, so the chance is rebuilt with the same layout.
	 */
	static int m_chanceSeed;
	/**
	 * Defenders to create. A negative value uses each chance type's default, and 0 also turns off
	 * offside checks.
	 */
	static int m_numOfDefenders;
	/**
	 * Pitch image size in virtual pixels, doubled when resized match assets are in use. Measured
	 * only for the classic appearance.
	 */
	static float m_imgPitchHeight;
	static float m_imgPitchWidth;
	
	/**
	 * Frees the pitch, mow, weather and icon images and drops most labels and the ball and player
	 * state. Crowd sounds are discarded here only for menu training; other runs leave them to
	 * m_ClearAudio. It also nulls m_fixture, so code that reads the fixture must not run
	 * afterwards.
	 */
	public static int m_Clear(){
		bb_std_lang.print("Match Clear");
		bb_various.g_Applog("TMatch.Clear");
		m_earlyrender=false;
		bb_various.g_DiscardImage2(m_imgPitch);
		m_imgPitch=null;
		bb_various.g_DiscardImage2(m_imgMow);
		m_imgMow=null;
		bb_various.g_DiscardImage2(m_imgPitchCorner);
		m_imgPitchCorner=null;
		bb_various.g_DiscardImage2(m_imgCornerMow1);
		m_imgCornerMow1=null;
		bb_various.g_DiscardImage2(m_imgRain);
		m_imgRain=null;
		bb_various.g_DiscardImage2(m_imgSnow);
		m_imgSnow=null;
		bb_various.g_DiscardImage2(m_imgRunButton);
		m_imgRunButton=null;
		bb_various.g_DiscardImage2(m_imgCross32);
		m_imgCross32=null;
		bb_various.g_DiscardImage2(m_imgTick32);
		m_imgTick32=null;
		if(m_menuTraining){
			bb_various.g_DiscardSound(m_sndCrowdAmbience);
			m_sndCrowdAmbience=null;
			bb_various.g_DiscardSound(m_sndCrowdAmbience2);
			m_sndCrowdAmbience2=null;
			bb_various.g_DiscardSound(m_sndClap);
			m_sndClap=null;
			bb_various.g_DiscardSound(m_sndCrowdOh);
			m_sndCrowdOh=null;
			bb_various.g_DiscardSound(m_sndCrowdCheerMatch);
			m_sndCrowdCheerMatch=null;
			bb_various.g_DiscardSound(m_sndCrowdGoal);
			m_sndCrowdGoal=null;
			bb_various.g_DiscardSound(m_sndCrowdBoo);
			m_sndCrowdBoo=null;
			bb_various.g_DiscardSound(m_sndBeep);
			m_sndBeep=null;
		}
		m_lbl_Instrucs1=null;
		m_lbl_Instrucs2=null;
		m_lbl_Lives=null;
		m_lbl_Wind=null;
		m_lbl_Score1=null;
		m_lbl_Score2=null;
		m_lbl_ArcadeScore=null;
		m_lbl_ArcadeScoreHi=null;
		m_lbl_Quit=null;
		c_TMatchPlayer.m_Clear();
		c_TBall.m_Clear();
		c_TBall2.m_Clear();
		m_fixture=null;
		c_TScreen_Match.m_Clear();
		return 0;
	}
	
	/**
	 * Stops channels 13, 14, 9 and 10 before discarding the sounds, so nothing keeps playing from
	 * a freed sound. In this class, 9 and 10 carry the crowd ambience loops and 13 the rain loop.
	 */
	public static int m_ClearAudio(){
		bb_audio.g_StopChannel(13);
		bb_audio.g_StopChannel(14);
		bb_audio.g_StopChannel(9);
		bb_audio.g_StopChannel(10);
		bb_various.g_DiscardSound(m_sndCrowdAmbience);
		m_sndCrowdAmbience=null;
		bb_various.g_DiscardSound(m_sndCrowdAmbience2);
		m_sndCrowdAmbience2=null;
		bb_various.g_DiscardSound(m_sndClap);
		m_sndClap=null;
		bb_various.g_DiscardSound(m_sndCrowdOh);
		m_sndCrowdOh=null;
		bb_various.g_DiscardSound(m_sndCrowdCheerMatch);
		m_sndCrowdCheerMatch=null;
		bb_various.g_DiscardSound(m_sndCrowdGoal);
		m_sndCrowdGoal=null;
		bb_various.g_DiscardSound(m_sndCrowdBoo);
		m_sndCrowdBoo=null;
		bb_various.g_DiscardSound(m_sndBeep);
		m_sndBeep=null;
		return 0;
	}
	
	/**
	 * Kit number selects the away-kit flags: 0 neither team, 1 team2, 2 both, 3 team1; any other
	 * value keeps the flags. Label colours then pass through fallbacks until the two differ. A
	 * first shirt colour of FFFFFF falls back to the second shirt colour. On a clash, team1 moves
	 * to its second shirt colour, then team2 to its second shirt colour, then team2 to its shorts
	 * colour.
	 */
	public static int m_ConfigureKitAndColours(int f_kit){
		if(f_kit==0){
			m_team1.m_awaykit=0;
			m_team2.m_awaykit=0;
		}else{
			if(f_kit==1){
				m_team1.m_awaykit=0;
				m_team2.m_awaykit=1;
			}else{
				if(f_kit==2){
					m_team1.m_awaykit=1;
					m_team2.m_awaykit=1;
				}else{
					if(f_kit==3){
						m_team1.m_awaykit=1;
						m_team2.m_awaykit=0;
					}
				}
			}
		}
		// Example: both first shirts AA0000. Team1's label moves to its second shirt colour; if
		// that is also AA0000, team2 tries its second shirt colour and then its shorts.
		m_team1.m_labelcolour=m_team1.p_GetShirtColour1(false);
		if(m_team1.m_labelcolour.compareTo("FFFFFF")==0){
			m_team1.m_labelcolour=m_team1.p_GetShirtColour2(false);
		}
		m_team2.m_labelcolour=m_team2.p_GetShirtColour1(false);
		if(m_team2.m_labelcolour.compareTo("FFFFFF")==0){
			m_team2.m_labelcolour=m_team2.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team1.m_labelcolour=m_team1.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team2.m_labelcolour=m_team2.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team2.m_labelcolour=m_team2.p_GetShortsColour(false);
		}
		return 0;
	}
	
	/**
	 * Starts a chance in the text match and queues its opening line. With f_playerchance 0 a team
	 * chance is drawn, weighted by strength; any other value makes a chance for the player's team.
	 * Both set state 6 and stage 1 first, so m_UpdateChance runs the following text steps.
	 */
	public static int m_CreateChance(int f_playerchance,boolean f_lastchance){
		bb_std_lang.print("CreateChance: "+String.valueOf(f_playerchance));
		m_matchstate=6;
		m_chancestage=1;
		m_playerinbuildup=0;
		c_TweakValueFloat t_v;
		float t_h;
		float t_r;
		float t_t2;
		float t_t1;
		t_v=c_TweakValueFloat.m_Get("Player","LowFocusStrengthBoost");
		float t_lowFocusBoost=t_v.m_value;
		t_v=c_TweakValueFloat.m_Get("Player","HighFocusStrengthBoost");
		float t_highFocusBoost=t_v.m_value;
		// The home boost t_h goes to team1 only. When the player's team is at home it scales with
		// the fans relationship between the PlayerHomeTeamMin and Max tweaks: min 2, max 10 and
		// fans 50 give 2 + 8 * 0.5 = 6. Otherwise the flat CPUHomeTeamBoost applies.
		if(m_team1==m_myteam){
			t_v=c_TweakValueFloat.m_Get("Player","PlayerHomeTeamMinBoost");
			float t_minBoost=t_v.m_value;
			t_v=c_TweakValueFloat.m_Get("Player","PlayerHomeTeamMaxBoost");
			float t_maxBoost=t_v.m_value;
			if(m_relationfans>0.0f){
				t_r=(float)m_relationfans/100.0f;
			}else{
				t_r=0.0f;
			}
			// A fans relationship of 0 or below uses the minimum boost.
			t_h=t_minBoost+(t_maxBoost-t_minBoost)*t_r;
		}else{
			t_v=c_TweakValueFloat.m_Get("Player","CPUHomeTeamBoost");
			t_h=t_v.m_value;
		}
		if(f_playerchance==0){
			t_t1=m_team1.m_strength+t_h;
			t_t2=m_team2.m_strength;
			// While the player is on the pitch, the opposing side gets extra weight: star level
			// times 5, bounded by g_ValidateMinMax to 6..35, plus a focus tweak. Star level 3 adds
			// 15, and star level 1 adds the floor of 6.
			if(FreeStoryGlobals.g_player.m_subtime==0 || m_matchmin>FreeStoryGlobals.g_player.m_subtime){
				if(m_team1==m_myteam){
					t_t2+=(float)bb_various.g_ValidateMinMax(FreeStoryGlobals.g_player.p_GetStarLevel(0)*5,6,35);
					if(FreeStoryGlobals.g_player.m_focus==1){
						t_t2+=t_lowFocusBoost;
					}else{
						if(FreeStoryGlobals.g_player.m_focus==2){
						}else{
							if(FreeStoryGlobals.g_player.m_focus==3){
								t_t2+=t_highFocusBoost;
							}
						}
					}
				}else{
					t_t1+=(float)bb_various.g_ValidateMinMax(FreeStoryGlobals.g_player.p_GetStarLevel(0)*5,6,35);
					if(FreeStoryGlobals.g_player.m_focus==1){
						t_t1+=t_lowFocusBoost;
					}else{
						if(FreeStoryGlobals.g_player.m_focus==2){
						}else{
							if(FreeStoryGlobals.g_player.m_focus==3){
								t_t1+=t_highFocusBoost;
							}
						}
					}
				}
			}
			// Each side rolls g_Rnd3 of its weight and team1 wins ties. Weights 60 and 40 give
			// team1 the attack more often.
			if(bb_random.g_Rnd3(t_t1)>=bb_random.g_Rnd3(t_t2)){
				m_attackingteam=m_team1;
				m_defendingteam=m_team2;
			}else{
				m_attackingteam=m_team2;
				m_defendingteam=m_team1;
			}
			// A penalty is drawn when g_Rand(70) returns 1; otherwise a free kick when g_Rand(11)
			// returns 1; otherwise the shot line, which moves the stage straight to 3.
			if(bb_various.g_Rand(70)==1){
				c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),m_ChancePenalty()},m_attackingteam,false);
			}else{
				if(bb_various.g_Rand(11)==1){
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),m_ChanceFreeKick()},m_attackingteam,false);
				}else{
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),m_ChanceShoot()},m_attackingteam,false);
				}
			}
		}else{
			// A player chance first drifts the wind, then puts the player's team on the attack.
			m_UpdateWindSpeed();
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;
			c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),m_ChanceForPlayer(f_lastchance)},m_attackingteam,false);
		}
		return 0;
	}
	
	/**
	 * Takes back stat 2 only. m_EndChance calls it before a retry so the rebuilt chance, which
	 * adds stat 2 again in m_InitChance, is counted once.
	 */
	public static int m_DecStat(int f_statnumber){
		bb_various.g_Applog("DecStat:"+String.valueOf(f_statnumber));
		if(f_statnumber==2){
			FreeStoryGlobals.g_player.m_tempChances-=1;
		}
		return 0;
	}
	
	public static int m_DepletePlayerEnergy(){
		bb_GSMatchUtility.g_GSMatchDepletePlayerEnergy();
		return 0;
	}
	
	/**
	 * Closes the current period. It turns the wind 180 degrees (not after extra time), pins the
	 * clock to the period's final minute, moves m_half on, posts the break line and whistle, and
	 * sets the next state. At 90 and 120 minutes, m_MatchOver decides between full time (state 5),
	 * extra time (state 9) and penalties (state 7).
	 */
	public static int m_DoHalfEnds(){
		bb_various.g_Applog("DoHalfEnds");
		if(m_half==1){
			// Ends swap, so the wind swaps too. Example: 270 + 180 = 450, minus 360 gives 90.
			// Exactly 360 is kept.
			m_winddirec+=180.0f;
			if(m_winddirec>360.0f){
				m_winddirec-=360.0f;
			}
			// Pinning to 45 takes back the minute that crossed the limit, so the second half
			// counts on from 45.
			m_matchmin=45;
			m_half+=1;
			c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Half Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
			m_matchstate=9;
			bb_GSMatchUtility.g_GSMatch45MinuteEnergyRegain();
			c_TScreen_Match.m_DoHalfEnd();
			c_AudioManager.m_Get().p_Play("WhistleHT",1.0f,0.0f,-1,true,1.0f);
		}else{
			if(m_half==2){
				m_winddirec+=180.0f;
				if(m_winddirec>360.0f){
					m_winddirec-=360.0f;
				}
				// m_MatchOver reads m_half after it has been raised to 3 here.
				m_matchmin=90;
				m_half+=1;
				if(m_MatchOver()!=0){
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Full Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
					m_matchstate=5;
					bb_GSMatchUtility.g_GSOnMatchOver();
				}else{
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Extra Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
					m_matchstate=9;
					bb_GSMatchUtility.g_GSMatch90MinuteEnergyRegain();
				}
				c_TScreen_Match.m_DoHalfEnd();
				c_AudioManager.m_Get().p_Play("WhistleFT",1.0f,0.0f,-1,true,1.0f);
			}else{
				if(m_half==3){
					m_winddirec+=180.0f;
					if(m_winddirec>360.0f){
						m_winddirec-=360.0f;
					}
					m_matchstate=9;
					bb_GSMatchUtility.g_GSMatch105MinuteEnergyRegain();
					m_matchmin=105;
					m_half+=1;
					c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Half Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
					c_TScreen_Match.m_DoHalfEnd();
					c_AudioManager.m_Get().p_Play("WhistleHT",1.0f,0.0f,-1,true,1.0f);
				}else{
					if(m_half==4){
						m_matchmin=120;
						m_half+=1;
						if(m_MatchOver()!=0){
							c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Full Time")+" "+String.valueOf(m_fixture.m_score1)+" - "+String.valueOf(m_fixture.m_score2)},null,false);
							m_matchstate=5;
							bb_GSMatchUtility.g_GSOnMatchOver();
						}else{
							c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_locale.g_GetLocaleText("Penalties")},null,false);
							// Penalties: state 7 and the action table hidden. The kicks start from
							// m_DoShootOut.
							m_matchstate=7;
							c_TScreen_Match.m_tbl_Action.m_alive=0;
						}
						c_TScreen_Match.m_DoHalfEnd();
						c_AudioManager.m_Get().p_Play("WhistleFT",1.0f,0.0f,-1,true,1.0f);
					}
				}
			}
		}
		// Refreshes the energy display after the regain calls above.
		c_TScreen_Match.m_UpdateEnergy();
		return 0;
	}
	
	/**
	 * Advances the shoot-out by one kick, or ends it. While undecided, the kick number rises and
	 * its parity picks the kicker: odd for team1, even for team2. Once decided, team2 wins only
	 * with more penalties, otherwise team1 is named. The match then ends in state 5 and the play
	 * button returns.
	 */
	public static int m_DoShootOut(){
		bb_various.g_Applog("DoShootOut");
		c_TScreen_Match.m_btn_Play.p_Hide();
		m_matchstate=8;
		m_chancestage=6;
		m_chancetype=4;
		// Stage 6 is set first, so m_UpdatePenalties next calls m_PenaltyStepUp for the new
		// kicker.
		if(m_CheckShootOutComplete()==0){
			m_penshootoutnumber+=1;
			int t_attteam=m_penshootoutnumber%2;
			if(t_attteam==0){
				m_attackingteam=m_team2;
			}else{
				if(t_attteam==1){
					m_attackingteam=m_team1;
				}
			}
		}else{
			String t_winner=m_team1.m_tla;
			if(m_fixture.m_penscore1<m_fixture.m_penscore2){
				t_winner=m_team2.m_tla;
			}
			c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_PENRESULT"),"$clubname",t_winner)},null,false);
			m_PlaySound_Goal();
			m_matchstate=5;
			bb_GSMatchUtility.g_GSOnMatchOver();
			m_penshootoutnumber+=1;
			c_TScreen_Match.m_btn_Play.p_Show();
		}
		return 0;
	}
	
	// Returns 1 once the penalty shoot-out is decided, otherwise 0
	public static int m_CheckShootOutComplete(){
		// Judged on the kick number already taken, since m_DoShootOut checks before it increments.
		int t_att=0;
		int t_chktype=0;
		int t_cmatchdone=0;
		// t_att is the side that took the latest kick: 1 (team1) for odd numbers and 2 (team2) for
		// even.
		t_chktype=m_penshootoutnumber%2;
		if(t_chktype==0){
			t_att=2;
		}else{
			if(t_chktype==1){
				t_att=1;
			}
		}
		bb_various.g_Applog("CheckShootOutComplete:"+String.valueOf(m_penshootoutnumber)+" att:"+String.valueOf(t_att));
		bb_various.g_Applog("fixture.penscore1:"+String.valueOf(m_fixture.m_penscore1));
		bb_various.g_Applog("fixture.penscore2:"+String.valueOf(m_fixture.m_penscore2));
		// Kicks 0 to 5 do not end it. After kick 6 a lead of more than 2 ends it; after 7, team1
		// more than 2 or team2 more than 1; after 8, more than 1 either way; after 9, team1 more
		// than 1 or any team2 lead; after 10, any difference. Beyond 10, only even kicks, which
		// complete a round, can end it. Example: after kick 7 with team2 ahead 3-1, the lead of 2
		// is more than 1, so it is done.
		if(m_penshootoutnumber==0 || m_penshootoutnumber==1 || m_penshootoutnumber==2 || m_penshootoutnumber==3 || m_penshootoutnumber==4 || m_penshootoutnumber==5){
			t_cmatchdone=0;
		}else{
			if(m_penshootoutnumber==6){
				if(m_fixture.m_penscore1-m_fixture.m_penscore2>2 || m_fixture.m_penscore2-m_fixture.m_penscore1>2){
					t_cmatchdone=1;
				}else{
					t_cmatchdone=0;
				}
			}else{
				if(m_penshootoutnumber==7){
					if(m_fixture.m_penscore1-m_fixture.m_penscore2>2 || m_fixture.m_penscore2-m_fixture.m_penscore1>1){
						t_cmatchdone=1;
					}else{
						t_cmatchdone=0;
					}
				}else{
					if(m_penshootoutnumber==8){
						if(m_fixture.m_penscore1-m_fixture.m_penscore2>1 || m_fixture.m_penscore2-m_fixture.m_penscore1>1){
							t_cmatchdone=1;
						}else{
							t_cmatchdone=0;
						}
					}else{
						if(m_penshootoutnumber==9){
							if(m_fixture.m_penscore1-m_fixture.m_penscore2>1 || m_fixture.m_penscore2-m_fixture.m_penscore1>0){
								t_cmatchdone=1;
							}else{
								t_cmatchdone=0;
							}
						}else{
							if(m_penshootoutnumber==10){
								if(m_fixture.m_penscore1!=m_fixture.m_penscore2){
									t_cmatchdone=1;
								}else{
									t_cmatchdone=0;
								}
							}else{
								if(t_att==1){
								}else{
									if(t_att==2){
										if(m_fixture.m_penscore1!=m_fixture.m_penscore2){
											t_cmatchdone=1;
										}else{
											t_cmatchdone=0;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_cmatchdone;
	}
	
	/**
	 * Debug overlay switched on by the Debug GoalAreas tweak. The value 1, 2 or 3 places the posts
	 * 215 pixels right, centred or 215 pixels left. Two half-alpha red rectangles are drawn from y
	 * 54 down to the goal line, widened by the Pitch PostSize tweak.
	 */
	public static int m_DrawGoalAreas(){
		c_TweakValueFloat t_tvfg=c_TweakValueFloat.m_Get("Debug","GoalAreas");
		int t_ga=(int)t_tvfg.m_value;
		if(t_ga!=0){
			float t_gl=m_goalline;
			float t_gp1=237.0f;
			float t_gp2=402.0f;
			float t_gpw=5.0f;
			t_tvfg=c_TweakValueFloat.m_Get("Pitch","PostSize");
			float t_gpd=t_tvfg.m_value;
			int t_1=t_ga;
			if(t_1==1){
				t_gp1+=215.0f;
				t_gp2+=215.0f;
			}else{
				if(t_1==2){
				}else{
					if(t_1==3){
						t_gp1-=215.0f;
						t_gp2-=215.0f;
					}
				}
			}
			bb_graphics.g_Translate(0.0f,0.0f);
			bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
			bb_graphics.g_SetAlpha(0.5f,0);
			bb_graphics.g_DrawRect(t_gp1-t_gpd,54.0f,t_gpw+t_gpd,t_gl-54.0f);
			bb_graphics.g_DrawRect(t_gp2-t_gpw,54.0f,t_gpw+t_gpd,t_gl-54.0f);
		}
		return 0;
	}
	
	/**
	 * Draws the cursor only when the GUI shows the mouse. The hover cursor appears over the ball,
	 * throughout drill 5, and in drills 1 and 7 when the pointer is beyond x 568 and y 888 outside
	 * state 3, the area where m_SetUp places the quit label at 566, 886.
	 */
	public static int m_DrawMouse(){
		if(c_TScreen.m_GUI_SHOWMOUSE){
			bb_graphics.g_SetAlpha(1.0f,0);
			if(c_TBall.m_overball!=0 || m_training==5){
				bb_graphics.g_DrawImage2(c_TScreen.m_cursor_over.p_GetAsset(),c_TBall.m_mx,c_TBall.m_my,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
			}else{
				if((m_training==7 || m_training==1) && c_TBall.m_mx>568.0f && c_TBall.m_my>888.0f && m_matchstate!=3){
					bb_graphics.g_DrawImage2(c_TScreen.m_cursor_over.p_GetAsset(),c_TBall.m_mx,c_TBall.m_my,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
				}else{
					bb_graphics.g_DrawImage2(c_TScreen.m_cursor.p_GetAsset(),c_TBall.m_mx,c_TBall.m_my,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
				}
			}
		}
		return 0;
	}

	// Finishes a chance; with the new appearance the unload is first delayed, and a retryable chance is restarted
	public static int m_EndChance( boolean appliedDelay ) {
		// With the new appearance this takes two calls. The first only starts the delayed unload
		// and returns 0; the work happens on a call with appliedDelay true.
		if( FreeStoryGlobals.g_IsAppearanceNew() ) {
			if( !appliedDelay ) {
				if( !c_MatchChance.m_delayingUnload ) {
					c_MatchChance.m_DelayUnload();
				}
				
				return 0;
			}
			
			// If this chance can reset, use the stored seed to restart play
			if( c_MatchChance.m_Retry() ) {
				m_matchstate = 6;
				c_MatchChance.m_Unload();
				
				// Restoring the seed captured before the chance was built makes m_InitChance
				// rebuild the same layout. m_DecStat(2) cancels the chance that m_InitChance
				// counts again.
				bb_random.g_Seed = m_chanceSeed;
				m_DecStat( 2 );
				m_InitChance();
				
				return 0;
			}
			
			c_MatchChance.m_Unload();
		}
		
		// State 1 returns to the match clock. The FreezeMatch tweak stops the scene before the
		// book screen is given the result.
		m_matchstate = 1;
		m_EndEngine( true );
		c_TweakValueFloat.m_Set( "Match","FreezeMatch",1.0F );
		c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
			
		if( m_minigame != null ) {
			m_minigame = null;
		}

		return 0;
	}

	/**
	 * Shuts the chance engine down. It stops slow motion and quick messages, silences the ambience
	 * channels for menu training, and sets the game state to 2 so m_Update no longer drives the
	 * match. It unloads a loaded chance scene, clears match assets through m_Clear when asked, and
	 * releases the current c_MatchChance.
	 */
	public static int m_EndEngine( boolean doClear ) {
		bb_various.g_Applog( "EndEngine" );
	
		c_TBall.m_SlowMo( false );
		c_TQuickMessage.m_ClearAll( true );
		
		if( m_menuTraining ) {
			bb_audio.g_StopChannel( 13 );
			bb_audio.g_StopChannel( 14 );
			bb_audio.g_StopChannel( 9 );
			bb_audio.g_StopChannel( 10 );
		}
	
		c_GameEngine.m_gamestate = 2;
		
		if( FreeStoryGlobals.g_IsAppearanceNew() ) {
			if( c_MatchChance.m_IsLoaded() ) {
				c_MatchChance.m_Unload();
			}
		}
	
		if( doClear ) {
			m_Clear();
		}
		
		c_MatchChance a_mchance = c_MatchChance.m_GetCurrent();
		if( a_mchance != null ) {
			a_mchance.p_Release();
		}
	
		return 0;
	}
	
	// End the match
	public static int m_EndMatch( boolean willReplay ) {
		// Resets both away-kit flags and the fast-forward tweak so the next fixture starts in home
		// kits at normal speed, then hands the fixture to the game-side end routine.
		m_team1.m_awaykit=0;
		m_team2.m_awaykit=0;
	
		if( m_twk_ffMatch != null ) {
			m_twk_ffMatch.m_value = 0;
		}

		bb_GSMatchUtility.g_GSEndMatch( m_fixture, willReplay );
		
		return 0;
	}
	
	/**
	 * Ends the trial by clearing m_trial and shows the club-offer message, with the club name, its
	 * m_tla and the league's m_tla filled in. A premium career shows the premium message instead,
	 * whose action starts the premium club.
	 */
	public static int m_EndTrial(){
		m_trial=0;
		c_TCompetition t_comp=c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.m_leagueid);
		String t_msg=bb_locale.g_GetLocaleText("CMESSAGE_TRIALSUCCESSMOBILE");
		t_msg=bb_std_lang.replace(t_msg,"$clubname",FreeStoryGlobals.g_player.m_myclub.m_name);
		t_msg=bb_std_lang.replace(t_msg,"$labelname",FreeStoryGlobals.g_player.m_myclub.m_tla);
		t_msg=bb_std_lang.replace(t_msg,"$leaguename",t_comp.m_tla);
		String social_msg=bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_NEWCAREER");
		social_msg=bb_std_lang.replace(social_msg,"$clubname",FreeStoryGlobals.g_player.m_myclub.m_name);
		social_msg=bb_std_lang.replace(social_msg,"$playername",FreeStoryGlobals.g_player.m_shortname);
		
		if (FreeStoryGlobals.g_player.m_careerPremium!=0) {
			c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
			
			t_msg=bb_locale.g_GetLocaleText("CMESSAGE_TRIALSUCCESS_PREMIUM");
			TScreen_Message.SetUpScreen(t_msg, false, true, "StartPremClub", 0, "", "", 1, true, "", "", false);
		}else{
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(t_msg,false,true,"TrialDone",0,"","",1,true,social_msg,"",false);
		} 
		return 0;
	}
	
	/**
	 * Clears the first instruction label, and the second one too when both is true.
	 */
	public static int m_EraseInstructions( boolean both ) {
		m_lbl_Instrucs1.m_txt = "";
		if( both ) {
			m_lbl_Instrucs2.m_txt="";
		}
		
		return 0;
	}
	
	/**
	 * Maps crowd level to volume: 100 gives 1, 40 gives 0.5, 10 gives 0.3 and 0 gives 0. Any other
	 * value keeps 1.
	 */
	public static float m_GetCrowdVol() {
		float vol = 1;
		if( m_crowdsize==100 ) {
			vol = 1;
		} else if( m_crowdsize==40 ) {
			vol = .5f;
		} else if( m_crowdsize==10 ) {
			vol = .3f;
		} else if( m_crowdsize==0 ) {
			vol = 0;
		}

		return vol;
	}
	
	// Get the team whose stadium the match should use
	public static c_TBase_Team m_GetStadiumTeam() {
		c_TBase_Team stadium_team = m_team1;
		// At club level a cup final is played at team1's nation, or for locale 1 at the
		// competition's host nation for the current year; other club games use team1. If a lookup
		// gives null, team1 stays.
		if( m_comp.m_level == 0 ) {
			c_TClub club1 = c_TClub.m_SelectById( m_team1.m_id );
			// For a cup final, use the club's nation or the competition's host nation
			if( m_comp.p_IsCupFinal( false ) != 0 ) {
				if( m_comp.m_locale == 0 ) {
					c_TNation nation = null;
					
					if( club1!=null ) {
						c_TNation nation1 = c_TNation.m_SelectById( club1.m_nationid );
						if( nation1!=null ) {
							nation = nation1;
						}
					}
					
					if( nation != null ) {
						stadium_team = nation;
					}
				} else if( m_comp.m_locale == 1 ) {
					c_TNation nation2=c_TNation.m_SelectById( m_comp.p_GetBasedNationId( FreeStoryGlobals.g_player.m_date.p_GetYear() ) );
					if( nation2 != null ) {
						stadium_team = nation2;
					}
				}
			}
		} else if( m_comp.m_level == 1 ) {
			// For international competitions with locale 2 or status 1 and a duration of 4 or
			// less, the final is held at the host nation and other games at one of that nation's
			// clubs.
			c_TBase_Team stadium_team2 = m_team1;
			if( m_comp.m_locale == 2 || m_comp.m_compstatus==1 ) {
				if( m_comp.m_duration <= 4 ) {
					// Outside the final, pick one of the host nation's club stadiums depending on the date
					if( m_comp.p_IsCupFinal( false )==0 ) {
						c_TNation nation3 = c_TNation.m_SelectById( m_comp.p_GetBasedNationId( FreeStoryGlobals.g_player.m_date.p_GetYear() ) );
						bb_various.g_Applog( nation3.m_tla );
						c_ArrayList9 clubs_list = c_TClub.m_GetListByNationId( nation3.m_id );
						c_TBase_Team.m_sortby = 11;
						clubs_list.p_Sort3( true, null );
						c_IDepEnumerator9 enumerator = clubs_list.p_ObjectEnumerator();
						int count = 0;
						while( enumerator.p_HasNext() )
						{
							c_TClub club = enumerator.p_NextObject();
							// Clubs are sorted with sort key 11, then the club at position sdate %
							// 6 is chosen, so the venue changes with the date. Example: sdate 1003
							// gives 1, the second club. A nation with fewer clubs ends the loop
							// with team1 kept.
							if( count == FreeStoryGlobals.g_player.m_date.m_sdate % 6 ) {
								bb_various.g_Applog( "ChoosingClubStadium: " + club.m_tla );
								stadium_team = club;
								break;
							}
							count+=1;
						}
						
					} else {
						c_TNation nation4 = c_TNation.m_SelectById( m_comp.p_GetBasedNationId( FreeStoryGlobals.g_player.m_date.p_GetYear() ) );
						
						if( nation4 != null ) {
							stadium_team = nation4;
						}
					}
				}
			}
		}
		
		return stadium_team;
	}
	
	public static int m_GetState() {
		return m_matchstate;
	}
	
	/**
	 * The scaled value is the one shown to the player; the raw value is the one set-up code
	 * compares with thresholds.
	 */
	public static float m_GetWindSpeed( boolean bscaled ) {
		return bscaled ? m_windspeedscalar : m_windspeed;
	}
	/**
	 * Header types 9, 10 and 13 pick from 5 header lines, other types from 10 lines. The loop
	 * re-rolls until the index differs from the last one, which is shared by both sets, and then
	 * fills in the player's short name.
	 */
	public static String m_GetTextChanceForPlayer() {
		int rand_max = 10;
		
		if( m_chancetype == 9 || m_chancetype == 10 || m_chancetype == 13 ) {
			rand_max = 5;
		}

		// Pick a text different from the last one shown
		while( true ) {
			int txt=bb_various.g_Rand( rand_max );
			if( txt != m_lasttext_chanceforplayer ) {
				m_lasttext_chanceforplayer = txt;
				break;
			}
		}

		String text = "";
		if( m_chancetype == 9 || m_chancetype == 10 || m_chancetype == 13 ) {
			text = bb_locale.g_GetLocaleText( "CMATCHTEXT_CHANCEFORPLAYERHEADER" + String.valueOf( m_lasttext_chanceforplayer ) );
		} else {
			text = bb_locale.g_GetLocaleText( "CMATCHTEXT_CHANCEFORPLAYER" + String.valueOf( m_lasttext_chanceforplayer ) );
		}
		
		text = bb_std_lang.replace( text, "$playername", FreeStoryGlobals.g_player.m_shortname );
		
		return text;
	}
	
	public static int m_GoBackToHack() {
		c_GameEngine.m_gamestate = 2;
		HackScreen.setUpScreen();
		
		return 0;
	}
	
	/**
	 * True in drill 9, or in a match chance whose original type was 12, which m_InitChance builds
	 * as the defence minigame.
	 */
	public static boolean m_InDefenseMinigame() {
		return ( m_training == 9 || ( m_training == 0 && m_originalchancetype == 12 ) );
	}

	/**
	 * Advances one match minute, stamps m_matchtick so m_ShouldGoToNextMinute waits again, and
	 * drains energy. It returns false when the minute crosses the end of the period (45, 90, 105
	 * or 120) after m_DoHalfEnds has run, so the caller skips the events for that minute.
	 */
	public static boolean m_IncrementMinute() {
		m_matchmin += 1;
		m_matchtick = bb_app.g_Millisecs();
		m_DepletePlayerEnergy();

		switch( m_half ) {
			case 1: {
				if( m_matchmin > 45 ) {
					m_DoHalfEnds();
					return false;
				}
				
				break;
			}
			case 2: {
				if( m_matchmin > 90 ) {
					m_DoHalfEnds();
					return false;
				}
				
				break;
			}
			case 3: {
				if( m_matchmin > 105 ) {
					m_DoHalfEnds();
					return false;
				}
				
				break;
			}
			case 4: {
				if( m_matchmin > 120 ) {
					m_DoHalfEnds();
					return false;
				}
				
				break;
			}
		}
	
		return true;
	}
    /**
     * True for stadium sizes 3 and 4 only; size 5 is left out.
     */
    public static boolean m_IsBigStadium(){
        return m_stadsize!=5 && m_stadsize>2;
    }
    /**
     * True only in state 2 for the header types 9, 10 and 13.
     */
    public static boolean m_IsHeader(){
        return m_matchstate==2 && (m_chancetype==9 || m_chancetype==10 || m_chancetype==13);
    }
    /**
     * True for the corner, set-piece and penalty types 7, 3 and 4.
     */
    public static boolean m_IsSetPiece(){
        return m_chancetype==7 || m_chancetype==3 || m_chancetype==4;
    }
    /**
     * Builds the playable scene for m_chancetype. It clears players, resets the ball, loads the
     * pitch, and creates keeper, defenders and teammates unless a bespoke id supplies the layout.
     * Then it applies the tags and sets up c_MatchChance with the matching scene kind. Negative
     * m_numOfDefenders or m_numOfTeammates are replaced by each type's default and written back
     * into those fields.
     */
    public static int m_InitChance(){
        m_chancestage=0;
        c_TMatchPlayer.m_ClearAll();
        // With no defenders there is no one to be offside against, so the check is turned off.
        if(m_numOfDefenders==0){
            c_TMatchPlayer.m_checkForOffside=false;
        }else{
            c_TMatchPlayer.m_checkForOffside=true;
        }
        // The previous minigame is released before any type can create a new one.
        if(m_minigame!=null){
            m_minigame.p_Release();
            m_minigame=null;
        }
        // The header label starts hidden; the header types show it below.
        m_lbl_Header.p_SetAlph(0.0f,0.0f,1.0f);
        m_headerUpdateDir=0;
        // The intercept uses the drill set-up in m_SetUpIntercept instead of the generic player
        // loops, and never counts a chance through m_AddStat.
        if(m_chancetype==6){
            bb_std_lang.print("CCHANCETYPE_INTERCEPT");
            m_LoadPitchImages(0,0,1);
            c_TBall.m_Reset(m_chancetype);
            m_btnalpha=1.5f;
            m_SetUpIntercept(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_oppteam.m_strength,FreeStoryGlobals.g_player.p_GetPace(true));
        }else if(m_chancetype==12){
            bb_std_lang.print("CCHANCETYPE_DEFENCE");
            // Defence sets the EventDribbling tweak for this chance, and its minigame object
            // builds the players.
            c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",1.0f);
            m_LoadPitchImages(m_training,1,1);
            c_TBall.m_Reset(m_chancetype);
            m_minigame=new c_MGDefenseMatch().m_MGDefenseMatch_new();
            m_minigame.p_SetUp2();
            m_SetTags();
            c_MatchChance.m_SetUp(c_MatchChance.m_Defense);
        }else if(m_chancetype==11){
            bb_std_lang.print("CCHANCETYPE_DRIBBLE");
            c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",1.0f);
            c_TBall.m_Reset(m_chancetype);
            // A bespoke chance places its own players, so the generic tags apply only when there
            // is no bespoke id.
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_LoadPitchImages(0,0,1);
            m_btnalpha=1.5f;
            m_SetUpDribbling(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_oppteam.m_strength,FreeStoryGlobals.g_player.p_GetPace(true));
            if(m_bespokeChanceId.compareTo("")==0){
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Dribbling);
            // Queues tutorial step 120 of type 0 for the first update.
            m_nextTutorialType=0;
            m_nextTutorialStep=120;
        }else if(m_chancetype==1){
            bb_std_lang.print("CCHANCETYPE_MIDFIELD");
            if(m_CheckFansBoo()){
                return 0;
            }
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            // Counts the chance in the player's stats; a retry cancels this first with m_DecStat.
            m_AddStat(2);
            m_LoadPitchImages(0,0,1);
            if(m_bespokeChanceId.compareTo("")==0){
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                // Midfield defaults: 8 defenders and 2 teammates.
                for(int t_j=1;t_j<=m_numOfDefenders;t_j=t_j+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,true,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j2=1;t_j2<=m_numOfTeammates;t_j2=t_j2+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,true,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Midfield);
        }else if(m_chancetype==2){
            bb_std_lang.print("CCHANCETYPE_ATTACK");
            if(m_CheckFansBoo()){
                return 0;
            }
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,1);
            if(m_bespokeChanceId.compareTo("")==0){
                float t_def=m_oppteam.m_strength;
                // With the LastChance tweak on, the keeper and defenders get LastChanceOppBoost
                // added to their strength.
                if(c_TweakValueFloat.m_Get("Match","LastChance").p_Output()!=0.0f){
                    t_def+=c_TweakValueFloat.m_Get("Match","LastChanceOppBoost").p_Output();
                }
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(t_def,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j3=1;t_j3<=m_numOfDefenders;t_j3=t_j3+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),t_def,false,false,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=1;
                }
                for(int t_j4=1;t_j4<=m_numOfTeammates;t_j4=t_j4+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,true,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
        }else if(m_chancetype==9){
            bb_std_lang.print("CCHANCETYPE_MIDFIELDHEADER");
            if(m_CheckFansBoo()){
                return 0;
            }
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,0,1);
            // The header label goes 150 pixels left of and 20 below the start point at full text
            // alpha; m_UpdateMatch then makes it pulse.
            m_lbl_Header.p_SetPosition3(m_startx-150,m_starty+20,true);
            m_lbl_Header.p_SetAlph(0.0f,1.0f,1.0f);
            m_headerUpdateDir=-1;
            if(m_bespokeChanceId.compareTo("")==0){
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j5=1;t_j5<=m_numOfDefenders;t_j5=t_j5+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,true,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j6=1;t_j6<=m_numOfTeammates;t_j6=t_j6+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,true,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Midfield);
        }else if(m_chancetype==10){
            bb_std_lang.print("CCHANCETYPE_ATTACKHEADER");
            if(m_CheckFansBoo()){
                return 0;
            }
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,1);
            m_lbl_Header.p_SetPosition3(m_startx-150,m_starty+20,true);
            m_lbl_Header.p_SetAlph(0.0f,1.0f,1.0f);
            m_headerUpdateDir=-1;
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j7=1;t_j7<=m_numOfDefenders;t_j7=t_j7+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=1;
                }
                for(int t_j8=1;t_j8<=m_numOfTeammates;t_j8=t_j8+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,true,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
        }else if(m_chancetype==3){
            bb_std_lang.print("CCHANCETYPE_SETPIECE");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,0);
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j9=1;t_j9<=m_numOfDefenders;t_j9=t_j9+1){
                    // With the keeper shown, defenders 4 onward get the first flag set; with the
                    // keeper hidden the condition covers every index, so all of them do.
                    if(t_j9>3 || (m_hideKeeper && t_j9<6)){
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,true,false,false,"");
                    }else{
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                    }
                }
                // Set pieces default to no teammates.
                if(m_numOfTeammates<0){
                    m_numOfTeammates=0;
                }
                for(int t_j10=1;t_j10<=m_numOfTeammates;t_j10=t_j10+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
        }else if(m_chancetype==7){
            bb_std_lang.print("CCHANCETYPE_CORNER");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,0);
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    // Corners default to 4 defenders and 2 teammates.
                    m_numOfDefenders=4;
                }
                for(int t_j11=1;t_j11<=m_numOfDefenders;t_j11=t_j11+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j12=1;t_j12<=m_numOfTeammates;t_j12=t_j12+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Wing);
        }else if(m_chancetype==8){
            bb_std_lang.print("CCHANCETYPE_WING");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,0);
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=5;
                }
                for(int t_j13=1;t_j13<=m_numOfDefenders;t_j13=t_j13+1){
                    // Wing chances give the third flag to the second-to-last defender, which is
                    // defender 4 with the default of 5.
                    if(t_j13==m_numOfDefenders-1){
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,true,"");
                    }else{
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                    }
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j14=1;t_j14<=m_numOfTeammates;t_j14=t_j14+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Wing);
        }else if(m_chancetype==13){
            bb_std_lang.print("CCHANCETYPE_WINGHEADER");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,0);
            m_lbl_Header.p_SetPosition3(m_startx-150,m_starty+20,true);
            m_lbl_Header.p_SetAlph(0.0f,1.0f,1.0f);
            m_headerUpdateDir=-1;
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=5;
                }
                for(int t_j15=1;t_j15<=m_numOfDefenders;t_j15=t_j15+1){
                    if(t_j15==m_numOfDefenders-1){
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,true,"");
                    }else{
                        c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                    }
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=2;
                }
                for(int t_j16=1;t_j16<=m_numOfTeammates;t_j16=t_j16+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Wing);
        }else if(m_chancetype==4){
            bb_std_lang.print("CCHANCETYPE_PENALTY");
            c_TBall.m_Reset(m_chancetype);
            if(m_bespokeChanceId.compareTo("")!=0){
                c_BespokeChanceManager.m_SetupChance(m_bespokeChanceId);
            }
            m_AddStat(2);
            m_LoadPitchImages(0,1,0);
            if(m_bespokeChanceId.compareTo("")==0){
                if(!m_hideKeeper){
                    c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength,"");
                }
                if(m_numOfDefenders<0){
                    m_numOfDefenders=8;
                }
                for(int t_j17=1;t_j17<=m_numOfDefenders;t_j17=t_j17+1){
                    c_TMatchPlayer.m_CreateDefender(m_oppteam.m_kitstylehome,m_oppteam.p_GetShirtColour1(false),m_oppteam.p_GetShirtColour2(false),m_oppteam.p_GetShortsColour(false),m_oppteam.m_strength,false,false,false,"");
                }
                if(m_numOfTeammates<0){
                    m_numOfTeammates=4;
                }
                for(int t_j18=1;t_j18<=m_numOfTeammates;t_j18=t_j18+1){
                    c_TMatchPlayer.m_CreateAttacker(m_myteam.m_kitstylehome,m_myteam.p_GetShirtColour1(false),m_myteam.p_GetShirtColour2(false),m_myteam.p_GetShortsColour(false),m_myteam.m_strength,false,"");
                }
                m_SetTags();
            }
            c_MatchChance.m_SetUp(c_MatchChance.m_Penalty);
        }
        // Runs after any branch: wall locations are updated, players off screen removed, and the
        // tutorial and chance scene told about the current players. An unknown type skips the
        // set-up but still reaches these calls.
        c_TMatchPlayer.m_UpdateWallLocations();
        c_TMatchPlayer.m_RemovePlayersOffScreen();
        c_Tutorial.m_OnEnterMatchChance(m_chancetype);
        c_MatchChance.m_UpdateCurrentPlayers();
        return 0;
    }
    /**
     * Loads crowd sounds for level 0, 10, 40 or 100. Level 0 loads only one ambience loop, so the
     * groan, goal and cheer sounds keep whatever was loaded before. The clap and the second
     * ambience load for every level.
     */
    public static void m_LoadCrowdAmbience(int t_crowdsize) {
        int t_size=t_crowdsize;
        if(t_size==0) {
            m_sndCrowdAmbience=bb_various.g_LoadMySound("Sounds/NSC_Crowd_Ambience_Pavilion_Loop."+FreeStoryGlobals.g_fmt);
        } else if(t_size==10) {
            m_sndCrowdOh=bb_various.g_LoadMySound("Sounds/CrowdOh_0."+FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal=bb_various.g_LoadMySound("Sounds/CrowdGoal_0."+FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_0."+FreeStoryGlobals.g_fmt);
            m_sndCrowdAmbience=bb_various.g_LoadMySound("Sounds/CrowdAmbience_0."+FreeStoryGlobals.g_fmt);
        } else if(t_size==40) {
            m_sndCrowdOh=bb_various.g_LoadMySound("Sounds/CrowdOh."+FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal=bb_various.g_LoadMySound("Sounds/CrowdGoal_1."+FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1."+FreeStoryGlobals.g_fmt);
            m_sndCrowdAmbience=bb_various.g_LoadMySound("Sounds/CrowdAmbience_1."+FreeStoryGlobals.g_fmt);
        } else if(t_size==100) {
            m_sndCrowdOh=bb_various.g_LoadMySound("Sounds/CrowdOh."+FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal=bb_various.g_LoadMySound("Sounds/CrowdGoal_1."+FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1."+FreeStoryGlobals.g_fmt);
            m_sndCrowdAmbience=bb_various.g_LoadMySound("Sounds/CrowdAmbience_1."+FreeStoryGlobals.g_fmt);
        }
        m_sndClap=bb_various.g_LoadMySound("Sounds/TrainingClap."+FreeStoryGlobals.g_fmt);
        m_sndCrowdAmbience2=bb_various.g_LoadMySound("Sounds/CrowdAmbience_1b."+FreeStoryGlobals.g_fmt);
    }
    /**
     * Chooses and loads the pitch and mowing images and tells c_MatchChance which pitch variant to
     * use. Drill types 1 to 9 each have fixed images. Type 0 (a match chance) picks a midfield or
     * attack pitch from m_pitchside and the attack flag. It ends by recording side and attack and
     * computing the centred draw origin and the mow tile origin.
     */
    public static int m_LoadPitchImages(int t_traintyp,int t_attack,int t_allowsideattack) {
        int t_x=0;
        int t_y=0;
        bb_various.g_Applog("LoadPitchImages:"+String.valueOf(t_traintyp));
        bb_various.g_Applog("Attack="+String.valueOf(t_attack));
        // When m_repeatpitchside is set, the call only clears the flag and keeps every image and
        // origin as they are.
        if(m_repeatpitchside) {
            m_repeatpitchside=false;
        } else {
            bb_various.g_DiscardImage2(m_imgPitch);
            m_imgPitch=null;
            bb_various.g_DiscardImage2(m_imgMow);
            m_imgMow=null;
            int t_trainType=t_traintyp;
            if(t_trainType==1) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/AttackMow1_b.png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("b",false,1);
                c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
            } else if(t_trainType==2) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchM_a.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("a",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Midfield);
            } else if(t_trainType==3) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("b",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
            } else if(t_trainType==4) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("b",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
            } else if(t_trainType==6) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchM_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("b",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Midfield);
            } else if(t_trainType==5) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchM_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Dribbling);
            } else if(t_trainType==8) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Blank.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Dribbling);
            } else if(t_trainType==9) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Blank.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                c_MatchChance.m_SetPitch("",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Dribbling);
            } else if(t_trainType==7) {
                m_pitchside=1;
                m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_b.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                if(m_mowtype==1) {
                    m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/AttackMow1_b.png",1,c_Image.m_DefaultFlags,false,0,0);
                } else {
                    m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                }
                c_MatchChance.m_SetPitch("b",false,0);
                c_MatchChance.m_SetUp(c_MatchChance.m_Attack);
            } else if(t_trainType==0) {
                String t_str="";
                int t_side=m_pitchside;
                // Side 1 uses the b images, sides 0 and 2 the a images; side 2 also asks
                // c_MatchChance to mirror.
                if(t_side==0) {
                    t_str="a";
                } else if(t_side==1) {
                    t_str="b";
                } else if(t_side==2) {
                    t_str="a";
                }
                c_MatchChance.m_SetPitch(t_str,m_pitchside==2,0);
                if(m_chancetype==11) {
                    m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Blank.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                    if(m_mowtype==1) {
                        m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/AttackMow1_"+t_str+".png",1,c_Image.m_DefaultFlags,false,0,0);
                    } else {
                        m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                    }
                } else {
                    // Corner and wing types 7, 8 and 13 use the c variant, mirrored by
                    // m_chanceReversePitch.
                    if(m_chancetype==7 || m_chancetype==8 || m_chancetype==13) {
                        c_MatchChance.m_SetPitch("c",m_chanceReversePitch,0);
                    }
                    int t_attackType=t_attack;
                    if(t_attackType==0) {
                        // Types 6 and 10 are moved to side 1 with the b images.
                        if(m_chancetype==6 || m_chancetype==10) {
                            t_str="b";
                            m_pitchside=1;
                        }
                        if(m_lastpitchside!=m_pitchside || m_lastattack==1 || m_imgPitch==null || m_imgMow==null) {
                            m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchM_"+t_str+".jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                            if(m_mowtype==1) {
                                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow1_"+t_str+".png",1,c_Image.m_DefaultFlags,false,0,0);
                            } else {
                                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                            }
                        }
                    } else if(t_attackType==1) {
                        // When side attacks are not allowed, the attack pitch is side 1; the new
                        // appearance also resets the chance pitch for types other than corners and
                        // wings.
                        if(t_allowsideattack==0) {
                            t_str="b";
                            m_pitchside=1;
                            if(FreeStoryGlobals.g_IsAppearanceNew()) {
                                if(m_chancetype!=7 && m_chancetype!=8 && m_chancetype!=13) {
                                    c_MatchChance.m_SetPitch(t_str,m_chanceReversePitch,0);
                                }
                            }
                        }
                        if(m_lastpitchside!=m_pitchside || m_lastattack==0 || m_imgPitch==null || m_imgMow==null) {
                            m_imgPitch=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchA_"+t_str+".jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0,0);
                            if(m_mowtype==1) {
                                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/AttackMow1_"+t_str+".png",1,c_Image.m_DefaultFlags,false,0,0);
                            } else {
                                m_imgMow=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Mow"+String.valueOf(m_mowtype)+".png",1,c_Image.m_DefaultFlags,false,0,0);
                            }
                        }
                    }
                }
            }
            if(m_imgMow==null || m_imgPitch==null) {
                if(m_imgMow==null) {
                    bb_various.g_Applog("NO MOW!");
                }
                if(m_imgPitch==null) {
                    bb_various.g_Applog("NO PITCH!");
                }
                bb_various.g_Applog("pitchside="+String.valueOf(m_pitchside));
                bb_various.g_Applog("mowtype="+String.valueOf(m_mowtype));
            }
            // Only the classic appearance measures the pitch; otherwise the last classic size
            // stays in the fields.
            if(FreeStoryGlobals.g_IsAppearanceClassic()) {
                m_imgPitchWidth=m_imgPitch.p_Width();
                m_imgPitchHeight=m_imgPitch.p_Height();
                if(FreeStoryGlobals.g_useResizedMatchAssets) {
                    m_imgPitchWidth*=2.0f;
                }
                if(FreeStoryGlobals.g_useResizedMatchAssets) {
                    m_imgPitchHeight*=2.0f;
                }
            }
            // Records what was loaded, for comparison on the next call.
            m_lastpitchside=m_pitchside;
            m_lastattack=t_attack;
            if(m_training==0) {
                if(t_attack!=0) {
                    int t_windSide=m_pitchside;
                    if(t_windSide==0) {
                    } else if(t_windSide==1) {
                    } else if(t_windSide==2) {
                        if(m_GetWindSpeed(true)<1.0f) {
                        }
                    }
                }
            }
            // Centres the scaled pitch on (320, 480); a 640-wide image at scale 1 gives x 0.
            m_masterpx=320.0f-m_imgPitchWidth/2.0f*FreeStoryGlobals.g_drawscl;
            m_masterpy=480.0f-m_imgPitchHeight/2.0f*FreeStoryGlobals.g_drawscl;
            t_x=320;
            // These loops end with m_mowx -256 and m_mowy -128. x takes 320, 64 and -192, the last
            // minus 64; y takes 480, 224 and -32, the last minus 96.
            while(t_x>=-256) {
                m_mowx=t_x-64;
                t_x=t_x-256;
            }
            t_y=480;
            while(t_y>=-256) {
                m_mowy=t_y-96;
                t_y=t_y-256;
            }
        }
        return 0;
    }
    /**
     * Takes a life unless lives are 99, then plays a failure sound chosen by drill. Unless drill 8
     * or 9 still has a life, it marks the attempt failed, resets the streak, kills a live ball and
     * shows the fail message. Menu training also updates the lives HUD, except on tutorial levels
     * below 5.
     */
    public static int m_LoseLife(boolean t_playSnd) {
        if(m_lives!=99) {
            m_lives-=1;
        }
        if(t_playSnd) {
            if(m_training==7) {
                bb_various.g_PlayMySound(m_sndCrowdOh,12,0,1.0f,1.0f,true);
            } else if(m_menuTraining) {
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,12,0,1.0f,1.0f,true);
            } else {
                m_PlaySound_TrainingFailure();
            }
        }
        // Drills 8 and 9 continue while a life remains: going from 2 lives to 1 continues, from 1
        // to 0 fails.
        if(!((m_training==8 || m_training==9) && m_lives>=1)) {
            m_success=0;
            m_successcount=0;
            if(c_TBall.m_alive!=0) {
                c_TBall.m_Die(false,false,true);
            }
            if(FreeStoryGlobals.g_IsAppearanceNew() && (m_training==7 || m_training==4 || m_training==3)) {
                c_MatchChance.m_CheckMessage(false,true);
            } else {
                if(FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage","SplashOutcome",-1.0f);
                }
                c_TQuickMessage.m_Create("splashmessage",bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Fail!")),m_msgspeed);
            }
        }
        if(m_menuTraining) {
            if(!(m_training==1 && m_level<5)) {
                c_MinigameHud.m_SetLives(m_lives);
                c_MinigameHud.m_ShowLoseLife(m_lives);
            }
        }
        return 0;
    }
    /**
     * Returns 1 and sets the result type when the fixture is decided now, otherwise 0. It is
     * called after m_half has been raised, so half 3 means after 90 minutes and half 5 after 120.
     * Types 1 and 4 end at 90. Type 2 ends at 90 and creates a replay fixture on a draw. Type 3
     * ends only on a winner, otherwise sets result 3. Type 5 compares aggregates.
     */
    public static int m_MatchOver() {
        int t_matchType=m_fixture.m_matchtype;
        if(t_matchType==1) {
            if(m_half==3) {
                m_fixture.m_resulttype=1;
                return 1;
            }
        } else if(t_matchType==2) {
            if(m_half==3) {
                m_fixture.m_resulttype=1;
                if(m_fixture.m_score1==m_fixture.m_score2) {
                    m_fixture.p_CreateReplayFixture();
                }
                return 1;
            }
        } else if(t_matchType==3) {
            if(m_half==3) {
                if(m_fixture.m_score1!=m_fixture.m_score2) {
                    m_fixture.m_resulttype=1;
                    return 1;
                }
            } else if(m_half==5) {
                if(m_fixture.m_score1!=m_fixture.m_score2) {
                    m_fixture.m_resulttype=2;
                    return 1;
                }
            }
            m_fixture.m_resulttype=3;
        } else if(t_matchType==4) {
            if(m_half==3) {
                m_fixture.m_resulttype=1;
                return 1;
            }
        } else if(t_matchType==5) {
            if(m_half==3) {
                // Two-legged type 5: a different plain aggregate ends it with result 5. On a level
                // aggregate, a second test counts score2 and m_leg1scr2 twice. Example: first leg
                // 1-0, this match 2-1: aggregates 2 and 2, then 1 + 2 = 3 against 0 + 2 = 2, so
                // result 4.
                if(m_leg1scr1+m_fixture.m_score2>m_leg1scr2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=5;
                    return 1;
                } else if(m_leg1scr1+m_fixture.m_score2<m_leg1scr2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=5;
                    return 1;
                } else if(m_leg1scr1+m_fixture.m_score2*2>m_leg1scr2*2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=4;
                    return 1;
                } else if(m_leg1scr1+m_fixture.m_score2*2<m_leg1scr2*2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=4;
                    return 1;
                }
            } else if(m_half==5) {
                // After extra time only the plain aggregate is checked, giving result 2. A tie
                // sets result 3 and returns 0, which leads to penalties.
                if(m_leg1scr1+m_fixture.m_score2>m_leg1scr2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=2;
                    return 1;
                } else if(m_leg1scr1+m_fixture.m_score2<m_leg1scr2+m_fixture.m_score1) {
                    m_fixture.m_resulttype=2;
                    return 1;
                }
                m_fixture.m_resulttype=3;
            }
        }
        return 0;
    }
    /**
     * Stage 2 makes m_UpdateChance decide the shot next; the line names the defending team.
     */
    public static String m_MoveForward() {
        bb_various.g_Applog("MoveForward");
        m_chancetime=bb_app.g_Millisecs();
        m_chancestage=2;
        return bb_std_lang.replace(bb_locale.g_GetLocaleText("CCHANCESTAGE_MOVEFORWARD"+String.valueOf(bb_various.g_Rand(10))),"$teamname",m_defendingteam.m_tla);
    }
    /**
     * Posts one of 6 lines for focus 1, 2 or 3. It then records the focus and minute so
     * m_UpdateClock waits before commenting again, and resets m_chancetime so the line gets its
     * full display time.
     */
    public static void m_OnFocusChanged() {
        int t_focus=FreeStoryGlobals.g_player.m_focus;
        if(t_focus==1) {
            c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_FOCUSDEFENSE"+String.valueOf(bb_various.g_Rand(6))),"$playername",FreeStoryGlobals.g_player.m_shortname)},m_myteam,false);
        } else if(t_focus==2) {
            c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_FOCUSBALANCED"+String.valueOf(bb_various.g_Rand(6))),"$playername",FreeStoryGlobals.g_player.m_shortname)},m_myteam,false);
        } else if(t_focus==3) {
            c_TScreen_Match.m_UpdateScores(m_fixture,new String[]{String.valueOf(m_matchmin),bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_FOCUSATTACK"+String.valueOf(bb_various.g_Rand(6))),"$playername",FreeStoryGlobals.g_player.m_shortname)},m_myteam,false);
        }
        m_lastfocus=FreeStoryGlobals.g_player.m_focus;
        m_lasttexttime_focus=m_matchmin;
        m_chancetime=bb_app.g_Millisecs();
    }

    /**
     * Only work rates 1 and 3 get a line; 2 is still recorded, so changing back to it is not
     * commented.
     */
    public static void m_OnWorkrateChanged() {
        c_TPlayer player = FreeStoryGlobals.g_player;
        if (player.m_workrate == 1) {
            String[] sArr = new String[2];
            sArr[0] = String.valueOf(m_matchmin);
            sArr[1] = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_WORKRATELIGHT" + String.valueOf(bb_various.g_Rand(6))), "$playername", FreeStoryGlobals.g_player.m_shortname);
            c_TScreen_Match.m_UpdateScores(m_fixture, sArr, m_myteam, false);
        } else if (player.m_workrate == 3) {
            String[] sArr2 = new String[2];
            sArr2[0] = String.valueOf(m_matchmin);
            sArr2[1] = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_WORKRATEHARD" + String.valueOf(bb_various.g_Rand(6))), "$playername", FreeStoryGlobals.g_player.m_shortname);
            c_TScreen_Match.m_UpdateScores(m_fixture, sArr2, m_myteam, false);
        }
        m_lastworkrate = FreeStoryGlobals.g_player.m_workrate;
        m_lasttexttime_workrate = m_matchmin;
        m_chancetime = bb_app.g_Millisecs();
    }

    /**
     * Classic appearance with sound plays a click; every other case hides the HUD. Game state 2
     * stops match updates, and the quit dialog's action depends on whether this is drill 1.
     */
    public static int m_PauseArcade(boolean playsound) {
        if (FreeStoryGlobals.g_IsAppearanceClassic() && playsound) {
            bb_various.g_PlayMySound(c_TScreen.m_sndClick, 1, 0, 1.0f, 1.0f, true);
        } else {
            c_MinigameHud.m_Hide(true);
        }
        c_TQuickMessage.m_ClearAll(true);
        c_GameEngine.m_gamestate = 2;
        if (m_training == 1) {
            c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
            TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_QUIT"), true, true, "QuitTutorial", 0, "", "", 1, false, "", "", true);
        } else {
            c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
            TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_QUIT"), true, true, "QuitArcade", 0, "", "", 1, false, "", "", true);
        }
        c_TScreen.m_mdown = -1;
        return 0;
    }

    /**
     * Freezes the match tweak and pauses the current scene's player and ball animations.
     */
    public static void m_PauseReplay() {
        c_TweakValueFloat.m_Set("Match", "FreezeMatch", 1.0f);
        c_MatchChance chance = c_MatchChance.m_GetCurrent();
        if (chance != null) {
            chance.p_PausePlayerAnims();
            chance.p_PauseBallAnim();
        }
    }

    /**
     * Records a goal for the current kick and returns one of 5 lines different from the last.
     */
    public static String m_PenaltyGoal() {
        m_chancetime = bb_app.g_Millisecs();
        m_penshootoutrecord[m_penshootoutnumber] = 1;
        int i = 0;
        do {
            i = bb_various.g_Rand(5);
        } while (i == m_lasttext_penaltygoal);
        m_lasttext_penaltygoal = i;
        return bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYGOAL" + String.valueOf(i));
    }

    /**
     * Miss version of m_PenaltyGoal, recording 0 for the current kick.
     */
    public static String m_PenaltyMiss() {
        m_chancetime = bb_app.g_Millisecs();
        m_penshootoutrecord[m_penshootoutnumber] = 0;
        int i = 0;
        do {
            i = bb_various.g_Rand(5);
        } while (i == m_lasttext_penaltymiss);
        m_lasttext_penaltymiss = i;
        return bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYMISS" + String.valueOf(i));
    }

    /**
     * Stage 8 (the player takes a playable penalty) applies only when the player's sub time is 0
     * or more, their team is kicking, and the kick number is m_playerpennum or the one after.
     * Because kicks alternate teams, one of those two numbers is the player's team's kick.
     * Otherwise stage 7 narrates a kick by the team.
     */
    public static String m_PenaltyStepUp(c_TBase_Team attackingteam) {
        m_chancetime = bb_app.g_Millisecs();
        if (FreeStoryGlobals.g_player.m_subtime < 0 || attackingteam != m_myteam || (m_penshootoutnumber != m_playerpennum && m_penshootoutnumber != m_playerpennum + 1)) {
            m_chancestage = 7;
            return bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYSTEPUP"), "$clubname", attackingteam.m_tla);
        }
        m_chancestage = 8;
        return bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYSTEPUPPLAYER"), "$clubname", attackingteam.m_tla), "$playername", FreeStoryGlobals.g_player.m_shortname);
    }

    /**
     * Skipped when the crowd level is 0. Cheers and goals use channel 11 and groans channel 12, so
     * a groan does not cut off a cheer.
     */
    public static int m_PlaySound_CrowdCheer() {
        if (m_crowdsize != 0) {
            bb_various.g_PlayMySound(m_sndCrowdCheerMatch, 11, 0, m_GetCrowdVol(), 1.0f, true);
        }
        return 0;
    }

    public static int m_PlaySound_CrowdOh() {
        if (m_crowdsize != 0) {
            bb_various.g_PlayMySound(m_sndCrowdOh, 12, 0, m_GetCrowdVol(), 1.0f, true);
        }
        return 0;
    }

    public static int m_PlaySound_Goal() {
        if (m_crowdsize != 0) {
            bb_various.g_PlayMySound(m_sndCrowdGoal, 11, 0, m_GetCrowdVol(), 1.0f, true);
        }
        return 0;
    }

    /**
     * An empty stadium falls back to the general error sound.
     */
    public static void m_PlaySound_TrainingFailure() {
        if (m_crowdsize == 0) {
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 12, 0, 1.0f, 1.0f, true);
        } else {
            bb_various.g_PlayMySound(m_sndCrowdOh, 12, 0, m_GetCrowdVol(), 1.0f, true);
        }
    }

    public static int m_PlaySound_TrainingSuccess() {
        if (m_crowdsize != 0) {
            bb_various.g_PlayMySound(m_sndCrowdCheerMatch, 11, 0, m_GetCrowdVol(), 1.0f, true);
        }
        return 0;
    }

    /**
     * Counts an intercept and pushes m_matchtick four text delays ahead, holding the next minute.
     * Drill 5 treats it as a success with sound and splash message; a match cheers, posts an
     * intercept line and shows a star shower.
     */
    public static int m_PlayerIntercepted() {
        m_AddStat(7);
        m_matchtick = m_textspeed * 4 + bb_app.g_Millisecs();
        if (m_training == 5) {
            m_success = 1;
            if (m_menuTraining) {
                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            } else {
                m_PlaySound_TrainingSuccess();
            }
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
            }
            c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);
        } else {
            m_PlaySound_CrowdCheer();
            c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", bb_locale.g_GetLocaleText("CMATCHTEXT_INTERCEPTGOOD" + String.valueOf(bb_various.g_Rand(5)))}, m_myteam, false);
            c_TParticle.m_StarShower(320, 480, bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Intercept")), "FFFFFF");
        }
        return 0;
    }

    /**
     * Records a pass, its yardage and a rating update chosen by the kind of pass. Headers rate 4,
     * action type 7 rates 6, passes under 20 yards rate 0, and passes over 30 yards rate 5 for
     * action type 8, otherwise 1. The rest go by action type. m_lastChanceType keeps 1 for short,
     * 2 for normal or long and 5 for action type 8.
     */
    public static int m_PlayerPassed() {
        m_chanceResult = 7;
        m_AddStat(4);
        m_matchtick = m_textspeed * 4 + bb_app.g_Millisecs();
        if (m_chancetype == 1 || m_chancetype == 9) {
            m_PlaySound_CrowdCheer();
        }
        m_UpdateYardage(m_startx, m_starty, (int) c_TBall.m_x, (int) c_TBall.m_y, false);
        if (m_chancetype == 9 || m_chancetype == 10 || m_chancetype == 13) {
            FreeStoryGlobals.g_player.p_UpdateRating(4, true);
        } else if (c_TBall.m_actiontype == 7) {
            FreeStoryGlobals.g_player.p_UpdateRating(6, true);
        } else if (m_kickdist < m_YardsToPixels(20.0f)) {
            FreeStoryGlobals.g_player.p_UpdateRating(0, true);
            m_lastChanceType = 1;
        } else if (m_kickdist > m_YardsToPixels(30.0f)) {
            if (c_TBall.m_actiontype == 8) {
                FreeStoryGlobals.g_player.p_UpdateRating(5, true);
                m_lastChanceType = 5;
            } else {
                FreeStoryGlobals.g_player.p_UpdateRating(1, true);
                m_lastChanceType = 2;
            }
        } else if (c_TBall.m_actiontype == 3) {
            FreeStoryGlobals.g_player.p_UpdateRating(6, true);
        } else if (c_TBall.m_actiontype == 8) {
            FreeStoryGlobals.g_player.p_UpdateRating(5, true);
            m_lastChanceType = 5;
        } else {
            FreeStoryGlobals.g_player.p_UpdateRating(1, true);
            m_lastChanceType = 2;
        }
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            if (m_chancetype == 1 || m_chancetype == 9) {
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Pass"), 2, false);
            }
            c_AScreen_Match.m_CheckRichComment("PlayerPass");
        } else {
            c_TParticle.m_StarShower((int) c_TBall.m_x, (int) c_TBall.m_y, bb_locale.g_GetLocaleText("Pass"), "FFFFFF");
        }
        return 0;
    }

    /**
     * Reports a goal or assist in a match, or a success in drills 1, 3, 4 and 7, each with its own
     * sound and banner. In a match, penalty stage 8 returns right after the goal sound and skips
     * the rich commentary.
     */
    public static int m_PlayerScored(int assistid) {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
        }
        int i;
        if (m_training == 0) {
            i = m_startx;
            i = m_starty;
            if (m_startx >= 0 && ((float) m_startx) > 640.0f) {
            }
            if (assistid > 0) {
                m_chanceResult = 3;
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Assist"), 1, false);
            } else if (m_chancestage == 8) {
                m_chanceResult = 10;
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
                m_PlaySound_Goal();
                return 0;
            } else {
                m_chanceResult = 10;
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            }
            m_PlaySound_Goal();
            if (assistid > 0) {
                c_AScreen_Match.m_CheckRichComment("PlayerAssist");
            } else {
                c_AScreen_Match.m_CheckRichComment("PlayerGoal");
            }
        } else if (m_training == 1) {
            m_success = 1;
            bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            } else {
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                }
                c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);
            }
        } else if (m_training == 3) {
            m_success = 1;
            if (m_menuTraining) {
                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            } else {
                m_PlaySound_TrainingSuccess();
            }
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            } else {
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                }
                c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);
            }
            m_chanceResult = 10;
        } else if (m_training == 4) {
            m_success = 1;
            if (m_menuTraining) {
                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            } else {
                m_PlaySound_TrainingSuccess();
            }
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            } else {
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                }
                c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);
            }
            m_chanceResult = 10;
        } else if (m_training == 7) {
            m_success = 1;
            m_successcount = m_successcount + 1;
            String msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!"));
            i = m_level;
            c_TPlayer player = FreeStoryGlobals.g_player;
            // Shows the record message when the level reached is one past the stored arcade record
            // (no club) or practice record (club); the club case also plays the goal sound.
            if (player.m_clubid == 0 && c_TPlayer.m_arcaderecord > 0 && i == c_TPlayer.m_arcaderecord + 1) {
                msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("CMESSAGE_ARCADENEWRECORD"));
            } else if (player.m_clubid > 0 && player.m_practicerecord > 0 && i == player.m_practicerecord + 1) {
                msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("CMESSAGE_ARCADENEWRECORD"));
                m_PlaySound_Goal();
            } else {
                if (m_successcount == 2) {
                    if (m_lives < 3) {
                        msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("CMESSAGE_TWOINAROW"));
                    }
                } else if (m_successcount == 3 && m_lives < 3) {
                    msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("CMESSAGE_THREEINAROW"));
                }
            }
            i = (int) (m_lbl_Lives.m_x + 20.0f);
            int lby = (int) (m_lbl_Lives.m_y + 28.0f);
            // Each arcade success gives back one life, up to 3. The gain particle is drawn at that
            // life's slot, 42 pixels apart: going from 2 to 3 lives draws at the origin plus 84.
            if (m_lives < 3) {
                m_lives = m_lives + 1;
                c_TParticle.m_GainLife(((m_lives - 1) * 42) + i, lby);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_MinigameHud.m_ShowGainLife(m_lives - 1);
                }
            }
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                }
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            } else {
                c_TQuickMessage.m_Create("splashmessage", msg, m_msgspeed);
            }
            bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            // The score shown is the level reached, and the yardage is measured to the goal.
            m_UpdateArcadeScores(m_level);
            m_UpdateYardage(m_startx, m_starty, (int) c_TBall.m_x, (int) c_TBall.m_y, true);
        }
        return 0;
    }

    /**
     * Draws the frame for m_matchstate. Until m_earlyrender is set, the message background is
     * drawn; the classic appearance also pushes its tweak values once and renders the template,
     * then sets the flag, so both draw once per chance. States 2 and 4 draw the pitch scene, 3 the
     * kick view, and the others the screen UI. Quick messages are drawn last, on top.
     */
    public static int m_Render() {
        if (!m_earlyrender) {
            if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                if (!m_classicTweakValuesSet) {
                    m_classicTweakValuesSet = true;
                    m_SetClassicTweakValues();
                }
                m_kickingScreenTemplate.p_ClassicRender();
                m_earlyrender = true;
            }
            if (FreeStoryGlobals.g_imgMessageBg != null && FreeStoryGlobals.g_imgMessageBg.p_GetAsset() != null) {
                bb_graphics.g_DrawImage(FreeStoryGlobals.g_imgMessageBg.p_GetAsset(), 0.0f, 0.0f, 0);
            }
        }
        if (m_matchstate == 0) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 9) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 1) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 2) {
            // The scissor is reset to the whole device before the scene so nothing from the UI
            // clips it.
            bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                if (c_MatchChance.m_IsLoaded()) {
                    c_TScreen.m_Render();
                }
            } else {
                if (m_training != 0) {
                    m_RenderTraining();
                } else {
                    m_RenderMatch();
                }
                m_RenderWind();
            }
        } else if (m_matchstate == 3) {
            bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                if (c_MatchChance.m_IsLoaded()) {
                    c_TScreen.m_Render();
                }
            } else {
                m_RenderKick();
                m_RenderWeather();
            }
        } else if (m_matchstate == 4) {
            bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                if (c_MatchChance.m_IsLoaded()) {
                    c_TScreen.m_Render();
                }
            } else {
                if (m_training > 0) {
                    m_RenderTraining();
                } else {
                    m_RenderMatch();
                }
                m_RenderWind();
            }
        } else if (m_matchstate == 5) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 6) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 7) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 8) {
            c_TScreen.m_Render();
        }
        c_TQuickMessage.m_DrawAll();
        return 0;
    }

    /**
     * Kick view: classic template, then the second ball, the second instruction label if it has
     * text, and the cursor.
     */
    public static int m_RenderKick() {
        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            if (!m_classicTweakValuesSet) {
                m_SetClassicTweakValues();
            }
            m_kickingScreenTemplate.p_ClassicRender();
        }
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
        bb_graphics.g_SetAlpha(1.0f, 0);
        c_TBall2.m_Render();
        if (m_lbl_Instrucs2.m_txt.compareTo("") != 0) {
            m_lbl_Instrucs2.p_Draw();
        }
        m_DrawMouse();
        return 0;
    }

    /**
     * Three ball slots 42 pixels apart from the label origin. Each slot gets a half-alpha shadow
     * at 1.1 times scale, and the full ball only while that life is held, so 2 lives fill slots 0
     * and 1.
     */
    public static int m_RenderLives() {
        m_lbl_Lives.p_Draw();
        int bx = (int) (m_lbl_Lives.m_x + 20.0f);
        int by = (int) (m_lbl_Lives.m_y + 28.0f);
        for (int i = 0; i <= 2; i++) {
            // shadow behind each life ball, then the ball itself if that life is still held
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f, 0);
            bb_graphics.g_SetAlpha(0.5f, 0);
            bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2, bx, by, 0.0f, FreeStoryGlobals.g_drawscl * 1.1f, FreeStoryGlobals.g_drawscl * 1.1f, 7);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
            bb_graphics.g_SetAlpha(1.0f, 0);
            if (m_lives > i) {
                bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2, bx, by, 0.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl, 7);
            }
            bx += 42;
        }
        c_TScreen.m_DrawMyText(m_strLives, m_lbl_Lives.m_x + 64.0f, m_lbl_Lives.m_y + 74.0f, 2, 2, "FFFFFF", 1.0f, 0);
        return 0;
    }
	/**
	 * Draws the match chance scene: the pitch or corner pitch, the optional pitch-pack overlay,
	 * players and ball, the goal marker for shooting types, training and queued draw objects,
	 * weather, labels, and the run buttons for the intercept.
	 */
	public static int m_RenderMatch(){
		if(m_chancetype!=7 && m_chancetype!=8 && m_chancetype!=13){
			if(m_pitchside==2){
				// Mirroring uses a negative x scale, so the origin moves right by the scaled width
				// to keep the image in place.
				if(m_imgPitch!=null) bb_graphics.g_DrawImage2(m_imgPitch.p_GetAsset(),m_masterpx+m_imgPitchWidth*FreeStoryGlobals.g_drawscl,m_masterpy,0.0f,-FreeStoryGlobals.g_resizedMatchAssetScale,FreeStoryGlobals.g_resizedMatchAssetScale,0);
			}else{
				if(m_imgPitch!=null) bb_graphics.g_DrawImage2(m_imgPitch.p_GetAsset(),m_masterpx,m_masterpy,0.0f,FreeStoryGlobals.g_resizedMatchAssetScale,FreeStoryGlobals.g_resizedMatchAssetScale,0);
			}
		}else{
			if(m_chanceReversePitch==false){
				if(m_imgPitchCorner!=null) bb_graphics.g_DrawImage2(m_imgPitchCorner.p_GetAsset(),m_masterpx,m_masterpy,0.0f,FreeStoryGlobals.g_resizedMatchAssetScale,FreeStoryGlobals.g_resizedMatchAssetScale,0);
			}else if(m_chanceReversePitch==true){
				if(m_imgPitchCorner!=null) bb_graphics.g_DrawImage2(m_imgPitchCorner.p_GetAsset(),m_masterpx+m_imgPitchWidth*FreeStoryGlobals.g_drawscl,m_masterpy,0.0f,-FreeStoryGlobals.g_resizedMatchAssetScale,FreeStoryGlobals.g_resizedMatchAssetScale,0);
			}
		}
		if(FreeStoryGlobals.g_gIAP_PitchPack!=0) m_RenderPitchPack();
		c_TMatchPlayer.m_Render();
		c_TBall.m_Render();
		// Types 1, 9, 6 and 11 get no goal marker. Other types queue the ball image at the goal x
		// for their side (533.5, 320 or 106.5), or at 540, or at 100 mirrored, for the corner
		// types.
		if(m_chancetype!=1 && m_chancetype!=9 && m_chancetype!=6 && m_chancetype!=11){
			if(m_chancetype!=7 && m_chancetype!=8 && m_chancetype!=13){
				if(m_pitchside==0){
					c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,533.5f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
				}else if(m_pitchside==1){
					c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
				}else if(m_pitchside==2){
					c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,106.5f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
				}
			}else if(m_chanceReversePitch==false){
				c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,540.0f,152.0f,0.0f,12,3,1.0f,0,"FFFFFF",1.34f,1.34f,0,0.0f,"",0,0);
			}else if(m_chanceReversePitch==true){
				c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,100.0f,152.0f,0.0f,12,3,1.0f,0,"FFFFFF",-1.34f,1.34f,0,0.0f,"",0,0);
			}
		}
		c_TTrainingObject.m_RenderAll();
		c_TDrawOb.m_RenderAll();
		m_RenderWeather();
		m_lbl_Score1.p_Draw();
		m_lbl_Score2.p_Draw();
		m_lbl_Yards.p_Draw();
		m_lbl_Rating.p_Draw();
		if(m_IsHeader() && m_lbl_Header.m_txtalph>0.0f) m_lbl_Header.p_Draw();
		// Each run button is drawn a second time on top while the press is within 70 pixels of it.
		if(m_chancetype==6){
			bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),50.0f,480.0f,180.0f,FreeStoryGlobals.g_drawscl*0.75f,FreeStoryGlobals.g_drawscl*0.75f,0);
			bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),590.0f,480.0f,0.0f,FreeStoryGlobals.g_drawscl*0.75f,FreeStoryGlobals.g_drawscl*0.75f,0);
			if(bb_input.g_MouseDown(0)!=0){
				if(bb_various.g_GetDistance(bb_virtualdisplay.g_VMouseX(true),bb_virtualdisplay.g_VMouseY(true),80.0f,480.0f)<70.0f){
					bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),50.0f,480.0f,180.0f,FreeStoryGlobals.g_drawscl*0.75f,FreeStoryGlobals.g_drawscl*0.75f,0);
				}
				if(bb_various.g_GetDistance(bb_virtualdisplay.g_VMouseX(true),bb_virtualdisplay.g_VMouseY(true),560.0f,480.0f)<70.0f){
					bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),590.0f,480.0f,0.0f,FreeStoryGlobals.g_drawscl*0.75f,FreeStoryGlobals.g_drawscl*0.75f,0);
				}
			}
		}
		// Instructions show only to players below star level 2.
		if(m_lbl_Instrucs1.m_txt.compareTo("")!=0 && FreeStoryGlobals.g_player.p_GetStarLevel(0)<2) m_lbl_Instrucs1.p_Draw();
		if(c_TBall.m_kicking<2 || m_chancetype==6) m_DrawMouse();
		return 0;
	}
	/**
	 * Pitch-pack overlay. Snow, or a mow type other than 1, is tiled across the screen from the
	 * mow origin in 256-pixel steps. Mow type 1 draws one side-specific overlay at the pitch
	 * origin, mirrored like the pitch.
	 */
	public static int m_RenderPitchPack(){
		float t_mult=1.0f;
		// && binds tighter than ||, so the 1.75 scale is used for drill 8 or for a match chance of
		// type 11.
		if(m_training==8 || m_training==0 && m_chancetype==11) t_mult=1.75f;
		if(m_weather==2 || m_mowtype!=1){
			if(m_weather==2){
				int t_y=m_mowy;
				do{
					int t_x=m_mowx;
					do{
						if(m_imgSnow!=null) bb_graphics.g_DrawImage2(m_imgSnow.p_GetAsset(),t_x,t_y,0.0f,FreeStoryGlobals.g_drawscl*2.0f,FreeStoryGlobals.g_drawscl*2.0f,0);
						t_x+=(int)(256.0f);
					}while(!(t_x/FreeStoryGlobals.g_drawscl>(float)bb_app.g_DeviceWidth()*FreeStoryGlobals.g_drawscl));
					t_y+=(int)(256.0f);
				}while(!(t_y/FreeStoryGlobals.g_drawscl>(float)bb_app.g_DeviceHeight()*FreeStoryGlobals.g_drawscl));
			}else{
				int t_y2=m_mowy;
				do{
					int t_x2=m_mowx;
					do{
						if(m_imgMow!=null) bb_graphics.g_DrawImage2(m_imgMow.p_GetAsset(),t_x2,t_y2,0.0f,FreeStoryGlobals.g_drawscl*2.0f*t_mult,FreeStoryGlobals.g_drawscl*2.0f*t_mult,0);
						t_x2+=(int)(256.0f*t_mult);
					}while(!(t_x2/FreeStoryGlobals.g_drawscl>(float)bb_app.g_DeviceWidth()*FreeStoryGlobals.g_drawscl));
					t_y2+=(int)(256.0f*t_mult);
				}while(!(t_y2/FreeStoryGlobals.g_drawscl>(float)bb_app.g_DeviceHeight()*FreeStoryGlobals.g_drawscl));
			}
		}else{
			if(m_chancetype==7 || m_chancetype==8 || m_chancetype==13){
				if(m_chanceReversePitch==false){
					if(m_imgCornerMow1!=null) bb_graphics.g_DrawImage2(m_imgCornerMow1.p_GetAsset(),m_masterpx,m_masterpy,0.0f,FreeStoryGlobals.g_drawscl*2.0f,FreeStoryGlobals.g_drawscl*2.0f,0);
				}else if(m_chanceReversePitch==true){
					if(m_imgCornerMow1!=null && m_imgPitch!=null) bb_graphics.g_DrawImage2(m_imgCornerMow1.p_GetAsset(),320.0f+m_imgPitchWidth/2.0f*FreeStoryGlobals.g_drawscl,m_masterpy,0.0f,-FreeStoryGlobals.g_drawscl*2.0f,FreeStoryGlobals.g_drawscl*2.0f,0);
				}
			}else if(m_pitchside==2){
				if(m_imgMow!=null) bb_graphics.g_DrawImage2(m_imgMow.p_GetAsset(),320.0f+m_imgPitchWidth/2.0f*FreeStoryGlobals.g_drawscl,m_masterpy,0.0f,-FreeStoryGlobals.g_drawscl*2.0f,FreeStoryGlobals.g_drawscl*2.0f*t_mult,0);
			}else{
				if(m_imgMow!=null) bb_graphics.g_DrawImage2(m_imgMow.p_GetAsset(),m_masterpx,m_masterpy,0.0f,FreeStoryGlobals.g_drawscl*2.0f,FreeStoryGlobals.g_drawscl*2.0f*t_mult,0);
			}
		}
		return 0;
	}
	/**
	 * Draws a drill: pitch, pitch pack, ball, players, objects, the goal marker for drills 1, 3, 4
	 * and 7, weather, lives, instructions, per-drill labels, run buttons for drill 5, the time bar
	 * for timed drills, and the cursor.
	 */
	public static int m_RenderTraining(){
		if(m_imgPitch!=null) bb_graphics.g_DrawImage2(m_imgPitch.p_GetAsset(),m_masterpx,m_masterpy,0.0f,FreeStoryGlobals.g_resizedMatchAssetScale,FreeStoryGlobals.g_resizedMatchAssetScale,0);
		if(FreeStoryGlobals.g_gIAP_PitchPack!=0) m_RenderPitchPack();
		c_TBall.m_Render();
		c_TMatchPlayer.m_Render();
		c_TTrainingObject.m_RenderAll();
		if(m_training==1){
			c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
		}else if(m_training==3){
			c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
		}else if(m_training==4){
			c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
		}else if(m_training==7){
			c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
		}
		c_TDrawOb.m_RenderAll();
		m_RenderWeather();
		if(m_lives!=99) m_RenderLives();
		if(m_lbl_Instrucs1.m_txt.compareTo("")!=0) m_lbl_Instrucs1.p_Draw();
		if(m_training==1){
			m_lbl_Quit.p_Draw();
			if(m_lbl_Instrucs1.m_txt.compareTo("")==0 && c_TBall.m_kicking==1 && (m_level==2 || m_level==3)){
				// The aim marker sits 116 pixels from the start, at 252 degrees for level 2 and
				// 270 degrees (straight up, as y grows downward) for level 3. It blinks with alpha
				// |(t mod 1000) / 1000 - 0.5| and turns green when the kick direction is within 5
				// degrees.
				float t_tx=m_startx+(float)Math.cos(252.0f*bb_std_lang.D2R)*116.0f;
				float t_ty=m_starty+(float)Math.sin(252.0f*bb_std_lang.D2R)*116.0f;
				if(m_level==3){
					t_tx=m_startx+(float)Math.cos(270.0f*bb_std_lang.D2R)*116.0f;
					t_ty=m_starty+(float)Math.sin(270.0f*bb_std_lang.D2R)*116.0f;
				}
				c_TScreen.m_DrawMyText(m_strAimHere,t_tx,t_ty-14.0f,2,32,"FFFFFF",1.0f,0);
				bb_graphics.g_SetAlpha(bb_math2.g_Abs2((float)(bb_app.g_Millisecs()%1000)/1000.0f-0.5f),0);
				bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
				if(m_level==2){
					if(c_TBall.m_kickdir>247.0f && c_TBall.m_kickdir<257.0f){
						bb_graphics.g_SetColor(0.0f,255.0f,0.0f,0);
					}
				}else if(m_level==3){
					if(c_TBall.m_kickdir>265.0f && c_TBall.m_kickdir<275.0f){
						bb_graphics.g_SetColor(0.0f,255.0f,0.0f,0);
					}
				}
				bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2,t_tx,t_ty,0.0f,0.5f*FreeStoryGlobals.g_drawscl,0.5f*FreeStoryGlobals.g_drawscl,3);
				bb_graphics.g_SetAlpha(1.0f,0);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			}
		}else if(m_training==7){
			m_lbl_Quit.p_Draw();
			m_lbl_ArcadeScore.p_Draw();
			m_lbl_ArcadeScoreHi.p_Draw();
			m_lbl_Yards.p_Draw();
		}
		if(m_training==5){
			bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),50.0f,480.0f,180.0f,0.75f*FreeStoryGlobals.g_drawscl,0.75f*FreeStoryGlobals.g_drawscl,0);
			bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),590.0f,480.0f,0.0f,0.75f*FreeStoryGlobals.g_drawscl,0.75f*FreeStoryGlobals.g_drawscl,0);
			if(bb_input.g_MouseDown(0)!=0){
				if(bb_various.g_GetDistance(bb_virtualdisplay.g_VMouseX(true),bb_virtualdisplay.g_VMouseY(true),80.0f,480.0f)<70.0f){
					bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),50.0f,480.0f,180.0f,0.75f*FreeStoryGlobals.g_drawscl,0.75f*FreeStoryGlobals.g_drawscl,0);
				}
				if(bb_various.g_GetDistance(bb_virtualdisplay.g_VMouseX(true),bb_virtualdisplay.g_VMouseY(true),560.0f,480.0f)<70.0f){
					bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),590.0f,480.0f,0.0f,0.75f*FreeStoryGlobals.g_drawscl,0.75f*FreeStoryGlobals.g_drawscl,0);
				}
			}
		}
		// Time bar for the cone drill above level 3 and for drill 9. Its width is the remaining
		// time over the limit, times the full width: 5000 of 10000 ms left gives half. After
		// completion the time left at m_endtime is shown.
		if(m_training==8 && m_starttime>0 && m_level>3 || m_training==9 && m_starttime>0){
			int t_time=m_starttime+m_timelimit-bb_app.g_Millisecs();
			if(m_endtime>0) t_time=m_starttime+m_timelimit-m_endtime;
			bb_graphics.g_SetAlpha(0.5f,0);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			// Flash the time bar red as each of the last three seconds starts
			if(t_time<3000 && t_time>2850){
				bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
			}else if(t_time<2000 && t_time>1850){
				bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
			}else if(t_time<1000 && t_time>850){
				bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
			}
			bb_graphics.g_DrawRect(-c_VirtualDisplay.m_Display.m_vxoff,944.0f+c_VirtualDisplay.m_Display.m_vyoff,(640.0f+c_VirtualDisplay.m_Display.m_vxoff*2.0f)/(float)(m_timelimit)*(float)(t_time),16.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			bb_graphics.g_SetAlpha(1.0f,0);
		}
		m_DrawMouse();
		return 0;
	}
	/**
	 * Rain tiles the current frame at 0.4 alpha in 128-pixel steps from the display offset; snow
	 * draws the flakes.
	 */
	public static int m_RenderWeather(){
		if(m_weather!=0){
			if(m_weather==1){
				bb_graphics.g_SetAlpha(0.4f,0);
				int t_y=(int)(-c_VirtualDisplay.m_Display.m_vyoff);
				do{
					int t_x=(int)(-c_VirtualDisplay.m_Display.m_vxoff);
					do{
						bb_graphics.g_DrawImage2(m_imgRain.p_GetAsset(),t_x,t_y,0.0f,FreeStoryGlobals.g_drawscl*2.0f,FreeStoryGlobals.g_drawscl*2.0f,m_frmRain);
						t_x+=128;
					}while(!(t_x/FreeStoryGlobals.g_drawscl>(float)bb_app.g_DeviceWidth()*FreeStoryGlobals.g_drawscl));
					t_y+=128;
				}while(!(t_y/FreeStoryGlobals.g_drawscl>(float)bb_app.g_DeviceHeight()*FreeStoryGlobals.g_drawscl));
				bb_graphics.g_SetAlpha(1.0f,0);
			}else if(m_weather==2){
				c_TSnowFlake.m_RenderAll();
			}
		}
		return 0;
	}
	/**
	 * The wind panel shows only at speeds of 1 or more. The left ball image turns with m_windrot,
	 * the right one points to -m_winddirec, and the scaled speed is printed to one decimal.
	 */
	public static int m_RenderWind(){
		if(!(m_windspeed<1.0f)){
			bb_graphics.g_SetAlpha(1.0f,0);
			m_lbl_Wind.p_Draw();
			bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2,m_lbl_Wind.m_x+32.0f,m_lbl_Wind.m_y+30.0f,m_windrot,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,9);
			bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2,m_lbl_Wind.m_x+90.0f,m_lbl_Wind.m_y+32.0f,-m_winddirec,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,10);
			c_TScreen.m_DrawMyText(bb_various.g_GetFloatAsString(m_GetWindSpeed(true),1)+" "+m_strWind,m_lbl_Wind.m_x+64.0f,m_lbl_Wind.m_y+74.0f,2,2,"FFFFFF",1.0f,0);
		}
		return 0;
	}
	/**
	 * Zeros the kick counter and the 99-entry record, and picks the kick number near which the
	 * player steps up.
	 */
	public static int m_ResetPenalties(){
		m_penshootoutnumber=0;
		for(int t_i=0;t_i<=98;t_i=t_i+1){
			m_penshootoutrecord[t_i]=0;
		}
		m_playerpennum=bb_various.g_Rand(9);
		return 0;
	}
	/**
	 * After a failed attempt: with no lives left (99 counts as unlimited) the drill ends through
	 * m_TrainingFailure. Otherwise success goes back to undecided and the drill is rebuilt at the
	 * same level, except that drills 2 and 6 only reset the ball, and 2 also the poles.
	 */
	public static int m_ResetTraining(){
		bb_various.g_Applog("ResetTraining");
		if(m_lives!=99 && m_lives==0){
			m_TrainingFailure();
		}else{
			m_success=-1;
			if(m_training==1){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==2){
				c_TBall.m_Reset(5);
				c_TPole.m_ResetPoles();
				if(FreeStoryGlobals.g_IsAppearanceNew()) c_ATraining.m_SetUp();
			}else if(m_training==3){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==4){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==5){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==6){
				c_TBall.m_Reset(5);
				if(FreeStoryGlobals.g_IsAppearanceNew()) c_ATraining.m_SetUp();
			}else if(m_training==7){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==8){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}
		}
		return 0;
	}
	/**
	 * Sets the result unless the defence check applies. A prior result of 0 or more replaces only
	 * that exact result: prior 7 turns a pass into t_result but leaves a goal of 10 alone. A
	 * negative prior replaces whatever is there.
	 */
	public static void m_SetChanceResult(int t_result,boolean t_checkDefense,int t_priorResult){
		if(t_checkDefense && c_TMatch.m_InDefenseMinigame()){
		}else{
			if(t_priorResult>=0){
				if(m_chanceResult==t_priorResult){
					m_chanceResult=t_result;
				}
			}else{
				m_chanceResult=t_result;
			}
		}
	}
	/**
	 * Stage 0 makes m_UpdateChance return to the clock next, and the tutorial is told the chance
	 * ended.
	 */
	public static void m_SetChanceStageOver(){
		m_chancestage=0;
		c_Tutorial.m_OnExitMatchChance(m_chancetype);
	}
	/**
	 * Pushes the classic-appearance tweak values: hoardings, the pitch origin, three ad colours
	 * with B3 appended, and the night flag.
	 */
	public static int m_SetClassicTweakValues(){
		boolean t_useSponsorHoardings=true;
		// Sponsor hoardings are only used when a promotion is configured for the current stadium
		if(!((m_stadsize==1 && FreeStoryGlobals.g_fuseparam_promotion_stadium1.length()!=0 && FreeStoryGlobals.g_fuseparam_promotion_stadium1.compareTo("NONE")!=0) || (m_stadsize==4 && m_daytime==1 && FreeStoryGlobals.g_fuseparam_promotion_stadium4.length()!=0 && FreeStoryGlobals.g_fuseparam_promotion_stadium4.compareTo("NONE")!=0) || (m_stadsize==4 && m_daytime==0 && FreeStoryGlobals.g_fuseparam_promotion_stadium4n.length()!=0 && FreeStoryGlobals.g_fuseparam_promotion_stadium4n.compareTo("NONE")!=0))){
			t_useSponsorHoardings=false;
		}
		if(t_useSponsorHoardings){
			c_TweakValueFloat.m_Set("Classic_Match","UseSponsorHoardings",1.0f);
		}else{
			c_TweakValueFloat.m_Set("Classic_Match","UseSponsorHoardings",0.0f);
		}
		c_TweakValueFloat.m_Set("Classic_Match","MatchX",m_masterpx);
		c_TweakValueFloat.m_Set("Classic_Match","MatchY",m_masterpy);
		c_TweakValueColour.m_Set("Classic_Match","BottomAdColour",c_TScreen_Match.m_stadcolour1+"B3");
		c_TweakValueColour.m_Set("Classic_Match","MiddleAdColour",c_TScreen_Match.m_stadcolour2+"B3");
		c_TweakValueColour.m_Set("Classic_Match","SmallAdColour",c_TScreen_Match.m_stadcolour3+"B3");
		if(m_daytime==0){
			c_TweakValueFloat.m_Set("Classic_Match","NightTime",1.0f);
		}else{
			c_TweakValueFloat.m_Set("Classic_Match","NightTime",0.0f);
		}
		return 0;
	}
	/**
	 * Each channel is 0 or 255, so each hoarding gets one of 8 colours.
	 */
	public static int m_SetRandomHoardingColour(){
		c_TScreen_Match.m_stadcolour1=bb_various.g_RGBToHex(bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255);
		c_TScreen_Match.m_stadcolour2=bb_various.g_RGBToHex(bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255);
		c_TScreen_Match.m_stadcolour3=bb_various.g_RGBToHex(bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255);
		return 0;
	}
	/**
	 * Always updates the animation controller's speed. Only on a change does it store the speed
	 * and, when asked, set the scene's animation speed and show the fast-forward gadget for speeds
	 * other than 1.
	 */
	public static void m_SetReplaySpeed(int t_speed,boolean t_setanims){
		c_AnimController.m_replaySpeed=t_speed;
		if(m_replaySpeed!=t_speed){
			m_replaySpeed=t_speed;
			if(t_setanims){
				c_MatchChance t_currentChance=c_MatchChance.m_GetCurrent();
				if(t_currentChance!=null){
					t_currentChance.p_SetPlayerAnimSpeed(t_speed);
					if(t_speed!=1){
						c_GGadget.m_CreateDisposable2(m_screenShell,"FastForward",0,0).p_Show();
					}else{
						c_GGadget.m_CreateDisposable2(m_screenShell,"FastForward",0,0).p_Hide();
					}
				}
			}
		}
	}
	public static int m_SetState(int t_state){
		m_matchstate=t_state;
		return 0;
	}
	/**
	 * With no defenders the tag goes on the keeper, so such a layout needs a keeper.
	 */
	public static void m_SetTags(){
		if(m_attackerTag.compareTo("")!=0 && c_TMatchPlayer.m_attackers.p_Size()>0){
			c_TMatchPlayer.m_attackers.p_Get2(bb_various.g_Rand2(0,c_TMatchPlayer.m_attackers.p_Size()-1)).m_tag=m_attackerTag;
		}
		if(m_defenderTag.compareTo("")!=0){
			if(c_TMatchPlayer.m_defenders.p_Size()==0){
				c_TMatchPlayer.m_keeper.m_tag=m_defenderTag;
			}else{
				c_TMatchPlayer.m_defenders.p_Get2(bb_various.g_Rand2(0,c_TMatchPlayer.m_defenders.p_Size()-1)).m_tag=m_defenderTag;
			}
		}
	}
	/**
	 * Shared set-up before any match or drill. It loads small sounds and icons, creates the labels
	 * relative to the virtual display offsets, caches localized strings, and sets the last pitch
	 * side and attack to -1 so the next pitch load starts fresh. It sets up ball and player state
	 * and makes sure the FastForward tweak exists. Outside menu training it also picks both clubs
	 * by id (the argument is the opponent club id) and resets the ball type.
	 */
	public static int m_SetUp(int t_oppTeamId){
		if(m_menuTraining){
			c_ATutorial.m_Init();
		}
		bb_various.g_Applog("Load Sounds");
		m_sndClap=bb_various.g_LoadMySound("Sounds/TrainingClap."+FreeStoryGlobals.g_fmt);
		m_sndCrowdBoo=bb_various.g_LoadMySound("Sounds/CrowdBooShort."+FreeStoryGlobals.g_fmt);
		m_sndBeep=bb_various.g_LoadMySound("Sounds/StopWatchBeep."+FreeStoryGlobals.g_fmt);
		bb_various.g_Applog("imgRunButton and labels");
		m_imgRunButton=bb_various.g_LoadMyImageAsset("Images/Match/Button.png",1,1,false,0,0);
		m_imgCross32=bb_various.g_LoadMyImageAsset("Images/Icons/Cross32.png",1,1,false,0,0);
		m_imgTick32=bb_various.g_LoadMyImageAsset("Images/Icons/Tick32.png",1,1,false,0,0);
		m_lbl_Instrucs1=c_TLabel.m_CreateLabel("lbl_Instrucs1","",8,668,256,318,"666666","FFFFFF",0.5f,1,1,2,null,1.0f,4,0,0,0,0.0f);
		m_lbl_Instrucs2=c_TLabel.m_CreateLabel("lbl_Instrucs2","",110,320,420,320,"666666","FFFFFF",0.5f,1,1,2,null,1.0f,2,0,0,1,0.0f);
		// Corner labels subtract the display offsets so they sit against the visible edges on any
		// aspect ratio.
		m_lbl_Lives=c_TLabel.m_CreateLabel("lbl_Lives","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(8.0f-c_VirtualDisplay.m_Display.m_vyoff),128,96,"666666","FFFFFF",0.75f,1,1,2,null,1.0f,0,0,0,1,0.0f);
		m_lbl_Wind=c_TLabel.m_CreateLabel("lbl_Wind","",(int)(504.0f+c_VirtualDisplay.m_Display.m_vxoff),(int)(8.0f-c_VirtualDisplay.m_Display.m_vyoff),128,96,"666666","FFFFFF",0.75f,1,1,2,null,1.0f,0,0,0,1,0.0f);
		m_lbl_Score1=c_TLabel.m_CreateLabel("lbl_Score1","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(8.0f-c_VirtualDisplay.m_Display.m_vyoff),192,44,"666666","FFFFFF",0.75f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_lbl_Score2=c_TLabel.m_CreateLabel("lbl_Score2","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(60.0f-c_VirtualDisplay.m_Display.m_vyoff),192,44,"666666","FFFFFF",0.75f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_lbl_ArcadeScore=c_TLabel.m_CreateLabel("lbl_ArcadeScore","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(848.0f+c_VirtualDisplay.m_Display.m_vyoff),230,48,"666666","FFFFFF",0.5f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_lbl_ArcadeScoreHi=c_TLabel.m_CreateLabel("lbl_ArcadeScoreHi","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(904.0f+c_VirtualDisplay.m_Display.m_vyoff),230,48,"666666","FFFFFF",0.5f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_lbl_Yards=c_TLabel.m_CreateLabel("lbl_Yards","",250,(int)(904.0f+c_VirtualDisplay.m_Display.m_vyoff),140,48,"666666","FFFFFF",0.0f,1,1,2,null,0.0f,0,0,0,0,0.0f);
		m_lbl_Yards.m_alph=0.0f;
		m_lbl_Yards.m_txtalph=0.0f;
		m_yardalpha=0.0f;
		m_lbl_Rating=c_TLabel.m_CreateLabel("lbl_Rating","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(904.0f+c_VirtualDisplay.m_Display.m_vyoff),230,48,"666666","FFFFFF",0.0f,1,1,2,null,0.0f,0,0,0,0,0.0f);
		m_lbl_Rating.m_alph=0.0f;
		m_lbl_Rating.m_txtalph=0.0f;
		m_ratingalpha=0.0f;
		m_lbl_Quit=c_TLabel.m_CreateLabel("lbl_Quit","",(int)(566.0f+c_VirtualDisplay.m_Display.m_vxoff),(int)(886.0f+c_VirtualDisplay.m_Display.m_vyoff),62,62,"666666","FFFFFF",0.5f,1,1,2,FreeStoryGlobals.g_imgCross48,1.0f,0,0,0,1,0.0f);
		m_lbl_Header=c_TLabel.m_CreateLabel("lbl_Header",bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Header")),0,0,300,48,"666666","FFFFFF",1.0f,6,1,2,null,1.0f,0,0,0,0,0.0f);
		m_strAimHere=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("training_AimHere"));
		m_strLives=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Lives"));
		m_strScore=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Score"));
		m_strHiScore=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Hi-Score"));
		m_strWind=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Wind"));
		m_lastpitchside=-1;
		m_lastattack=-1;
		c_TMatchPlayer.m_SetUp();
		c_TBall.m_SetUp();
		c_TBall2.m_SetUp();
		m_rainambience1=0;
		m_rainambience2=0;
		m_crowdambience1=0;
		m_crowdambience2=0;
		c_TScreen.m_ResetMouse();
		m_twk_ffMatch=c_TweakValueFloat.m_Get("Match","FastForward");
		// The tweak is created with 0 if it does not exist yet, so m_twk_ffMatch is not null after
		// this.
		if(!((m_twk_ffMatch)!=null)){
			m_twk_ffMatch=c_TweakValueFloat.m_Set("Match","FastForward",0.0f);
		}
		if(!m_menuTraining){
			bb_std_lang.print("Setup Opp Team Id: "+String.valueOf(t_oppTeamId));
			m_team1=c_TClub.m_SelectById(FreeStoryGlobals.g_player.m_clubid);
			m_team2=c_TClub.m_SelectById(t_oppTeamId);
			m_team1.m_awaykit=0;
			m_team2.m_awaykit=1;
			c_TBall_Type.m_dname="NS-Pro";
			c_TBall_Type.m_ball_speed=1.0f;
			c_TBall_Type.m_ball_bounce=1.0f;
			c_TBall_Type.m_ball_weight=1.0f;
			c_TBall_Type.m_ball_curl=1.0f;
		}
		return 0;
	}

    /**
     * Builds a drill played as a book chance rather than from the menu. It sets one life, no trial
     * and no wind, hides the HUD with a standalone timer, and loads the drill's pitch images
     * before laying out the drill. Level 0 is treated as 1.
     */
    public static int m_SetUpBookTraining(int t_type, int t_lvl) {
        bb_std_lang.print("Seed Start Setup Train: " + String.valueOf(bb_random.g_Seed));
        c_TMatchPlayer.m_ClearAll();
        c_TTrainingObject.m_ClearAll();
        m_menuTraining = false;
        m_training = t_type;
        m_level = t_lvl;
        if (m_level == 0) {
            m_level = 1;
        }
        m_lives = 1;
        m_trial = 0;
        m_windspeed = 0.0f;
        m_success = -1;
        c_MinigameHud.m_Init();
        c_MinigameHud.m_Hide(true);
        c_MinigameHud.m_ShowStandaloneTime();
        if (FreeStoryGlobals.g_player.m_myclub != null) {
            c_TScreen_Match.m_stadcolour1 = FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(1);
            c_TScreen_Match.m_stadcolour2 = FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(2);
            c_TScreen_Match.m_stadcolour3 = FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(3);
        }
        c_TMatch.m_LoadPitchImages(m_training, 1, 1);
        c_TMatch.m_SetWindSpeed(0.0f);
        int t_trainingtype = m_training;
        if (t_trainingtype == 2) {
            m_startx = 320;
            m_starty = 800;
            if (m_level > 1) {
                // Above level 1 the start moves up to level times 10 pixels each way, so level 4
                // gives ±40.
                m_startx = (int) (m_startx + bb_random.g_Rnd2(-m_level * 10, m_level * 10));
            }
            // Gate distance is 150 plus 25 per level, bounded 150..650, and the half-width is 40
            // minus level / 2 in integer division. Level 6 gives 300 and 37.
            int t_conedist = bb_various.g_ValidateMinMax((m_level * 25) + 150, 150, 650);
            int t_cwid = 40 - (m_level / 2);
            int t_cx1 = m_startx - t_cwid;
            int t_cx2 = m_startx + t_cwid;
            int t_cy1 = m_starty - t_conedist;
            c_TPole.m_Create(t_cx1, t_cy1, "FFFF00");
            c_TPole.m_Create(t_cx2, t_cy1, "FFFF00");
            c_TTrainingLine.m_Create(t_cx1, t_cy1, t_cx2, t_cy1, "0000FF", false, 1.0f);
            if (m_level > 3) {
                c_TMatch.m_SetWindSpeed(((float) m_level) / 4.0f);
                m_winddirec = bb_random.g_Rnd3(360.0f);
                // At high levels, turn side winds into head or tail winds
                if (m_level > 16 && ((m_winddirec > 45.0f && m_winddirec < 135.0f) || (m_winddirec > 225.0f && m_winddirec < 315.0f))) {
                    m_winddirec += 90.0f;
                    if (m_winddirec > 360.0f) {
                        m_winddirec -= 360.0f;
                    }
                }
            }
            // The random shift only placed the poles; the ball starts at x 320.
            m_startx = 320;
            c_TBall.m_Reset(5);
        } else if (t_trainingtype == 3) {
            // Tutorial step 5 at value 10 forces level 1.
            if (c_StoriesTutorial.m_twk_ftueSteps[5].m_value == 10.0f) {
                m_level = 1;
            }
            // Dummy count by level: 1, 2, 3, 3, 4, 4, 4, then 5. Levels above 10 also get a
            // keeper.
            int t_num = 5;
            int t_dummylevel = m_level;
            if (t_dummylevel == 1) {
                t_num = 1;
            } else if (t_dummylevel == 2) {
                t_num = 2;
            } else if (t_dummylevel == 3) {
                t_num = 3;
            } else if (t_dummylevel == 4) {
                t_num = 3;
            } else if (t_dummylevel == 5) {
                t_num = 4;
            } else if (t_dummylevel == 6) {
                t_num = 4;
            } else if (t_dummylevel == 7) {
                t_num = 4;
            } else if (m_level > 10) {
                c_TMatchPlayer.m_CreateKeeper(1.0f, "");
            }
            for (int t_d = 1; t_d <= t_num; t_d++) {
                c_TDummy.m_Create(0, 0);
            }
            if (m_level > 3) {
                c_TMatch.m_SetWindSpeed(((float) m_level) / 4.0f);
                m_winddirec = bb_random.g_Rnd3(360.0f);
            }
            // Start x varies by ±12 per level, and y lies 260 plus 20 per level below the goal
            // line. Levels under 4 use ±150 instead. Level 1 uses 332 to place the wall and then
            // moves the ball to (260, 410).
            m_startx = (int) (320.0f + bb_random.g_Rnd2((float) ((-m_level) * 12), (float) (m_level * 12)));
            m_starty = (int) (m_goalline + 260.0f + ((float) (m_level * 20)));
            if (m_level < 4) {
                m_startx = (int) (320.0f + bb_random.g_Rnd2(-150.0f, 150.0f));
            }
            if (m_level == 1) {
                m_startx = 332;
            }
            c_TDummy.m_UpdateWallLocations(m_startx, m_starty);
            c_TDummy.m_ResetDummies();
            if (m_level == 1) {
                m_startx = 260;
                m_starty = 410;
            }
            c_TBall.m_Reset(5);
        } else if (t_trainingtype == 4) {
            if (m_level > 3) {
                c_TMatch.m_SetWindSpeed(((float) m_level) / 4.0f);
                m_winddirec = 90.0f + bb_random.g_Rnd2(-90.0f, 90.0f);
            }
            c_TMatchPlayer.m_CreateKeeper(1.0f, "");
            int t_xoff = 0;
            // The offset range is 0 to 0, so the power drill starts at x 320.
            m_startx = (int) (320.0f + bb_random.g_Rnd2((float) (-t_xoff), (float) t_xoff));
            m_starty = (int) (m_goalline + 200.0f + ((float) (m_level * 20)));
            // These chance ids force tutorial step 70 at level 1.
            if (m_chanceId.compareTo("10130") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 70;
                m_forceNextTutorialStep = true;
                m_level = 1;
            } else if (m_chanceId.compareTo("10190") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 70;
                m_forceNextTutorialStep = true;
                m_level = 1;
            } else if (m_chanceId.compareTo("10260") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 70;
                m_forceNextTutorialStep = true;
                m_level = 1;
            }
            c_TBall.m_Reset(5);
        } else if (t_trainingtype == 9) {
            if (m_chanceId.compareTo("30230") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 140;
                m_level = 1;
            }
            m_minigame = new c_MGDefenseTraining2().m_MGDefenseTraining2_new();
            m_minigame.p_SetUp2();
            c_TweakCache.m_floatCache.p_SetNextVal("Pitch", "EventDribbling", 1.0f);
        } else if (t_trainingtype == 8) {
            m_startx = 320;
            // Start y is 900 - (20 - level) * 10: level 1 gives 710 and level 20 gives 900.
            m_starty = 900 - ((20 - m_level) * 10);
            int t_lastpx = 0;
            int t_lastpy = 0;
            int t_cx1 = 0;
            int t_cy1 = 0;
            int[] t_recentangles = {0, 1};
            // Creates level / 2 + 2 cones, so level 5 gives 4.
            for (int t_c = 0; t_c <= (m_level / 2) + 1; t_c++) {
                if (t_lastpx == 0) {
                    t_cx1 = m_startx;
                    if (m_level == 1) {
                        t_cx1 = m_startx - 50;
                    }
                    t_cy1 = m_starty - 100;
                    c_TCone.m_Create(t_cx1, t_cy1, 1);
                } else {
                    int t_angle = bb_various.g_Rand2(0, 1);
                    // Never turn the same way three times in a row
                    if (t_recentangles[0] == t_recentangles[1] && t_recentangles[1] == t_angle) {
                        if (t_angle == 0) {
                            t_angle = 1;
                        } else {
                            t_angle = 0;
                        }
                    }
                    t_recentangles[0] = t_recentangles[1];
                    t_recentangles[1] = t_angle;
                    if (t_angle == 0) {
                        // Each later cone steps sideways by (20 - level) + 35 and up by 75 -
                        // level. Level 1 instead puts cones 100 pixels to the right on the same
                        // row.
                        t_cx1 = t_lastpx - ((20 - m_level) + 35);
                    } else if (t_angle == 1) {
                        t_cx1 = t_lastpx + ((20 - m_level) + 35);
                    }
                    if (m_level == 1) {
                        t_cx1 = t_lastpx + 100;
                        t_cy1 = t_lastpy;
                        c_TCone.m_Create(t_cx1, t_cy1, 1);
                    } else {
                        t_cy1 = t_lastpy - (75 - m_level);
                        c_TCone.m_Create(t_cx1, t_cy1, 1);
                    }
                    c_TTrainingLine.m_Create(t_cx1, t_cy1, t_lastpx, t_lastpy, "0000FF", false, 1.0f);
                }
                t_lastpx = t_cx1;
                t_lastpy = t_cy1;
            }
            // The finish line lies 100 beyond the last cone and reaches past both screen edges;
            // the new appearance draws it at alpha 0.
            c_TPole.m_Create(-200, t_lastpy - 100, "FFFF00");
            c_TPole.m_Create(840, t_lastpy - 100, "FFFF00");
            float t_alpha = 1.0f;
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                t_alpha = 0.0f;
            }
            c_TTrainingLine.m_Create(-200, t_lastpy - 100, 840, t_lastpy - 100, "00FF00", true, t_alpha);
            c_TBall.m_Reset(5);
            c_TBall.m_kicking = 3;
            m_starttime = 0;
            m_endtime = 0;
            // 10 s, plus 1 s per level above 7. A chance time limit overrides it; otherwise the
            // computed limit becomes the chance limit.
            m_timelimit = 10000;
            if (m_level > 7) {
                m_timelimit += (m_level - 7) * 1000;
            }
            m_beep = 0;
            if (m_chanceTimeLimit > 0) {
                m_timelimit = m_chanceTimeLimit;
            } else {
                m_chanceTimeLimit = m_timelimit;
            }
            if (m_chanceId.compareTo("10330") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 80;
                m_forceNextTutorialStep = true;
            } else if (m_chanceId.compareTo("10410") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 80;
                m_forceNextTutorialStep = true;
            } else if (m_chanceId.compareTo("10480") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 80;
                m_forceNextTutorialStep = true;
            }
            c_TweakCache.m_floatCache.p_SetNextVal("Pitch", "EventDribbling", 1.0f);
        } else if (t_trainingtype == 6) {
            m_startx = 320;
            // Start y is 960 - (300 - level * 140 / 20) with integer division, so level 10 gives
            // 730. The dummy stands 120 plus 24 per level further up.
            m_starty = (int) (960.0f - (300 - m_level * 140 / 20));
            int t_dist = 120 + (m_level * 24);
            int t_dummyx = m_startx;
            if (m_level > 1) {
                t_dummyx += bb_various.g_Rand2(-m_level * 10, m_level * 10);
            }
            c_TDummy.m_Create(t_dummyx, m_starty - t_dist);
            if (m_level > 3) {
                c_TMatch.m_SetWindSpeed(((float) m_level) / 4.0f);
                m_winddirec = bb_random.g_Rnd3(360.0f);
            }
            c_TBall.m_Reset(5);
        }
        c_ATraining.m_SetUp();
        bb_std_lang.print("Seed End Setup Train: " + String.valueOf(bb_random.g_Seed));
        return 0;
    }

    /**
     * Starts a chance of the given type directly, seeding randomness from the clock so each run
     * differs.
     */
    public static int m_SetUpChance2(int t_chance, boolean t_hack) {
        m_fromhack = t_hack;
        bb_random.g_Seed = diddy.systemMillisecs();
        m_chancetype = t_chance;
        m_crowdambience1 = 0;
        m_crowdambience2 = 0;
        m_InitChance();
        return 0;
    }

    /**
     * Fills the 120-slot player-chance plan. Guaranteed chances (value 2) go into each half and
     * extra time, with more for a low team relationship, for captains, and late on for
     * substitutes. Then come relationship-based ordinary chances (value 1) and possibly a last
     * chance (value 3). A later write overwrites an earlier one at the same slot.
     */
    public static int m_SetUpChances() {
        for (int t_c = 0; t_c <= 119; t_c++) {
            m_playerchance[t_c] = 0;
        }
        m_playerchance[bb_various.g_Rand2(0, 44)] = 2;
        m_playerchance[bb_various.g_Rand2(45, 89)] = 2;
        if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 50.0f) {
            m_playerchance[bb_various.g_Rand2(0, 89)] = 2;
        }
        if (m_fixture.m_level == 0) {
            if (FreeStoryGlobals.g_player.m_captain == 1 || FreeStoryGlobals.g_player.m_captain == 3) {
                m_playerchance[bb_various.g_Rand2(0, 89)] = 2;
            }
        } else if (m_fixture.m_level == 1 && (FreeStoryGlobals.g_player.m_captain == 2 || FreeStoryGlobals.g_player.m_captain == 3)) {
            m_playerchance[bb_various.g_Rand2(0, 89)] = 2;
        }
        m_playerchance[bb_various.g_Rand2(90, 119)] = 2;
        if (FreeStoryGlobals.g_player.m_subtime > 0) {
            m_playerchance[bb_various.g_Rand2(79, 89)] = 2;
        }
        // One ordinary chance per 14 relationship points: 70 gives 5, and 69 gives 4 because the
        // cast truncates.
        for (int t_c2 = 1; t_c2 <= ((int) (((float) m_relationteam) / 14.0f)); t_c2++) {
            m_playerchance[bb_various.g_Rand2(0, 89)] = 1;
        }
        // Each of these extra-time chances is added when the relationship beats g_Rand(100).
        if (((float) m_relationteam) > ((float) bb_various.g_Rand(100))) {
            m_playerchance[bb_various.g_Rand2(90, 119)] = 1;
        }
        if (((float) m_relationteam) > ((float) bb_various.g_Rand(100))) {
            m_playerchance[bb_various.g_Rand2(90, 119)] = 1;
        }
        if (bb_various.g_Rand(100) < c_TweakValueFloat.m_Get("Match", "LastChanceChance").p_Output()) {
            // Place the last-minute chance after the latest chance already set
            int t_m = 89;
            // Scans back from index 89 for the last slot already set, stopping at 78. If index 84
            // is set, the last chance lands in 84..89; if slots 79..89 are empty, the range is
            // 78..89.
            while (m_playerchance[t_m] == 0 && t_m > 78) {
                t_m--;
            }
            m_playerchance[bb_various.g_Rand2(t_m, 89)] = 3;
        }
        return 0;
    }

    /**
     * Creates up to four defenders (the count comes from the game side when negative) and places
     * them in a staggered column or around a circle. Then it adds the finish line at y 200 and
     * turns each defender to face play.
     */
    public static int m_SetUpDribbling(int t_kitopp, String t_colopp1, String t_colopp2, String t_colopp3, int t_kitown, String t_colown1, String t_colown2, String t_colown3, float t_strengthopp, float t_strengthown) {
        m_startx = 320;
        m_starty = 850;
        if (m_numOfDefenders < 0) {
            m_numOfDefenders = bb_GSMatchUtility.g_GSGetDribblingDefenderCount();
        }
        c_TMatchPlayer t_d1 = null;
        if (m_numOfDefenders > 0) {
            t_d1 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
        }
        c_TMatchPlayer t_d2 = null;
        if (m_numOfDefenders > 1) {
            t_d2 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
        }
        c_TMatchPlayer t_d3 = null;
        if (m_numOfDefenders > 2) {
            t_d3 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
        }
        c_TMatchPlayer t_d4 = null;
        if (m_numOfDefenders > 3) {
            t_d4 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
        }
        int t_defpos = bb_various.g_Rand(2);
        if (t_defpos == 1) {
            if (t_d1 != null) {
                t_d1.m_x = 320.0f + bb_random.g_Rnd2(-100.0f, 100.0f);
                t_d1.m_y = (float) (m_starty - 150);
            }
            if (t_d2 != null) {
                // Each next defender goes to the other side of centre from the previous one,
                // further out and 150 pixels higher. d1 at 380 puts d2 at 320 minus 10..150.
                if (t_d1.m_x > 320.0f) {
                    t_d2.m_x = 320.0f - ((float) bb_various.g_Rand2(10, 150));
                } else {
                    t_d2.m_x = 320.0f + ((float) bb_various.g_Rand2(10, 150));
                }
                t_d2.m_y = (float) (m_starty - 300);
            }
            if (t_d3 != null) {
                if (t_d2.m_x > 320.0f) {
                    t_d3.m_x = 320.0f - ((float) bb_various.g_Rand2(75, 225));
                } else {
                    t_d3.m_x = 320.0f + ((float) bb_various.g_Rand2(75, 225));
                }
                t_d3.m_y = (float) (m_starty - 450);
            }
            if (t_d4 != null) {
                if (t_d3.m_x > 320.0f) {
                    t_d4.m_x = 320.0f - ((float) bb_various.g_Rand2(150, 350));
                } else {
                    t_d4.m_x = 320.0f + ((float) bb_various.g_Rand2(150, 350));
                }
                t_d4.m_y = (float) (m_starty - 600);
            }
        } else if (t_defpos == 2) {
            // Circle layout: four defenders 90 degrees apart around (320, 500), at a common radius
            // of 150..250 and a common random spin, then moved ±75 in x and ±25 in y.
            float t_cpointx = 320.0f;
            float t_cpointy = 500.0f;
            float t_spin = bb_random.g_Rnd3(360.0f);
            float t_dist = bb_random.g_Rnd2(150.0f, 250.0f);
            if (t_d1 != null) {
                t_d1.m_x = (((float) Math.cos((double) (bb_std_lang.D2R * t_spin))) * t_dist) + t_cpointx;
                t_d1.m_y = (((float) Math.sin((double) (bb_std_lang.D2R * t_spin))) * t_dist) + t_cpointy;
                t_d1.m_x += (float) bb_various.g_Rand2(-75, 75);
                t_d1.m_y += (float) bb_various.g_Rand2(-25, 25);
            }
            if (t_d2 != null) {
                t_d2.m_x = (((float) Math.cos((double) ((90.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointx;
                t_d2.m_y = (((float) Math.sin((double) ((90.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointy;
                t_d2.m_x += (float) bb_various.g_Rand2(-75, 75);
                t_d2.m_y += (float) bb_various.g_Rand2(-25, 25);
            }
            if (t_d3 != null) {
                t_d3.m_x = (((float) Math.cos((double) ((180.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointx;
                t_d3.m_y = (((float) Math.sin((double) ((180.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointy;
                t_d3.m_x += (float) bb_various.g_Rand2(-75, 75);
                t_d3.m_y += (float) bb_various.g_Rand2(-25, 25);
            }
            if (t_d4 != null) {
                t_d4.m_x = (((float) Math.cos((double) ((270.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointx;
                t_d4.m_y = (((float) Math.sin((double) ((270.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointy;
                t_d4.m_x += (float) bb_various.g_Rand2(-75, 75);
                t_d4.m_y += (float) bb_various.g_Rand2(-25, 25);
            }
        }
        // A start time of 0 leaves the timer unstarted until the update clears m_dribbleDelay.
        c_TBall.m_Reset(5);
        c_TBall.m_kicking = 3;
        m_starttime = 0;
        int t_cx1 = -200;
        int t_cy1 = 200;
        c_TTrainingLine.m_Create(t_cx1, t_cy1, 800, t_cy1, "00FF00", true, 1.0f);
        if (t_d1 != null) {
            t_d1.p_UpdateFacing();
        }
        if (t_d2 != null) {
            t_d2.p_UpdateFacing();
        }
        if (t_d3 != null) {
            t_d3.p_UpdateFacing();
        }
        if (t_d4 != null) {
            t_d4.p_UpdateFacing();
        }
        return 0;
    }
	
	/**
	 * Prepares a real fixture for the text match. It registers the classic template, sets game
	 * state 3, resets stats and clock, and picks teams by fixture level (clubs at 0, nations at 1)
	 * with that level's relationships. Then it sets kits and labels, sizes the stadium from its
	 * team's strength, and sets up the screen, aggregate, chance plan, weather and ambience.
	 */
	public static int m_SetUpFixture(c_TFixture t_fix) {
		m_fromhack=false;
		bb_GSMatchUtility.g_GSSetUpFixture(t_fix);
		
		if(FreeStoryGlobals.g_IsAppearanceClassic()){
			m_kickingScreenTemplate=bb_std_lang.as(c_AClassicMatchTapBall.class,c_GScreen.m_Get("CLmatchmainTemplate"));
			c_GScreen.m_RegisterCustom(m_kickingScreenTemplate,"CLmatchmain");
		}
		
		
		bb_std_lang.print("SetUpFixture:"+String.valueOf(t_fix.m_sdate));
		bb_std_lang.print("vxoff:"+String.valueOf(c_VirtualDisplay.m_Display.m_vxoff));
	
		c_GameEngine.m_gamestate=3;
		
		
	
		c_TScreen_Ratings.m_StoreRatingsStartMatch();
	
		c_TMatch.m_SetUp(1);
	
		c_TMatch.m_EraseInstructions(true);
	
		c_TTrainingObject.m_ClearAll();
	
		FreeStoryGlobals.g_player.p_ResetMatchStats();
	
		// The appearance is counted when the fixture is set up.
		c_TMatch.m_AddStat(1);
	
		c_TMatch.m_half = 1;
	
		c_TMatch.m_matchmin =0;
	
		c_TMatch.m_matchtick = 0;
	
		c_TMatch.m_training = 0;
	
		c_TMatch.m_trial = 0;
	
		m_oppteammisses=0;
	
		m_fixture = t_fix;
	
	
		m_imgPitchCorner = bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchC.jpg", 1, c_Image.m_DefaultFlags, FreeStoryGlobals.g_useResizedMatchAssets, 0, 0);
		m_imgCornerMow1=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/CornerMow1.png", 1, c_Image.m_DefaultFlags,false, 0,0);
	
		m_comp = c_TCompetition.m_SelectById(m_fixture.m_compid);
	
		if (m_fixture.m_level==0)
		{
			m_relationboss = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss();
			m_relationteam = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam();
			m_relationfans = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationFans();
	
			m_team1 = c_TClub.m_SelectById(m_fixture.p_GetHomeTeamId());
			m_team2 = c_TClub.m_SelectById(m_fixture.p_GetAwayTeamId());
	
			// Club pitches get mow type 2..5 from (home id + player age) % 4, so id 17 and age 22
			// give 39 % 4 = 3 and type 5. Cup finals and internationals use type 1.
			m_mowtype=2+((m_team1.m_id + FreeStoryGlobals.g_player.p_GetAge())%4);
			if (m_comp.p_IsCupFinal(false) != 0) {
				m_mowtype = 1;
			} 
	
		} else if (m_fixture.m_level==1) {
			
			m_mowtype = 1;
	
			// check if this is the debut
			if(FreeStoryGlobals.g_player.m_intApps==0){
				// A first international appearance starts team and fan relationships at 50 and
				// marks the debut.
				FreeStoryGlobals.g_player.m_relationteamint=50.0F;
				FreeStoryGlobals.g_player.m_relationfansint=50.0F;
				FreeStoryGlobals.g_player.m_debut=true;
			}
	
			m_relationboss = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationBossInt();
			m_relationteam = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationTeamInt();
			m_relationfans = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationFansInt();
	
			m_team1 = c_TNation.m_SelectById(m_fixture.p_GetHomeTeamId());
			m_team2 = c_TNation.m_SelectById(m_fixture.p_GetAwayTeamId());
	
		}
	
		m_ConfigureKitAndColours(c_TScreen_LeagueFixtures.m_kitnum);
		if (m_fixture.m_level==0)
		{
			if (m_team1.m_id == FreeStoryGlobals.g_player.m_clubid) {
				m_myteam = m_team1;
				m_oppteam = m_team2;
			} else {
				m_myteam = m_team2;
				m_oppteam = m_team1;
			}
		}
		else if (m_fixture.m_level==1)
		{
			if (m_team1.m_id == FreeStoryGlobals.g_player.m_nationid) {
				m_myteam = m_team1;
				m_oppteam = m_team2;
			} else {
				m_myteam = m_team2;
				m_oppteam = m_team1;
			}	
		}
	
		m_ResetPenalties();
	
		m_matchstate = 0;
	
		m_lbl_Score1.p_SetText2(m_team1.m_tla, "", -1, -1, 1.0F);
		m_lbl_Score2.p_SetText2(m_team2.m_tla, "", -1, -1, 1.0F);
	
		m_stadsize = 0;
		c_TBase_Team t_stadiumteam = m_GetStadiumTeam();
		
		// Stadium size by strength: 90 or more, or any international, gives 4; 75 gives 3; 55
		// gives 2; 35 gives 1; below 35 gives 0. Strength 60 gives 2.
		if (t_stadiumteam.m_strength >= 90 || m_fixture.m_level==1) {
			m_stadsize = 4;
		} else if (t_stadiumteam.m_strength >= 75) {
			m_stadsize = 3;
		} else if (t_stadiumteam.m_strength >= 55) {
			m_stadsize = 2;
		} else if (t_stadiumteam.m_strength >= 35) {
			m_stadsize = 1;
		}
	
		c_TScreen_Match.m_SetUpScreen(m_comp.m_tla,m_team1,m_team2,t_stadiumteam, "match");
	
		if (m_comp.m_level == 0) {
			c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Club Match");
		} else if (m_comp.m_level == 1) {
			c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("International Match");
		}
	
		m_lbl_Score1.p_SetColour3(m_team1.m_labelcolour, "FFFFFF");
		m_lbl_Score2.p_SetColour3(m_team2.m_labelcolour, "FFFFFF");
	
		m_leg1scr1=m_fixture.p_GetFirstLegScore(true);
		m_leg1scr2=m_fixture.p_GetFirstLegScore(false);
	
		m_UpdateAggScore();
	
		// Scripted matches skip the random plan, so their slots keep earlier values.
		if (!bb_GSMatchUtility.g_IsMatchScripted()){
			m_SetUpChances();
		}
	
		m_SetUpWeatherAndStadium(-1);
	
		bb_various.g_DiscardSound(m_sndCrowdAmbience);
		m_sndCrowdAmbience = null;
		bb_various.g_DiscardSound(m_sndCrowdAmbience2);
		m_sndCrowdAmbience2 = null;
	
		
		// The ambience loop follows stadium size: sizes 0, 1 and 5 use _0, sizes 2 and 3 use _1,
		// and size 4 uses _2.
		String t_fname = "Sounds/CrowdAmbience." + FreeStoryGlobals.g_fmt;
		if (m_stadsize == 0) {
			t_fname = "Sounds/CrowdAmbience_0." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 1) {
			t_fname = "Sounds/CrowdAmbience_0." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 2) {
			t_fname = "Sounds/CrowdAmbience_1." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 3) {
			t_fname = "Sounds/CrowdAmbience_1." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 4) {
			t_fname = "Sounds/CrowdAmbience_2." + FreeStoryGlobals.g_fmt;
		} else if (m_stadsize == 5) {
			t_fname = "Sounds/CrowdAmbience_0." + FreeStoryGlobals.g_fmt;
		}
		m_sndCrowdAmbience = bb_various.g_LoadMySound(t_fname);
	
		m_sndCrowdAmbience2 = bb_various.g_LoadMySound("Sounds/CrowdAmbience_1b." + FreeStoryGlobals.g_fmt);
	
		// Focus and work rate start at 2 with a comment minute of 5..30, so the first change
		// comment can come only after that minute plus 4.
		m_lastworkrate=2;
		m_lasttexttime_workrate=bb_various.g_Rand2(5,30);	
		
		m_lastfocus=2;
		m_lasttexttime_focus=bb_various.g_Rand2(5,30);	
	
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			c_MatchStadium.m_Get().p_SetDaytime(m_daytime);
		}
	
		bb_GSMatchUtility.g_GSMatchFakeTeams(m_team1,m_team2);
	
		bb_various.g_Applog("SetUpFixtureDone");
		c_SocialHub.m_Instance2().m_Flurry.p_ResetMatchOutcomes();	// start the match on flurry
	
		return 0;
	}

	// sets up the interception drill: up to four defenders, the human player and the ball
	public static int m_SetUpIntercept(int t_kitopp,String t_colopp1,String t_colopp2,String t_colopp3,int t_kitown,String t_colown1,String t_colown2,String t_colown3,float t_strengthopp,float t_strengthown) {
	
		m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGPACE"), "", -1, -1, 1.0F);
	
		c_TMatchPlayer m_defpl;
		// The first defender stands near the top and runs roughly right or left, and the ball
		// starts 10 pixels below it.
		m_defpl = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
		m_defpl.m_x = 320.0F + bb_random.g_Rnd2((float)-60, (float)60);
		m_defpl.m_y = 180.0F;
		int t_dir4 = bb_various.g_Rand(2);
		if (t_dir4 == 1) {
			m_defpl.m_rundir = (int)(bb_random.g_Rnd2((float)-10, (float)20));
		} else if (t_dir4 == 2) {
			m_defpl.m_rundir = (int)(bb_random.g_Rnd2((float)190, (float)160));
		}
		m_startx = (int)((float)m_defpl.m_x);
		m_starty = (int)((float)m_defpl.m_y+(float)10);
	
		c_TMatchPlayer m_defpl2 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
		m_defpl2.m_x = 320.0F + bb_random.g_Rnd2((float)-30, (float)30);
		m_defpl2.m_y = 830.0F + bb_random.g_Rnd2((float)-30, (float)30);
	
		int t_dir2 = bb_various.g_Rand(2);
		if (t_dir2 == 1) {
			m_defpl2.m_rundir = (int)((float)bb_random.g_Rnd2((float)-20, (float)10));
		} else if (t_dir2 == 2) {
			m_defpl2.m_rundir = (int)((float)bb_random.g_Rnd2((float)170, (float)200));
		}
		// calling 0 means not calling. The defender chosen below gets -1, which m_UpdateIntercept
		// turns into 4 halfway to the kick.
		m_defpl2.m_calling = 0.0F;
	
		c_TMatchPlayer m_defpl3 = null;
		// Extra defenders appear at drill level above 4 and above 8, or in a match at star level
		// above 1 and above 2.
		if ((m_training > 0 && m_level > 4) || (m_training == 0 && FreeStoryGlobals.g_player.p_GetStarLevel(0) > 1)) {
			m_defpl3 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
			m_defpl3.m_x = 160.0F + bb_random.g_Rnd3((float)-60);
			m_defpl3.m_y = 830.0F + bb_random.g_Rnd2((float)-60, (float)-30);
	
			int t_dir = bb_various.g_Rand(2);
			if (t_dir == 1) {
				m_defpl3.m_rundir = (int)((float)bb_random.g_Rnd2((float)-20, (float)10));
			} else if (t_dir == 2) {
				m_defpl3.m_rundir = (int)((float)bb_random.g_Rnd2((float)170, (float)200));
			}
			m_defpl3.m_calling = 0.0F;
		}
	
		c_TMatchPlayer m_defpl4 = null;
		if ((m_training > 0 && m_level > 8) || (m_training == 0 && FreeStoryGlobals.g_player.p_GetStarLevel(0) > 2)) {
			m_defpl4= c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
			m_defpl4.m_x = 480.0F + bb_random.g_Rnd3((float)60);
			m_defpl4.m_y = 830.0F + bb_random.g_Rnd2((float)-60, (float)-30);
	
			int t_dir3 = bb_various.g_Rand(2);
			if (t_dir3 == 1) {
				m_defpl4.m_rundir = (int)((float)bb_random.g_Rnd2((float)-20, (float)10));
			} else if (t_dir3 == 2) {
				m_defpl4.m_rundir = (int)((float)bb_random.g_Rnd2((float)170, (float)200));
			}
			m_defpl4.m_calling = 0.0F;
		}
	
		// A random defender calls for the ball; if the chosen third or fourth does not exist, the
		// second calls instead.
		int r33 = bb_various.g_Rand(3);
		if (r33 == 1) {
			m_defpl2.m_calling = (float)-1;
		} else if (r33 == 2) {
			if (m_defpl3 != null) {
				m_defpl3.m_calling = (float)-1;
			} else {
				m_defpl2.m_calling = (float)-1;
			}
		} else if (r33 == 3) {
			if (m_defpl4 != null) {
				m_defpl4.m_calling = (float)-1;
			} else {
				m_defpl2.m_calling = (float)-1;
			}
		}
	
		// The human player starts at the centre, (320, 480).
		c_TMatchPlayer.m_CreateHuman(t_kitown, t_colown1, t_colown2, t_colown3, t_strengthown, 320, 480);
	
		// set up a ball
		c_TBall.m_Reset(5);
		// m_UpdateIntercept measures the kick delay from this time.
		m_starttime = bb_app.g_Millisecs();
	
	
	
		m_defpl.p_UpdateFacing();
		m_defpl2.p_UpdateFacing();
	
		if (m_defpl3 != null) {
			m_defpl3.p_UpdateFacing();
		}
	
		if (m_defpl4 != null) {
			m_defpl4.p_UpdateFacing();
		}
	
		return 0;
	}
	
	
	// set up a match from a fixed fixture string instead of a real fixture
	public static int m_SetUpFakeMatch() {
		c_TScreen_Ratings.m_StoreRatingsStartMatch();
	
		m_SetUp(1);
		m_EraseInstructions(true);
		c_TTrainingObject.m_ClearAll();
		FreeStoryGlobals.g_player.p_ResetMatchStats();
		m_AddStat(1);
	
		m_half=1;
		m_matchmin=0;
		m_matchtick=0;
		m_training=0;
		m_trial=0;
		// Fixed fixture string parsed by c_TFixture. The rest follows m_SetUpFixture, except that
		// the player's team is team1.
		m_fixture=c_TFixture.m_CreateFromString("34/1/1/1/0/1/22/0/0/0/0/0/0/0/2330/442");
		m_imgPitchCorner=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/PitchC.jpg", 1, c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets, 0,0);
		m_imgCornerMow1=bb_various.g_LoadMyImageAsset("Images/Match/Pitch/CornerMow1.png", 1, c_Image.m_DefaultFlags,false, 0,0);
	
		m_comp = c_TCompetition.m_SelectById(m_fixture.m_compid);
		
		m_relationboss = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss();
		m_relationteam = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam();
		m_relationfans = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationFans();
		m_team1 = c_TClub.m_SelectById(m_fixture.p_GetHomeTeamId());
		m_team2 = c_TClub.m_SelectById(m_fixture.p_GetAwayTeamId());
		m_mowtype=2+((m_team1.m_id + FreeStoryGlobals.g_player.p_GetAge())%4);
			
		m_team1.m_awaykit=0;
		m_team2.m_awaykit=1;
		m_team1.m_labelcolour=m_team1.p_GetShirtColour1(false);
		if(m_team1.m_labelcolour.compareTo("FFFFFF")==0){
			m_team1.m_labelcolour=m_team1.p_GetShirtColour2(false);
		}
		m_team2.m_labelcolour=m_team2.p_GetShirtColour1(false);
		if(m_team2.m_labelcolour.compareTo("FFFFFF")==0){
			m_team2.m_labelcolour=m_team2.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team1.m_labelcolour=m_team1.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team2.m_labelcolour=m_team2.p_GetShirtColour2(false);
		}
		if(m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour)==0){
			m_team2.m_labelcolour=m_team2.p_GetShortsColour(false);
		}
		m_myteam=m_team1;
		m_oppteam=m_team2;
		
	
		m_penshootoutnumber=0;
		for(int t_p=0;t_p<=98;t_p+=1){
			m_penshootoutrecord[t_p]=0;
		}
		m_playerpennum=bb_various.g_Rand(9);
	
		m_matchstate=0;
		m_lbl_Score1.p_SetText2(m_team1.m_tla, "", -1, -1, 1.0F);
		m_lbl_Score2.p_SetText2(m_team2.m_tla, "", -1, -1, 1.0F);
		m_stadsize=0;		
	
		// Same strength thresholds as m_SetUpFixture.
		int t_strength_threshold=90;
	
		c_TBase_Team t_stadiumteam = m_GetStadiumTeam();
		if (t_stadiumteam.m_strength >= t_strength_threshold || m_fixture.m_level==1) {
			m_stadsize = 4;
		} else if (t_stadiumteam.m_strength >= 75) {
			m_stadsize = 3;
		} else if (t_stadiumteam.m_strength >= 55) {
			m_stadsize = 2;
		} else if (t_stadiumteam.m_strength >= 35) {
			m_stadsize = 1;
		}
	
		c_TBall_Type.m_UpdateMatchBallImages(m_fixture);
	
	
		m_lbl_Score1.p_SetColour3(m_team1.m_labelcolour, "FFFFFF");
		m_lbl_Score2.p_SetColour3(m_team2.m_labelcolour, "FFFFFF");
	
		m_leg1scr1=m_fixture.p_GetFirstLegScore(true);
		m_leg1scr2=m_fixture.p_GetFirstLegScore(false);
	
		m_SetUpChances();
	
		m_SetUpWeatherAndStadium(-1);
	
		bb_various.g_DiscardSound(m_sndCrowdAmbience);
		m_sndCrowdAmbience = null;
		bb_various.g_DiscardSound(m_sndCrowdAmbience2);
		m_sndCrowdAmbience2 = null;
	
		m_sndCrowdAmbience = bb_various.g_LoadMySound("Sounds/CrowdAmbience_0." + FreeStoryGlobals.g_fmt);
	
		m_sndCrowdAmbience2 = bb_various.g_LoadMySound("Sounds/CrowdAmbience_1b." + FreeStoryGlobals.g_fmt);
	
		m_lastworkrate=2;
		m_lasttexttime_workrate=bb_various.g_Rand2(5,30);	
		
		m_lastfocus=2;
		m_lasttexttime_focus=bb_various.g_Rand2(5,30);	
	
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			c_MatchStadium.m_Get().p_SetDaytime(m_daytime);
		}
	
	
		bb_GSMatchUtility.g_GSMatchFakeTeams(m_team1,m_team2);
	
		return 0;
	}
	
	/**
	 * Sets rain and starts the rain loop on channel 13, which m_ClearAudio stops. The classic
	 * weather tweak is 5 at night and 4 by day. The 8-frame rain image loads only once.
	 */
	public static int m_SetUpRainyWeather() {
		m_weather = 1;
		
		c_AudioManager.m_Get().p_PlayLoop("AmbRain", 0.0F, 13, true);
		if(m_daytime==0){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", 5.0F);
			}
		} else if( m_daytime==1 ){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", 4.0F);
			}
		}
	
		if (m_imgRain == null) {
			m_imgRain = bb_various.g_LoadMyImageAsset("Images/Match/Rain.png", 8, c_Image.m_DefaultFlags, false, 0,0);
		}
		m_weatherim = 2;
	
		return 0;
	}
	
	/**
	 * Sets snow with the same night and day tweaks, shows classic snow, loads the snow image once
	 * and sets up the flakes.
	 */
	public static int m_SetUpSnowyWeather() {
		m_weather = 2;
	
		if(m_daytime==0){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", 5.0F);
			}
		} else if( m_daytime==1 ){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", 4.0F);
			}
		}
	
		if(FreeStoryGlobals.g_IsAppearanceClassic()){
			c_TweakValueFloat.m_Set("Classic_Match","ShowSnow", 1.0F);
		} 
	
		if (m_imgSnow == null) {
			m_imgSnow = bb_various.g_LoadMyImageAsset("Images/Match/Pitch/Snow.png", 1, c_Image.m_DefaultFlags, false, 0,0);
		}
		c_TSnowFlake.m_SetUp();
		m_weatherim = 3;
	
		return 0;
	}
	
	/**
	 * Only sets the classic weather tweak, from g_Rand(1) with 1 added at night. m_weather is not
	 * set here; callers reset it to 0 first.
	 */
	public static int m_SetUpSunnyWeather() {
		if(m_daytime==0){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", bb_various.g_Rand(1) * 2 + 1);
			}
		} else if( m_daytime==1 ){
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_TweakValueFloat.m_Set("Classic_Match","Weather", bb_various.g_Rand(1) * 2);
			}
		}
	
		return 0;
	}

/**
 * Sets up a menu drill of type t_type at level t_lvl with the given lives and trial stage. It runs
 * m_SetUp, resets wind and state, and sets fixed kit-colour tweaks. Stadium and pitch are prepared
 * only when a new run starts, and then the drill is laid out. Drill 1 levels 1 to 5 are the
 * kicking tutorial; level 6 finishes it and returns to the main menu.
 */
static public int m_SetUpTraining(int t_type, int t_lvl, int t_liv, int t_trl)
{
	bb_various.g_Applog("SetUpTraining: typ:"+String.valueOf(t_type)+" lvl:"+String.valueOf(t_lvl)+" liv:"+String.valueOf(t_liv)+" trl:"+String.valueOf(t_trl));
	c_TMatch.m_chancetype=0;
	c_TMatch.m_SetReplaySpeed(1,false);
	if(FreeStoryGlobals.g_IsAppearanceClassic()){
		c_TMatch.m_kickingScreenTemplate=bb_std_lang.as(c_AClassicMatchTapBall.class,c_GScreen.m_Get("CLmatchmainTemplate"));
		c_GScreen.m_RegisterCustom(c_TMatch.m_kickingScreenTemplate,"CLmatchmain");
	}
	c_GameEngine.m_gamestate=3;
	c_TweakValueFloat.m_Set("Match","ShowOverlay",0.0f);
	c_TweakValueFloat.m_Set("Match","FreezeMatch",0.0f);
	c_TMatch.m_fUpdate=true;
	int t_val=t_type;
	// Type 5 is stored as drill 8, so it runs the cone course; both count as pace in the submitted
	// events.
	if(t_type==5)
		t_val=8;
	c_TMatch.m_menuTraining=true;
	c_TMatch.m_training=t_val;
	c_TMatch.m_SetUp(1);
	c_TBall_Type.m_UpdateMatchBallImages(null);
	c_TMatch.m_EraseInstructions(true);
	c_TMatchPlayer.m_ClearAll();
	c_TTrainingObject.m_ClearAll();
	c_TMatch.m_cacheTraining=c_TMatch.m_training;
	c_TMatch.m_level=t_lvl;
	c_TMatch.m_lives=t_liv;
	c_TMatch.m_trial=t_trl;
	c_TMatch.m_cacheTrial=c_TMatch.m_trial;
	c_TMatch.m_SetWindSpeed(0.0f);
	c_TMatch.m_success=-1;
	c_TMatch.m_btnalpha=1.5f;
	c_TMatch.m_stadsize=0;
	c_TMatch.m_dribbleDelay=false;
	c_TMatch.m_loadedChance=false;
	c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",0.0f);
	c_TweakValueColour.m_Set("MatchColours","OppTeamShirt1","#1E1D23FF");
	c_TweakValueColour.m_Set("MatchColours","OppTeamShirt2","#959FAAFF");
	c_TweakValueColour.m_Set("MatchColours","OppTeamPants","#FCFBFDFF");
	c_TweakValueColour.m_Set("MatchColours","MyTeamShirt1","#2435B9FF");
	c_TweakValueColour.m_Set("MatchColours","MyTeamShirt2","#FFFFFFFF");
	c_TweakValueColour.m_Set("MatchColours","MyTeamPants","#2435B9FF");
	if(c_TMatch.m_trial>0){
		// Trial 1, or a classic template without a cloned stadium, requests forced type 0, mow
		// type 2 and random hoardings.
		if(c_TMatch.m_trial==1 || FreeStoryGlobals.g_IsAppearanceClassic() && c_TMatch.m_kickingScreenTemplate.m_stadiumClonedScreen==null){
			c_TMatch.m_SetUpWeatherAndStadium(0);
			c_TMatch.m_mowtype=2;
			c_TMatch.m_SetRandomHoardingColour();
		}
		c_TMatch.m_LoadPitchImages(c_TMatch.m_training,1,1);
	}else{
		if(c_TMatch.m_training==7 && c_TMatch.m_level==1 && c_TMatch.m_lives==3){
			c_TMatch.m_SetRandomHoardingColour();
			c_TMatch.m_SetUpWeatherAndStadium(-1);
			c_TMatch.m_mowtype=bb_various.g_Rand(5);
			c_TMatch.m_LoadPitchImages(c_TMatch.m_training,1,1);
			String t_str=bb_locale.g_GetLocaleText("CINSTRUCS_PRACTICE");
			if(FreeStoryGlobals.g_player.m_myclub!=null && !FreeStoryGlobals.g_player.m_tryingboots && FreeStoryGlobals.g_player.m_practicecount==1){
				t_str=bb_std_lang.replace(bb_locale.g_GetLocaleText("CINSTRUCS_PRACTICE_REWARDS"),"num1",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_1));
				t_str=bb_std_lang.replace(t_str,"num2",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_2));
				t_str=bb_std_lang.replace(t_str,"num3",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_3));
				t_str=bb_std_lang.replace(t_str,"num4",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_4));
				t_str=bb_std_lang.replace(t_str,"num5",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_5));
			}
			c_TMatch.m_lbl_Instrucs1.p_SetText2(t_str,"",-1,-1,1.0f);
		}else{
			if(c_TMatch.m_training==1 && c_TMatch.m_level==1){
				c_TMatch.m_SetRandomHoardingColour();
				c_TMatch.m_SetUpWeatherAndStadium(-1);
				c_TMatch.m_mowtype=1;
				c_TMatch.m_LoadPitchImages(c_TMatch.m_training,1,1);
			}else{
				if(c_TMatch.m_training>1 && c_TMatch.m_training<7 && c_TMatch.m_lives==3 || c_TMatch.m_training==8 || c_TMatch.m_training==9){
					c_TMatch.m_SetUpWeatherAndStadium(-1);
					c_TMatch.m_mowtype=bb_various.g_Rand2(2,5);
					if(FreeStoryGlobals.g_player.m_myclub!=null){
						c_TMatch.m_mowtype=(FreeStoryGlobals.g_player.m_myclub.m_id+FreeStoryGlobals.g_player.p_GetAge())%4+2;
					}
					c_TMatch.m_LoadPitchImages(c_TMatch.m_training,1,1);
				}
			}
		}
	}
	if(FreeStoryGlobals.g_player.m_myclub!=null){
		c_TScreen_Match.m_stadcolour1=FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(1);
		c_TScreen_Match.m_stadcolour2=FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(2);
		c_TScreen_Match.m_stadcolour3=FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(3);
	}
	int t_numdummies=0;
	int t_lvl2=0;
	int t_lvl3=0;
	int t_d=0;
	int t_coneX=0;
	int t_conedist=0;
	int t_lastpx=0;
	int t_lastpy=0;
	int t_num=0;
	int t_c=0;
	int t_angle=0;
	int[] t_recentangles=null;
	int t_coneY=0;
	float t_alpha=0.0f;
	int t_dummyLevel=c_TMatch.m_training;
	if(t_dummyLevel==1){
		c_TMatch.m_startx=320;
		int t_lvlTut=c_TMatch.m_level;
		if(t_lvlTut==1){
			c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","A.Start");
			bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, A.Start)");
			c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","B.Step1.Read");
			bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, B.Step1.Read)");
			// Tutorial start distances are 12, 24, 30, 35 and 30 yards from the goal line for
			// levels 1 to 5, which is 180 to 525 pixels.
			c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(12.0f));
		}else{
			if(t_lvlTut==2){
				c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","D.Step2.Read");
				bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, D.Step2.Read)");
				t_numdummies=2;
				c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(24.0f));
			}else{
				if(t_lvlTut==3){
					c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","F.Step3.Read");
					bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, F.Step3.Read)");
					t_numdummies=5;
					c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(30.0f));
				}else{
					if(t_lvlTut==4){
						c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","H.Step4.Read");
						bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, H.Step4.Read)");
						t_numdummies=5;
						c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(35.0f));
						c_TMatch.m_SetWindSpeed(2.5f);
						c_TMatch.m_winddirec=0.0f;
					}else{
						if(t_lvlTut==5){
							c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","J.Step5.Read");
							bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, J.Step5.Read)");
							// Level 5 entered with unlimited lives switches to 3 lives and a
							// random wind direction.
							if(c_TMatch.m_lives==99){
								c_TMatch.m_lives=3;
								c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
							}
							c_TMatch.m_SetWindSpeed(3.0f);
							t_numdummies=5;
							c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(30.0f));
						}else{
							if(t_lvlTut==6){
								c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","L.Complete");
								bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, L.Complete)");
								c_TMatch.m_EndEngine(true);
								MainMenuScreen.setUpScreen();
								c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
								TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CTRAINING_TUTORIALFINISH"),false,true,"",0,"","",1,false,"","",false);
								c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE","Completed Tutorial",4);
								return 0;
							}
						}
					}
				}
			}
		}
		if(t_numdummies>0){
			for(t_d=1;t_d<=t_numdummies;t_d=t_d+1){
				c_TDummy.m_Create(0,0);
			}
			c_TDummy.m_UpdateWallLocations(c_TMatch.m_startx,c_TMatch.m_starty);
			c_TDummy.m_ResetDummies();
		}
		c_TBall.m_Reset(5);
		c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CTRAINING_TUTORIAL"+String.valueOf(c_TMatch.m_level)+"a"),"",-1,-1,1.0f);
		c_TMatch.m_lbl_Instrucs2.p_SetText2(bb_locale.g_GetLocaleText("CTRAINING_TUTORIAL"+String.valueOf(c_TMatch.m_level)+"b"),"",-1,-1,1.0f);
		// A localized text that contains @ is treated as missing and cleared.
		if(c_TMatch.m_lbl_Instrucs1.m_txt.indexOf("@",0)!=-1){
			c_TMatch.m_lbl_Instrucs1.p_SetText2("","",-1,-1,1.0f);
		}
		if(c_TMatch.m_lbl_Instrucs2.m_txt.indexOf("@",0)!=-1){
			c_TMatch.m_lbl_Instrucs2.p_SetText2("","",-1,-1,1.0f);
		}
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			c_ATutorial.m_SetStep(c_TMatch.m_level,"a");
		}
	}else{
		if(t_dummyLevel==2){
			if(c_TMatch.m_level<5){
				c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGTECHNIQUE"),"",-1,-1,1.0f);
			}
			c_TMatch.m_startx=320;
			c_TMatch.m_starty=800;
			if(c_TMatch.m_level>1){
				c_TMatch.m_startx=(int)(c_TMatch.m_startx+bb_random.g_Rnd2(-c_TMatch.m_level*10,c_TMatch.m_level*10));
			}else{
				// Level 1 of a drill sets that drill's tutorial step to 10.
				c_StoriesTutorial.m_twk_ftueSteps[3].m_value=10.0f;
			}
			t_conedist=bb_various.g_ValidateMinMax(c_TMatch.m_level*25+150,150,650);
			int t_cwid=40-c_TMatch.m_level/2;
			int t_cx1=c_TMatch.m_startx;
			int t_cy1=c_TMatch.m_starty-t_conedist;
			c_TPole.m_Create(t_cx1-t_cwid,t_cy1,"FFFF00");
			c_TPole.m_Create(t_cx1+t_cwid,t_cy1,"FFFF00");
			c_TTrainingLine t_line=c_TTrainingLine.m_Create(t_cx1-t_cwid,t_cy1,t_cx1+t_cwid,t_cy1,"0000FF",false,1.0f);
			t_line.m_tall=true;
			if(c_TMatch.m_level>3){
				c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
				c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
				if(c_TMatch.m_level>16 && (c_TMatch.m_winddirec>45.0f && c_TMatch.m_winddirec<135.0f || c_TMatch.m_winddirec>225.0f && c_TMatch.m_winddirec<315.0f)){
					c_TMatch.m_winddirec=c_TMatch.m_winddirec+90.0f;
					if(c_TMatch.m_winddirec>360.0f){
						c_TMatch.m_winddirec=c_TMatch.m_winddirec-360.0f;
					}
				}
			}
			c_TMatch.m_startx=320;
			c_TBall.m_Reset(5);
		}else{
			if(t_dummyLevel==3){
				if(c_TMatch.m_level<5){
					c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGSETPIECES"),"",-1,-1,1.0f);
				}
				t_lvl2=c_TMatch.m_level;
				if(t_lvl2==1){
					t_numdummies=1;
				}else{
					if(t_lvl2==2){
						t_numdummies=2;
					}else{
						if(t_lvl2==3){
							t_numdummies=3;
						}else{
							if(t_lvl2==4){
								t_numdummies=3;
							}else{
								if(t_lvl2==5){
									t_numdummies=4;
								}else{
									if(t_lvl2==6){
										t_numdummies=4;
									}else{
										if(t_lvl2==7){
											t_numdummies=4;
										}else{
											t_numdummies=5;
											if(c_TMatch.m_level>10){
												// Above level 10 the set-piece keeper's strength is
												// the player's power.
												c_TMatchPlayer.m_CreateKeeper(FreeStoryGlobals.g_player.p_GetPower(true),"");
											}
										}
									}
								}
							}
						}
					}
				}
				for(int t_d2=1;t_d2<=t_numdummies;t_d2=t_d2+1){
					c_TDummy.m_Create(0,0);
				}
				if(c_TMatch.m_level>3){
					c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
					c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
				}
				c_TMatch.m_startx=(int)(320.0f+bb_random.g_Rnd2(-c_TMatch.m_level*12,c_TMatch.m_level*12));
				c_TMatch.m_starty=(int)(c_TMatch.m_goalline+260.0f+(float)(c_TMatch.m_level*20));
				if(c_TMatch.m_level<4){
					c_TMatch.m_startx=(int)(320.0f+bb_random.g_Rnd2(-150.0f,150.0f));
				}
				if(c_TMatch.m_level==1){
					c_TMatch.m_startx=332;
					c_StoriesTutorial.m_twk_ftueSteps[5].m_value=10.0f;
				}
				c_TDummy.m_UpdateWallLocations(c_TMatch.m_startx,c_TMatch.m_starty);
				c_TDummy.m_ResetDummies();
				if(c_TMatch.m_level==1){
					c_TMatch.m_startx=260;
					c_TMatch.m_starty=410;
				}
				c_TBall.m_Reset(5);
			}else{
				if(t_dummyLevel==4){
					if(c_TMatch.m_level<5){
						c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGPOWER"),"",-1,-1,1.0f);
					}
					if(c_TMatch.m_level>3){
						c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
						c_TMatch.m_winddirec=90.0f+bb_random.g_Rnd2(-90.0f,90.0f);
					}
					c_TMatchPlayer.m_CreateKeeper(FreeStoryGlobals.g_player.p_GetPower(true),"");
					t_num=0;
					if(c_TMatch.m_level>1){
						t_num=c_TMatch.m_level*10;
					}else{
						c_StoriesTutorial.m_twk_ftueSteps[2].m_value=10.0f;
					}
					// The power drill start varies by ±10 per level above 1; level 1 starts at
					// 320.
					c_TMatch.m_startx=(int)(320.0f+bb_random.g_Rnd2(-t_num,t_num));
					c_TMatch.m_starty=(int)(c_TMatch.m_goalline+200.0f+(float)(c_TMatch.m_level*20));
					c_TBall.m_Reset(5);
				}else{
					if(t_dummyLevel==5){
						// The intercept drill passes p_GetPace(false) as the defenders' strength
						// and p_GetPace(true) as the player's.
						c_TMatch.m_SetUpIntercept(0,"FF0000","FF0000","FF0000",0,"0000FF","0000FF","0000FF",FreeStoryGlobals.g_player.p_GetPace(false),FreeStoryGlobals.g_player.p_GetPace(true));
						if(c_TMatch.m_level>3){
							c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
							c_TMatch.m_winddirec=90.0f+bb_random.g_Rnd2(-90.0f,90.0f);
						}
					}else{
						if(t_dummyLevel==9){
							c_TMatch.m_minigame=new c_MGDefenseTraining2().m_MGDefenseTraining2_new();
							c_TMatch.m_minigame.p_SetUp2();
							c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",1.0f);
							if(c_TMatch.m_level==1){
								c_StoriesTutorial.m_twk_ftueSteps[6].m_value=10.0f;
							}
						}else{
							if(t_dummyLevel==8){
								c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGDRIBBLING"),"",-1,-1,1.0f);
								c_TMatch.m_startx=320;
								c_TMatch.m_starty=900-(20-c_TMatch.m_level)*10;
								t_coneX=0;
								t_lastpx=0;
								t_lastpy=0;
								t_recentangles=new int[]{0,1};
								for(t_c=0;t_c<=c_TMatch.m_level/2+1;t_c=t_c+1){
									if(t_lastpx==0){
										t_coneX=c_TMatch.m_startx;
										if(c_TMatch.m_level==1){
											t_coneX=c_TMatch.m_startx-50;
										}
										t_coneY=c_TMatch.m_starty-100;
										c_TCone.m_Create(t_coneX,t_coneY,1);
									}else{
										t_angle=bb_various.g_Rand2(0,1);
										// avoid three turns in the same direction in a row
										if(t_recentangles[0]==t_recentangles[1] && t_recentangles[1]==t_angle){
											if(t_angle==0){
												t_angle=1;
											}else{
												t_angle=0;
											}
										}
										t_recentangles[0]=t_recentangles[1];
										t_recentangles[1]=t_angle;
										int t_angle2=t_angle;
										if(t_angle2==0){
											t_coneX=t_lastpx-(20-c_TMatch.m_level+35);
										}else{
											if(t_angle2==1){
												t_coneX=t_lastpx+(20-c_TMatch.m_level+35);
											}
										}
										if(c_TMatch.m_level==1){
											t_coneX=t_lastpx+100;
											t_coneY=t_lastpy;
											c_TCone.m_Create(t_coneX,t_coneY,1);
										}else{
											t_coneY=t_lastpy-(75-c_TMatch.m_level);
											c_TCone.m_Create(t_coneX,t_coneY,1);
										}
										c_TTrainingLine.m_Create(t_coneX,t_coneY,t_lastpx,t_lastpy,"0000FF",false,1.0f);
									}
									t_lastpx=t_coneX;
									t_lastpy=t_coneY;
								}
								c_TPole.m_Create(-200,t_lastpy-100,"FFFF00");
								c_TPole.m_Create(840,t_lastpy-100,"FFFF00");
								t_alpha=1.0f;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									t_alpha=0.0f;
								}
								c_TTrainingLine.m_Create(-200,t_lastpy-100,840,t_lastpy-100,"00FF00",true,t_alpha);
								c_TBall.m_Reset(5);
								c_TBall.m_kicking=3;
								c_TMatch.m_starttime=0;
								c_TMatch.m_endtime=0;
								c_TMatch.m_timelimit=10000;
								if(c_TMatch.m_level>7){
									c_TMatch.m_timelimit=c_TMatch.m_timelimit+(c_TMatch.m_level-7)*1000;
								}
								c_TMatch.m_beep=0;
								c_TMatch.m_chanceTimeLimit=c_TMatch.m_timelimit;
								c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",1.0f);
								if(c_TMatch.m_level==1){
									c_StoriesTutorial.m_twk_ftueSteps[1].m_value=10.0f;
								}
							}else{
								if(t_dummyLevel==6){
									if(c_TMatch.m_level<5){
										c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGVISION"),"",-1,-1,1.0f);
									}
									c_TMatch.m_startx=320;
									c_TMatch.m_starty=(int)(960.0f-(float)(300-c_TMatch.m_level*140/20));
									t_conedist=c_TMatch.m_level*24+120;
									int t_dummyx=c_TMatch.m_startx;
									if(c_TMatch.m_level>1){
										t_dummyx+=bb_various.g_Rand2(-c_TMatch.m_level*10,c_TMatch.m_level*10);
									}else{
										c_StoriesTutorial.m_twk_ftueSteps[4].m_value=10.0f;
									}
									c_TDummy.m_Create(t_dummyx,c_TMatch.m_starty-t_conedist);
									if(c_TMatch.m_level>3){
										c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
										c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
									}
									c_TBall.m_Reset(5);
								}else{
									if(t_dummyLevel==7){
										bb_various.g_Applog("CTRAINING_ARCADE: Level "+String.valueOf(c_TMatch.m_level));
										// Shows the score so far, one below the current level.
										c_TMatch.m_UpdateArcadeScores(c_TMatch.m_level-1);
										// Club players get level bonuses: +1 with a practice
										// record, +1 at star level 2, and +2 at any star level
										// other than 1 or 2.
										int t_levelmod=c_TMatch.m_level;
										if(c_TMatch.m_training==7 && FreeStoryGlobals.g_player.m_myclub!=null){
											if(FreeStoryGlobals.g_player.m_practicerecord>0){
												t_levelmod=t_levelmod+1;
											}
											int t_stars=FreeStoryGlobals.g_player.p_GetStarLevel(0);
											if(t_stars!=1){
												if(t_stars==2){
													t_levelmod=t_levelmod+1;
												}else{
													t_levelmod=t_levelmod+2;
												}
											}
										}
										t_lvl3=t_levelmod;
										t_lvl3=bb_various.g_ValidateMinMax(t_lvl3,0,25);
										int t_xshift=t_lvl3*10;
										c_TMatch.m_startx=(int)(320.0f+bb_random.g_Rnd2(-t_xshift,t_xshift));
										if(t_levelmod==1){
											c_TMatch.m_startx=320;
										}
										// Free-kick distance in yards is levelmod + 11; above 28
										// it becomes a random 28..34.
										float t_setpiecedist=(float)(t_levelmod+11);
										if(t_setpiecedist>28.0f){
											t_setpiecedist=(float)(bb_various.g_Rand2(28,34));
										}else{
											if(t_setpiecedist>34.0f){
												t_setpiecedist=(float)(bb_various.g_Rand2(30,38));
											}
										}
										c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(t_setpiecedist));
										// Every fifth level beyond 20 yards is a wall free kick: a
										// keeper and 2 to 5 wall defenders by levelmod, type 3.
										// Other levels get a keeper from levelmod 4, levelmod / 5
										// defenders up to 8, and type 5.
										if(t_setpiecedist>20.0f && c_TMatch.m_level%5==0){
											c_TMatchPlayer.m_CreateKeeper(c_TMatch.m_level*2,"");
											c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											if(t_levelmod>10){
												c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											}
											if(t_levelmod>15){
												c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											}
											if(t_levelmod>20){
												c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											}
											c_TMatch.m_chancetype=3;
											c_TBall.m_Reset(5);
											c_TMatchPlayer.m_UpdateWallLocations();
										}else{
											if(t_levelmod>3){
												c_TMatchPlayer.m_CreateKeeper(t_levelmod*2,"");
											}
											int t_numdefenders=bb_various.g_ValidateMinMax(t_levelmod/5,0,8);
											for(t_d=1;t_d<=t_numdefenders;t_d=t_d+1){
												c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",t_levelmod*2,false,false,false,"");
											}
											c_TMatch.m_chancetype=5;
											c_TBall.m_Reset(c_TMatch.m_chancetype);
										}
										// Wind starts at levelmod 11: level / 10, capped at 5.
										if(t_levelmod>10){
											c_TMatch.m_SetWindSpeed(c_TMatch.m_level/10.0f);
											if(c_TMatch.m_GetWindSpeed(false)>5.0f){
												c_TMatch.m_SetWindSpeed(5.0f);
											}
											c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	c_ATraining.m_SetUp();
	c_TMatch.m_UpdateInstrucsPosition();
	bb_various.g_Applog("SetUpTraining:Done");
	return 0;
}
    
    /**
     * Sets crowd sounds by stadium size, a random wind, the crowd fill, day or night, and the
     * weather. t_forcetype 0 forces sun, 1 rain and 2 snow, and -1 leaves it random. It is read
     * only when the pitch pack is owned; otherwise only the sky tweak is set.
     */
    public static int m_SetUpWeatherAndStadium(int t_forcetype){
        int l_stadsize;
        boolean l_winter;
        String l_crowdsize;
        c_TCompetition l_curComp;
        int l_npteams;
        int l_tapos;
        int l_sapos;
        int l_tposcomb;
        
        
        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            m_kickingScreenTemplate.p_AttachMatchSubscreens("", "", "");
        }
        bb_various.g_Applog("SetUpWeatherAndStadium");
        
        // load crowd sound for size of stadium
        bb_various.g_Applog("Load sounds");
        if(m_stadsize==0){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh_0." + FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_0." + FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_0." + FreeStoryGlobals.g_fmt);
        }else if(m_stadsize==1){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh_0." + FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_0." + FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_0." + FreeStoryGlobals.g_fmt);
        }else if(m_stadsize==2){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh." + FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_1." + FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1." + FreeStoryGlobals.g_fmt);
        }else if(m_stadsize==3){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh." + FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_1." + FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1." + FreeStoryGlobals.g_fmt);
        }else if(m_stadsize==4){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh." + FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal." + FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_1." + FreeStoryGlobals.g_fmt);
        }else if(m_stadsize==5){
            m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh_0." + FreeStoryGlobals.g_fmt);
            m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal_0." + FreeStoryGlobals.g_fmt);
            m_sndCrowdCheerMatch=bb_various.g_LoadMySound("Sounds/CrowdCheer_0." + FreeStoryGlobals.g_fmt);
        }
        
        // wind setup
        float l_rndwind = bb_various.g_ValidateMinMaxFloat(FreeStoryGlobals.g_player.p_GetStarLevel(0)/2, 0.0f, 5.0f);
        
        // Wind is random from -1 to half the star level, bounded 0..5, and anything under 1 is
        // calm. 6 stars allow up to 3.
        m_SetWindSpeed(bb_random.g_Rnd2(-1.0f, l_rndwind));
        if (m_GetWindSpeed(false) < 1.0f) {
            m_SetWindSpeed(0.0f);
        }
        
        m_winddirec = bb_various.g_Rand(360);
        // reset last pitch side and last attack
        m_lastpitchside = -1;
        m_lastattack = -1;
        
        m_weather=0;
        m_daytime=1;
        l_crowdsize= "Crowd";
        l_stadsize=0;
        
        // The crowd fill needs a fixture; drills keep the base Crowd name and no fill.
        if (m_fixture != null && m_team1 != null) {
            if(m_stadsize==0){
                l_crowdsize += "0";
            }else if(m_stadsize==1){
                l_crowdsize += "1";
            }else if(m_stadsize==2){
                l_crowdsize += "2";
            }else if(m_stadsize==3){
                l_crowdsize += "2";
            }else if(m_stadsize==4){
                l_crowdsize += "3";
            }
            
            l_curComp = c_TCompetition.m_SelectById(m_fixture.m_compid);
            
            if (l_curComp != null) {

                if (l_curComp.m_comptype == 0 || l_curComp.m_comptype == 4) {
                    
                    // League and type 4 competitions use table positions; other competitions count
                    // as 0 for all of them, which passes the position tests.
                    l_npteams = c_TClub.m_CountTeamsInDivision(m_fixture.m_compid);
                    l_tapos = l_curComp.p_GetTeamPosition(m_team1.m_id);
                    l_sapos = l_curComp.p_GetTeamPosition(m_team2.m_id);
                    l_tposcomb = l_tapos+l_sapos;

                } else {
                    
                    l_npteams = 0;
                    l_tapos = 0;
                    l_sapos = 0;
                    l_tposcomb = 0;
                }
                
                // Smaller crowds once the season is under way and both teams sit low in the table
                
                if (FreeStoryGlobals.g_player.m_seasonApps < 4 || m_fixture.m_level == 1 || l_curComp.m_locale == 1 || l_curComp.m_comptype == 1
                    || (l_tapos<=(l_npteams/3) || l_sapos<=(l_npteams/3) || l_tposcomb <= ((l_npteams/4)*3))) {
                    
                    l_crowdsize += "_f";
                    l_stadsize=100;
                    
                } else if (FreeStoryGlobals.g_player.m_seasonApps < 8 || (l_tposcomb <= (float)(l_npteams*1.5f))) {
                    
                    // Example with 20 teams after 8 apps: positions 10 and 12 sum to 22, which is
                    // not in the top third (6) and not at most 15, so not full; 22 is at most 30,
                    // so half. Positions 16 and 17 give 33, so sparse.
                    l_crowdsize += "_h";
                    l_stadsize=40;
                    
                } else {
                    
                    l_crowdsize += "_s";
                    l_stadsize=10;
                    
                }
                
            }
            
            // night match unless day 5 or 6, and always for ball type 3
            if((FreeStoryGlobals.g_player.m_date.p_GetDay() < 5 || FreeStoryGlobals.g_player.m_date.p_GetDay() > 6) || (m_fixture.p_GetBallType() == 3)) {
                m_daytime = 0;
            }
        }
        // Drills report an empty crowd to the stadium.
        if(m_training > 0)
        {
            l_stadsize=0;
        }
        
        if (FreeStoryGlobals.g_IsAppearanceNew())
            c_MatchStadium.m_Get().p_SetCrowd(l_stadsize);
        
        
        bb_various.g_Applog("Load imgStad");
        if (FreeStoryGlobals.g_IsAppearanceClassic())
            m_kickingScreenTemplate.p_AttachMatchSubscreens("", "CLmatchstadium"+String.valueOf(m_stadsize), "");

        
        if (FreeStoryGlobals.g_gIAP_PitchPack == 0) {
            bb_various.g_Applog("Load Sky");
            if(m_daytime==0)
            {
                if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                    c_TweakValueFloat.m_Set("Classic_Match", "Weather", 3.0f);
                    m_weatherim=6;
                }
            } else if (m_daytime==1) {
                if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                    c_TweakValueFloat.m_Set("Classic_Match", "Weather", 2.0f);
                    m_weatherim=0;
                }
            }
            
            if(l_crowdsize.compareTo("Crowd")!=0){
                
                if (FreeStoryGlobals.g_IsAppearanceClassic())
                    m_kickingScreenTemplate.p_AttachMatchSubscreens("", "", "CLmatch"+l_crowdsize);

                
            }
            
            if (FreeStoryGlobals.g_IsAppearanceClassic())
                m_kickingScreenTemplate.p_SetActive();
            
        } else {
            
            // winter weather around the transfer window in the north or early weeks in the south, more likely at high latitudes
            l_winter = false;
            if (m_training != 7 && FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_date != null && FreeStoryGlobals.g_player.m_myclub != null && m_team1 != null) {
                int l_transferwindow = c_TContractOffer.m_TransferWindowOpenDate();
                // Winter needs the 28 days after the transfer window opens in the north, or weeks
                // under 8 in the south, a latitude beyond 38, and g_Rand(80) below the latitude.
                // Latitude 50 passes most of the time.
                if (((FreeStoryGlobals.g_player.m_date.m_sdate >= l_transferwindow && FreeStoryGlobals.g_player.m_date.m_sdate <= (l_transferwindow + 28) && m_team1.m_stadiumlatitude > 0.0f) || (FreeStoryGlobals.g_player.m_date.p_GetWeek() < 8 && m_team1.m_stadiumlatitude < 0.0f))
                        && m_team1 != null && bb_math2.g_Abs2(m_team1.m_stadiumlatitude) > 38.0f
                        && bb_various.g_Rand(80) < bb_math2.g_Abs2(m_team1.m_stadiumlatitude)) {
                    l_winter = true;
                }
            } else if (m_level > 3 && bb_various.g_Rand(4) == 1) {
                l_winter = true;
            }
            
            // Weather image index 0 or 1; night adds 6 below.
            m_weatherim=bb_various.g_Rand2(0,1);
            if (t_forcetype==0) {
                m_SetUpSunnyWeather();
            } else if (l_winter || t_forcetype==2) {
                m_SetUpSnowyWeather();
            } else if(t_forcetype==1 || ((m_team1 == null || m_training > 0) && bb_various.g_Rand(4)==1) || (m_team1 != null && bb_various.g_Rand(80) < bb_math2.g_Abs2(m_team1.m_stadiumlatitude))){
                m_SetUpRainyWeather();
            } else {
                m_SetUpSunnyWeather();
            }
            
            
            if(l_crowdsize.compareTo("Crowd")!=0){
                
                bb_various.g_Applog("Load imgFans");
                
                // Small stadiums with a sparse crowd use the rain crowd variant in any weather.
                if(m_stadsize<3 && l_crowdsize.indexOf("_s")!=-1 && m_weather>0)
                    l_crowdsize=l_crowdsize+"_r";
                
                if (FreeStoryGlobals.g_IsAppearanceClassic())
                    m_kickingScreenTemplate.p_AttachMatchSubscreens("", "", "CLmatch"+l_crowdsize);
            }
            
            if(m_daytime==0){
                m_weatherim+=6;
            }
            
            if (FreeStoryGlobals.g_IsAppearanceClassic())
                m_kickingScreenTemplate.p_SetActive();
            
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                if (FreeStoryGlobals.g_gIAP_PitchPack != 0) {
                    c_MatchStadium.m_Get().p_SetPattern(m_mowtype);
                    c_MatchStadium.m_Get().p_SetWeather(m_weather, true);
                }
            }
            
            bb_GSMatchUtility.g_GSSetUpWeatherAndStadium();
        }
        
        return 0;
    }

    
    
    /**
     * Weather and stadium for a custom chance. Crowd sounds load from the crowd level as it stands
     * before this call, and the wind goes up to the chance difficulty. AM means day and anything
     * else night. The crowd comes from Full, Half or Sparse, anything else empty; weather from
     * Rain or Snow, anything else sun. Everything is then pushed to c_MatchStadium.
     */
    public static int m_SetUpWeatherAndStadium2(c_CustomChanceInfo t_chance){
        
        m_LoadCrowdAmbience(m_crowdsize);

        m_SetWindSpeed(bb_random.g_Rnd2(-1.0f, t_chance.m_difficulty));
        if (m_GetWindSpeed(false) < 1.0f) {
            m_SetWindSpeed(0.0f);
        }
        
        m_winddirec = bb_various.g_Rand(360);
        // reset last pitch side and last attack
        m_lastpitchside = -1;
        m_lastattack = -1;
        
        m_weather=0;
        m_daytime=1; // day
        if(t_chance.m_timeOfDay.compareTo("AM")==0)
            m_daytime=1;
        else
            m_daytime=0;
        
        
        if(t_chance.m_crowd.compareTo("Full")==0)
            m_crowdsize=100;
        else if(t_chance.m_crowd.compareTo("Half")==0)
            m_crowdsize=40;
        else if(t_chance.m_crowd.compareTo("Sparse")==0)
            m_crowdsize=10;
        else if(t_chance.m_crowd.compareTo("Empty")==0)
            m_crowdsize=0;
        else
            m_crowdsize=0; // empty
        
        
        
        m_weatherim=bb_various.g_Rand2(0,1);
        
        if (t_chance.m_weather.compareTo("Sun")==0) {
            m_SetUpSunnyWeather();
        } else if (t_chance.m_weather.compareTo("Rain")==0) {
            m_SetUpRainyWeather();
        } else if (t_chance.m_weather.compareTo("Snow")==0) {
            m_SetUpSnowyWeather();
        } else {
            m_SetUpSunnyWeather();
        }
        if(m_daytime==0){
            m_weatherim+=6;
        }
        
        c_MatchStadium.m_Get().p_SetCrowd(m_crowdsize);
        c_MatchStadium.m_Get().p_SetPattern(m_mowtype);
        c_MatchStadium.m_Get().p_SetWeather(m_weather, false);
        c_MatchStadium.m_Get().p_SetDaytime(m_daytime);
        c_MatchStadium.m_Get().p_SetColors(t_chance.m_stadCol1, t_chance.m_stadCol2, t_chance.m_stadCol3);

        
        return 0;
    }

    /**
     * Keeps the raw and scaled speeds in step, so wind should be set only through here.
     */
    public static void m_SetWindSpeed(float t_speed)
    {
        m_windspeed = t_speed;
        m_windspeedscalar = m_windspeed * bb_GSMatchUtility.g_GSGetWindSpeedScalar();
    }
	
	// Converts the custom chance settings into a match chance.
	//
	public static int m_SetupChance(String t_id, c_CustomChanceInfo t_chance) {

		m_chanceId = t_id;

		// Seed the random generator from the chance, keeping the previous seed.
		m_prevSeed = bb_random.g_Seed;
		bb_random.g_Seed = t_chance.m_seed;

		// Clear any leftover training objects.
		c_TTrainingObject.m_ClearAll();
	
		// Set up match.
		m_mowtype = 2;
		// The player's team is team1 in a custom chance.
		m_myteam = m_team1;
		m_oppteam = m_team2;
		
		// Opponent kit: use the chance's override, or restore the cached kit.
		//
		if (t_chance.m_opponentKitStyle >= 0) {
			m_oppteam.m_kitstylehome = t_chance.m_opponentKitStyle;
		} else {
			m_oppteam.m_kitstylehome = m_oppteam.m_kitstylehomecache;
		}
		if (m_oppteam.m_awaykit != 0) {
			if (t_chance.m_opponentKitA.length() > 0) {
				m_oppteam.m_colshirtaway1 = t_chance.m_opponentKitA;
			} else {
				m_oppteam.m_colshirtaway1 = m_oppteam.m_colshirtaway1cache;
			}
			if (t_chance.m_opponentKitB.length() > 0) {
				m_oppteam.m_colshirtaway2 = t_chance.m_opponentKitB;
			} else {
				m_oppteam.m_colshirtaway2 = m_oppteam.m_colshirtaway2cache;
			}
			if (t_chance.m_opponentKitC.length() > 0) {
				m_oppteam.m_colshortsaway = t_chance.m_opponentKitC;
			} else {
				m_oppteam.m_colshortsaway = m_oppteam.m_colshortsawaycache;
			}
		} else {
			if (t_chance.m_opponentKitA.length() > 0) {
				m_oppteam.m_colshirthome1 = t_chance.m_opponentKitA;
			} else {
				m_oppteam.m_colshirthome1 = m_oppteam.m_colshirthome1cache;
			}
			if (t_chance.m_opponentKitB.length() > 0) {
				m_oppteam.m_colshirthome2 = t_chance.m_opponentKitB;
			} else {
				m_oppteam.m_colshirthome2 = m_oppteam.m_colshirthome2cache;
			}
			if (t_chance.m_opponentKitC.length() > 0) {
				m_oppteam.m_colshortshome = t_chance.m_opponentKitC;
			} else {
				m_oppteam.m_colshortshome = m_oppteam.m_colshortshomecache;
			}
		}	
		// Story chapters 1 to 3 override the kit styles; chapter 2 also sets fixed colours for
		// both teams in whichever kit each wears.
		int t_chapNo = FreeStoryGlobals.g_player.m_storyPath.m_forwardPLChapterNo;
		switch(t_chapNo) {
		case 1:
			m_myteam.m_kitstylehome = 1;
			break;
		case 2:
			m_myteam.m_kitstylehome = 1;
			if (m_myteam.m_awaykit != 0) {
				m_myteam.m_colshirtaway1 = "#FFFFFF";
				m_myteam.m_colshirtaway2 = "#333366";
				m_myteam.m_colshortsaway = "#FFFFFF";
			} else {
				m_myteam.m_colshirthome1 = "#FFFFFF";
				m_myteam.m_colshirthome2 = "#333366";
				m_myteam.m_colshortshome = "#FFFFFF";
			}
			m_oppteam.m_kitstylehome = 2;
			if (m_oppteam.m_awaykit != 0) {
				m_oppteam.m_colshirtaway1 = "#2435B9";
				m_oppteam.m_colshirtaway2 = "#FFFFFF";
				m_oppteam.m_colshortsaway = "#2435B9";
			} else {
				m_oppteam.m_colshirthome1 = "#2435B9";
				m_oppteam.m_colshirthome2 = "#FFFFFF";
				m_oppteam.m_colshortshome = "#2435B9";
			}
			break;
		case 3:
			m_myteam.m_kitstylehome = 0;
			m_oppteam.m_kitstylehome = 0;
			break;
		}
	
		// Equal strengths for both teams.
		//	
		m_myteam.m_strength = 30;
		m_oppteam.m_strength = 30;

		// Stadium and pitch style.
		//
		m_stadsize = t_chance.m_stadium;
		// Stadium 5 turns on the Pitch StadiumGame tweak.
		if (m_stadsize == 5) {
			c_TweakValueFloat.m_Set("Pitch", "StadiumGame", 1);
		} else {
			c_TweakValueFloat.m_Set("Pitch", "StadiumGame", 0);
		}

		// Discard the crowd ambience sounds.
		//
		bb_various.g_DiscardSound(m_sndCrowdAmbience);
		m_sndCrowdAmbience = null;
		m_crowdambience1 = 0;
		bb_various.g_DiscardSound(m_sndCrowdAmbience2);
		m_sndCrowdAmbience2 = null;
		m_crowdambience2 = 0;
	
		// Weather and stadium setup.
		//
		m_SetUpWeatherAndStadium2(t_chance);
	
		// These are default values that can be updated and tested against later.
		//
		m_chanceResult = 0;
		m_chancetype = t_chance.m_chanceType;
		m_originalchancetype = m_chancetype;
		m_chanceReversePitch = t_chance.m_reversePitch;
		m_pitchside = t_chance.m_pitchside;
		m_menuTraining = false;
		m_crowdambience1 = 0;
		m_crowdambience2 = 0;
		m_startx = 0;
		m_starty = 0;
		c_TBall.m_x = 0;
		c_TBall.m_y = 0;
		c_TTrainingObject.m_ClearAll();
		m_dribbleDelay = true;
		m_chanceDelayTimer = 0;
		m_hideKeeper = t_chance.m_hideKeeper;
		m_numOfDefenders = t_chance.m_numOfDefenders;
		m_numOfTeammates = t_chance.m_numOfTeammates;
		m_chanceTimeLimit = t_chance.m_timeLimit;
		m_updateChanceTime = false;
		// A timed chance starts its clock here; play start sets it again when m_dribbleDelay
		// clears.
		if (m_chanceTimeLimit > 0) {
			m_starttime = bb_app.g_Millisecs();
		}
		m_interruptChance = t_chance.m_interruptType;
		m_defenceNoFouls = t_chance.m_defenceNoFouls;
		m_chanceKickDelay = (int)t_chance.m_kickDelay;
		m_chanceKickCurl = t_chance.m_kickCurl;
		m_chanceKickDip = t_chance.m_kickDip;
		m_chanceKickDir = t_chance.m_kickDir;
		m_chanceKickHeight = t_chance.m_kickHeight;
		m_chanceKickPower = t_chance.m_kickPower;
		m_attackerTag = t_chance.m_friendTag;
		m_defenderTag = t_chance.m_rivalTag;
		m_bespokeChanceId = t_chance.m_bespokeChanceId;
		m_success = -1;
		m_training = 0;
		m_endtime = 0;
		m_lastChanceLength = .0f;
		m_lastChanceType = 0;
		m_lastChanceTouch = "";
		m_fUpdate = true;
		
		// Sort speed.
		m_loadedChance = t_chance.m_finishedChance;
		// A finished chance replays at speed 5, dropped to 1 below for dribble and defence; a live
		// chance plays at 1 with the HUD hidden.
		if (m_loadedChance) {
			m_SetReplaySpeed(5, false);
		} else {
			m_SetReplaySpeed(1, false);
			c_MinigameHud.m_Hide(true);
		}

		// Closing down is only allowed from chapter 4 on.
		if (t_chapNo < 4){
			m_allowCloseDown = false;
		} else {
			m_allowCloseDown = true;
		}

		// default replay setting
		c_TweakCache.m_floatCache.p_SetNextVal("Pitch", "FrontPitch", 0);
		c_TweakValueFloat.m_Set("Minigames", "Outcome", -10);

		c_TweakCache.m_floatCache.p_SetNextVal("Pitch", "EventDribbling", 0);
	
		// Set up training option if appropriate, otherwise a normal chance.
		//
		if (t_chance.m_training == true) {
			m_SetUpBookTraining(t_chance.m_chanceType, t_chance.m_difficulty);
		} else {
			m_InitChance();
		}
		// A fresh swipe stack each time; a replay swaps in the saved one below.
		m_swipeMoves = new c_Stack20().m_Stack_new();
		
		// A finished chance is replayed with its saved swipes and runs.
		if (t_chance.m_finishedChance) {
			c_GGadget.m_CreateDisposable2(m_screenShell, "ReplayOverlay", 0, 0).p_Show();
			m_swipeMoves = t_chance.m_swipeMoves;
			if (t_chance.m_chanceType == 11 || m_training == 8) {
				c_TBall.m_kicking = 3;
				m_SetReplaySpeed(1, true);
			} else if (t_chance.m_chanceType == 12 || m_training == 9) {
				m_SetReplaySpeed(1, true);
			} else {
				c_TBall.m_kicking = 1;
				c_GGadget.m_CreateDisposable2(m_screenShell, "FastForward", 0, 0).p_Show();
			}
			m_playerMakeRuns = t_chance.m_playerMakeRuns;
			// Reapplies each saved run to the rebuilt player with the same id. The target is the
			// position plus (cos, sin) of the direction times the distance: from (300, 500) at 90
			// degrees and 100, the target is (300, 600).
			for (int t_i = 0; t_i <= m_playerMakeRuns.p_Length2() - 1; t_i = t_i + 1) {
				c_TMatchPlayer t_p= c_TMatchPlayer.m_GetById(m_playerMakeRuns.p_Get2(t_i).m_id);
				t_p.m_canmakerun = true;
				t_p.m_makerundist = m_playerMakeRuns.p_Get2(t_i).m_runDist;
				t_p.m_makerundir = m_playerMakeRuns.p_Get2(t_i).m_runDir;
				t_p.m_makerunx = (int)((float)t_p.m_x + (float)Math.cos(((float)t_p.m_makerundir) * bb_std_lang.D2R) * (float)t_p.m_makerundist);
				t_p.m_makeruny = (int)((float)t_p.m_y + (float)Math.sin(((float)t_p.m_makerundir) * bb_std_lang.D2R) * (float)t_p.m_makerundist);
				t_p.m_makerunPosSet = true;
			}
		} else {
			m_playerMakeRuns = null;
			if (t_chance.m_chanceType != 11 && m_training != 8 && t_chance.m_chanceType != 12 && m_training != 9) {
				// If the user received enough controllability, add a swipe save.
				if (FreeStoryGlobals.g_player.p_GetControlBoost() >= 2) {
					m_swipeMoves.p_Push58(new c_SwipeSave().m_SwipeSave_new());
				}
			}
		}
		
		// Freeze on first frame using tweak.
		c_TweakValueFloat.m_Set("Match", "FreezeMatch", 2);
	
		return 0;
	}

	/**
	 * True while key 32 (space) is held in debug mode, or while the FastForward tweak is above 0.
	 */
	public static boolean m_ShouldFastForward() {
        return ((FreeStoryGlobals.g_gDebugMode != 0 && bb_input.g_KeyDown(32) != 0) || (m_twk_ffMatch != null && m_twk_ffMatch.m_value > .0f));
    }

	/**
	 * A minute passes once half the text delay has gone since the last tick: text speed 1000 gives
	 * 500 ms per minute.
	 */
	public static boolean m_ShouldGoToNextMinute() {
        return bb_app.g_Millisecs() > m_matchtick + (m_textspeed / 2);
    }

	/**
	 * State 1 starts the clock. The action table is hidden, the nav panel swapped for the energy
	 * panel, and the play button becomes Continue. The kick-off text is posted only at minute 0;
	 * at any other minute only the whistle plays.
	 */
	public static int m_StartMatch() {
	
		m_matchstate = 1;
		c_TScreen_Match.m_tbl_Action.m_alive = 0;
		c_TScreen_Match.m_pan_Nav.p_Hide();
		c_TScreen_Match.m_pan_NavEnergy.p_Show();
		c_TScreen_Match.m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgArrowR, 2, 2, "FFFFFF", 1.0f);
		c_TScreen_Match.m_btn_Play.p_SetText2(bb_locale.g_GetLocaleText("Continue"), "", -1, -1, 1);
		if (m_matchmin == 0) {
			// Kick-off scoreline and commentary.
 			c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", bb_locale.g_GetLocaleText("Kick Off")}, null, false);
 			c_AScreen_Match.m_CheckRichComment("KickOff");
		}
		// Whistle.
   		c_AudioManager.m_Get().p_Play("Whistle",1.0f,0.0f,-1,true,1.0f);
   		return 0;
	}
	
	/**
	 * Stops channels 5 to 15, then discards the crowd sounds.
	 */
	public static void m_StopAndClearAudio() {
		for (int t_chn = 5; t_chn <= 15; t_chn = t_chn + 1) {
			bb_audio.g_StopChannel(t_chn);
		}
		m_ClearAudio();
	}
	
	/**
	 * Submits a drill-finished event, except for drills 1 and 7 and during trials. The skill level
	 * matches the drill (5 and 8 both count as pace), and lives are reported as stars earned.
	 */
	public static void m_SubmitTrainingFlurryEvent() {
		if (m_cacheTraining != 1 && m_cacheTraining != 7) {
			if( m_cacheTrial == 0) {
				String t_skillLevel = "";
				String t_trainingType = "";
				int t_cacheSwitch = m_cacheTraining;
				if (t_cacheSwitch == 5) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetPace(false));
					t_trainingType = "Pace";
				} else if (t_cacheSwitch == 4) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetPower(false));
					t_trainingType = "Power";
				} else if (t_cacheSwitch == 2) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetTechnique(false));
					t_trainingType = "Technique";
				} else if (t_cacheSwitch == 6) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetVision(false));
					t_trainingType = "Vision";
				} else if (t_cacheSwitch == 3) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetSetPieces());
					t_trainingType = "Free Kicks";
				} else if (t_cacheSwitch == 8) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetPace(false));
					t_trainingType = "Pace";
				}
				c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Training Drill Finished", new String[]{"Training Game Type", t_trainingType, "Drill Level", String.valueOf(m_level), "Stars Earned", String.valueOf(m_lives), "Level For Skill", t_skillLevel}, false, 0, false);
			}
		}
	}
	
	/**
	 * Registers the funnel step for the trial stage cached at set-up.
	 */
	public static void m_SubmitTrialFlurryEvent() {
		if( m_cacheTrial != 0) {
			int t_trialSwitch = m_cacheTrial;
			if (t_trialSwitch == 1) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Technique Trial", 6);
			} else if (t_trialSwitch == 2) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Free_Kick Trial", 7);
			} else if (t_trialSwitch == 3) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Power Trial", 8);
			} else if (t_trialSwitch == 4) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Pace Trial", 9);
			} else if (t_trialSwitch == 5) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Vision Trial", 10);
			}
		}
	}

    // Ends the current training or trial run and sets up the screen that follows it.
    public static int m_TrainingFailure() {
        // A book chance just ends the engine and reports m_chanceResult. Menu drills unload the
        // scene and then choose by drill: tutorial finish, arcade or practice scoring with prizes,
        // a return to the book, the end of a trial, or the next trial's message.
        int t_nexttrial = 0;
        String t_msg = "";
        int t_score = 0;
        int t_cashprize = 0;
        int t_relprize = 0;
        int t_rand = 0;
        int t_alertlength = 0;
        if(m_minigame!=null) {
            m_minigame = null;
        }
        boolean t_notMenuTraining = (!((m_menuTraining)));
        if (((t_notMenuTraining))) {
            m_EndEngine(true);
            {
                c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
            }
        } else {
            m_EndEngine(true);
            if (((FreeStoryGlobals.g_IsAppearanceNew()))) {
                c_MatchChance.m_Unload();
            }



            if (m_training == 1) {

                MainMenuScreen.setUpScreen();

                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CTRAINING_TUTORIALFINISH"), false, true,
                        "", 0, "", "", 1, false, "", "", false);
                c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Tutorial", 4);
            } else if (m_training == 7) {
                // The arcade score is the level reached minus 1, since the failed level does not
                // count.
                t_score = m_level - 1;
                c_Kongregate.m_SubmitStat("ARCADESCORE_1", t_score);
                // Players without a club keep a global arcade record, saved with the global data.
                if (FreeStoryGlobals.g_player.m_clubid == 0) {
                    t_msg = bb_locale.g_GetLocaleText("CTRAINING_ARCADEFINISH");
                    if (t_score > c_TPlayer.m_arcaderecord) {
                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_ARCADEFINISHRECORD");
                        c_TPlayer.m_arcaderecord = t_score;
                        c_TPlayer.m_CalcGlobalSkillsString();
                        c_TPlayer.m_SaveGlobalData();
                        if (((bb_gamecenter.g_IsPlayerAvailable())) == (true)) {

                            bb_gamecenter.g_SendScore(t_score, "ARCADESCORE_1");
                        }
                    }
                    c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                    TScreen_Message.SetUpScreen(bb_std_lang.replace(t_msg, "$num", String.valueOf(t_score)),
                            true, true, "ArcadeReplay", 0, "",
                            "", 1, false, "", "", true);
                } else {
                    t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICEFINISH");
                    // While trying boots, the practice record is not updated and no prize is
                    // given.
                    if (FreeStoryGlobals.g_player.m_tryingboots) {
                        if (t_score > FreeStoryGlobals.g_player.m_practicerecord) {
                            t_msg = (t_msg) + (" " + bb_locale.g_GetLocaleText("CTRAINING_NOHIGHSCOREWHENTRYINGBOOTS"));
                        }
                    } else {
                        if (t_score > FreeStoryGlobals.g_player.m_practicerecord) {
                            FreeStoryGlobals.g_player.m_practicerecord = t_score;
                        }




                        t_alertlength = 2000;
                        if (((FreeStoryGlobals.g_IsAppearanceNew())) == (true)) {
                            t_alertlength = 2800;
                        }
                        // Prizes only on the first practice (practicecount 1) at or above
                        // threshold 1. Tiers 5 and 4 toss for cash or a sponsorship offer, tier 3
                        // rolls relationship +7, a sponsorship offer or cash, tier 2 rolls +5 or
                        // cash, and tier 1 rolls +3 or cash.
                        if (FreeStoryGlobals.g_player.m_practicecount == 1 && t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_1) {
                            bb_std_lang.print("You win a prize!");
                            if (t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_5) {
                                bb_std_lang.print("score >= fuseparam_practice_threshold_5:" + String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_5));
                                t_rand = bb_various.g_Rand(2);
                                if (t_rand == 1) {
                                    t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_5);
                                } else if (t_rand == 2) {
                                    t_relprize = (FreeStoryGlobals.g_player.p_OfferSponsorship_Practice()) ? 1 : 0;
                                    if (((t_relprize) != 0)) {
                                        t_msg = "";
                                    } else {
                                        t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_5);
                                    }
                                }
                            } else if (t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_4) {
                                bb_std_lang.print("score >= fuseparam_practice_threshold_4:" + String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_4));
                                t_rand = bb_various.g_Rand(2);
                                if (t_rand == 1) {
                                    t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_4);
                                } else if (t_rand == 2) {
                                    t_relprize = (FreeStoryGlobals.g_player.p_OfferSponsorship_Practice()) ? 1 : 0;
                                    if (((t_relprize) != 0)) {
                                        t_msg = "";
                                    } else {
                                        t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_4);
                                    }
                                }
                            } else if (t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_3) {
                                bb_std_lang.print("score >= fuseparam_practice_threshold_3:" + String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_3));
                                t_rand = bb_various.g_Rand(5);
                                if (t_rand == 1) {
                                    // A relationship prize applies only below 90; otherwise
                                    // t_relprize stays 0 and cash is paid instead.
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() < 90.00) {
                                        t_relprize = 7;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(0, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_BOSS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Boss") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageboss");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageboss", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 2) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 90.00) {
                                        t_relprize = 7;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(1, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_TEAM");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Team") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageteam");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 3) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() < 90.00) {
                                        t_relprize = 7;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(2, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_FANS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Fans") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagefans");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagefans", 1, false, "", 0);
                                        }
                                    }







                                } else if ((t_rand) == 4) {
                                    if (FreeStoryGlobals.g_player.p_GetRelationSponsors() > 0 && FreeStoryGlobals.g_player.p_GetEffectiveRelationSponsors() < 90.00) {
                                        t_relprize = 7;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(4, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_SPONSORS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Sponsors") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagesponsors");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagesponsor", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 5) {
                                    t_relprize = (FreeStoryGlobals.g_player.p_OfferSponsorship_Practice()) ? 1 : 0;
                                    if (((t_relprize) != 0)) {
                                        t_msg = "";
                                    }
                                }
                                if (((t_relprize) == 0)) {
                                    t_cashprize = FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1");
                                }
                            } else if (t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_2) {
                                bb_std_lang.print("score >= fuseparam_practice_threshold_2:" + String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_2));
                                t_rand = bb_various.g_Rand(4);
                                if (t_rand == 1) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() < 90.00) {
                                        t_relprize = 5;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(0, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_BOSS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Boss") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageboss");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageboss", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 2) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 90.00) {
                                        t_relprize = 5;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(1, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_TEAM");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Team") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageteam");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 3) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() < 90.00) {
                                        t_relprize = 5;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(2, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_FANS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Fans") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagefans");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagefans", 1, false, "", 0);
                                        }
                                    }

                                } else if ((t_rand) == 4) {
                                    if (FreeStoryGlobals.g_player.p_GetRelationSponsors() > 0 && FreeStoryGlobals.g_player.p_GetEffectiveRelationSponsors() < 90.00) {
                                        t_relprize = 5;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(4, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_SPONSORS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Sponsors") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagesponsors");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagesponsor", 1, false, "", 0);
                                        }
                                    }
                                }
                                // Tier 2 pays cash only when no relationship prize was given.
                                if (((t_cashprize) == 0)) {
                                    if (((t_relprize) == 0)) {
                                        t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_2);
                                    }
                                }
                            } else {
                                bb_std_lang.print("Threshold 1");
                                t_rand = bb_various.g_Rand(4);
                                if (t_rand == 1) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() < 90.00) {
                                        t_relprize = 3;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(0, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_BOSS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Boss") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageboss");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageboss", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 2) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 90.00) {
                                        t_relprize = 3;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(1, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_TEAM");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Team") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageteam");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 3) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() < 90.00) {
                                        t_relprize = 3;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(2, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_FANS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Fans") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagefans");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagefans", 1, false, "", 0);
                                        }
                                    }

                                } else if ((t_rand) == 4) {
                                    if (FreeStoryGlobals.g_player.p_GetRelationSponsors() > 0 && FreeStoryGlobals.g_player.p_GetEffectiveRelationSponsors() < 90.00) {
                                        t_relprize = 3;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(4, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_SPONSORS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Sponsors") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagesponsors");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagesponsor", 1, false, "", 0);
                                        }
                                    }
                                }
                                if (((t_relprize) == 0)) {
                                    t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_1);
                                }
                            }
                            // A cash prize replaces the message with the cash text, is banked, and
                            // plays the cash sound.
                            if (t_cashprize > 0) {
                                t_msg = bb_std_lang.replace(bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_CASH"),
                                        "$cash", bb_various.g_GetStringCash(t_cashprize));

                                c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(t_cashprize, "Practice", true);
                                FreeStoryGlobals.g_player.p_UpdateBank(t_cashprize, true);
                                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn, 3, 0, 1.00f, 1.00f, true);
                            }
                        }
                    }
                    // With an empty message, as after a sponsorship offer, no replay dialog is
                    // shown and no save is made.
                    if (t_msg.compareTo("") != 0) {
                        TScreen_Message.SetUpScreen(bb_std_lang.replace(t_msg, "$num", String.valueOf(t_score)),
                                false, true, "PracticeReplay", 0, "", "", 1,
                                false, "", "", false);
                        if (!((FreeStoryGlobals.g_player.m_tryingboots))) {
                            FreeStoryGlobals.g_player.p_QuickSave();
                        }
                    }
                }
            } else {

                // Trial 0 returns to the hack screen or the book, trial 5 ends the trial, and any
                // other stage announces the next trial.
                if (m_trial == 0) {
                    if (m_fromhack) {
                        HackScreen.setUpScreen();
                    } else {

                        // Returning to the book: colour lerp on, the page number one back, and a
                        // page that waits for textures before showing.
                        c_DragTurningPage3D.m_lerpColour = true;
                        c_TScreen_SkillChoice.m_ResetButtons();
                        c_TScreen_BookEngine.m_nextScreenState = 9;
                        c_TweakCache.m_floatCache.p_SetNextVal("Book", "PageNum",
                                FreeStoryGlobals.g_twk_PageNum.m_value - 1);
                        c_TScreen_BookEngine.m_currentPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(false,
                                false, false, null);

                        c_TPlayer.m_CalcGlobalSkillsString();
                        c_TPlayer.m_SaveGlobalData();
                    }
                } else if (m_trial == 5) {
                    m_EndTrial();
                    FreeStoryGlobals.g_player.p_CheckAchievement(1);
                } else {
                    t_nexttrial = m_trial + 1;
                    t_msg = bb_locale.g_GetLocaleText("CMESSAGE_TRIALMOBILEFAIL" + String.valueOf(t_nexttrial));

                    if (((FreeStoryGlobals.g_player.m_dodribbling)) != 0 && t_nexttrial == 4) {
                        t_msg = bb_locale.g_GetLocaleText("CMESSAGE_TRIALMOBILEFAIL" + String.valueOf(t_nexttrial) + "_DRIBBLING");
                    }
                    c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                    TScreen_Message.SetUpScreen(t_msg, false, true, "DoTrial" + String.valueOf(t_nexttrial),
                            0, "", "", 1, false, "", "", false);
                }
            }
        }
        return 0;
    }

		
	/**
	 * Handles a passed attempt. A book chance reports its result. The arcade sets up the next
	 * level with the same lives, and the tutorial moves up through its levels with unlimited
	 * lives. Other drills store the lives earned for the level, then return to the book, end the
	 * trial, or announce the next trial.
	 */
	public static int m_TrainingSuccess()
	{
		if (m_minigame != null)
		{
			m_minigame = null;
		}
		
		if(!m_menuTraining)
		{
			m_EndEngine(true);
			c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
		}
		else
		{
			if (m_training == 7)
			{
				if (FreeStoryGlobals.g_player.m_clubid == 0)
					FreeStoryGlobals.g_player.p_ArcadeLevelUp();
					
				// p_ArcadeLevelUp runs only for players without a club.
				m_SetUpTraining(7, m_level + 1, m_lives, 0);
			} else {
				
				if( m_training == 1 )
				{
					m_level += 1;
					// Levels below 7 continue the tutorial; at level 6, m_SetUpTraining finishes
					// it itself.
					if( m_level < 7 )
					{
						m_SetUpTraining(1, m_level, 99, 0);
						return 0;
					}
				}

				if( m_training == 2 )
				{
					// Lives left become the stars for that level. The index is level - 1, so level
					// 1 writes slot 0.
					c_TPlayer.m_menuTechnique[m_level - 1] = m_lives;
				}
				else if( m_training == 3 )
				{
					c_TPlayer.m_menuSetpieces[m_level - 1] = m_lives;
				}
				else if( m_training == 4 )
				{
					c_TPlayer.m_menuPower[m_level - 1] = m_lives;
				}
				else if( m_training == 5 )
				{
					c_TPlayer.m_menuPace[m_level - 1] = m_lives;
				}						
				else if( m_training == 6 )
				{
					c_TPlayer.m_menuVision[m_level - 1] = m_lives;
				}
				else if( m_training == 9 )
				{
					c_TPlayer.m_menuDefense[m_level - 1] = m_lives;
				}
				else if( m_training == 8 )
				{
					c_TPlayer.m_menuPace[m_level - 1] = m_lives;
				}
				
				c_StringMap9 traindata = new c_StringMap9().m_StringMap_new();
				traindata.p_Add6("Level", m_level);
				traindata.p_Add6("Lives", m_lives);
				
				if( m_trial == 0 )
				{
					m_EndEngine(true);
					if (m_fromhack)
					{
						HackScreen.setUpScreen();
					}
					else
					{
						c_DragTurningPage3D.m_lerpColour = true;
						c_TScreen_SkillChoice.m_ResetButtons();
						c_TScreen_BookEngine.m_nextScreenState = 9;
						c_TweakCache.m_floatCache.p_SetNextVal("Book", "PageNum", FreeStoryGlobals.g_twk_PageNum.m_value - 1);
						c_TScreen_BookEngine.m_currentPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(false, false, false, null);
						
						c_TPlayer.m_CalcGlobalSkillsString();
						c_TPlayer.m_SaveGlobalData();
					}
				}
				else if( m_trial == 5 )
				{
					m_EndEngine(true);
					m_trial = 0;
					
					c_TCompetition comp = c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.m_leagueid);
					
					String text = bb_locale.g_GetLocaleText("CMESSAGE_TRIALSUCCESSMOBILE");
					text = bb_std_lang.replace(text, "$clubname", FreeStoryGlobals.g_player.m_myclub.m_name);
					text = bb_std_lang.replace(text, "$labelname", FreeStoryGlobals.g_player.m_myclub.m_tla);
					text = bb_std_lang.replace(text, "$leaguename", comp.m_tla);
					
					String textsocial = bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_NEWCAREER");
					textsocial = bb_std_lang.replace(textsocial, "$clubname", FreeStoryGlobals.g_player.m_myclub.m_name);
					textsocial = bb_std_lang.replace(textsocial, "$playername", FreeStoryGlobals.g_player.m_shortname);
					
					if (FreeStoryGlobals.g_fuseparam_showinapp_premcareer.compareTo("YES") == 0)
					{
						bb_screen_buyitem.g_BuyItemString1 = text;
						bb_screen_buyitem.g_BuyItemString2 = textsocial;
						TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("PREMIUM_UPGRADE"), true, true, "StartPremButton", 0, "", "", 1, false, "", "", false);
					}
					else
					{
						TScreen_Message.SetUpScreen(text, false, true, "TrialDone", 0, "", "", 1, true, textsocial, "", false);	
					}
										
					FreeStoryGlobals.g_player.p_CheckAchievement(1);
				}
				else
				{
					// A success in the middle of a trial keeps the assets (m_EndEngine(false)) for
					// the next trial.
					m_EndEngine(false);
					
					int curtr = m_trial + 1;
					String text = bb_locale.g_GetLocaleText("CMESSAGE_TRIALMOBILE" + String.valueOf(curtr));
					
					if (FreeStoryGlobals.g_player.m_dodribbling != 0 && curtr == 4)
						text = bb_locale.g_GetLocaleText("CMESSAGE_TRIALMOBILE" + String.valueOf(curtr) + "_DRIBBLING");
					
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen(text, false, true, "DoTrial"+String.valueOf(curtr), 0, "", "", 1, false, "", "", false);
				}
			}
		}

		return 0;
	}
		
	/**
	 * Per-frame update. Crowd ambience and the screen update first. Then, only while game state is
	 * 3, it runs the page colour lerp, the handler for m_matchstate, the wind icon spin, the
	 * weather and the yard and rating label fades.
	 */
	public static void m_Update()
	{
		m_UpdateCrowdAmbience(false);
		c_TScreen.m_Update();

		if( c_GameEngine.m_gamestate == 3 )
		{
			// While a book page of type 4 shows, the lerp rises by 0.02 a frame to 1 over 50
			// frames and the pitch is rendered.
			if (!m_menuTraining && c_TScreen_BookEngine.m_currentPage.m_type == 4)
			{
				if( FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value < 1 )
				{
					FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value = bb_math2.g_Clamp2(FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value + 0.02f, 0.0f, 1.0f);
					FreeStoryGlobals.g_twk_RenderPitch.m_value = 1.0f;
				}
			}
			else if (m_menuTraining)
			{
				FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value = 1.0f;
			}
			
			if( m_matchstate == 0 )
			{
				bb_GSMatchUtility.g_GSPreMatchUpdate();
			}
			else if( m_matchstate == 1 )
			{
				if( bb_GSMatchUtility.g_IsMatchScripted() == false ) m_UpdateClock();
			}
			else if( m_matchstate == 2 )
			{
				if (m_training != 0)
					m_UpdateTraining();
				else
					m_UpdateMatch();
			}
			else if( m_matchstate == 3 )
			{
				c_TBall2.m_Update();
				// If the kick-view ball dies in a match chance, the result is 9 and the engine
				// ends. The return skips the rest of the frame because m_Clear has dropped the
				// labels it uses.
				if (c_TBall.m_alive == 0 && m_training == 0)
				{
					m_chanceResult = 9;
					c_MatchChance.m_Unload();
					m_EndEngine(true);
					c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
					return;
				}
			}
			else if( m_matchstate == 4 )
			{
				if (m_training != 0)
					m_UpdateTraining();
				else
					m_UpdateMatch();
			}
			else if( m_matchstate == 5 )
			{

			}
			else if( m_matchstate == 6 )
			{
				m_UpdateChance();
			}
			else if( m_matchstate == 7 )
			{

			}
			else if( m_matchstate == 8 )
			{
				m_UpdatePenalties();
			}
			else if( m_matchstate == 9 )
			{

			}
			
			// Spins the icon by the scaled wind; negative angles wrap by adding 360.
			m_windrot -= m_GetWindSpeed(true);
			if( m_windrot < 0 ) m_windrot += 360;
			
			m_UpdateWeather();
			
			// Fade: the value starts at 2 and drops 0.01 a frame. The shown alpha is 2 - v above 1
			// and v below, so it fades in over 100 frames and out over the next 100; v 1.5 shows
			// 0.5.
			if( m_yardalpha > 0.01f )
			{
				m_yardalpha -= 0.01f;
				float alph = m_yardalpha;
				if( alph > 1.0f ) alph = 2.0f - alph;
				m_lbl_Yards.p_SetAlph(alph * 0.5f, alph, 1.0f);
			}
			else
			{
				m_lbl_Yards.m_alph = 0;
				m_lbl_Yards.m_txtalph = 0;
			}
			
			if( m_ratingalpha > 0.01f )
			{
				m_ratingalpha -= 0.01f;
				float alph = m_ratingalpha;
				if( alph > 1.0f ) alph = 2.0f - alph;
				m_lbl_Rating.p_SetAlph(alph * 0.5f, alph, 1.0f);
			}
			else
			{
				m_lbl_Rating.m_alph = 0;
				m_lbl_Rating.m_txtalph = 0;
			}

			c_TScreen_Match.m_Update();
		}
	}
	
	/**
	 * Leg 1 shows "Leg 1"; leg 2 shows the aggregate with team1's total m_leg1scr2 + score1 and
	 * team2's m_leg1scr1 + score2. First leg 2-1 and a current 1-0 give 2 - 2.
	 */
	public static int m_UpdateAggScore()
	{
		c_TScreen_Match.m_lbl_AggScore.p_SetText2("", "", -1, -1, 1.0f);
	
		if( m_fixture.m_leg == 1 )
		{
			String text = bb_locale.g_GetLocaleText("Leg") + " 1";
			c_TScreen_Match.m_lbl_AggScore.p_SetText2(text, "", -1, -1, 1.0f);
		}
		else if( m_fixture.m_leg == 2 )
		{
			String text = bb_locale.g_GetLocaleText("tla_Aggregate") + " ";
			text += m_team1.m_tla + " " + String.valueOf(m_leg1scr2 + m_fixture.m_score1);
			text += " - ";
			text += String.valueOf(m_leg1scr1 + m_fixture.m_score2) + " " + m_team2.m_tla;
			c_TScreen_Match.m_lbl_AggScore.p_SetText2(text, "", -1, -1, 1.0f);
		}

		return 0;
	}
	
	/**
	 * The high score is the global arcade record for players without a club and the practice
	 * record for club players.
	 */
	public static int m_UpdateArcadeScores(int score)
	{
		m_lbl_ArcadeScore.p_SetText2(m_strScore + " " + String.valueOf(score),"",-1,-1,1);
	
		if( FreeStoryGlobals.g_player.m_clubid == 0 )
		{
			m_lbl_ArcadeScoreHi.p_SetText2(m_strHiScore + " " + String.valueOf(c_TPlayer.m_arcaderecord),"",-1,-1,1);
			
			if (FreeStoryGlobals.g_IsAppearanceNew())
				c_MinigameHud.m_SetScore(score, c_TPlayer.m_arcaderecord);
		}
		else
		{
			m_lbl_ArcadeScoreHi.p_SetText2(m_strHiScore + " " + String.valueOf(FreeStoryGlobals.g_player.m_practicerecord),"",-1,-1,1);
			
			if (FreeStoryGlobals.g_IsAppearanceNew())
				c_MinigameHud.m_SetScore(score, FreeStoryGlobals.g_player.m_practicerecord);
		}

		return 0;
	}
	
	/**
	 * Steps a chance's text commentary. Each call waits the text delay since m_chancetime, then
	 * drains any queued text lines, and only with an empty queue acts on m_chancestage. Each stage
	 * posts its line and moves the stage on, so one line appears per delay.
	 */
	public static int m_UpdateChance()
	{
		int time = m_textspeed;
		
		// Delay multipliers: shot result 2, free kick 2.5, penalty 3. At a text speed of 350 every
		// stage uses the base delay.
		if ( m_textspeed != 350 )
		{
			if ( m_chancestage == 3 )
				time = (int)(m_textspeed * 2);
			else if ( m_chancestage == 5 )
				time = (int)(m_textspeed * 2.5f);
			else if ( m_chancestage == 6 )
				time = (int)(m_textspeed * 3);
		}

		if( bb_app.g_Millisecs() > m_chancetime + time || (FreeStoryGlobals.g_gDebugMode != 0 && bb_input.g_MouseDown(0) != 0 && bb_app.g_Millisecs() > (m_chancetime + time)/4) )
		{
			if( c_TScreen_Match.m_txtlines != null && c_TScreen_Match.m_txtlines.p_IsEmpty() == false )
			{
				m_chancetime = bb_app.g_Millisecs();
				c_TScreen_Match.m_UpdateQueue();
			}
			else
			{
				if( m_chancestage == 0 )
				{
					bb_std_lang.print("CCHANCESTAGE_OVER");
					m_matchstate = 1;
				}
				else if( m_chancestage == 1 )
				{
					bb_std_lang.print("CCHANCESTAGE_CONTINUE");
					c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_MoveForward() }, m_attackingteam, false);
				}
				else if( m_chancestage == 10 )
				{
					bb_std_lang.print("CCHANCESTAGE_CONTINUEFAIL");
					c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceBreaksDown() }, m_attackingteam, false);
				}
				else if( m_chancestage == 2 )
				{
					bb_std_lang.print("CCHANCESTAGE_SHOOT");
					// Shots by the player's team go to the player when g_Rand(2) returns 1, or,
					// during the player's build-up, also when g_Rand(5) is above 2.
					if( m_attackingteam == m_myteam && (bb_various.g_Rand(2) == 1 || (m_playerinbuildup != 0 && bb_various.g_Rand(5) > 2)) )
					{ 
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceForPlayer(false) }, m_attackingteam, false);
					}
					else
					{
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceShoot() }, m_attackingteam, false);
					}
				}
				else if( m_chancestage == 3 )
				{
					bb_std_lang.print("CCHANCESTAGE_COMCHANCE");
					
					// Scoring odds are 1 in r: 5, plus one within 5 minutes of the last goal, one
					// with over 3 goals and one more with over 5. At 4-2, ten minutes after the
					// last goal, r is 7.
					int r = 5;
					if( m_matchmin < m_lastgoaltime + 5 ) r++;
					if( m_fixture.m_score1 + m_fixture.m_score2 > 3 ) r++;
					if( m_fixture.m_score1 + m_fixture.m_score2 > 5 ) r++;
					
					if( bb_various.g_Rand(r) == 1 )
					{
						m_lastgoaltime = m_matchmin;
						
						if( m_attackingteam == m_team1 ) 
							m_fixture.m_score1 += 1;
						else 
							m_fixture.m_score2 += 1;
						
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceGoal() }, m_attackingteam, true);
						m_PlaySound_Goal();
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						m_UpdateAggScore();
						
						if( m_attackingteam.m_id == FreeStoryGlobals.g_player.m_myclub.m_id )
							c_AScreen_Match.m_CheckRichComment("MyTeamGoal");
						else
							c_AScreen_Match.m_CheckRichComment("OppTeamGoal");
					}
					else
					{
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceMiss() }, m_attackingteam, false);
						m_PlaySound_CrowdOh();
						
						if( m_attackingteam.m_id != FreeStoryGlobals.g_player.m_myclub.m_id )
						{
							m_oppteammisses += 1;
							c_AScreen_Match.m_CheckRichComment("OppTeamGoalMisses");
						}
					}
				}
				else if( m_chancestage == 9 )
				{
					bb_std_lang.print("CCHANCESTAGE_PLAYERWONBALL");
					
					c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEPLAYERWONBALL2") }, m_myteam, false);
					m_chancetime = bb_app.g_Millisecs();
					// A won ball becomes a player midfield chance (type 1) on the same pitch side
					// at the next delay.
					m_chancestage = 4;
					m_playerinbuildup = 1;
					m_chancetype = 1;
					m_repeatpitchside = true;
				}
				else if( m_chancestage == 11 )
				{
					bb_std_lang.print("CCHANCESTAGE_PLAYERDRIBBLED");
					
					c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEPLAYERDRIBBLEATTACK" + String.valueOf(bb_various.g_Rand(5))) }, m_myteam, false);
					m_chancetime = bb_app.g_Millisecs();
					m_chancestage = 4;
					m_playerinbuildup = 1;
					m_repeatpitchside = false;
					
					// A dribble becomes attack type 2 or wing type 8, with a fresh pitch load.
					int type = bb_various.g_Rand(2);
					if (type == 1)
						m_chancetype = 2;
					else if (type == 2)
						m_chancetype = 8;
				}
				else if( m_chancestage == 4 )
				{
					bb_std_lang.print("CCHANCESTAGE_PLAYER");
					// The seed is captured before the chance is built, so a retry in m_EndChance
					// can rebuild the same chance.
					m_chanceSeed = bb_random.g_Seed;
					m_InitChance();
				}
				else if( m_chancestage == 6 )
				{
					bb_std_lang.print("CCHANCESTAGE_PENALTY");
					
					// Text penalties miss when g_Rand(4) returns 1; text free kicks score only on
					// that roll.
					if( bb_various.g_Rand(4) == 1 )	//Chance Missed
					{
						int l = m_lasttext_penaltymiss;
						while( l == m_lasttext_penaltymiss )
						{
							l = bb_various.g_Rand(5);
						}
						m_lasttext_penaltymiss = l;
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYMISS" + String.valueOf(l)) }, m_attackingteam, false);
						m_PlaySound_CrowdOh();
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						
						m_chancetime = bb_app.g_Millisecs();
						m_SetChanceStageOver();
					}
					else
					{
						if( m_attackingteam == m_team1 )
						{
							m_fixture.m_score1 += 1;
						}
						else 
						{
							m_fixture.m_score2 += 1;
						}
						
						int l = m_lasttext_penaltygoal;
						while ( l == m_lasttext_penaltygoal )
						{
							l = bb_various.g_Rand(5);
						}
						m_lasttext_penaltygoal = l;
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYGOAL" + String.valueOf(l)) }, m_attackingteam, true);
						m_PlaySound_Goal();
						
						if( m_attackingteam.m_id == FreeStoryGlobals.g_player.m_myclub.m_id )
							c_AScreen_Match.m_CheckRichComment("MyTeamGoal");
						else
							c_AScreen_Match.m_CheckRichComment("OppTeamGoal");
						
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						m_chancetime = bb_app.g_Millisecs();
						m_SetChanceStageOver();
						m_UpdateAggScore();
					}
				}
				else if( m_chancestage == 5 )
				{
					bb_std_lang.print("CCHANCESTAGE_FREEKICK");
					
					if( bb_various.g_Rand(4) == 1 )
					{
						if( m_attackingteam == m_team1 )
						{
							m_fixture.m_score1 += 1;
						}
						else
						{ 
							m_fixture.m_score2 += 1;
						}
						
						int l = m_lasttext_freekickgoal;
						
						while( l == m_lasttext_freekickgoal )
						{
							l = bb_various.g_Rand(5);
						}
						
						m_lasttext_freekickgoal = l;
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_FREEKICKGOAL" + String.valueOf(l)) }, m_attackingteam, true);
						
						if( m_attackingteam.m_id == FreeStoryGlobals.g_player.m_myclub.m_id )
							c_AScreen_Match.m_CheckRichComment("MyTeamGoal");
						else
							c_AScreen_Match.m_CheckRichComment("OppTeamGoal");
						
						m_PlaySound_Goal();
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						m_chancetime = bb_app.g_Millisecs();
						m_SetChanceStageOver();
						m_UpdateAggScore();
					}
					else
					{
						int l = m_lasttext_freekickmiss;
						
						while( l == m_lasttext_freekickmiss )
						{
							l = bb_various.g_Rand(5);
						}
						
						m_lasttext_freekickmiss = l;
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_FREEKICKMISS" + String.valueOf(l)) }, m_attackingteam, false);
						m_PlaySound_CrowdOh();
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						m_chancetime = bb_app.g_Millisecs();
						m_SetChanceStageOver();
					}
				}
			}
		}
		
		return 0;
	}

    /**
     * Advances one minute when not fast-forwarding and the delay has passed, then picks at most
     * one event in priority order. The order is sub coming on, playing poorly, energy out, a
     * planned player chance, random team chances, then focus or work-rate comments. If
     * m_IncrementMinute returns false (period ended), all of them are skipped.
     */
    static public int m_UpdateClock() {
        if (!m_CheckFastForward() && m_ShouldGoToNextMinute()) {
            if (m_IncrementMinute()) {
                if (FreeStoryGlobals.g_player.m_subtime > 0 && m_matchmin == FreeStoryGlobals.g_player.m_subtime) {
                    bb_various.g_Applog("Sub on");
                    c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{String.valueOf(m_matchmin), bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_SUBON"), "$playername", FreeStoryGlobals.g_player.m_shortname)}, null, false);
                    c_TweakValueFloat t_twkSub = c_TweakValueFloat.m_Get("Match", "IsSubstitute");
                    if (t_twkSub != null) {
                        t_twkSub.m_value = 1.0f;
                    }
                } else if (FreeStoryGlobals.g_player.m_subtime == 0 && m_matchmin > 60 && m_relationboss < bb_various.g_Rand(160) && FreeStoryGlobals.g_player.m_tempGoals == 0 && FreeStoryGlobals.g_player.m_tempPasses < 2 && FreeStoryGlobals.g_player.m_tempAssists == 0 && FreeStoryGlobals.g_player.m_tempChances > 3) {
                    bb_GSMatchUtility.g_GSMatchPlayingPoorly();
                } else if (FreeStoryGlobals.g_player.m_subtime == 0 && FreeStoryGlobals.g_player.m_energy < 1.0f && m_matchmin != 90 && m_matchmin != 120) {
                    bb_GSMatchUtility.g_GSMatchPlayerEnergyDepleted();
                } else if (FreeStoryGlobals.g_player.m_subtime >= 0 && m_matchmin > FreeStoryGlobals.g_player.m_subtime && bb_std_lang.length(m_playerchance) > m_matchmin && m_playerchance[m_matchmin - 1] > 0) {
                    c_TweakValueFloat.m_Set("Match", "LastChance", 0.0f);
                    // A value 3 slot is the last chance only when m_CheckLastChanceScores agrees;
                    // otherwise it falls to the work-rate roll. That roll passes when g_Rand(5) >
                    // 3 at rate 1 and g_Rand(3) > 1 at rate 2, and always at rate 3. Value 2, or a
                    // substitute with no chances yet, creates the chance directly.
                    if (m_playerchance[m_matchmin - 1] == 3 && m_CheckLastChanceScores()) {
                        c_TweakValueFloat.m_Set("Match", "LastChance", 1.0f);
                        m_CreateChance(1, true);
                    } else if (m_playerchance[m_matchmin - 1] != 2 && (FreeStoryGlobals.g_player.m_subtime <= 0 || FreeStoryGlobals.g_player.m_tempChances != 0)) {
                        int t_workrate = FreeStoryGlobals.g_player.m_workrate;
                        if (t_workrate == 1) {
                            if (bb_various.g_Rand(5) > 3) {
                                m_CreateChance(1, false);
                            }
                        } else if (t_workrate == 2) {
                            if (bb_various.g_Rand(3) > 1) {
                                m_CreateChance(1, false);
                            }
                        } else if (t_workrate == 3) {
                            m_CreateChance(1, false);
                        }
                    } else {
                        m_CreateChance(1, false);
                    }
                } else if (FreeStoryGlobals.g_player.m_subtime < 0) {
                    if (bb_various.g_Rand(8) == 1) {
                        m_CreateChance(0, false);
                    }
                } else if (FreeStoryGlobals.g_player.m_focus == 1 && bb_various.g_Rand(9) == 1) {
                    m_CreateChance(0, false);
                } else if (FreeStoryGlobals.g_player.m_focus == 2 && bb_various.g_Rand(8) == 1) {
                    m_CreateChance(0, false);
                } else if (FreeStoryGlobals.g_player.m_focus == 3 && bb_various.g_Rand(7) == 1) {
                    m_CreateChance(0, false);
                } else if (m_lastfocus != FreeStoryGlobals.g_player.m_focus && m_matchmin > m_lasttexttime_focus + 4) {
                    m_OnFocusChanged();
                } else if (m_lastworkrate != FreeStoryGlobals.g_player.m_workrate && m_matchmin > m_lasttexttime_workrate + 4) {
                    m_OnWorkrateChanged();
                }
                c_TScreen_Match.m_SetTime(m_matchmin);
            }
        }
        return 0;
    }

    /**
     * Replays the ambience loops on a timer. An empty crowd repeats the one loop every 8 s on
     * channel 9. Otherwise loop 1 plays every 10 s on channel 9 and loop 2 at 0.3 volume every 10
     * s on channel 10, 5 s later. A zero timer is backdated so the first loop plays on the next
     * update. A forced update loads the full crowd when nothing is loaded.
     */
    static public int m_UpdateCrowdAmbience(boolean t_forceUpdate) {
        if (t_forceUpdate) {
            if (m_sndCrowdAmbience == null) {
                m_LoadCrowdAmbience(100);
            }
        } else if ((c_TScreen_BookEngine.m_screenState == 10 && m_menuTraining) || m_sndCrowdAmbience == null) {
            return 0;
        }
        if (m_crowdsize == 0 && !t_forceUpdate) {
            if (m_crowdambience1 == 0) {
                m_crowdambience1 = bb_app.g_Millisecs() - 8000;
            }
            if (bb_app.g_Millisecs() > m_crowdambience1 + 8000) {
                bb_various.g_PlayMySound(m_sndCrowdAmbience, 9, 0, 1.0f, 1.0f, false);
                m_crowdambience1 = bb_app.g_Millisecs();
            }
        } else {
            if (m_crowdambience1 == 0) {
                m_crowdambience1 = bb_app.g_Millisecs() - 10000;
                m_crowdambience2 = m_crowdambience1 + 5000;
            }
            if (bb_app.g_Millisecs() > m_crowdambience1 + 10000) {
                bb_various.g_PlayMySound(m_sndCrowdAmbience, 9, 0, 1.0f, 1.0f, false);
                m_crowdambience1 = bb_app.g_Millisecs();
            }
            if (bb_app.g_Millisecs() > m_crowdambience2 + 10000) {
                bb_various.g_PlayMySound(m_sndCrowdAmbience2, 10, 0, 0.3f, 1.0f, false);
                m_crowdambience2 = bb_app.g_Millisecs();
            }
        }
        return 0;
    }

    /**
     * Places the first instruction label beside the start point, or beside the human player in
     * drill 5, pointing at it. It goes left by default and right when the point is left of centre,
     * and stays above the bottom edge at 960. Tutorial levels 4 and 5 pin it near the top with a
     * pointer offset and clear the second label.
     */
    static public int m_UpdateInstrucsPosition() {
        int t_ix = m_startx;
        int t_iy = m_starty;
        if (m_training == 5) {
            c_IDepEnumerator17 t_enumerator = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
            while (t_enumerator.p_HasNext()) {
                c_TMatchPlayer t_p = t_enumerator.p_NextObject();
                if (t_p.m_type == 3) {
                    t_ix = (int) (t_p.m_x);
                    t_iy = (int) (t_p.m_y);
                }
            }
        }
        m_lbl_Instrucs1.m_y = t_iy - (m_lbl_Instrucs1.m_h / 2.0f);
        m_lbl_Instrucs1.m_x = t_ix - (m_lbl_Instrucs1.m_w) - 48.0f;
        m_lbl_Instrucs1.m_pointer = 4;
        m_lbl_Instrucs1.m_pointerxoff = 0;
        if (t_ix < 320.0f) {
            m_lbl_Instrucs1.m_x = t_ix + 48;
            m_lbl_Instrucs1.m_pointer = 3;
        }
        if (m_lbl_Instrucs1.m_y + m_lbl_Instrucs1.m_h > 960.0f) {
            m_lbl_Instrucs1.m_y = 960.0f - (m_lbl_Instrucs1.m_h + 6.0f);
        }
        if (m_training == 1 && m_level > 3) {
            m_lbl_Instrucs2.p_SetText2("", "", -1, -1, 1.0f);
            m_lbl_Instrucs1.m_y = 128.0f;
            m_lbl_Instrucs1.m_pointer = 1;
            int t_level = m_level;
            if (t_level == 5) {
                m_lbl_Instrucs1.m_x = 12.0f;
                m_lbl_Instrucs1.m_pointerxoff = -64;
            } else if (t_level == 4) {
                m_lbl_Instrucs1.m_x = 640.0f - (m_lbl_Instrucs1.m_w) - 12.0f;
                m_lbl_Instrucs1.m_pointerxoff = 64;
            }
        }
        return 0;
    }

    /**
     * The kick delay is 1500 - 5 * pace ms from m_starttime, so pace 60 gives 1200. Halfway there,
     * the chosen caller's -1 becomes 4. At the delay, the first calling player kicks the ball
     * towards itself and the state becomes 4.
     */
    static public int m_UpdateIntercept() {
        int t_kicktime = 1500 - FreeStoryGlobals.g_player.p_GetPace(true) * 5;
        if (c_TBall.m_kicking == 0) {
            if (bb_app.g_Millisecs() > m_starttime + t_kicktime / 2) {
                c_IDepEnumerator17 t_enumerator = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
                while (t_enumerator.p_HasNext()) {
                    c_TMatchPlayer t_p = t_enumerator.p_NextObject();
                    if (t_p.m_calling < 0.0f) {
                        t_p.m_calling = 4.0f;
                    }
                }
            }
            if (bb_app.g_Millisecs() > m_starttime + t_kicktime) {
                // The first player still calling for the ball kicks it away
                c_IDepEnumerator17 t_enumerator2 = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
                while (t_enumerator2.p_HasNext()) {
                    c_TMatchPlayer t_p2 = t_enumerator2.p_NextObject();
                    if (t_p2.m_calling > 0.0f) {
                        float t_dir = bb_various.g_GetDirection(c_TBall.m_x, c_TBall.m_y, t_p2.m_x, t_p2.m_y);
                        // Curl limit is 70 / 18000 times strength, so strength 90 gives 0.35; the
                        // aim moves 100 times the curl and the ball curls the other way.
                        float t_maxcurl = 70.0f / 18000.0f * t_p2.m_strength;
                        float t_curl = bb_random.g_Rnd2(-t_maxcurl, t_maxcurl);
                        c_TBall.m_lasttouchedby = t_p2.m_id;
                        if (t_p2.m_tag.compareTo("") != 0) {
                            m_lastChanceTouch = t_p2.m_tag;
                        }
                        bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>> UNWANTED KICK");
                        c_TBall.m_Kick(false, t_dir + 100.0f * t_curl, 40.0f + bb_random.g_Rnd3(FreeStoryGlobals.g_player.p_GetPace(true) * 0.25f), bb_random.g_Rnd2(0.05f, 0.06f), -t_curl, 0.0f, false, true, t_p2);
                        m_matchstate = 4;
                        break;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Per-frame update of a playable match chance; with the new appearance it runs only when
     * c_MatchChance.m_Update returns true. The first frame on a book page unfreezes the match,
     * starts animations, applies a pending tutorial step and sets the IsHead tweak. Input is then
     * held through the start or replay delay. After that, ball, minigame and players update by
     * chance type, and the chance ends when the ball has faded with no particles left, or with
     * result 14 on time-out.
     */
    static public int m_UpdateMatch() {
        if (!FreeStoryGlobals.g_IsAppearanceNew() || c_MatchChance.m_Update()) {
            if (!m_menuTraining && m_fUpdate && c_TScreen_BookEngine.m_currentPage.m_type == 4) {
                bb_std_lang.print("First Update Seed: " + String.valueOf(bb_random.g_Seed));
                m_fUpdate = false;
                c_TweakValueFloat.m_Set("Match", "FreezeMatch", 0.0f);
                c_MatchChance t_currentChance = c_MatchChance.m_GetCurrent();
                if (t_currentChance != null) {
                    t_currentChance.p_StartPlayerAnims();
                }
                if (m_nextTutorialType >= 0) {
                    if (!m_loadedChance) {
                        if (m_forceNextTutorialStep) {
                            c_StoriesTutorial.m_twk_ftueSteps[m_nextTutorialType].m_value = m_nextTutorialStep;
                        } else {
                            c_StoriesTutorial.m_IncrementTutorialStep(m_nextTutorialType, m_nextTutorialStep);
                        }
                    }
                    m_forceNextTutorialStep = false;
                    m_nextTutorialType = -1;
                }
                if (!m_loadedChance) {
                    int t_tutType = c_StoriesTutorial.m_GetMainChanceType();
                    if (t_tutType >= 0) {
                        if (m_chancetype != t_tutType) {
                            // A chance type other than the tutorial's main type adds 4 to step 0.
                            c_StoriesTutorial.m_twk_ftueSteps[0].m_value += 4.0f;
                        }
                    }
                }
                c_TweakValueFloat.m_Set("Chance", "IsHead", 0.0f);
                if (m_chancetype == 10 || m_chancetype == 9 || m_chancetype == 13) {
                    c_TweakValueFloat.m_Set("Chance", "IsHead", 1.0f);
                }
            } else if (m_menuTraining && m_fUpdate && c_TScreen_BookEngine.m_screenState == 10) {
                m_fUpdate = false;
                c_TweakValueFloat.m_Set("Match", "FreezeMatch", 0.0f);
                c_MatchChance t_currentChance2 = c_MatchChance.m_GetCurrent();
                if (t_currentChance2 != null) {
                    t_currentChance2.p_StartPlayerAnims();
                }
            }
            if (m_loadedChance) {
                m_chanceDelayTimer += 1.0f;
                // Replays of dribble and defence chances hold input for 60 frames.
                if ((m_chancetype == 11 || m_chancetype == 12) && (c_TScreen_BookEngine.m_currentPage.m_type != 4 || (c_TScreen_BookEngine.m_currentPage.m_type == 4 && m_chanceDelayTimer < 60.0f))) {
                    c_TBall.m_swiping = 0;
                    c_TBall.m_swipex = bb_virtualdisplay.g_VTouchX(0, false);
                    c_TBall.m_swipey = bb_virtualdisplay.g_VTouchY(0, false);
                    return 0;
                }
                if (m_dribbleDelay) {
                    m_dribbleDelay = false;
                    m_starttime = bb_app.g_Millisecs();
                    if (m_chanceTimeLimit > 0) {
                        m_updateChanceTime = true;
                    }
                }
            } else {
                // Live chances start on the first touch, or at once when timed. Tutorial step 0 at
                // 120 or 140 instead waits for a touch hit, which moves the step on.
                if ((bb_input.g_TouchDown(0) != 0 || m_chanceTimeLimit > 0) && m_dribbleDelay && c_TScreen_BookEngine.m_currentPage.m_type == 4) {
                    if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value != 120.0f && c_StoriesTutorial.m_twk_ftueSteps[0].m_value != 140.0f) {
                        m_dribbleDelay = false;
                        m_starttime = bb_app.g_Millisecs();
                        if (m_chanceTimeLimit > 0) {
                            m_updateChanceTime = true;
                        }
                    } else if (bb_touch.g_GTouchHit2(0, 0)) {
                        c_StoriesTutorial.m_twk_ftueSteps[0].m_value++;
                    }
                }
                if ((m_lbl_Instrucs1 != null && m_lbl_Instrucs1.m_txt.compareTo("") != 0) || m_dribbleDelay) {
                    if (m_chancetype == 6) {
                        c_TBall.m_UpdateMouse();
                        return 0;
                    } else if (m_chancetype == 11) {
                        c_TBall.m_swiping = 0;
                        c_TBall.m_swipex = bb_virtualdisplay.g_VTouchX(0, false);
                        c_TBall.m_swipey = bb_virtualdisplay.g_VTouchY(0, false);
                        return 0;
                    }
                }
            }
            c_Tutorial.m_CheckBlockedMatchInput();
            if (!c_Tutorial.m_ShouldBlockMatchInput()) {
                if (m_chancetype == 12 && m_minigame != null) {
                    m_minigame.p_Update();
                }
                if (c_TScreen_BookEngine.m_currentPage.m_type == 4) {
                    if (m_lbl_Header.m_txtalph > 0.0f) {
                        // The header label pulses between 0 and 1 text alpha in 0.01 steps. At 0
                        // it is set to 0.01 and turned, because a text alpha of 0 would stop the
                        // pulse.
                        m_lbl_Header.m_txtalph += 0.01f * m_headerUpdateDir;
                        if (m_lbl_Header.m_txtalph >= 1.0f) {
                            m_headerUpdateDir = -1;
                            m_lbl_Header.m_txtalph = 1.0f;
                        } else if (m_lbl_Header.m_txtalph <= 0.0f) {
                            m_headerUpdateDir = 1;
                            m_lbl_Header.m_txtalph = 0.01f;
                        }
                    }
                }
                c_TBall.m_Update();
                if (c_TBall.m_alph <= 0.0f && c_TParticle.m_Count() == 0) {
                    m_EndChance(false);
                }
                if (m_chancetype == 6) {
                    m_UpdateIntercept();
                    c_TMatchPlayer.m_UpdateAll();
                } else if (m_chancetype == 11) {
                    c_TTrainingObject.m_UpdateAll();
                    c_TMatchPlayer.m_UpdateAll();
                    // A dribble chance succeeds once no training lines remain.
                    if (c_TTrainingLine.m_Count() == 0 && m_matchstate != 1) {
                        m_EndEngine(true);
                        c_MatchChance.m_Unload();
                        m_chanceResult = 1;
                        c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
                    }
                } else if (m_chancetype == 12) {
                    c_TTrainingObject.m_UpdateAll();
                    c_TMatchPlayer.m_UpdateAll();
                } else if (m_matchstate == 4) {
                    c_TMatchPlayer.m_UpdateAll();
                } else if (m_matchstate == 2 && c_TBall.m_kicking == 1) {
                    // On the first kick of a live chance, records which players can make runs so a
                    // replay can restore them.
                    if (!m_loadedChance && m_playerMakeRuns == null) {
                        m_playerMakeRuns = new c_Stack21().m_Stack_new();
                        for (int t_i = 0; t_i <= c_TMatchPlayer.m_glist.p_Size() - 1; t_i = t_i + 1) {
                            c_TMatchPlayer t_p = c_TMatchPlayer.m_glist.p_Get2(t_i);
                            if (t_p.m_canmakerun) {
                                m_playerMakeRuns.p_Push61(new c_MakeRunSave().m_MakeRunSave_new(t_p.m_id, t_p.m_makerundist, t_p.m_makerundir));
                            }
                        }
                    }
                    c_TMatchPlayer.m_UpdateAll();
                    c_TBall.m_CheckClosedDown();
                } else {
                    c_TMatchPlayer.m_UpdateCallingAll();
                    c_TMatchPlayer.m_UpdateMakeRunAll();
                }
                if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                    m_EndEngine(true);
                    c_MatchChance.m_Unload();
                    m_chanceResult = 14;
                    c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
                }
            }
        }
        return 0;
    }

    /**
     * Drives the shoot-out at two text delays per step. Stage 6 names the next taker; stage 7
     * plays a text kick, missed when g_Rand(4) returns 1, and hands on to m_DoShootOut; stage 8
     * sets up the player's playable penalty against a keeper.
     */
    static public int m_UpdatePenalties() {
        c_TScreen.m_Update();
        if (bb_app.g_Millisecs() > m_chancetime + m_textspeed * 2) {
            int t_stage = m_chancestage;
            if (t_stage == 6) {
                c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", m_PenaltyStepUp(m_attackingteam)}, m_attackingteam, false);
            } else if (t_stage == 7) {
                // After a text kick, m_DoShootOut sets stage 6 for the next kicker or ends the
                // match.
                int t_penaltyRoll = bb_various.g_Rand(4);
                if (t_penaltyRoll == 1) {
                    c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", m_PenaltyMiss()}, m_attackingteam, false);
                    m_PlaySound_CrowdOh();
                } else {
                    if (m_attackingteam == m_team1) {
                        m_fixture.m_penscore1++;
                    } else {
                        m_fixture.m_penscore2++;
                    }
                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        c_AScreen_Match.m_UpdatePenalties();
                    }
                    c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", m_PenaltyGoal()}, m_attackingteam, true);
                    m_PlaySound_Goal();
                    m_matchtick = bb_app.g_Millisecs() + m_textspeed * 5;
                }
                m_DoShootOut();
            } else if (t_stage == 8) {
                c_TMatchPlayer.m_ClearAll();
                m_LoadPitchImages(0, 1, 0);
                c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength, "");
                c_TBall.m_Reset(4);
                c_TMatchPlayer.m_UpdateWallLocations();
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    if (!c_MatchChance.m_IsLoaded()) {
                        c_MatchChance.m_SetUp(c_MatchChance.m_Penalty);
                    }
                    c_MatchChance.m_Update();
                }
            }
        }
        return 0;
    }

    /**
     * Only when player ratings are on: shows the text with a tick for a gain or a cross otherwise
     * (0 counts as a loss), and starts the fade at 2.
     */
    static public int m_UpdateRatingLabel(String t_txt, float t_amt) {
        if (FreeStoryGlobals.g_fuseparam_player_ratings.compareTo("ON") == 0) {
            bb_std_lang.print("UpdateRatingLabel:" + String.valueOf(t_amt));
            m_lbl_Rating.p_SetText2(t_txt, "", -1, -1, 1.0f);
            if (t_amt > 0.0f) {
                m_lbl_Rating.p_SetIcon(m_imgTick32, 2, 2, "FFFFFF", 1.0f);
            } else {
                m_lbl_Rating.p_SetIcon(m_imgCross32, 2, 2, "FFFFFF", 1.0f);
            }
            m_ratingalpha = 2.0f;
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_MatchChance.m_ShowRating(t_amt > 0.0f, t_txt);
            }
        }
        return 0;
    }

    /**
     * Per-frame update of a drill. The first frame unfreezes the match, starts animations and
     * applies tutorial steps for a book drill. Menu drills erase instructions and start timing on
     * touch; book drills wait out replay or start delays. With input allowed and no instructions
     * showing, the objects update and the drill's checks run while the result is undecided. Once
     * no quick message remains, a failure resets the drill and a success finishes it.
     */
    public static int m_UpdateTraining() {
        boolean t_allowInput;
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_MatchChance.m_Update();
        }

        if (!m_menuTraining && m_fUpdate && c_TScreen_BookEngine.m_currentPage.m_type == 4) {
            bb_std_lang.print("First Update Seed: " + String.valueOf(bb_random.g_Seed));
            m_fUpdate = false;

            // Turn on clock manually
            c_TweakValueFloat.m_Set("Match", "FreezeMatch", 0.0f);

            // Animations
            c_MatchChance t_currentChance = c_MatchChance.m_GetCurrent();
            if (t_currentChance != null) {
                t_currentChance.p_StartPlayerAnims();
            }

            // Tutorial tips
            if (m_nextTutorialType >= 0) {
                // Update tutorial
                if (!m_loadedChance) {
                    if (m_forceNextTutorialStep == true) {
                        c_StoriesTutorial.m_twk_ftueSteps[m_nextTutorialType].m_value = m_nextTutorialStep;
                    }
                    else {
                        c_StoriesTutorial.m_IncrementTutorialStep(m_nextTutorialType, m_nextTutorialStep);
                    }
                }
                m_forceNextTutorialStep = false;
                m_nextTutorialType = -1;

            }
            if (!m_loadedChance) {
                // Check tutorial tips
                c_StoriesTutorial.m_ErrorCheckTutorialTip(1, 8);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(2, 4);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(5, 3);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(6, 9);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(3, 2);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(4, 6);

                // Check that your main chance matches the chosen training
                int t_tutType = c_StoriesTutorial.m_GetMainChanceType();
                if (t_tutType >= 0)
                {
                    if (m_training != t_tutType)
                    {
                        c_StoriesTutorial.m_twk_ftueSteps[0].m_value += 4.0f;
                    }
                }
            }

            // Wind
            c_MinigameHud.m_ShowWind();

        } else if (m_menuTraining && m_fUpdate && c_TScreen_BookEngine.m_screenState == 10) {
            m_fUpdate = false;

            // Turn on clock manually
            c_TweakValueFloat.m_Set("Match", "FreezeMatch", 0.0f);

            // Animations
            c_MatchChance t_currentChance = c_MatchChance.m_GetCurrent();
            if (t_currentChance != null) {
                t_currentChance.p_StartPlayerAnims();
            }
        }

        // Menu drills start timing when the first touch erases the instructions.
        if (m_menuTraining) {
            if (c_TScreen_BookEngine.m_screenState == 10) {
                // Allow tipping
                if (bb_input.g_TouchDown(0) != 0) {
                    if (m_lbl_Instrucs1.m_txt.compareTo("") != 0) {
                        m_EraseInstructions(false);
                        m_starttime = bb_app.g_Millisecs();
                    }

                    // Quick hack to progress tutorial
                    if (c_StoriesTutorial.m_twk_ftueSteps[1].m_value == 10.0f) {
                        c_StoriesTutorial.m_twk_ftueSteps[1].m_value = c_StoriesTutorial.m_twk_ftueSteps[1].m_value + 1.0f;
                    } else if (c_StoriesTutorial.m_twk_ftueSteps[6].m_value == 10.0f) {
                        c_StoriesTutorial.m_twk_ftueSteps[6].m_value = c_StoriesTutorial.m_twk_ftueSteps[6].m_value + 1.0f;
                    }

                    c_Tutorial.m_UpdateTraining();
                }
            }
        } else {

            // TUTORIALS
            if (m_loadedChance) {
                // Hold input until the chance has been on screen for 60 updates
                m_chanceDelayTimer += 1.0f;
                if (c_TScreen_BookEngine.m_currentPage.m_type != 4
                        || (c_TScreen_BookEngine.m_currentPage.m_type == 4 && m_chanceDelayTimer < 60.0f)) {
                    c_TBall.m_swiping = 0;
                    c_TBall.m_swipex = bb_virtualdisplay.g_VTouchX(0, false);
                    c_TBall.m_swipey = bb_virtualdisplay.g_VTouchY(0, false);
                    return 0;
                } else if (m_dribbleDelay) {
                    // Start game
                    m_dribbleDelay = false;
                    m_starttime = bb_app.g_Millisecs();
                    if (m_chanceTimeLimit > 0) {
                        m_updateChanceTime = true;
                    }
                }
            } else {
                if (bb_input.g_TouchDown(0) != 0 || m_chanceTimeLimit > 0) {
                    if (m_dribbleDelay && c_TScreen_BookEngine.m_currentPage.m_type == 4) {

                        // Tutorial steps 80 and 140, and the drill steps at 10, hold the start
                        // until a touch hit moves them on.
                        if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value == 80.0f
                                || c_StoriesTutorial.m_twk_ftueSteps[0].m_value == 140.0f) {
                            // Need to hit arrow before we do anything
                            if (bb_touch.g_GTouchHit2(0, 0)) {
                                c_StoriesTutorial.m_twk_ftueSteps[0].m_value = c_StoriesTutorial.m_twk_ftueSteps[0].m_value + 1.0f;
                            }
                        } else if (c_StoriesTutorial.m_twk_ftueSteps[1].m_value == 10.0f) {
                            // Need to hit arrow before we do anything
                            if (bb_touch.g_GTouchHit2(0, 0)) {
                                // Quick hack to progress tutorial
                                c_StoriesTutorial.m_twk_ftueSteps[1].m_value = c_StoriesTutorial.m_twk_ftueSteps[1].m_value + 1.0f;
                            }
                        } else if (c_StoriesTutorial.m_twk_ftueSteps[6].m_value == 10.0f) {
                            // Need to hit arrow before we do anything

                            if (bb_touch.g_GTouchHit2(0, 0)) {
                                // Quick hack to progress tutorial
                                c_StoriesTutorial.m_twk_ftueSteps[6].m_value = c_StoriesTutorial.m_twk_ftueSteps[6].m_value + 1.0f;
                            }
                        } else {
                            // Start game
                            m_dribbleDelay = false;
                            m_starttime = bb_app.g_Millisecs();
                            if (m_chanceTimeLimit > 0) {
                                m_updateChanceTime = true;
                            }
                        }
                    }
                }

                if (m_dribbleDelay && m_training == 8) {
                    c_TBall.m_swiping = 0;
                    c_TBall.m_swipex = bb_virtualdisplay.g_VTouchX(0, false);
                    c_TBall.m_swipey = bb_virtualdisplay.g_VTouchY(0, false);
                    return 0;
                }
            }
        }

        // TUTORIALS
        t_allowInput = c_Tutorial.m_UpdateTraining();

        if (t_allowInput && (m_lbl_Instrucs1 == null || m_lbl_Instrucs1.m_txt.compareTo("") == 0)) {
            c_TBall.m_Update();
            c_TTrainingObject.m_UpdateAll();
            if (m_matchstate == 4) {
                c_TMatchPlayer.m_UpdateAll();
            } else if (m_matchstate == 2 && c_TBall.m_kicking == 1) {
                c_TMatchPlayer.m_UpdateAll();
                c_TBall.m_CheckClosedDown();
            }

            if (m_success == -1) {
                // -1 == No success, yet...
                switch (m_training) {
                    case 1:
                        // Keep juggling!
                        if (c_TBall.m_alph <= 0) {
                            m_LoseLife(true);
                        }
                        break;
                    case 2:
                        // Trap the ball

                        // Check for success
                        if (c_TTrainingLine.m_Count() == 0) {
                            m_success = 1;
                            if (m_menuTraining) {
                                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
                            } else {
                                m_PlaySound_TrainingSuccess();
                            }

                            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                            }
                            c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);


                            // Save result
                            m_chanceResult = 1;
                        } else if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            m_chanceResult = 14;
                        }
                        break;
                    case 3:
                        // Jump

                        // Check for failure
                        if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            m_chanceResult = 14;
                        }
                        break;
                    case 4:
                        // Dribble
                        // Check for failure
                        if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            m_chanceResult = 14;
                        }
                        break;
                    case 5:
                        // Intercept

                        // Check for success
                        m_UpdateIntercept();
                        if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            m_chanceResult = 14;
                        }
                        break;
                    case 6:
                        // Shoot

                        // Check for success
                        if (c_TDummy.m_CountAlive() == 0) {
                            m_success = 1;
                            if (m_menuTraining) {
                                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
                            } else {
                                m_PlaySound_TrainingSuccess();
                            }

                            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                            }
                            c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);


                            // Save result
                            m_chanceResult = 1;
                        } else if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            m_chanceResult = 14;
                        }
                        break;
                    case 7:
                        // Kick past

                        // Check for failure
                        if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        break;
                    case 8:
                        // Trap the ball

                        if (m_lives > 0) {
                            // Check for success
                            if (c_TTrainingLine.m_Count() == 0) {
                                m_success = 1;
                                if (m_menuTraining) {
                                    bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
                                } else {
                                    m_PlaySound_TrainingSuccess();
                                }

                                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                                }
                                c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);

                                // Save result
                                m_endtime = bb_app.g_Millisecs();
                                m_chanceResult = 1;
                            } else if (c_TBall.m_IsOffScreen()) {
                                // Setting lives to 1 before m_LoseLife makes a ball off screen or
                                // a time-out fail the cone drill at once, despite the drill 8
                                // exception there.
                                m_lives = 1;
                                m_LoseLife(true);
                                m_chanceResult = 2;
                            } else {
                                // Timed round
                                if ((m_endtime == 0 && m_starttime > 0 && m_level > 3) || (m_starttime > 0 && m_updateChanceTime)) {
                                    if (bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                                        m_lives = 1;
                                        m_LoseLife(true);
                                        m_chanceResult = 14;
                                    } else {
                                        // Beeps at 3, 2 and 1 seconds left; m_beep counts 0 to 3
                                        // so each plays once.
                                        if (bb_app.g_Millisecs() > m_starttime + (m_chanceTimeLimit - 3000) && m_beep == 0) {
                                            m_beep = m_beep + 1;
                                            bb_various.g_PlayMySound(m_sndBeep, 7, 0, 1.0f, 1.0f, true);
                                        }
                                        if (bb_app.g_Millisecs() > m_starttime + (m_chanceTimeLimit - 2000) && m_beep == 1) {
                                            m_beep = m_beep + 1;
                                            bb_various.g_PlayMySound(m_sndBeep, 7, 0, 1.0f, 1.0f, true);
                                        }
                                        if (bb_app.g_Millisecs() > m_starttime + (m_chanceTimeLimit - 1000) && m_beep == 2) {
                                            m_beep = m_beep + 1;
                                            bb_various.g_PlayMySound(m_sndBeep, 7, 0, 1.0f, 1.0f, true);
                                        }
                                    }
                                }
                            }

                        }
                        break;
                    default:
                        break;
                }

                if (m_training == 9 && m_minigame != null) {
                    m_minigame.p_Update();
                }

            } // If chance success

            // On failure the training is reset (using up a life); on success game progress is updated instead
            if (c_TQuickMessage.m_Count() == 0) {
                if (m_success == 0) {
                    m_ResetTraining();

                    // Events go out only when the last life is lost.
                    if (m_lives == 0) {
                        m_SubmitTrainingFlurryEvent();
                        m_SubmitTrialFlurryEvent();
                    }
                } else if (m_success == 1) {
                    m_TrainingSuccess();
                    m_SubmitTrainingFlurryEvent();
                    m_SubmitTrialFlurryEvent();
                }
            }

            m_UpdateWeather();
        } else {
            c_TBall.m_UpdateMouse();
        }
        return 0;
    }

    /**
     * Rain moves to the next frame every 50 ms and wraps after frame 7; snow moves the flakes.
     */
    public static int m_UpdateWeather() {
        switch (m_weather) {
            case 0:

                break;
            case 1:

                if (bb_app.g_Millisecs() > m_tmrRain + 50) {
                    m_tmrRain = bb_app.g_Millisecs();
                    m_frmRain += 1;
                    if (m_frmRain > 7) {
                        m_frmRain = 0;
                    }
                }

                break;
            case 2:

                c_TSnowFlake.m_UpdateAll();

                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Above 1.25 the speed drifts by up to ±0.25 and is kept within 0..10. The direction drifts ±5
     * degrees and is bounded 1..360, so a value near 360 stays there instead of wrapping to 0.
     */
    public static int m_UpdateWindSpeed() {

        // Change wind speed randomly

        if (m_GetWindSpeed(false) > 1.25f) {
            m_SetWindSpeed(m_GetWindSpeed(false) + bb_random.g_Rnd2(-0.25f, 0.25f));
        }
        m_SetWindSpeed(bb_various.g_ValidateMinMaxFloat(m_GetWindSpeed(false), 0.0f, 10.0f));

        m_winddirec = m_winddirec + bb_random.g_Rnd2(-5.0f, 5.0f);
        m_winddirec = bb_various.g_ValidateMinMaxFloat(m_winddirec, 1.0f, 360.0f);


        return 0;
    }

    /**
     * Measures the kick in pixels. Goal kicks measure to the goal centre for the pitch side, on
     * the goal line, instead of to where the ball ended. It shows the distance and starts the
     * label fade; in a match it also keeps the furthest goal or pass and the last chance length.
     */
    public static int m_UpdateYardage(int t_sx, int t_sy, int t_ex, int t_ey, boolean t_goal) {

        m_kickdist = bb_various.g_GetDistance(t_sx, t_sy, t_ex, t_ey);

        // If it's a goal kick, override display
        if (t_goal == true) {

            switch (m_pitchside) {

                case 0:
                    m_kickdist = bb_various.g_GetDistance(t_sx, t_sy, 535.0f, m_goalline);
                    break;
                case 1:
                    m_kickdist = bb_various.g_GetDistance(t_sx, t_sy, 320.0f, m_goalline);
                    break;
                case 2:
                    m_kickdist = bb_various.g_GetDistance(t_sx, t_sy, 105.0f, m_goalline);
                    break;
                default:
                    break;
            }
        }

        // Update
        m_lbl_Yards.p_SetText2(bb_various.g_GetStringDistance(m_kickdist, true, 1), "", -1, -1, 1.0f);

        m_yardalpha = 2.0f;

        c_MatchChance.m_ShowDistance(m_success, bb_various.g_GetStringDistance(m_kickdist, true, 1));

        if (m_training <= 0) {
            if (t_goal) {
                if (m_kickdist > FreeStoryGlobals.g_player.m_tempFurthestGoal) {
                    FreeStoryGlobals.g_player.m_tempFurthestGoal = m_kickdist;
                }
            } else {
                if (m_kickdist > FreeStoryGlobals.g_player.m_tempFurthestPass) {
                    FreeStoryGlobals.g_player.m_tempFurthestPass = m_kickdist;
                }
            }

            m_lastChanceLength = m_kickdist;
        }

        return 0;
    }

    // Convert yards to pixels
    public static float m_YardsToPixels(float t_yrds) {
        // 15 pixels per yard, so 20 yards is 300 pixels.
        float t_pxls = t_yrds * 15.0f;

        return t_pxls;
    }
}
