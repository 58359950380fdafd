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

	/** The career made on the book, left by its Exit and loaded from its slot (its season set up then). */
	static User onTheGameMenu() {
		User user = StoryJobsTest.onTheStory().tap("bookengine.btn_Exit", "").settle();
		user.tap("mainmenu.btn_Preload", "0").settle().tap("Saveslot.Button_Preload", "0").settle();
		return command(user, "forcescreen:gamemenu");
	}

	static String screen() {
		return c_GShell.m_GetCurrent("GameScreen").m_name;
	}

	@Test
	public void theTweakPanelShowsOnDAndItsDoneButtonHidesIt() {
		// The panel lists what the screen put up last exposes, so closing the console empties it:
		// back on the game menu from its league, D lists the game menu's Player and Menu tweaks.
		User user = onTheGameMenu().tap("gamemenu.btn_League", "").frames(5).tap("league.btn_Home", "").frames(5);
		user.key(KeyEvent.KEYCODE_D);
		assertEquals(1, c_DebugPanel.m_OnScreen());
		int tweaks = 0;
		for (String category : new String[] {"Player", "Menu"}) {
			c_NodeEnumerator2 e = c_Tweaks.m_GetCategory(category).m_tweaks.p_ObjectEnumerator();
			while (e.p_HasNext()) if (!e.p_NextObject().p_Value().m_hidden) tweaks++;
		}
		c_Gel rows = c_DebugPanel.m_myScrollHook.m_root;
		assertEquals(tweaks, rows.p_ChildCount());
		assertEquals(((c_Gel) rows.m_child).m_bakedTrans.m_y + 40, ((c_Gel) rows.m_child.m_rsib).m_bakedTrans.m_y, 0.0f);
		assertTrue(StoryJobsTest.shows(rows, "StarBux"));
		// The panel's shell is drawn apart from the others: its Done button is at its top right.
		user.tap(566, 40);
		assertEquals(0, c_DebugPanel.m_OnScreen());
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
	public void quitSavesTheCareerAndTurnsTheBookToItsTitleWhoseSlotLoadsItAgain() {
		User user = onTheGameMenu();
		c_TPlayer career = FreeStoryGlobals.g_player;
		// As the book's Title button does: the book turns back to the main menu.
		user.tap("gamemenu.btn_Quit", "").settle();
		assertEquals(1, c_TScreen_BookEngine.m_screenState);
		assertEquals("mainmenu", screen());
		user.tap("mainmenu.btn_Preload", "0").settle();
		assertEquals("Sam Hill", SaveSlotJobsTest.slot0("Name"));
		user.tap("Saveslot.Button_Preload", "0").settle();
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		assertEquals(career.m_fullname, FreeStoryGlobals.g_player.m_fullname);
		assertEquals(career.m_myclub.m_id, FreeStoryGlobals.g_player.m_myclub.m_id);
		assertEquals(career.m_bank, FreeStoryGlobals.g_player.m_bank);
		assertEquals(career.m_date.m_sdate, FreeStoryGlobals.g_player.m_date.m_sdate);
	}

	@Test
	public void backOnTheCareersScreensIsTheirsAloneAndTheBookKeepsItsStoryPage() {
		// The game menu has no back button, so Back changes nothing.
		User user = onTheGameMenu();
		String[] names = {"Age", "StarBux", "Happiness", "Cans"};
		float[] readouts = new float[4];
		for (int i = 0; i < 4; i++) readouts[i] = c_TweakValueFloat.m_Get("Player", names[i]).m_value;
		assertTrue(readouts[0] > 0);
		user.key(KeyEvent.KEYCODE_BACK).frames(5);
		assertEquals("gamemenu", screen());
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		for (int i = 0; i < 4; i++) assertEquals(readouts[i], c_TweakValueFloat.m_Get("Player", names[i]).m_value, 0.0f);
		// The league table's Back is its Home button; the book stays on the career's story page.
		user.tap("gamemenu.btn_League", "").frames(5).key(KeyEvent.KEYCODE_BACK).frames(5);
		assertEquals("gamemenu", screen());
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		// Quit still turns the book to its title, whose slot loads the career.
		String name = FreeStoryGlobals.g_player.m_fullname;
		user.tap("gamemenu.btn_Quit", "").settle();
		assertEquals("mainmenu", screen());
		user.tap("mainmenu.btn_Preload", "0").settle().tap("Saveslot.Button_Preload", "0").settle();
		assertEquals(7, c_TScreen_BookEngine.m_screenState);
		assertEquals(name, FreeStoryGlobals.g_player.m_fullname);
		// On the book's own story page Back still turns the book to its title.
		user.key(KeyEvent.KEYCODE_BACK).settle();
		assertEquals(1, c_TScreen_BookEngine.m_screenState);
		assertEquals("mainmenu", screen());
	}

	/**
	 * The career as the book made it, not yet loaded, has no fixtures: Play shows the league, and
	 * home from it plays the year to the season's end.
	 */
	static User toTheSeasonsAwards() {
		User user = command(StoryJobsTest.onTheStory(), "forcescreen:gamemenu");
		user.tap("gamemenu.btn_Play", "").frames(5).tap("league.btn_Home", "").frames(5);
		assertEquals("seasonreview", screen());
		// The awards are revealed one by one before their buttons show.
		return user.tap("seasonreview.btn_Play", "").frames(1100);
	}

	@Test
	public void theGameMenuShowsTheCareersStatusAndTheLeaguesTableAndFixtures() {
		User user = onTheGameMenu();
		assertEquals("gamemenu", screen());
		assertEquals(FreeStoryGlobals.g_player.m_bank, c_TweakValueFloat.m_Get("Player", "StarBux").m_value, 0.0f);
		assertEquals(FreeStoryGlobals.g_player.p_GetAge(), c_TweakValueFloat.m_Get("Player", "Age").m_value, 0.0f);
		assertEquals(100.0f, c_TweakValueFloat.m_Get("Player", "Energy").p_Output(), 0.0f);
		user.tap("gamemenu.btn_League", "").frames(5);
		assertEquals("league", screen());
		assertEquals(12, c_GShell.m_GetCurrent("GameScreen").p_GetGraphicalElement("TeamList").p_ChildCount());
		user.tap("league.btn_Fixtures", "").frames(5);
		assertEquals("clubfixtures", screen());
		// The season's first fixture, against a club of the same league, is listed.
		c_TFixture first = FreeStoryGlobals.g_player.p_GetNextFixture();
		int club = FreeStoryGlobals.g_player.m_myclub.m_id;
		assertTrue(StoryJobsTest.shows(c_TClub.m_SelectById(first.p_GetHomeTeamId() == club ? first.p_GetAwayTeamId() : first.p_GetHomeTeamId()).m_tla));
		user.tap("league.btn_League", "").frames(5);
		assertEquals("league", screen());
	}

	@Test
	public void playPassesTheDaysToAMatchDayAndTheMenuShowsTheCareersStatus() {
		User user = onTheGameMenu();
		c_TFixture first = FreeStoryGlobals.g_player.p_GetNextFixture();
		// The days pass up to the one before the first match day, whose round shows.
		user.tap("gamemenu.btn_Play", "").frames(5);
		assertEquals("leaguefixtures", screen());
		assertEquals(first.m_sdate - 1, FreeStoryGlobals.g_player.m_date.m_sdate);
		// Each fixture row shows its English lines ("v" between the clubs), no bare key.
		assertEquals(null, StoryJobsTest.bareKey());
		user.tap("leaguefixtures.btn_Back", "").frames(5);
		assertEquals("gamemenu", screen());
		// Too tired to be picked: the boss says so, and the match day passes with the round played.
		command(user, "energy:10").tap("gamemenu.btn_Play", "").frames(5).tap("leaguefixtures.btn_Play", "").frames(5);
		assertEquals("messageboss", screen());
		assertTrue(StoryJobsTest.shows("You are too tired to play."));
		user.tap("message.btn_Ok", "").frames(5);
		assertEquals(first.m_sdate, FreeStoryGlobals.g_player.m_date.m_sdate);
		assertTrue(first.m_result != 0);
		// The round's results, then the league's table, whose Continue goes home.
		assertEquals("leaguefixtures", screen());
		user.tap("leaguefixtures.btn_Play", "").frames(5);
		assertEquals("league", screen());
		user.tap("league.btn_Continue", "").frames(5);
		assertEquals("gamemenu", screen());
		// The energy the rest gave back (its readout eases towards it), and the bank.
		assertTrue(FreeStoryGlobals.g_player.m_energy > 10.0f);
		assertEquals(FreeStoryGlobals.g_player.m_energy, c_TweakValueFloat.m_Get("Player", "Energy").m_value, 0.5f);
		assertEquals(FreeStoryGlobals.g_player.m_bank, c_TweakValueFloat.m_Get("Player", "StarBux").m_value, 0.0f);
	}

	@Test
	public void relationshipsShowTheirValuesAtHomeAndInternationally() {
		User user = onTheGameMenu().tap("gamemenu.btn_Life", "").frames(5);
		assertEquals("relationships", screen());
		assertEquals(FreeStoryGlobals.g_player.m_relationboss, c_TweakValueFloat.m_Get("Player", "BossRelationship").m_value, 0.5f);
		user.tap("relationships.btn_International", "").frames(5);
		assertEquals(1.0f, c_TweakValueFloat.m_Get("Menu", "InternationalBoss").m_value, 0.0f);
		user.tap("relationships.btn_Home", "").frames(5);
		assertEquals("gamemenu", screen());
	}

	@Test
	public void achievementsListWhatIsEarnedAndWhatIsNot() {
		User user = onTheGameMenu().tap("gamemenu.btn_Life", "").frames(5).tap("relationships.btn_Achievements", "").frames(5);
		assertEquals("achievements", screen());
		assertEquals(1, c_GShell.m_GetCurrent("GameScreen").p_GetGraphicalElement("TrophyHook").p_ChildCount());
		assertTrue(c_TScreen_Achievements.m_tbl_Achievements.p_CountItems() > 20);
		user.tap("achievements.btn_Home", "").frames(5);
		assertEquals("relationships", screen());
	}

	@Test
	public void anAgentIsHiredWithBuxAndRefusedWhenShort() {
		User user = onTheGameMenu().tap("gamemenu.btn_Agent", "").frames(5);
		assertEquals("details", screen());
		int bank = FreeStoryGlobals.g_player.m_bank;
		user.tap("details.btn_Hire", "").frames(5);
		assertEquals(bank, FreeStoryGlobals.g_player.m_bank);
		assertEquals(0, FreeStoryGlobals.g_player.p_GotAgent());
		assertTrue(c_TweakValueFloat.m_Get("Menu", "BuxShort").m_value > 0);
		command(user, "bux:1000").tap("details.btn_Hire", "").frames(5);
		assertTrue(FreeStoryGlobals.g_player.p_GotAgent() > 0);
		assertTrue(FreeStoryGlobals.g_player.m_bank < 1000);
	}

	@Test
	public void aSeasonEndsThroughItsReviewAndAwardsIntoTheNextWithTheSameClub() {
		User user = toTheSeasonsAwards();
		String club = FreeStoryGlobals.g_player.m_myclub.m_name;
		assertEquals("playeroftheyear", screen());
		assertEquals(2, FreeStoryGlobals.g_player.m_date.p_GetYear());
		user.tap("playeroftheyear.btn_Play", "").frames(5);
		assertEquals("message", screen());
		user.tap("message.btn_Cancel", "").frames(200);
		assertEquals("gamemenu", screen());
		assertEquals(club, FreeStoryGlobals.g_player.m_myclub.m_name);
		assertEquals(2, FreeStoryGlobals.g_player.m_date.p_GetYear());
		assertEquals(0, FreeStoryGlobals.g_player.m_seasonApps);
		// The new season is set up, saved and loaded again: its first fixture is the next day.
		assertEquals(FreeStoryGlobals.g_player.m_date.m_sdate + 1, FreeStoryGlobals.g_player.p_GetNextFixture().m_sdate);
	}

	@Test
	public void aContractIsNegotiatedAndSignedWithTheClubWanted() {
		User user = toTheSeasonsAwards();
		String club = FreeStoryGlobals.g_player.m_myclub.m_name;
		user.tap("playeroftheyear.btn_Play", "").frames(5).tap("message.btn_Ok", "").frames(5);
		assertEquals("desiredtransfer", screen());
		user.tap("desiredtransfer.cmb_League", "").tap("desiredtransfer.cmb_Division", "").tap("desiredtransfer.cmb_Club", "", "ORS");
		assertEquals(null, StoryJobsTest.bareKey());
		// The hint names the club chosen (Orsena, by its short name).
		assertTrue(StoryJobsTest.shows("Negotiate with ORS?"));
		user.tap("desiredtransfer.btn_Ok", "").frames(5);
		assertEquals("contract", screen());
		assertEquals(null, StoryJobsTest.bareKey());
		// The offer names its club, as the card game's page does.
		assertEquals(c_TScreen_Contract.m_offer.m_club.m_name + " offer you these terms", c_TweakValueString.m_Get("Negotiation", "Offer").m_value);
		user.tap("contract.btn_Negotiate", "").frames(200);
		assertEquals("negotiate", screen());
		assertEquals(null, StoryJobsTest.bareKey());
		// The first card shows; the user guesses from the last card turned (Higher on 1-5, Lower
		// on 6-9), and each guess turns the next after its delay, until one is wrong or all five
		// are turned.
		for (int i = 0; i < 6 && screen().equals("negotiate"); i++) {
			int shown = 5;
			while (c_TweakValueFloat.m_Get("Negotiation", "Card" + shown).m_value == 0) shown--;
			String guess = c_TweakValueFloat.m_Get("Negotiation", "Card" + shown).m_value <= 5 ? "negotiate.btn_Higher" : "negotiate.btn_Lower";
			if (User.button(guess, "") != null) user.tap(guess, "");
			user.frames(200);
		}
		// A lost game goes back to the contract as offered, to be accepted; a won one signs the
		// raised offer at once.
		if (screen().equals("contract")) user.tap("contract.btn_Accept", "");
		user.frames(200);
		c_TContractOffer offer = c_TScreen_Contract.m_offer;
		assertEquals("gamemenu", screen());
		assertEquals(offer.m_club.m_name, FreeStoryGlobals.g_player.m_myclub.m_name);
		assertTrue(!club.equals(offer.m_club.m_name));
		assertEquals(offer.m_wage, FreeStoryGlobals.g_player.m_wage);
	}

	@Test
	public void aCareerEndsInRetirementAfterTheSeasonsAwards() {
		User user = toTheSeasonsAwards().tap("playeroftheyear.btn_Retire", "").frames(5);
		user.tap("message.btn_Ok", "").frames(5);
		// The retirement headline, then the career's figures.
		assertEquals("webpagenews", screen());
		assertTrue(StoryJobsTest.shows(FreeStoryGlobals.g_player.m_fullname + " retires at "));
		user.tap("webpage.btn_Ok", "").frames(5);
		assertEquals("retirement", screen());
		user.tap("retirement.btn_Play", "").frames(5);
		assertEquals("gamemenu", screen());
		assertTrue(FreeStoryGlobals.g_player.m_retired != 0);
		// A retired player's first Quit unlocks hard mode: its message stays until OK, then the
		// book turns to the main menu.
		user.tap("gamemenu.btn_Quit", "").frames(60);
		assertEquals("message", screen());
		assertTrue(StoryJobsTest.shows("Hard mode is unlocked."));
		user.tap("message.btn_Ok", "").settle();
		assertEquals("mainmenu", screen());
		assertEquals(1, c_TPlayer.m_hardmodeunlocked);
	}

	/**
	 * Play on the game menu, following what shows, until the news opens the relationship dilemma:
	 * an offer or invitation is declined where it can be. Too tired to be picked (energy:10 before
	 * each Play), each match day passes as the boss says so.
	 */
	static User toTheDilemma(User user) {
		for (int i = 0; i < 150 && !screen().equals("dilemma"); i++) {
			String s = screen();
			// Each page on the way shows its English lines, no bare key.
			assertEquals(s, null, StoryJobsTest.bareKey());
			if (s.equals("gamemenu")) command(user, "energy:10").tap("gamemenu.btn_Play", "");
			else if (s.equals("leaguefixtures")) user.tap("leaguefixtures.btn_Play", "");
			else if (s.equals("league")) user.tap("league.btn_Continue", "");
			else if (s.equals("relationships")) user.tap("relationships.btn_Home", "");
			else if (s.startsWith("webpage")) user.tap("webpage.btn_Ok", "");
			else user.tap(User.button("message.btn_Cancel", "") != null ? "message.btn_Cancel" : "message.btn_Ok", "");
			user.frames(5);
		}
		assertEquals("dilemma", screen());
		return user;
	}

	/** A relationship by the dilemma's code (0 boss, 1 team, 2 fans, 3 girlfriend, 4 sponsors, 6-8 international). */
	static float relation(int code) {
		c_TPlayer p = FreeStoryGlobals.g_player;
		return new float[] {p.m_relationboss, p.m_relationteam, p.m_relationfans, p.m_relationgirlfriend, p.m_relationsponsors,
			p.m_relationfriends, p.m_relationbossint, p.m_relationteamint, p.m_relationfansint}[code];
	}

	/**
	 * The dilemma shows a relation on each hook; a tap on one: it goes up by 5, the other down by
	 * 10 (within 1-100), and home shows.
	 */
	static void answer(User user, int button, int chosen, int other) {
		c_GScreen dilemma = c_GShell.m_GetCurrent("GameScreen");
		assertEquals(1, dilemma.p_GetGraphicalElement("TopHook").p_ChildCount() * dilemma.p_GetGraphicalElement("BottomHook").p_ChildCount());
		float up = Math.min(100.0f, relation(chosen) + 5.0f), down = Math.max(1.0f, relation(other) - 10.0f);
		user.tap("dilemma.btn_relationship" + button, "").frames(5);
		assertEquals(up, relation(chosen), 0.0f);
		assertEquals(down, relation(other), 0.0f);
		assertEquals("gamemenu", screen());
	}

	@Test
	public void playReachesTheNewsDilemmaWhoseChoiceChangesTheRelationshipsAndTheSeasonGoesOn() {
		User user = toTheDilemma(onTheGameMenu());
		c_TFixture next = FreeStoryGlobals.g_player.p_GetNextFixture();
		answer(user, 1, c_TScreen_Dilemma.m_relation1, c_TScreen_Dilemma.m_relation2);
		// The dilemma's "DILEMMA!" splash leaves after its 2000 ms: the game menu shows alone.
		user.frames(130);
		assertEquals(null, c_GShell.m_GetCurrent("Overlay"));
		// Play goes on: the next match day is played, and a later one's news opens another dilemma.
		toTheDilemma(user);
		assertTrue(next.m_result != 0);
		assertTrue(FreeStoryGlobals.g_player.p_GetNextFixture().m_round > next.m_round);
		answer(user, 2, c_TScreen_Dilemma.m_relation2, c_TScreen_Dilemma.m_relation1);
	}

	@Test
	public void theTrainersWarningListsEachSkillOnARowOfItsOwn() {
		// Each of the five skills is flagged: the warning lists them on the trainer's message.
		command(onTheGameMenu(), "forcescreen:messagewarning");
		assertEquals("messagetrainer", screen());
		c_Gel rows = c_GShell.m_GetCurrent("GameScreen").p_GetGraphicalElement("SkillsScroll");
		assertEquals(5, rows.p_ChildCount());
		assertEquals(((c_Gel) rows.m_child).m_bakedTrans.m_y + 40, ((c_Gel) rows.m_child.m_rsib).m_bakedTrans.m_y, 0.0f);
	}

	@Test
	public void aTiredPlayersRelationshipButtonsAreDimmed() {
		command(onTheGameMenu(), "energy:20").tap("gamemenu.btn_Life", "").frames(5);
		assertEquals("relationships", screen());
		for (String button : new String[] {"BossButton", "TeamButton", "FansButton", "GirlfriendButton", "SponsorsButton"}) {
			assertEquals(button, 0.5f, c_GShell.m_GetCurrent("GameScreen").p_GetGraphicalElement(button).m_colour.m_a, 0.0f);
		}
	}
}
