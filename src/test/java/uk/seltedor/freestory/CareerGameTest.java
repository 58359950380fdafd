/*
 * Drives career rules through the running game under Robolectric: before each test the activity is
 * built, its GL view is given a surface and frames are drawn until the engine's state reaches 2,
 * and then the global player is replaced by a new one with a fixed date. The tests then change the
 * game's static state directly (clubs, leagues, nations, horses, player fields) and act through
 * the same entry points the screens use: gadget hits by name, relationship buttons, product
 * purchases and playing to a date. All of this state is static and shared, so each test sets what
 * it reads, and playerAtClub11 must run after the player is made.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** Career rules played in the started game: buying with bux, contracts, a day, the tag save. */
@RunWith(RobolectricTestRunner.class)
public class CareerGameTest {
	@Before
	public void startTheGame() {
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		AndroidGame.GameView view = activity._view;
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, view.getWidth(), view.getHeight());
		// At most 100 frames, each after moving the shadow clock on 16 ms so the game sees time
		// pass; the loop stops as soon as the engine's state is 2, and setup carries on even if it
		// never gets there.
		for (int i = 0; i < 100 && c_GameEngine.m_gamestate != 2; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			view.onDrawFrame(null);
		}
		// Set before the new player is built, so the player starts from look 0.
		c_TPlayer.m_appearanceLook = 0;
		FreeStoryGlobals.g_player = new c_TPlayer().m_TPlayer_new();
		FreeStoryGlobals.g_player.m_date = c_TMyDate.m_Create(1, 1, 3);
	}

	/**
	 * The bank is compared with the price as a whole number: at price − 1 the purchase leaves the
	 * bank and the trainer count alone, and at price + 10 it takes the price and leaves exactly
	 * 10.
	 */
	@Test
	public void aTrainerIsBoughtWithBuxOnlyWhenTheBankCoversItsPrice() {
		c_TPlayer player = FreeStoryGlobals.g_player;
		c_Product trainer = c_ProductRegistry.m_Get("Trainer_1");
		int price = (int) trainer.p_Price();
		player.m_bank = price - 1;
		trainer.p_TryBuy();
		assertEquals(price - 1, player.m_bank);
		assertEquals(0, player.p_GotTrainer());
		player.m_bank = price + 10;
		trainer.p_TryBuy();
		assertEquals(10, player.m_bank);
		assertEquals(1, player.p_GotTrainer());
	}

	/** Two leagues of two clubs; the player plays for club 11 of the first. */
	private static c_TPlayer playerAtClub11() {
		// A new club list and an emptied competition list mean the tests see only the two leagues
		// and four clubs made below.
		c_TClub.m_glist = new c_ArrayList9().m_ArrayList_new();
		c_TCompetition.m_glist = null;
		c_TCompetition.m_CreateCompetition(bb_std_lang.split("1\tFirst\t0\t0\t1\t0\t1\t30\t40\t1\t6\t3\t1\t0\t2\t0\t1", "\t"));
		c_TCompetition.m_CreateCompetition(bb_std_lang.split("2\tSecond\t0\t0\t1\t0\t1\t30\t40\t1\t6\t3\t1\t0\t2\t0\t2", "\t"));
		// The league comes from the tens digit: 11 and 12 go to league 1, 21 and 22 to league 2.
		// Each club is also added to its league's first team pool with strength 50.
		for (int id : new int[] {11, 12, 21, 22}) {
			int league = id / 10;
			c_TClub.m_CreateClub(bb_std_lang.split(id + "\tClub " + id + "\tC" + id + "\t50\t0\t0\t0\tFF0000\t00FF00\tFFFFFF\t0000FF\t000000\t1\t" + league + "\t0\t0", "\t"), 0, c_TClub.m_glist);
			c_TCompetition.m_SelectById(league).m_teampool[0].p_AddItem(id, "Club " + id, 50);
		}
		c_TNation.m_glist = new c_ArrayList10().m_ArrayList_new();
		c_TNation.m_CreateNation(bb_std_lang.split("1\tEngland\tENG\t80\t0\t0\t0\tFFFFFF\tFFFFFF\t000080\tFF0000\tFFFFFF\tEnglish\t1", "\t"));
		c_TPlayer player = FreeStoryGlobals.g_player;
		// Both the ids and the objects they stand for are set, the nation and the club alike.
		player.m_nationid = 1;
		player.m_mynation = c_TNation.m_SelectById(1);
		player.m_clubid = 11;
		player.m_myclub = c_TClub.m_SelectById(11);
		player.m_clubnationid = 1;
		// These terms (wage 5, goal bonus 2) are what the refusal test expects to survive.
		player.m_wage = 5;
		player.m_goalbonus = 2;
		player.m_relationboss = 60;
		// No horses in the stable.
		c_THorse.m_glist = new c_ArrayList11().m_ArrayList_new();
		return player;
	}

	/**
	 * The captaincy is set first so that accepting can be seen to clear it. After Accept, every
	 * term comes from the offer and the transfer date is today, but the club id stays 11 and the
	 * message screen is shown.
	 */
	@Test
	public void aSeasonEndOfferAcceptedSetsTheNewTermsAndLeavesTheClubMoveToTheConfirmation() {
		c_TPlayer player = playerAtClub11();
		player.m_captain = 1;
		c_TContractOffer offer = c_TContractOffer.m_GetOffer(c_TClub.m_SelectById(21), true);
		c_TScreen_Contract.m_SetUpScreen(offer, true);
		bb_sigui.g_HitGadget("contract.btn_Accept", "");
		assertEquals(offer.m_wage, player.m_wage);
		assertEquals(offer.m_goalbonus, player.m_goalbonus);
		assertEquals(offer.m_assistbonus, player.m_assistbonus);
		assertEquals(player.m_date.m_sdate, player.m_lasttransferdate);
		// A captain gives up the armband; the club changes only once the move is confirmed.
		assertEquals(0, player.m_captain);
		assertEquals(11, player.m_clubid);
		assertEquals("message", c_TScreen.m_activescreen.m_name);
	}

	/**
	 * A new boss relation of 30 is under the limit of 40, so Negotiate drops it to 0. The screen
	 * is set up again before Reject, which keeps the wage at 5, the goal bonus at 2 and the club
	 * at 11, and goes back to the game menu.
	 */
	@Test
	public void anOfferRefusedKeepsTheOldTermsAndABossUnder40WithdrawsIt() {
		c_TPlayer player = playerAtClub11();
		c_TContractOffer offer = c_TContractOffer.m_GetOffer(c_TClub.m_SelectById(21), false);
		offer.m_club.m_newbossrel = 30;
		c_TScreen_Contract.m_SetUpScreen(offer, true);
		bb_sigui.g_HitGadget("contract.btn_Negotiate", "");
		assertEquals(0, offer.m_club.m_newbossrel);
		c_TScreen_Contract.m_SetUpScreen(offer, true);
		bb_sigui.g_HitGadget("contract.btn_Reject", "");
		assertEquals(5, player.m_wage);
		assertEquals(2, player.m_goalbonus);
		assertEquals(11, player.m_clubid);
		assertEquals("gamemenu", c_TScreen.m_activescreen.m_name);
	}

	/**
	 * Starting from 100 energy, the boss and fans actions leave 30, and the third action is
	 * refused, so the time spent is 2. Playing one day on resets the time spent and takes gambling
	 * from 20 to 15.
	 */
	@Test
	public void aDaysRelationshipActionsCostEnergyUpToTheDailyCapAndTheNextDayResetsThem() {
		c_TPlayer player = playerAtClub11();
		player.m_energy = 100;
		// Two sponsor slots are filled, so the day's decay is 50 − 2 × 0.65 = 48.7.
		player.m_sponsors[0] = 1;
		player.m_sponsors[1] = 1;
		player.m_relationsponsors = 50;
		player.m_gambling = 20;
		TScreenRelationships.buttonBoss();
		TScreenRelationships.buttonFans();
		assertEquals(30, player.m_energy, 0.0f);
		// 35 energy or less is too little for a third.
		TScreenRelationships.buttonBoss();
		assertEquals(30, player.m_energy, 0.0f);
		assertEquals(2, player.m_spenttime);
		int today = player.m_date.m_sdate;
		player.p_PlayToDate(today + 1);
		assertEquals(today + 1, player.m_date.m_sdate);
		assertEquals(0, player.m_spenttime);
		assertEquals(15, player.m_gambling);
		// Each sponsor costs 0.65 of the sponsors' relation a day.
		assertEquals(48.7f, player.m_relationsponsors, 0.001f);
	}

	/** Each section's entries (2, 2, 5 and 5 fields), in no order: the maps keep none. */
	private static java.util.List<java.util.Set<String>> entries(String tags) {
		java.util.List<java.util.Set<String>> all = new java.util.ArrayList<>();
		// The limit −1 keeps empty sections, including the one after the last "#". split("/")
		// drops trailing empty fields, and the loop skips any partial group at the end. For
		// example "firstname/Sam/rivalteam1/Club 12/" gives "firstname/Sam" and "rivalteam1/Club
		// 12".
		String[] sections = tags.split("#", -1);
		int[] sizes = {2, 2, 5, 5};
		for (int k = 0; k < 4; k++) {
			String[] f = sections[k].split("/");
			java.util.Set<String> set = new java.util.TreeSet<>();
			for (int j = 0; j + sizes[k] <= f.length; j += sizes[k]) {
				set.add(String.join("/", java.util.Arrays.copyOfRange(f, j, j + sizes[k])));
			}
			all.add(set);
		}
		return all;
	}

	@Test
	public void theTagsOfACareerSavedToTheirStringLoadBackEqual() {
		c_TPlayer player = FreeStoryGlobals.g_player;
		player.m_firstname = "Sam";
		player.m_shortname = "Hill";
		// String tags, chapter opponents, stadiums (size and three colours), story characters.
		String tags = "firstname/Sam/rivalteam1/Club 12/#4/12/11A/21/#$c4opponent$/3/FF0000/00FF00/FFFFFF/#Jamal/Jamal/Kone/8B5A2B/000000/Diego/Diego/Ruiz/F1C27D/222222/#";
		c_TagCollection loaded = new c_TagCollection().m_TagCollection_new();
		loaded.p_Load3(tags);
		String saved = loaded.p_Save();
		// The saved string is compared with the input entry by entry, and saving a second time
		// must give the same entries. Lookups on the reloaded tags then show that each of the four
		// sections came back.
		assertEquals(entries(tags), entries(saved));
		c_TagCollection again = new c_TagCollection().m_TagCollection_new();
		again.p_Load3(saved);
		assertEquals(entries(tags), entries(again.p_Save()));
		assertEquals("Sam meets Club 12", again.p_ReplaceStringTags("$firstname$ meets $rivalteam1$"));
		assertEquals(21, again.m_chapterOpponentIds.p_Get("11A"));
		assertEquals("00FF00", again.p_GetStadiumInfo("$c4opponent$").col2);
		assertEquals("Ruiz", again.p_GetPlayer("Diego").m_lastName);
	}

	@Test
	public void storyCharactersNamedLikeThePlayerGetFirstNamesFromTheDummyNames() {
		c_TPlayer player = FreeStoryGlobals.g_player;
		player.m_firstname = "Jamal";
		player.m_shortname = "Hill";
		// A fixed seed makes the name draws repeatable.
		bb_random.g_Seed = 1234;
		// Five story characters share the player's first name, so each draws a dummy first name.
		String tags = "###A/Jamal/Kone/x/y/B/Jamal/Ruiz/x/y/C/Jamal/Obi/x/y/D/Jamal/Sow/x/y/E/Jamal/Diaz/x/y/#";
		c_TagCollection loaded = new c_TagCollection().m_TagCollection_new();
		loaded.p_Load3(tags);
		java.util.List<String> firstNames = java.util.Arrays.asList("Tom", "Sam", "Joe", "Luke", "Ryan", "Owen", "Mark", "Neil", "Paul", "Dean");
		java.util.Set<String> drawn = new java.util.HashSet<>();
		for (String key : new String[] {"A", "B", "C", "D", "E"}) {
			String name = loaded.p_GetPlayer(key).m_firstName;
			org.junit.Assert.assertTrue(name, firstNames.contains(name));
			drawn.add(name);
		}
		// Each drawn name must be one of these ten, and all five must differ.
		assertEquals(5, drawn.size());
	}

	@Test
	public void aPlayersTypeIsTheirBestRatingBelowANearMaxTotal() {
		c_TPlayer player = FreeStoryGlobals.g_player;
		// Every rating is 5 except index 2, which is 7. The best rating therefore picks the
		// finishing description.
		java.util.Arrays.fill(player.m_ratings, 5.0f);
		player.m_ratings[2] = 7.0f;
		assertEquals(bb_locale.g_GetLocaleText("playerdesc_Finishing"), player.p_GetRatingDescription());
	}

	@Test
	public void eachTrainersTweaksGiveItsPostMatchBoostAndItsTrainingCostCut() {
		// Set at the start: the energy a trainer gives back after a match, and its cut of training costs.
		int[][] percents = {{5, 15}, {15, 20}, {30, 25}};
		// Trainer i's pair is row i − 1; for example Trainer2 gives 15 after a match and a 20 cut
		// in training costs.
		for (int i = 1; i <= 3; i++) {
			assertEquals(percents[i - 1][0], c_TweakValueFloat.m_Get("Trainers", "Trainer" + i + "PostMatchPercent").m_value, 0.0f);
			assertEquals(percents[i - 1][1], c_TweakValueFloat.m_Get("Trainers", "Trainer" + i + "TrainingCostPercent").m_value, 0.0f);
		}
	}
}
