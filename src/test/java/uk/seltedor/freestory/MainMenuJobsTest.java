/*
 * Each test starts the game afresh through User and follows the book engine's screen state. It is
 * 11 on the title, 1 on the main menu, 2 on the save slots, 4 on the options and 8 on the skills.
 * The main menu's btn_Preload buttons 0, 1 and 2 lead to the career slots, arcade and options.
 * onTheMainMenu is the shared starting point for these tests and for other job tests.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start's jobs, from the README's start: the title page turns to the main menu, whose buttons
 * turn the book to their pages, and a backward turn comes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuJobsTest {
	/**
	 * The helper asserts state 1 itself, so any test built on it stops here if the title fails to
	 * turn.
	 */
	static User onTheMainMenu() {
		User user = new User().tap("titlescreen.btn_click", "").settle();
		assertEquals(1, c_TScreen_BookEngine.m_screenState);
		return user;
	}

	@Test
	public void theStartShowsTheSplashAndTheTitleWithTheirScripts() {
		User user = new User();
		assertEquals(11, c_TScreen_BookEngine.m_screenState);
		assertEquals("titlescreen", c_GShell.m_GetCurrent("GameScreen").m_name);
		// The log must show the splash screen set active, with no screen that failed to load and
		// no failed FBO bind.
		assertTrue(user.log().contains("SETTING ACTIVE: splashscreen"));
		assertFalse(user.log(), user.log().contains("Could not load screen"));
		assertFalse(user.log().contains("BINDING FBO FAILED"));
	}

	@Test
	public void aSwipeLeftOnTheTitleTurnsToTheMainMenu() {
		// A leftward drag from x 560 to 80 crosses most of the 640-wide screen.
		new User().swipe(560, 480, 80, 480).settle();
		assertEquals(1, c_TScreen_BookEngine.m_screenState);
		assertEquals("mainmenu", c_GShell.m_GetCurrent("GameScreen").m_name);
	}

	@Test
	public void aTapOnTheTitleTurnsToTheMainMenu() {
		new User().tap("titlescreen.btn_click", "").settle();
		assertEquals(1, c_TScreen_BookEngine.m_screenState);
		assertEquals("mainmenu", c_GShell.m_GetCurrent("GameScreen").m_name);
	}

	@Test
	public void careerTurnsToTheSaveSlots() {
		User user = onTheMainMenu().tap("mainmenu.btn_Preload", "0").settle();
		assertTrue(user.log().contains("SETTING ACTIVE: saveslot"));
		assertEquals(2, c_TScreen_BookEngine.m_screenState);
	}

	@Test
	public void arcadeTurnsToTheSkills() {
		User user = onTheMainMenu().tap("mainmenu.btn_Preload", "1").settle();
		assertTrue(user.log().contains("SETTING ACTIVE: skills"));
		assertEquals(8, c_TScreen_BookEngine.m_screenState);
	}

	@Test
	public void optionsTurnsToTheOptions() {
		onTheMainMenu().tap("mainmenu.btn_Preload", "2").settle();
		assertEquals(4, c_TScreen_BookEngine.m_screenState);
		assertEquals("options", c_GShell.m_GetCurrent("GameScreen").m_name);
	}

	@Test
	public void aSwipeRightTurnsBackToTheMainMenu() {
		User user = onTheMainMenu().tap("mainmenu.btn_Preload", "1").settle();
		assertEquals(8, c_TScreen_BookEngine.m_screenState);
		// A rightward drag, the reverse of the title's swipe, takes the skills page back to state
		// 1.
		user.swipe(80, 720, 560, 720).settle();
		assertEquals(1, c_TScreen_BookEngine.m_screenState);
		assertEquals("mainmenu", c_GShell.m_GetCurrent("GameScreen").m_name);
	}

	@Test
	public void exitEndsTheActivity() {
		User user = onTheMainMenu().tap("mainmenu.btn_Exit", "");
		// The activity's finishing flag is read straight after the tap, without settling.
		assertTrue(user.activity.isFinishing());
	}
}
