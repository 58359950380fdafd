package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The save slots' jobs, from the README's start through User: an empty slot starts a new career
 * on the choose-club page (names typed on the game's keyboard, a league and a team chosen).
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

	@Test
	public void anEmptySlotStartsANewCareerOnTheChooseClubPage() {
		User user = onTheSaveSlots().tap("Saveslot.Button_Preload", "0").settle();
		assertEquals(3, c_TScreen_BookEngine.m_screenState);
		// An empty name is refused: the keyboard stays open.
		user.tap("chooseclub.inp_NameF_HIT", "").tap("keyboard.btn_Ok", "");
		assertEquals(1.0f, c_TweakValueFloat.m_Get("Keyboard", "Active").m_value, 0.0f);
		typeName(user, "chooseclub.inp_NameF_HIT", "Sam");
		typeName(user, "chooseclub.inp_NameL_HIT", "Hill");
		assertEquals("Sam", c_TScreen_ChooseClub.m_inp_NameF.m_txt);
		assertEquals("Hill", c_TScreen_ChooseClub.m_inp_NameL.m_txt);
		user.tap("chooseteam.btn_showLeagues", "").tap("chooseclub.cmb_League", "");
		assertEquals(62, c_TScreen_ChooseClub.m_lastLeagueId);
		user.tap("chooseclub.inp_TeamName_HIT", "").tap("chooseteam.cmb_Team", "").frames(2);
		assertEquals(62, c_TClub.m_SelectById(c_TScreen_ChooseClub.m_teamId).m_nationid);
		assertEquals(1.0f, FreeStoryGlobals.g_twk_CanProgress.m_value, 0.0f);
	}
}
