package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Match rules through the match engine's own set-up: the game starts from its activity, then a
 * chance is laid out as c_TMatch.m_SetUp does it for a practice session (classic look) or a match,
 * or as a story page's match instance sets it up (the new look the game starts in).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
	AndroidGame.GameView view;

	@Before
	public void startGame() {
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		view = activity._view;
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, view.getWidth(), view.getHeight());
		for (int i = 0; i < 5; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			view.onDrawFrame(null);
		}
	}

	/** A training session as the practice and tutorial starts lay it out, before their chance. */
	static void session(int training) {
		FreeStoryGlobals.g_player = new c_TPlayer().m_TPlayer_new();
		c_TPlayer.m_appearanceLook = 0;
		c_TMatch.m_menuTraining = true;
		c_TMatch.m_training = training;
		c_TMatch.m_SetUp(1);
		c_TBall_Type.m_UpdateMatchBallImages(null);
		c_TTrainingObject.m_ClearAll();
		c_TMatch.m_SetWindSpeed(0.0f);
		c_TMatch.m_pitchside = 1;
		c_TMatch.m_chancetype = 2;
		c_TMatch.m_weather = 0;
	}

	static void kick(float x, float y, float dir, float power, float dip) {
		c_TBall.m_Reset(0);
		c_TBall.m_x = x;
		c_TBall.m_y = y;
		c_TBall.m_z = 0.0f;
		c_TMatch.m_chanceResult = 0;
		c_TBall.m_Kick(false, dir, power, dip, 0.0f, 0.0f, false, false, null);
	}

	static void steps(int n) {
		for (int i = 0; i < n && c_TBall.m_alive != 0; i++) c_TBall.m_Update();
	}

	@Test
	public void kickedBallRisesFallsAndBouncesLower() {
		session(2);
		float weight = c_TBall_Type.m_ball_weight;
		// A lofted kick up the pitch: power 50 is stored as 5, dip 0 lifts it at 3 a tick.
		kick(320.0f, 800.0f, 270.0f, 50.0f, 0.0f);
		assertEquals(5.0f, c_TBall.m_power, 1e-4f);
		assertEquals(3.0f, c_TBall.m_zvel, 1e-4f);
		float z = 0.0f, zvel = 3.0f, y = 800.0f, power = 5.0f;
		for (int i = 0; i < 20; i++) {
			c_TBall.m_Update();
			// Friction by where the ball was (0.99 on dry ground, 0.999 in the air), then gravity
			// 0.15 x weight, then the step.
			power *= z < 1.0f ? 0.99f : 0.999f;
			zvel -= 0.15f * weight;
			y -= power * c_TBall_Type.m_ball_speed;
			z += zvel;
			assertEquals(z, c_TBall.m_z, 1e-3f);
			assertEquals(y, c_TBall.m_y, 1e-2f);
		}
		assertEquals(320.0f, c_TBall.m_x, 1e-2f);
		assertEquals(0, c_TBall.m_bouncecount);

		// A driven kick (negative dip) keeps to the ground: it drops below it on the first tick and
		// bounces back at 0.725 x bounce of that speed, with the dip cleared.
		kick(320.0f, 800.0f, 270.0f, 50.0f, -0.01f);
		assertEquals(0.0f, c_TBall.m_zvel, 0.0f);
		c_TBall.m_Update();
		float impact = 0.15f * weight + 0.01f;
		assertEquals(1, c_TBall.m_bouncecount);
		assertEquals(0.0f, c_TBall.m_z, 0.0f);
		assertEquals(impact * 0.725f * c_TBall_Type.m_ball_bounce, c_TBall.m_zvel, 1e-5f);
		assertEquals(0.0f, c_TBall.m_dip, 0.0f);
		// On the ground in dry weather the ball slows by 0.99 a tick.
		assertEquals(5.0f * 0.99f, c_TBall.m_power, 1e-4f);
		steps(3);
		assertTrue(c_TBall.m_bouncecount > 1 && c_TBall.m_zvel < impact * 0.725f);
	}

	@Test
	public void shotIsAGoalBetweenThePostsSavedOffTheKeeperAndOtherwiseWide() {
		session(0);
		// Goal line 127, posts at x 237 and 402 on the centre view, crossbar 54.
		kick(320.0f, 200.0f, 270.0f, 40.0f, 0.0f);
		steps(200);
		assertEquals(1, c_TBall.m_ingoal);
		assertEquals(10, c_TMatch.m_chanceResult);

		kick(100.0f, 200.0f, 270.0f, 40.0f, 0.0f);
		steps(200);
		assertEquals(0, c_TBall.m_alive);
		assertEquals(0, c_TBall.m_ingoal);
		assertEquals(0, c_TMatch.m_chanceResult);

		c_TMatchPlayer.m_CreateKeeper(50.0f, "");
		kick(320.0f, 200.0f, 270.0f, 40.0f, 0.0f);
		c_TBall.m_SetLastTouchedBy(c_TMatchPlayer.m_keeper.m_id);
		c_TBall.m_Update();
		assertEquals(13, c_TMatch.m_chanceResult);
	}

	@Test
	public void arcadeGoalWinsALifeAndExtendsTheStreak() {
		session(7);
		c_TMatch.m_lives = 2;
		c_TMatch.m_level = 3;
		c_TMatch.m_successcount = 0;
		kick(320.0f, 200.0f, 270.0f, 40.0f, 0.0f);
		steps(200);
		assertEquals(1, c_TMatch.m_success);
		assertEquals(1, c_TMatch.m_successcount);
		assertEquals(3, c_TMatch.m_lives);
	}

	@Test
	public void dribblingChanceCostsOneLifeForItsFirstKnockedCone() {
		session(8);
		// A dribbling chance on a story page: only the chance's first knocked cone costs a life.
		c_TMatch.m_menuTraining = false;
		c_TMatch.m_chanceResult = 0;
		c_TMatch.m_lives = 3;
		c_TCone.m_Create(320, 500, 1);
		c_TCone cone = (c_TCone) c_TTrainingObject.m_glist.p_ObjectEnumerator().p_NextObject();
		c_TBall.m_x = 325.0f;
		c_TBall.m_y = 505.0f;
		c_TBall.m_z = 0.0f;
		c_TBall.m_dribble_xvel = 2.0f;
		c_TBall.m_dribble_yvel = -3.0f;
		cone.p_CheckKnockOver();
		assertEquals(0, cone.m_alive);
		assertEquals(-135, cone.m_fallen);
		assertEquals(2, c_TMatch.m_lives);
		assertEquals(2, c_TMatch.m_chanceResult);
		// The ball rebounds at 40% of its dribble speed.
		assertEquals(-0.8f, c_TBall.m_dribble_xvel, 1e-5f);
		assertEquals(1.2f, c_TBall.m_dribble_yvel, 1e-5f);
		// A second cone in the same chance falls but costs nothing more.
		c_TCone.m_Create(340, 500, 1);
		c_TBall.m_x = 345.0f;
		c_TCone second = null;
		c_Enumerator17 it = c_TTrainingObject.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext()) second = (c_TCone) it.p_NextObject();
		second.p_CheckKnockOver();
		assertEquals(0, second.m_alive);
		assertEquals(2, c_TMatch.m_lives);
	}

	@Test
	public void matchMinuteTicksAndAPassCountsAndRaisesTheRatingOncePerChance() {
		session(0);
		c_TMatch.m_fixture = new c_TFixture().m_TFixture_new();
		c_TScreen_Match.m_CreateScreen();
		c_TPlayer player = FreeStoryGlobals.g_player;
		player.m_subtime = 0;
		player.m_workrate = 3;
		player.m_energy = 50.0f;
		c_TMatch.m_half = 1;
		c_TMatch.m_matchmin = 10;
		assertTrue(c_TMatch.m_IncrementMinute());
		assertEquals(11, c_TMatch.m_matchmin);
		assertEquals(1, player.m_workratetally[2]);
		assertTrue(player.m_energy < 50.0f);

		// A short pass (under 20 yards) in a match: the pass is counted, the chance ends as a pass
		// and short passing gains; at rating 5.x the 0.5 gain is halved.
		player.m_ratings[0] = 5.7f;
		c_TMatch.m_startx = 320;
		c_TMatch.m_starty = 600;
		c_TBall.m_x = 320.0f;
		c_TBall.m_y = 500.0f;
		c_TBall.m_actiontype = 2;
		c_TMatch.m_chanceResult = 0;
		c_TMatch.m_PlayerPassed();
		assertEquals(7, c_TMatch.m_chanceResult);
		assertEquals(1, player.m_tempPasses);
		assertEquals(5.95f, player.m_ratings[0], 1e-5f);
		// Only one rating change counts in a chance.
		player.p_UpdateRating(0, true);
		assertEquals(5.95f, player.m_ratings[0], 1e-5f);
	}

	/** The player's club (11) and its opponent (12), as the career database gives them. */
	static c_TPlayer playerAtClub11() {
		c_TPlayer player = FreeStoryGlobals.g_player = new c_TPlayer().m_TPlayer_new();
		c_TClub.m_glist = new c_ArrayList9().m_ArrayList_new();
		for (int id : new int[] {11, 12})
			c_TClub.m_CreateClub(bb_std_lang.split(id + "\tClub " + id + "\tC" + id + "\t50\t0\t0\t0\tFF0000\t00FF00\tFFFFFF\t0000FF\t000000\t1\t1\t0\t0", "\t"), 0, c_TClub.m_glist);
		player.m_clubid = 11;
		player.m_myclub = c_TClub.m_SelectById(11);
		return player;
	}

	/** A match of club 11 against club 12 as c_TMatch.m_SetUp lays it out. */
	static void matchAtClub11() {
		playerAtClub11().m_storyPath = new c_StoryPath().m_StoryPath_new();
		c_TMatch.m_menuTraining = false;
		c_TMatch.m_SetUp(12);
	}

	/** A story page holding one match instance of the story file's kind (its cell 1), made active. */
	static void storyChance(String kind) {
		matchAtClub11();
		String[] args = bb_std_lang.stringArray(60);
		args[0] = "M1";
		args[1] = kind;
		c_MatchInstance inst = new c_MatchInstance().m_MatchInstance_new(args, 0, false);
		c_StoryPage page = new c_StoryPage().m_StoryPage_new();
		page.m_instances.p_Push67(inst);
		c_TScreen_BookEngine.m_currentPage = page;
		page.p_SetActive(1, "GameScreen", true);
	}

	/** Touches the view where the virtual 640x960 display shows (vx, vy). */
	void touch(int action, float vx, float vy) {
		c_VirtualDisplay d = c_VirtualDisplay.m_Display;
		float x = (vx - d.m_vwidth * 0.5f) * d.m_multi * d.m_vzoom + bb_app.g_DeviceWidth() * 0.5f;
		float y = (vy - d.m_vheight * 0.5f) * d.m_multi * d.m_vzoom + bb_app.g_DeviceHeight() * 0.5f;
		long now = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void defenceMinigameWaitsForATouchThenTheBallIsTakenBySlidingOrKickedClearStanding() {
		storyChance("C Defense");
		c_MGDefense game = (c_MGDefense) c_TMatch.m_minigame;
		c_TMatch.m_UpdateMatch();
		assertTrue(game.m_state instanceof c_MGDefenseStateWaitingPlayer);
		touch(MotionEvent.ACTION_DOWN, 320.0f, 480.0f);
		c_TMatch.m_UpdateMatch();
		assertTrue(game.m_state instanceof c_MGDefenseStatePlaying);
		// The attacker carries the ball south; a run at it from just below, faster than the slide
		// speed (2), becomes a slide that takes the ball within the tackle distance (20).
		game.m_defender.m_x = c_TBall.m_x;
		game.m_defender.m_y = c_TBall.m_y + 30.0f;
		game.m_playerController.m_yspeed = -3.0f;
		for (int i = 0; i < 10 && game.m_state instanceof c_MGDefenseStatePlaying; i++) c_TMatch.m_UpdateMatch();
		assertTrue(game.m_state instanceof c_MGDefenseStateBallTaken);
		assertTrue(game.m_playerController.m_sliding);
		// The defender carries the ball; on the 51st update the chance shows as defended.
		for (int i = 0; i < 51; i++) c_TMatch.m_UpdateMatch();
		assertEquals(game.m_defender.m_y + c_ABall.m_GetOffset(game.m_defender.m_gplayer, 15.0f).m_y, c_TBall.m_y, 1e-3f);
		assertEquals(1, c_TMatch.m_chanceResult);
		touch(MotionEvent.ACTION_UP, 320.0f, 480.0f);

		// A slow step into the tackle distance is a standing tackle: the ball is kicked clear north
		// and the chance is defended once it leaves the pitch.
		storyChance("C Defense");
		game = (c_MGDefense) c_TMatch.m_minigame;
		touch(MotionEvent.ACTION_DOWN, 320.0f, 480.0f);
		c_TMatch.m_UpdateMatch();
		game.m_defender.m_x = c_TBall.m_x;
		game.m_defender.m_y = c_TBall.m_y + 18.0f;
		game.m_playerController.m_yspeed = -0.6f;
		c_TMatch.m_UpdateMatch();
		assertTrue(game.m_state instanceof c_MGDefenseStateBallKicked);
		assertEquals(0.0f, game.m_playerController.m_yspeed, 0.0f);
		assertEquals(0, c_TMatch.m_chanceResult);
		for (int i = 0; i < 40 && c_TBall.m_y >= 0.0f; i++) c_TMatch.m_UpdateMatch();
		c_TMatch.m_UpdateMatch();
		assertTrue(game.m_state instanceof c_MGDefenseStateOutput);
		assertEquals(1, c_TMatch.m_chanceResult);
	}

	@Test
	public void aPaceDrillIsScoredOnceTheBallCrossesTheConeGateAndThenTheFinishLine() {
		// Level 1: two cones 100 apart, 100 above the ball, a line between them and a finish line
		// 100 beyond; swipes north push the ball through both.
		storyChance("Train Pace");
		assertEquals(8, c_TMatch.m_training);
		assertEquals(2, c_TTrainingLine.m_Count());
		for (int swipe = 0; swipe < 4 && c_TMatch.m_success == -1; swipe++) {
			touch(MotionEvent.ACTION_DOWN, 320.0f, 700.0f);
			c_TMatch.m_UpdateTraining();
			touch(MotionEvent.ACTION_MOVE, 320.0f, 520.0f);
			touch(MotionEvent.ACTION_UP, 320.0f, 520.0f);
			for (int i = 0; i < 40 && c_TMatch.m_success == -1; i++) c_TMatch.m_UpdateTraining();
			if (swipe == 1) assertEquals(1, c_TTrainingLine.m_Count());
		}
		assertEquals(1, c_TMatch.m_success);
		assertEquals(1, c_TMatch.m_chanceResult);
		assertEquals(0, c_TTrainingLine.m_Count());
	}

	@Test
	public void aComputerChanceScoresForTheAttackingSideOrCountsTheOpponentsMiss() {
		matchAtClub11();
		c_TMatch.m_fixture = new c_TFixture().m_TFixture_new();
		c_TScreen_Match.m_CreateScreen();
		c_TMatch.m_matchmin = 50;
		c_TMatch.m_attackingteam = c_TMatch.m_team2;
		// With no goal in the last five minutes and fewer than four, a 1 in 5 draw is a goal.
		for (boolean goal : new boolean[] {true, false}) {
			int seed = 0;
			do bb_random.g_Seed = ++seed; while ((bb_various.g_Rand(5) == 1) != goal);
			bb_random.g_Seed = seed;
			c_TMatch.m_chancestage = 3;
			c_TMatch.m_chancetime = bb_app.g_Millisecs() - 10000;
			c_TMatch.m_UpdateChance();
			assertEquals(0, c_TMatch.m_chancestage);
		}
		assertEquals(0, c_TMatch.m_fixture.m_score1);
		assertEquals(1, c_TMatch.m_fixture.m_score2);
		assertEquals(50, c_TMatch.m_lastgoaltime);
		assertEquals(1, c_TMatch.m_oppteammisses);
	}

	@Test
	public void aShotThatCrossesTheLineAfterTheKeepersTouchIsAGoal() {
		session(0);
		c_TMatchPlayer.m_CreateKeeper(50.0f, "");
		kick(320.0f, 200.0f, 270.0f, 40.0f, 0.0f);
		c_TBall.m_SetLastTouchedBy(c_TMatchPlayer.m_keeper.m_id);
		// The keeper's touch is no assist: the scorer is reset to no player (id 0).
		c_TBall.m_GoalScored();
		assertEquals(0, c_TBall.m_lasttouchedby);
		assertEquals(1, c_TBall.m_ingoal);
		assertEquals(10, c_TMatch.m_chanceResult);
	}
}
