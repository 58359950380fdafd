package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.view.KeyEvent;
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
	 * change the league's ball, an autoplay choice plays the player's part, and Play runs the clock
	 * to full time with no chance (a chance of a career match takes no touch: README). The match
	 * stats are revealed (their ratings page and back; an interview, when the game holds one, ended
	 * by its OK), then the round's results and table, the star man when earned, the news, and the
	 * review, back to the game menu with the season's figures, the relationships and the bank
	 * changed; the next match day's pre-match shows Play. What the game draws is followed as a user
	 * would.
	 */
	@Test
	public void aCareerMatchDayIsAutoplayedToFullTimeThroughItsStatsStarManAndReviewBackToTheGameMenu() {
		User user = GameMenuJobsTest.onTheGameMenu().tap("gamemenu.btn_Play", "").frames(10);
		c_TPlayer player = FreeStoryGlobals.g_player;
		c_TFixture fixture = player.p_GetNextFixture();
		float boss = player.m_relationboss, team = player.m_relationteam, fans = player.m_relationfans;
		int bank = player.m_bank;
		assertEquals("leaguefixtures", GameMenuJobsTest.screen());
		user.tap("leaguefixtures.btn_Play", "").frames(30);
		assertEquals("match", GameMenuJobsTest.screen());
		user.tap("btn_MatchBall", "").frames(5).tap("matchballs.btn_ChangeBall", "").frames(5);
		assertEquals("chooseball", GameMenuJobsTest.screen());
		// The second ball's row.
		user.tap(320, 200).frames(5);
		assertEquals("match", GameMenuJobsTest.screen());
		assertEquals(1, player.m_ballLeague);
		// Back at the selection leaves the match and the book's story page as they are.
		user.key(KeyEvent.KEYCODE_BACK).frames(5);
		assertEquals("match", GameMenuJobsTest.screen());
		user.tap("match.autoplayGood", "").tap("match.btn_Play", "");
		for (int i = 0; i < 300 && !GameMenuJobsTest.screen().equals("matchstats"); i++) user.frames(5);
		assertEquals("matchstats", GameMenuJobsTest.screen());
		assertEquals(90, c_TMatch.m_matchmin);
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		assertEquals(null, c_MatchChance.m_GetCurrent());
		for (int i = 0; i < 3000 && User.button("matchstats.btn_Play", "") == null; i++) {
			user.frames(1);
			if (GameMenuJobsTest.screen().equals("interview")) user.frames(60).tap("interview.btn_ok", "");
		}
		// The goal record shows over the stats: the good autoplay draws its goal 20.0 to 40.0 yards
		// out, read in yards (Options' distance as it starts), at 19.2 pixels a yard.
		String record = "";
		for (int i = 0; i < 1000 && !record.startsWith("YOUR LONGEST GOAL YET: "); i++) {
			c_GScreen overlay = c_GShell.m_GetCurrent("Overlay");
			record = c_TweakValueString.m_Get("Menu", "QuickMessage").m_value;
			if (overlay == null || !overlay.m_name.equals("bottommessagerecord") || !StoryJobsTest.shows(overlay.m_root, record)) record = "";
			user.frames(1);
		}
		Matcher shown = Pattern.compile("YOUR LONGEST GOAL YET: (\\d+\\.\\d) YARDS!").matcher(record);
		assertTrue(record, shown.matches());
		float yards = Float.parseFloat(shown.group(1));
		assertTrue(yards >= 20.0f && yards <= 40.0f);
		assertEquals(player.m_tempFurthestGoal / 19.2f, yards, 0.1f);
		int goals = player.m_tempGoals;
		float rating = c_TweakValueFloat.m_Get("MatchStats", "MatchRating").m_value;
		boolean starMan = player.m_tempStarMan != 0;
		assertEquals(goals, c_TweakValueFloat.m_Get("MatchStats", "Goals").m_value, 0.0f);
		user.tap("matchstats.btn_Ratings", "").frames(5);
		assertEquals("ratings", GameMenuJobsTest.screen());
		assertEquals(player.m_ratings[0], c_TweakValueFloat.m_Get("Player", "Rating1").m_value, 0.0f);
		user.tap("ratings.btn_Back", "").frames(5);
		assertEquals("matchstats", GameMenuJobsTest.screen());
		user.tap("matchstats.btn_Play", "").frames(10);
		// The screens that follow, each left by its button, until the game menu.
		boolean starManShown = false, reviewShown = false;
		String[] next = {"leaguefixtures.btn_Play", "league.btn_Continue", "starman.btn_Ok", "webpage.btn_Ok", "matchreview.btn_Play"};
		for (int i = 0; i < 100 && !GameMenuJobsTest.screen().equals("gamemenu"); i++) {
			starManShown |= GameMenuJobsTest.screen().equals("starman");
			reviewShown |= GameMenuJobsTest.screen().equals("matchreview");
			for (String event : next) if (User.button(event, "") != null) { user.tap(event, ""); break; }
			user.frames(30);
		}
		assertEquals("gamemenu", GameMenuJobsTest.screen());
		assertEquals(starMan, starManShown);
		assertTrue(reviewShown);
		assertEquals(1, player.m_seasonApps);
		assertEquals(goals, player.m_seasonGoals);
		assertEquals(rating, player.m_seasonTotalRating, 0.01f);
		assertEquals(boss + c_TweakValueFloat.m_Get("RelationshipMods", "Boss").m_value, player.m_relationboss, 0.0f);
		assertEquals(team + c_TweakValueFloat.m_Get("RelationshipMods", "Team").m_value, player.m_relationteam, 0.0f);
		assertEquals(fans + c_TweakValueFloat.m_Get("RelationshipMods", "Fans").m_value, player.m_relationfans, 0.0f);
		assertTrue(player.m_relationboss != boss);
		assertTrue(player.m_bank > bank);
		assertEquals(player.m_bank, c_TweakValueFloat.m_Get("Player", "StarBux").m_value, 0.0f);
		// The result, a win as the good autoplay gives, stands in the league's table.
		boolean home = fixture.p_GetHomeTeamId() == player.m_clubid;
		c_TTableData row = c_TCompetition.m_SelectById(fixture.m_compid).m_teampool[fixture.m_groupno - 1].p_GetItemById(home ? fixture.m_hometeam : fixture.m_awayteam);
		assertEquals(1, row.m_played);
		assertEquals(1, row.m_won);
		assertEquals(3, row.m_points);
		assertEquals(home ? fixture.m_score1 : fixture.m_score2, row.m_goalsf);
		// The next match day: Play, through what the news brings, to its pre-match.
		String[] toMatch = {"gamemenu.btn_Play", "message.btn_Cancel", "message.btn_Ok", "webpage.btn_Ok", "relationships.btn_Home", "leaguefixtures.btn_Play"};
		for (int i = 0; i < 20 && !GameMenuJobsTest.screen().equals("match"); i++) {
			for (String event : toMatch) if (User.button(event, "") != null) { user.tap(event, ""); break; }
			user.frames(30);
		}
		assertEquals("match", GameMenuJobsTest.screen());
		assertTrue(User.button("match.btn_Play", "") != null);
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
