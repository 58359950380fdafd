package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Match rules through the match engine's own set-up: the game starts from its activity, then a
 * chance is laid out as c_TMatch.m_SetUp does it for a session, in the classic look.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
	@Before
	public void startGame() {
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		AndroidGame.GameView view = activity._view;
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
}
