package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The save slots' jobs, from the README's start through User: an empty slot starts a new career
 * (names typed on the game's keyboard, a league and a team chosen on the choose-club page) that is
 * made and saved as the book turns to the story; after a restart the slot shows that career and
 * loads it; the slot's popup deletes the career or clears a chapter's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveSlotJobsTest {
	static User onTheSaveSlots() {
		User user = MainMenuJobsTest.onTheMainMenu().tap("mainmenu.btn_Preload", "0").settle();
		assertEquals(2, c_TScreen_BookEngine.m_screenState);
		return user;
	}

	/** Types a name on the game's keyboard, opened by the name box that sends the event. */
	static User typeName(User user, String box, String name) {
		user.tap(box, "");
		for (char c : name.toUpperCase().toCharArray()) user.tap("keyboard.btn_Char" + (c - 'A'), "");
		return user.tap("keyboard.btn_Ok", "");
	}

	/** Sam Hill's new career in slot 0, on its first story page, then the book's Title button. */
	static User aCareerInSlot0() {
		User user = onTheSaveSlots().tap("Saveslot.Button_Preload", "0").settle();
		typeName(user, "chooseclub.inp_NameF_HIT", "Sam");
		typeName(user, "chooseclub.inp_NameL_HIT", "Hill");
		user.tap("chooseteam.btn_showLeagues", "").tap("chooseclub.cmb_League", "", "NORLAND");
		user.tap("chooseclub.inp_TeamName_HIT", "").tap("chooseteam.cmb_Team", "").frames(2);
		return user.swipe(560, 480, 80, 480).settle();
	}

	static String slot0(String text) {
		return c_TweakValueString.m_Get("SaveSlot", "Slot0" + text).m_value;
	}

	@Test
	public void anEmptySlotStartsANewCareerThatIsMadeAndSaved() {
		User user = onTheSaveSlots().tap("Saveslot.Button_Preload", "0").settle();
		assertEquals(3, c_TScreen_BookEngine.m_screenState);
		// An empty name is refused: the keyboard stays open.
		user.tap("chooseclub.inp_NameF_HIT", "").tap("keyboard.btn_Ok", "");
		assertEquals(1.0f, c_TweakValueFloat.m_Get("Keyboard", "Active").m_value, 0.0f);
		typeName(user, "chooseclub.inp_NameF_HIT", "Sam");
		typeName(user, "chooseclub.inp_NameL_HIT", "Hill");
		user.tap("chooseteam.btn_showLeagues", "").tap("chooseclub.cmb_League", "", "NORLAND");
		user.tap("chooseclub.inp_TeamName_HIT", "").tap("chooseteam.cmb_Team", "").frames(2);
		int team = c_TScreen_ChooseClub.m_teamId;
		user.swipe(560, 480, 80, 480).settle();
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		assertTrue(c_TScreen_BookEngine.m_currentPage instanceof c_StoryPage);
		assertEquals("Sam Hill", FreeStoryGlobals.g_player.m_fullname);
		assertEquals(team, FreeStoryGlobals.g_player.m_myclub.m_id);
		assertEquals(62, FreeStoryGlobals.g_player.m_myclub.m_nationid);
		assertTrue(user.log().contains("SAVE CAREER"));
		assertTrue(bb_app.g_LoadState().contains("Sam Hill"));
	}

	@Test
	public void aSecondLeagueIsChosenAndOneOfItsTeamsTakenIntoANewCareer() {
		User user = onTheSaveSlots().tap("Saveslot.Button_Preload", "0").settle();
		typeName(user, "chooseclub.inp_NameF_HIT", "Sam");
		typeName(user, "chooseclub.inp_NameL_HIT", "Hill");
		user.tap("chooseteam.btn_showLeagues", "").tap("chooseclub.cmb_League", "", "ESTAVIA");
		user.tap("chooseclub.inp_TeamName_HIT", "");
		assertEquals(16, c_GShell.m_GetCurrent("GameScreen").p_GetGraphicalElement("TeamCombo").p_ChildCount());
		user.tap("chooseteam.cmb_Team", "", "MARVELLA").frames(2).swipe(560, 480, 80, 480).settle();
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		assertEquals("Marvella", FreeStoryGlobals.g_player.m_myclub.m_name);
		assertEquals(71, FreeStoryGlobals.g_player.m_myclub.m_nationid);
	}

	@Test
	public void afterARestartTheSlotShowsTheCareerAndLoadsIt() {
		aCareerInSlot0().tap("bookengine.btn_Exit", "").settle();
		String club = FreeStoryGlobals.g_player.m_myclub.m_tla;
		User user = onTheSaveSlots();
		assertEquals("Sam Hill", slot0("Name"));
		assertEquals(club + " - CH1", slot0("Data"));
		assertEquals("Load Career", slot0("ButtonText"));
		user.tap("Saveslot.Button_Preload", "0").settle();
		assertTrue(user.log().contains("LoadCareer saveslot: 0"));
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		assertEquals("Sam Hill", FreeStoryGlobals.g_player.m_fullname);
		assertEquals(club, FreeStoryGlobals.g_player.m_myclub.m_tla);
	}

	@Test
	public void theSlotsPopupDeletesTheCareer() {
		aCareerInSlot0().tap("bookengine.btn_Exit", "").settle();
		User user = onTheSaveSlots().tap("saveslot.btn_DeleteSlot", "0");
		assertEquals(1.0f, c_TweakValueFloat.m_Get("FrontEndButtons", "ShowDeleteProgress").m_value, 0.0f);
		user.tap("saveslot.btn_deleteCareer", "");
		assertEquals(0.0f, c_TweakValueFloat.m_Get("FrontEndButtons", "ShowDeleteProgress").m_value, 0.0f);
		assertEquals("", slot0("Name"));
		assertEquals("New Career", slot0("ButtonText"));
		assertEquals("", c_GameEngine.m_loadstring[1]);
		user.tap("Saveslot.Button_Preload", "0").settle();
		assertEquals(3, c_TScreen_BookEngine.m_screenState);
	}

	@Test
	public void theSlotsPopupClearsAChaptersProgress() {
		User user = aCareerInSlot0().swipe(560, 480, 80, 480).settle();
		assertEquals(1, FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint);
		user.tap("bookengine.btn_Exit", "").settle();
		user.tap("mainmenu.btn_Preload", "0").settle().tap("saveslot.btn_DeleteSlot", "0");
		// Chapter 1 is ticked: its button clears it and every chapter after it.
		user.tap("saveslot.btn_chapterNo", "").tap("saveslot.btn_hidePopup", "");
		user.tap("Saveslot.Button_Preload", "0").settle();
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		assertEquals(1, FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo);
		assertEquals(0, FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint);
	}
}
