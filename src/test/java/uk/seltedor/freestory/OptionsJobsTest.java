/*
 * Drives the options page as a player would. Each test reaches the page through onTheOptions, taps
 * its named buttons through the User helper, and then checks three things: the player's option
 * fields, the tweak values the page keeps, and the book's screen state. Creating a new User starts
 * the game again, which is how the volume and language tests check that a setting survives a
 * restart.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The options page's jobs, from the README's start: the main menu's options button turns the book
 * to the page, whose buttons set the sound, the distance, the language and the look, restore
 * purchases, show the about popup and its links, and go back to the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsJobsTest {
	/**
	 * Taps the title screen, then the main menu's options button with argument 2, settling after
	 * each. Screen state 4 is the options page, so a test starting here stops at once if the page
	 * was not reached.
	 */
	static User onTheOptions() {
		User user = new User().tap("titlescreen.btn_click", "").settle().tap("mainmenu.btn_Preload", "2").settle();
		assertEquals(4, c_TScreen_BookEngine.m_screenState);
		return user;
	}

	/**
	 * Reads a float tweak by category and name; the page keeps its settings and popup visibility
	 * there, with a popup reading 1 while shown and 0 once closed.
	 */
	static float tweak(String category, String name) {
		return c_TweakValueFloat.m_Get(category, name).m_value;
	}

	@Test
	public void optionsOpensFromTheMainMenuWithItsPageSetUp() {
		User user = onTheOptions();
		assertEquals("options", c_GShell.m_GetCurrent("GameScreen").m_name);
		assertTrue(user.log().contains("Options Create Screen"));
		assertEquals(1, tweak("Menu", "SettingsAppearance"), 0);
	}

	@Test
	public void soundStepsThroughItsThreeVolumesAndARestartKeepsIt() {
		User user = onTheOptions();
		int[] volumes = new int[4];
		for (int i = 0; i < 4; i++) {
			user.tap("options.btn_Volume", "");
			volumes[i] = c_TPlayer.m_opVolume;
		}
		// From the first volume (1, half): off, full, half, off.
		assertEquals("[0, 2, 1, 0]", java.util.Arrays.toString(volumes));
		// The last tap left the volume off, so after the game starts again the player field must
		// read 0, while the SettingsVolume tweak reads 2.
		new User();
		assertEquals(0, c_TPlayer.m_opVolume);
		assertEquals(2, tweak("Menu", "SettingsVolume"), 0);
	}

	@Test
	public void distanceToggles() {
		User user = onTheOptions().tap("options.btn_Distance", "");
		assertEquals(1, c_TPlayer.m_opDistance);
		user.tap("options.btn_Distance", "");
		assertEquals(0, c_TPlayer.m_opDistance);
	}

	@Test
	public void anotherLanguageIsChosenFromTheListAndThenEnglishAgain() {
		User user = onTheOptions().tap("options.btn_Language", "");
		assertEquals(1, tweak("Combo", "ShowLanguages"), 0);
		// The argument picks the list entry: entry 6 loads the de_m locale, and entry 0 brings
		// back en_m.
		user.tap("language.btn_Ok", "6");
		assertEquals(0, tweak("Combo", "ShowLanguages"), 0);
		assertEquals(6, c_TPlayer.m_opLanguage);
		assertEquals("de_m", c_TLocaleListener.m_key);
		user.tap("options.btn_Language", "").tap("language.btn_Ok", "0");
		assertEquals(0, c_TPlayer.m_opLanguage);
		assertEquals("en_m", c_TLocaleListener.m_key);
	}

	@Test
	public void restorePurchasesEndsWithNothingRestored() {
		User user = onTheOptions().tap("options.btn_Restore", "").tap("options.btn_RestoreConfirmYes", "");
		assertEquals(1, tweak("Options", "RestoreInProgress"), 0);
		// The user waits out the restore's 30 s.
		user.frames(30000 / 16);
		// 30000 / 16 is 1875 frames of 16 ms, which covers the 30 s. Afterwards the book is still
		// on the options page, the log records a failed restore and the full unlock stays 0.
		assertEquals(4, c_TScreen_BookEngine.m_screenState);
		assertTrue(user.log().contains("UpdateRestore FAILED"));
		assertEquals(0, c_TPlayer.m_fullUnlock);
		user.tap("options.btn_RestoreContinue", "");
		assertEquals(0, tweak("Options", "ShowConfirm"), 0);
	}

	@Test
	public void aboutOpensALinkInTheBrowserAndCloses() {
		User user = onTheOptions().tap("options.btn_About", "").tap("about.btn_Twitter", "");
		Intent intent = Shadows.shadowOf(user.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(FreeStoryGlobals.g_urlTwitter, intent.getDataString());
		// A tap on no named button closes the about popup.
		user.tap("", "");
		assertEquals(0, tweak("Combo", "ShowAbout"), 0);
	}

	@Test
	public void appearanceToggledIsTheLookStoredOnBack() {
		// The page opens with SettingsAppearance 1; one toggle, then Back and 10 frames, leave
		// look 0 stored on the player.
		onTheOptions().tap("options.btn_Appearance", "").tap("options.btn_Back", "").frames(10);
		assertEquals(0, c_TPlayer.m_appearanceLook);
	}

	@Test
	public void backTurnsToTheMainMenu() {
		// After Back, a rightward swipe from x 80 to 560 turns the book to state 1, the main menu.
		User user = onTheOptions().tap("options.btn_Back", "").swipe(80, 480, 560, 480).settle();
		assertEquals(1, c_TScreen_BookEngine.m_screenState);
		assertEquals("mainmenu", c_GShell.m_GetCurrent("GameScreen").m_name);
	}

	@Test
	public void aChosenLanguageStaysAfterARestart() {
		onTheOptions().tap("options.btn_Language", "").tap("language.btn_Ok", "6");
		new User();
		assertEquals(6, c_TPlayer.m_opLanguage);
		assertEquals("de_m", c_TLocaleListener.m_key);
	}

	@Test
	public void aLanguageWithoutItsOwnTextFileShowsTheEnglishText() {
		User user = onTheOptions().tap("options.btn_Language", "").tap("language.btn_Ok", "6");
		user.tap("options.btn_Back", "").swipe(80, 480, 560, 480).settle();
		user.tap("mainmenu.btn_Preload", "2").settle();
		// Reopening the page with language 6 still chosen must show the label's English text.
		assertEquals("Language", c_TScreen_Options.m_lbl_Language.m_txt);
	}
}
