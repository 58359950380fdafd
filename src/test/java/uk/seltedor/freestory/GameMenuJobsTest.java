package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The career's game menu and the screens behind it, from the README's start through User: a
 * career made on the book (StoryJobsTest), then Ctrl+C opens the debug console, where
 * forcescreen:gamemenu opens the game menu.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMenuJobsTest {
	/** Ctrl+C, the command typed, Enter, Ctrl+C again. */
	static User command(User user, String command) {
		user.keys(KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_C).type(command).key(KeyEvent.KEYCODE_ENTER);
		return user.keys(KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_C).frames(5);
	}

	static User onTheGameMenu() {
		return command(StoryJobsTest.onTheStory(), "forcescreen:gamemenu");
	}

	static String screen() {
		return c_GShell.m_GetCurrent("GameScreen").m_name;
	}

	@Test
	public void keysTypedOnTheDeviceReachTheConsole() {
		User user = new User().keys(KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_C);
		assertEquals("debugconsole", c_GShell.m_GetCurrent("Console").m_name);
		user.type("forcescreen:gamemenu");
		assertEquals("forcescreen:gamemenu", c_TweakValueString.m_Get("Debug", "CurrentCommand").m_value);
		user.key(KeyEvent.KEYCODE_ENTER);
		// No career is loaded yet: the command runs and tells so.
		assertEquals("forcescreen:gamemenu", c_TweakValueString.m_Get("Debug", "Command1").m_value);
		assertEquals(" >> Failed - Must have a valid save game loaded", c_TweakValueString.m_Get("Debug", "Command0").m_value);
		user.keys(KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_C);
		assertEquals(null, c_GShell.m_GetCurrent("Console"));
	}

	@Test
	public void aSeasonEndsThroughItsReviewAndAwardsAndATransferStartsTheNext() {
		User user = onTheGameMenu();
		String club = FreeStoryGlobals.g_player.m_myclub.m_name;
		// The book's career has no fixtures yet: Play shows the league, and home from it the
		// season's end.
		user.tap("gamemenu.btn_Play", "").frames(5).tap("league.btn_Home", "").frames(5);
		assertEquals("seasonreview", screen());
		assertEquals(2, FreeStoryGlobals.g_player.m_date.p_GetYear());
		user.tap("seasonreview.btn_Play", "").frames(1100);
		assertEquals("playeroftheyear", screen());
		user.tap("playeroftheyear.btn_Play", "").frames(5).tap("message.btn_Ok", "").frames(5);
		assertEquals("desiredtransfer", screen());
		user.tap("desiredtransfer.cmb_League", "").tap("desiredtransfer.cmb_Division", "").tap("desiredtransfer.cmb_Club", "");
		user.tap("desiredtransfer.btn_Ok", "").frames(5);
		assertEquals("contract", screen());
		user.tap("contract.btn_Accept", "").frames(200);
		assertEquals("gamemenu", screen());
		assertTrue(!club.equals(FreeStoryGlobals.g_player.m_myclub.m_name));
	}
}
