package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The story's jobs, from the README's start through User: a new career (Sam Hill, the first team
 * of the first league) opens the book's story pages, turned by swipes and the book's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryJobsTest {
	static User onTheStory() {
		User user = SaveSlotJobsTest.onTheSaveSlots().tap("Saveslot.Button_Preload", "0").settle();
		SaveSlotJobsTest.typeName(user, "chooseclub.inp_NameF_HIT", "Sam");
		SaveSlotJobsTest.typeName(user, "chooseclub.inp_NameL_HIT", "Hill");
		user.tap("chooseteam.btn_showLeagues", "").tap("chooseclub.cmb_League", "");
		user.tap("chooseclub.inp_TeamName_HIT", "").tap("chooseteam.cmb_Team", "").frames(2);
		return forward(user);
	}

	static User forward(User user) {
		return user.swipe(560, 480, 80, 480).settle();
	}

	static User next(User user) {
		return user.tap("bookengine.btn_Next", "").settle();
	}

	/** The ids of the story page that shows. */
	static String page() {
		c_StoryPage page = (c_StoryPage) c_TScreen_BookEngine.m_currentPage;
		String ids = "";
		for (int i = 0; i < page.m_instances.p_Length2(); i++) ids += (i > 0 ? " " : "") + page.m_instances.p_Get2(i).m_id;
		return ids;
	}

	/** Whether a visible text of the page that shows holds the words. */
	static boolean shows(String words) {
		return shows(c_GShell.m_GetCurrent("GameScreen").m_root, words);
	}

	static boolean shows(c_Gel g, String words) {
		if (g.p_IsHidden() == 1) return false;
		if (g instanceof c_GelText && ((c_GelText) g).p_GetText2().contains(words)) return true;
		for (c_Gel c = (c_Gel) g.m_child; c != null; c = (c_Gel) c.m_rsib) {
			if (shows(c, words)) return true;
			if (c.m_rsib == g.m_child) break;
		}
		return false;
	}

	static User onTheDilemma() {
		return next(next(onTheStory()));
	}

	@Test
	public void aNewCareerOpensTheStoryOnItsFirstChapterTitleAndText() {
		User user = onTheStory();
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		assertEquals("PROL1", page());
		assertTrue(shows("Chapter 1: Pre-season"));
		forward(user);
		assertEquals("10020", page());
		assertTrue(shows("Sam walks into the " + FreeStoryGlobals.g_player.m_myclub.m_name + " training ground"));
	}

	@Test
	public void aDilemmaChoiceTurnsOnToThatOptionsOutcome() {
		User user = onTheDilemma();
		assertEquals("10030", page());
		assertTrue(shows("Stay and train"));
		// Turning on is refused until an option is chosen; the choice turns the page after a second.
		next(user);
		assertEquals("10030", page());
		user.tap("bookengine.btn_dilemmaChosen", "2").frames(90).settle();
		assertEquals("10050", page());
		assertTrue(shows("You stay behind"));
	}

	@Test
	public void anInterviewAnswerTurnsOnToItsOutcome() {
		User user = next(onTheDilemma().tap("bookengine.btn_dilemmaChosen", "1").frames(90).settle());
		assertEquals("10060", page());
		assertTrue(shows("To get a game at all"));
		user.tap("bookengine.btn_interviewChosen", "3").settle();
		assertEquals("10090", page());
		assertTrue(shows("Newcomer Just Happy To Be Here"));
	}

	@Test
	public void exitReturnsToTheTitle() {
		User user = next(onTheStory());
		user.tap("bookengine.btn_Exit", "").settle();
		assertEquals(1, c_TScreen_BookEngine.m_screenState);
		assertEquals("mainmenu", c_GShell.m_GetCurrent("GameScreen").m_name);
	}
}
