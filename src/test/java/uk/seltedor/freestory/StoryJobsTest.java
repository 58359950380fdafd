/*
 * Drives the real game through User from the save slots to the book's story pages; the static
 * helpers chain, each calling the one before (onTheStory, onTheDilemma, onTheTrainingChoice,
 * onChapter2, onThePaywall), so a test begins at the deepest state it needs. page() reads the ids
 * of the page that shows, while shows() and bareKey() search the visible gels of GameScreen depth
 * first. Tests check page ids, shown text and player state left by the game.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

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
		// Row 0 of the preload list starts a new career in that slot.
		User user = SaveSlotJobsTest.onTheSaveSlots().tap("Saveslot.Button_Preload", "0").settle();
		SaveSlotJobsTest.typeName(user, "chooseclub.inp_NameF_HIT", "Sam");
		SaveSlotJobsTest.typeName(user, "chooseclub.inp_NameL_HIT", "Hill");
		user.tap("chooseteam.btn_showLeagues", "").tap("chooseclub.cmb_League", "", "NORLAND");
		user.tap("chooseclub.inp_TeamName_HIT", "").tap("chooseteam.cmb_Team", "").frames(2);
		// The title page is turned forward with a swipe, not a button.
		return forward(user);
	}

	static User forward(User user) {
		// A right-to-left drag across mid-height turns forward; settle waits until the turn has
		// finished.
		return user.swipe(560, 480, 80, 480).settle();
	}

	static User next(User user) {
		return user.tap("bookengine.btn_Next", "").settle();
	}

	/** The ids of the story page that shows. */
	static String page() {
		// The cast assumes a story page shows; other page kinds throw here.
		c_StoryPage page = (c_StoryPage) c_TScreen_BookEngine.m_currentPage;
		String ids = "";
		// Ids are joined by single spaces, e.g. "40011 40013" for a page of two instances.
		for (int i = 0; i < page.m_instances.p_Length2(); i++) ids += (i > 0 ? " " : "") + page.m_instances.p_Get2(i).m_id;
		return ids;
	}

	/** Whether a visible text of the page that shows holds the words. */
	static boolean shows(String words) {
		return shows(c_GShell.m_GetCurrent("GameScreen").m_root, words);
	}

	static boolean shows(c_Gel g, String words) {
		// A hidden gel hides its whole subtree, so it is not searched.
		if (g.p_IsHidden() == 1) return false;
		if (g instanceof c_GelText && ((c_GelText) g).p_GetText2().contains(words)) return true;
		for (c_Gel c = (c_Gel) g.m_child; c != null; c = (c_Gel) c.m_rsib) {
			if (shows(c, words)) return true;
			// Siblings form a ring through m_rsib, so the walk stops on returning to the first
			// child.
			if (c.m_rsib == g.m_child) break;
		}
		return false;
	}

	/** A visible text of the page that shows with a key that en.txt lacks in it (shown as @KEY), or null. */
	static String bareKey() {
		return bareKey(c_GShell.m_GetCurrent("GameScreen").m_root);
	}

	static String bareKey(c_Gel g) {
		if (g.p_IsHidden() == 1) return null;
		// (?s) lets the dots cross line breaks, so a key on any line of a text is found.
		if (g instanceof c_GelText && ((c_GelText) g).p_GetText2().matches("(?s).*@\\w.*")) return ((c_GelText) g).p_GetText2();
		for (c_Gel c = (c_Gel) g.m_child; c != null; c = (c_Gel) c.m_rsib) {
			String text = bareKey(c);
			if (text != null) return text;
			if (c.m_rsib == g.m_child) break;
		}
		return null;
	}

	static User onTheDilemma() {
		return next(next(onTheStory()));
	}

	static User onTheTrainingChoice() {
		// The 90 frames (about 1.4 s) let the chosen dilemma turn its page on its own.
		User user = next(onTheDilemma().tap("bookengine.btn_dilemmaChosen", "1").frames(90).settle());
		return next(user.tap("bookengine.btn_interviewChosen", "1").settle());
	}

	/** Through the pace drill (four swipes north), the defence chance (lost) and chapter 1's end. */
	static User onChapter2() {
		// Option 8 is the pace drill.
		User user = onTheTrainingChoice().tap("bookengine.btn_trainingSelected", "8").settle().frames(30);
		// m_success stays -1 until the drill has a result; each swipe is an upward drag of 180.
		for (int i = 0; i < 6 && c_TMatch.m_success == -1; i++) user.swipe(320, 700, 320, 520).frames(40);
		user = next(next(next(user.frames(200))));
		// A tap in the screen's middle starts the defence chance; the loop below waits out page
		// 10160 for at most 800 frames.
		user.tap(320, 480);
		for (int i = 0; i < 80 && c_TScreen_BookEngine.m_currentPage instanceof c_StoryPage && page().equals("10160"); i++) user.frames(10);
		return next(next(user.settle()));
	}

	static User onThePaywall() {
		// Five turns from chapter 2's first page reach the paywall.
		return next(next(next(next(next(onChapter2())))));
	}

	@Test
	public void aNewCareerOpensTheStoryOnItsFirstChapterTitleAndText() {
		User user = onTheStory();
		// 7 is the book's story state and 1, in exitReturnsToTheTitle, the title's.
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
		// Without a choice the Next tap leaves the page where it is.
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
	public void theTrainingChoiceStartsTheDrillAndItsResultComesBackToTheStory() {
		User user = onTheTrainingChoice();
		assertEquals("10100", page());
		user.tap("bookengine.btn_trainingSelected", "8").settle().frames(30);
		assertEquals("10110", page());
		assertEquals(8, c_TMatch.m_training);
		for (int i = 0; i < 6 && c_TMatch.m_success == -1; i++) user.swipe(320, 700, 320, 520).frames(40);
		next(user.frames(200));
		assertEquals("10120", page());
		assertTrue(shows("You fly through the cones"));
		// A drill completed by the swipes leaves the pace training level at 2.
		assertEquals(2, FreeStoryGlobals.g_player.m_paceTrainingLvl);
	}

	@Test
	public void aChapterEndStartsTheNextChapterAndSavesItSoARestartResumesThere() {
		onChapter2();
		assertEquals("20010", page());
		assertEquals(2, FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo);
		assertTrue(shows("Chapter 2: The Season Begins"));
		// A restart loads the last career: the title turns to its story page.
		User user = new User();
		forward(user);
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		assertEquals("20010", page());
		assertTrue(shows("Chapter 2: The Season Begins"));
	}

	@Test
	public void theChapterFourPaywallEndsUnpaidAndOnlyLetsTheReaderTurnBack() {
		User user = onThePaywall();
		assertEquals("40011 40013", page());
		assertTrue(shows("Hill, the rest of the story"));
		user.tap("Paywall.btn_ShowUnlockNowPopup", "").tap("Paywall.btn_ConfirmYes", "").frames(30);
		assertEquals("NO", FreeStoryGlobals.g_player.p_GetLoadDataValue("FULLUNLOCK"));
		// Unpaid, neither Next nor a forward swipe leaves the paywall page.
		forward(next(user));
		assertEquals("40011 40013", page());
		user.tap("bookengine.btn_Previous", "").settle();
		assertEquals("40010", page());
	}

	@Test
	public void theStorysLastPageShowsTheEndResult() throws Exception {
		User user = onThePaywall();
		// The store answers paid in this test alone.
		Field helper = GooglePlayBB.class.getDeclaredField("m_helper");
		helper.setAccessible(true);
		// A stub helper reports response 0 with a purchase of the requested sku, so the unlock
		// completes as paid.
		helper.set(GooglePlayBB.GetInstance(), new IabHelper(null, "") {
			@Override
			void launchPurchaseFlow(android.app.Activity activity, String sku, String type, int code, OnIabPurchaseFinishedListener listener, String payload) {
				Purchase bought = new Purchase();
				bought.m_sku = sku;
				listener.onIabPurchaseFinished(new IabResult(0, "Paid"), bought);
			}
		});
		user.tap("Paywall.btn_ShowUnlockNowPopup", "").tap("Paywall.btn_ConfirmYes", "").frames(60).settle();
		assertEquals("YES", FreeStoryGlobals.g_player.p_GetLoadDataValue("FULLUNLOCK"));
		assertEquals("40010", page());
		next(next(user));
		assertEquals("40030", page());
		assertEquals("endresult", c_GShell.m_GetCurrent("GameScreen").m_name);
		assertTrue(shows("Sam"));
		assertTrue(shows("Hill"));
	}

	@Test
	public void exitReturnsToTheTitle() {
		User user = next(onTheStory());
		user.tap("bookengine.btn_Exit", "").settle();
		assertEquals(1, c_TScreen_BookEngine.m_screenState);
		assertEquals("mainmenu", c_GShell.m_GetCurrent("GameScreen").m_name);
	}
}
