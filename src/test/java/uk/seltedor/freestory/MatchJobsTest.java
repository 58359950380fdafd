package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The match jobs from the README's start. Arcade: the main menu's arcade turns to the skills, a
 * skill to its drills, the first drill is played by the user's drags, taps and swipes, and the
 * book turns back to the skill choice, whose first drill shows the stars the lives left earned.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {
	/** From the start to the first drill of a skill (its row on the skills page, 0 pace to 5 defence). */
	static User inTheFirstDrill(int skill) {
		User user = new User().tap("titlescreen.btn_click", "").settle()
				.tap("mainmenu.btn_Preload", "1").settle()
				.tap("Skills.Button_Preload", String.valueOf(skill)).settle();
		assertEquals(9, c_TScreen_BookEngine.m_screenState);
		user.tap("SkillChoice.Button_Preload", "0").settle().frames(30);
		assertEquals(10, c_TScreen_BookEngine.m_screenState);
		return user;
	}

	/** A kick: the ball is dragged back like a sling, then tapped where it shows in the kick view. */
	static User kick(User user, float dx, float dy) {
		user.swipe(c_TBall.m_x, c_TBall.m_y, c_TBall.m_x + dx, c_TBall.m_y + dy);
		assertEquals(3, c_TMatch.m_matchstate);
		return user.tap(c_TBall2.m_x, c_TBall2.m_y);
	}

	/** Plays on until the book has turned back to the skill choice. */
	static User backOnTheSkillChoice(User user) {
		for (int i = 0; i < 60 && c_TScreen_BookEngine.m_screenState != 9; i++) user.frames(20);
		user.settle();
		assertEquals(9, c_TScreen_BookEngine.m_screenState);
		assertEquals("skillchoice", c_GShell.m_GetCurrent("GameScreen").m_name);
		return user;
	}

	/** The gold stars that show on the first drill's button. */
	static int starsShown() {
		c_ListWithIndex2 button = new c_ListWithIndex2().m_ListWithIndex_new();
		c_GShell.m_GetCurrent("GameScreen").p_GetGraphicalElements(button, "SkillChoiceButton1");
		int stars = 0;
		for (int i = 2; i <= 4; i++) stars += button.p_Get2(i).p_IsVisible(true);
		return stars;
	}

	@Test
	public void arcadeTechniqueDrillKicksTheBallThroughTheGate() {
		backOnTheSkillChoice(kick(inTheFirstDrill(2), 0, 100));
		assertEquals(3, c_TPlayer.m_menuTechnique[0]);
		assertEquals(3, starsShown());
	}

	@Test
	public void arcadePowerDrillShootsPastTheKeeper() {
		backOnTheSkillChoice(kick(inTheFirstDrill(1), 25, 100));
		assertEquals(3, c_TPlayer.m_menuPower[0]);
		assertEquals(3, starsShown());
	}

	@Test
	public void arcadeVisionDrillHitsTheDummy() {
		backOnTheSkillChoice(kick(inTheFirstDrill(3), 0, 100));
		assertEquals(3, c_TPlayer.m_menuVision[0]);
		assertEquals(3, starsShown());
	}

	@Test
	public void arcadeSetPieceDrillBeatsTheWall() {
		backOnTheSkillChoice(kick(inTheFirstDrill(4), 0, 100));
		assertEquals(3, c_TPlayer.m_menuSetpieces[0]);
		assertEquals(3, starsShown());
	}

	@Test
	public void arcadePaceDrillDribblesThroughTheConesBySwipes() {
		User user = inTheFirstDrill(0);
		for (int i = 0; i < 8 && c_TMatch.m_success == -1; i++) user.swipe(320, 700, 320, 560).frames(20);
		backOnTheSkillChoice(user);
		assertEquals(3, c_TPlayer.m_menuPace[0]);
		assertEquals(3, starsShown());
	}

	@Test
	public void arcadeDefenceDrillTacklesTheAttackers() {
		backOnTheSkillChoice(defend(inTheFirstDrill(5)));
		assertTrue(c_TPlayer.m_menuDefense[0] > 0);
		assertEquals(c_TPlayer.m_menuDefense[0], starsShown());
	}

	@Test
	public void arcadePracticeScoresUntilItsLivesRunOutAndKeepsItsRecord() {
		User user = MainMenuJobsTest.onTheMainMenu().tap("mainmenu.btn_Preload", "1").settle()
				.tap("Skills.Button_Preload", "6").settle().frames(30);
		assertEquals(7, c_TMatch.m_training);
		// Each kick aims a little across the goal from where the ball lies: a goal moves on a
		// level, a miss or a save costs a life, and the last life's end shows the score.
		for (int i = 0; i < 20 && c_GameEngine.m_gamestate == 3; i++) kick(user, -0.3f * (320 - c_TBall.m_x), 100).frames(300);
		assertEquals("message", GameMenuJobsTest.screen());
		assertTrue(c_TPlayer.m_arcaderecord > 0);
		assertTrue(StoryJobsTest.shows("Game over: a new record of " + c_TPlayer.m_arcaderecord));
		user.tap("message.btn_Cancel", "").settle();
		assertEquals(8, c_TScreen_BookEngine.m_screenState);
	}

	@Test
	public void aStoryTrainingChoiceAndDefenceChanceArePlayedToTheirResultsAndTheStoryGoesOnToTheirOutcomes() {
		User user = StoryJobsTest.onTheTrainingChoice().tap("bookengine.btn_trainingSelected", "8").settle().frames(30);
		for (int i = 0; i < 6 && c_TMatch.m_success == -1; i++) user.swipe(320, 700, 320, 520).frames(40);
		StoryJobsTest.next(user.frames(200));
		assertEquals("10120", StoryJobsTest.page());
		StoryJobsTest.next(StoryJobsTest.next(user));
		assertEquals("10160", StoryJobsTest.page());
		// The chance ends defended (1) or not (2): the story goes on to that outcome's page.
		defend(user.frames(80));
		int result = c_TMatch.m_chanceResult;
		assertTrue(result == 1 || result == 2);
		for (int i = 0; i < 80 && !(c_TScreen_BookEngine.m_currentPage instanceof c_StoryPage && !StoryJobsTest.page().equals("10160")); i++) user.frames(10);
		user.settle();
		assertEquals(result == 1 ? "10170" : "10180", StoryJobsTest.page());
		assertTrue(StoryJobsTest.shows(result == 1 ? "You win the ball cleanly" : "The striker slips past you"));
	}

	/**
	 * A career's match day from the game menu (a career loaded from its slot has its season's
	 * fixtures): Play shows the fixtures, whose Play opens the pre-match; there the match balls
	 * change the league's ball, and Play starts the clock, which runs to the first chance, whose
	 * pitch is pushed. The chance's kick waits for a touch that the match takes only on a story
	 * page (README).
	 */
	@Test
	public void aCareerMatchDayRunsFromTheGameMenuThroughItsPreMatchToItsFirstChance() {
		User user = GameMenuJobsTest.onTheGameMenu().tap("gamemenu.btn_Play", "").frames(10);
		assertEquals("leaguefixtures", GameMenuJobsTest.screen());
		user.tap("leaguefixtures.btn_Play", "").frames(30);
		assertEquals("match", GameMenuJobsTest.screen());
		user.tap("btn_MatchBall", "").frames(5).tap("matchballs.btn_ChangeBall", "").frames(5);
		assertEquals("chooseball", GameMenuJobsTest.screen());
		// The second ball's row.
		user.tap(320, 200).frames(5);
		assertEquals("match", GameMenuJobsTest.screen());
		assertEquals(1, FreeStoryGlobals.g_player.m_ballLeague);
		user.tap("match.btn_Play", "");
		for (int i = 0; i < 600 && c_MatchChance.m_GetCurrent() == null; i++) user.frames(10);
		assertTrue(c_TMatch.m_matchmin > 0);
		assertEquals("matchminigame", GameMenuJobsTest.screen());
	}

	/**
	 * The user steers the defender by flicks across the line 700 down, keeping under the ball (a
	 * little ahead of it), so that the attacker runs onto him and a standing tackle takes the ball;
	 * until the chance or drill has its result.
	 */
	static User defend(User user) {
		c_MGDefense game = (c_MGDefense) c_TMatch.m_minigame;
		for (int i = 0; i < 3000 && game.m_defender != null && c_TMatch.m_chanceResult == 0; i++) {
			float bx = c_TBall.m_x;
			user.frames(1);
			c_TMatchPlayer defender = game.m_defender;
			if (defender == null) break;
			float tx = c_TBall.m_x + (c_TBall.m_x - bx) * 5;
			float dvx = Math.max(-3, Math.min(3, (tx - defender.m_x) / 6)) - game.m_playerController.m_xspeed;
			float dvy = Math.max(-3, Math.min(3, (700 - defender.m_y) / 12)) - game.m_playerController.m_yspeed;
			float dv = (float) Math.hypot(dvx, dvy);
			// A flick adds (pace + its length) x 0.009 to the defender's speed, along it.
			if (dv > 0.3f) {
				float length = Math.max(10, Math.min(180, dv / 0.009f - FreeStoryGlobals.g_player.p_GetPace(true)));
				flick(user, 320, 480, 320 + length * dvx / dv, 480 + length * dvy / dv);
			}
		}
		return user;
	}

	/** A quick swipe: down, moved and up over three frames. */
	static void flick(User user, float x1, float y1, float x2, float y2) {
		user.touch(MotionEvent.ACTION_DOWN, x1, y1);
		user.frames(1);
		user.touch(MotionEvent.ACTION_MOVE, x2, y2);
		user.frames(1);
		user.touch(MotionEvent.ACTION_UP, x2, y2);
		user.frames(1);
	}
}
