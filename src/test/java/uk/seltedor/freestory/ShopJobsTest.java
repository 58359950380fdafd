package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shops, the casino, the horses and the pairs games, from the README's start through User: a
 * career made on the book, the game menu opened from the console (GameMenuJobsTest), and the bank
 * set there with bux:N.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
	static User inACareerWith(int bux) {
		return GameMenuJobsTest.command(GameMenuJobsTest.onTheGameMenu(), "bux:" + bux);
	}

	static User inTheCasino(int bux) {
		return inACareerWith(bux).tap("gamemenu.btn_Life", "").frames(5).tap("relationships.btn_Casino", "").frames(5);
	}

	static int bank() {
		return FreeStoryGlobals.g_player.p_GetBankBalance();
	}

	/**
	 * Caught gambling under age (at random, once at most), the player reads the message and its
	 * news, and goes back to the game's table.
	 */
	static boolean caughtGambling(User user, String game) {
		if (!GameMenuJobsTest.screen().equals("message")) return false;
		user.tap("message.btn_Ok", "").frames(5).tap("webpage.btn_Ok", "").frames(5);
		user.tap("relationships.btn_Casino", "").frames(5).tap(game, "").frames(5);
		return true;
	}

	/** Plays rounds until one is won and one lost, checking the bank's pay-out of each at a stake of 1. */
	static void playToAWinAndALoss(User user, String game, String play, String move, int frames, int... pays) {
		boolean won = false, lost = false;
		for (int round = 0; round < 30 && !(won && lost); round++) {
			for (int i = 0; i < 600 && User.button(play, "") == null; i++) user.frames(1);
			int before = bank();
			user.tap(play, "");
			if (caughtGambling(user, game)) continue;
			if (move != null) {
				for (int i = 0; i < 300 && User.button(move, "") == null; i++) user.frames(1);
				if (User.button(move, "") != null) user.tap(move, "");
			}
			user.frames(frames);
			int change = bank() - before;
			boolean win = false;
			for (int pay : pays) win |= change == pay - 1;
			assertTrue("round " + round + " paid " + change, change == -1 || change == 0 || win);
			won |= win;
			lost |= change == -1;
		}
		assertTrue(won && lost);
	}

	@Test
	public void blackjackIsPlayedToAWinAndALoss() {
		User user = inTheCasino(100).tap("casino.btn_BlackJack", "").frames(5);
		assertEquals("blackjack", GameMenuJobsTest.screen());
		// Holding on the dealt hand: the dealer draws to 17, a win pays twice the stake.
		playToAWinAndALoss(user, "casino.btn_BlackJack", "blackjack.btn_Play", "blackjack.btn_Hold", 200, 2);
		// A dealt hand with an ace shows both its totals, "7 or 17".
		for (int round = 0; round < 60; round++) {
			for (int i = 0; i < 600 && User.button("blackjack.btn_Play", "") == null; i++) user.frames(1);
			user.tap("blackjack.btn_Play", "");
			if (caughtGambling(user, "casino.btn_BlackJack")) continue;
			for (int i = 0; i < 300 && User.button("blackjack.btn_Hold", "") == null; i++) user.frames(1);
			if (c_TBlackJack.m_scr2 != 0 && c_TBlackJack.m_scr2 != 21) break;
			if (User.button("blackjack.btn_Hold", "") != null) user.tap("blackjack.btn_Hold", "");
			user.frames(200);
		}
		assertTrue(StoryJobsTest.shows(c_TBlackJack.m_scr1 + " or " + c_TBlackJack.m_scr2));
	}

	@Test
	public void rouletteIsPlayedToAWinAndALoss() {
		User user = inTheCasino(100).tap("casino.btn_Roulette", "").frames(5);
		assertEquals("roulette", GameMenuJobsTest.screen());
		// Red pays twice the stake once the ball settles.
		playToAWinAndALoss(user, "casino.btn_Roulette", "roulette.btn_Red", null, 600, 2);
	}

	@Test
	public void slotsArePlayedToAWinAndALoss() {
		User user = inTheCasino(100).tap("casino.btn_Slots", "").frames(5);
		assertEquals("slots", GameMenuJobsTest.screen());
		// A pair of symbols pays three times the stake once the reels stop, three of a kind seven.
		playToAWinAndALoss(user, "casino.btn_Slots", "slots.btn_Play", null, 200, 3, 7);
	}

	/** Chooses a row of a shop (it selects its product), then Buy. */
	static User buy(User user, String product, String buy) {
		return user.tap("", product).tap(buy, "").frames(5);
	}

	static String overlay() {
		c_GScreen overlay = c_GShell.m_GetCurrent("ShopOverlay");
		return overlay == null ? null : overlay.m_name;
	}

	@Test
	public void anNRGCanBootsAndAnAgentAreBoughtWithBuxAndAShortBankOpensTheBuxOverlay() {
		User user = inACareerWith(1000).tap("gamemenu.btn_BuyNRG", "").frames(5);
		assertEquals("bootshop", GameMenuJobsTest.screen());
		int cans = FreeStoryGlobals.g_player.m_nrg[0];
		buy(user, "NRG_1", "bootshop.btn_Buy");
		assertEquals(cans + 1, FreeStoryGlobals.g_player.m_nrg[0]);
		assertEquals(1000 - FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1"), bank());
		user.tap("bootshop.btn_Boots", "").frames(5);
		buy(user, "Boot_2", "bootshop.btn_Buy");
		assertEquals(2, FreeStoryGlobals.g_player.m_bootid);
		user.tap("bootshop.StaffTab", "").frames(5);
		int before = bank();
		buy(user, "Agent_1", "bootshop.btn_Buy");
		assertEquals(1, FreeStoryGlobals.g_player.p_GotAgent());
		assertTrue(bank() < before);
		assertEquals("messageagent", GameMenuJobsTest.screen());
		assertEquals(null, StoryJobsTest.bareKey());
		user.tap("message.btn_Ok", "").frames(5);
		// Short of bux, the boots stay unbought and the bux overlay opens.
		GameMenuJobsTest.command(user, "bux:5").tap("bootshop.btn_Boots", "").frames(5);
		buy(user, "Boot_20", "bootshop.btn_Buy");
		assertEquals(2, FreeStoryGlobals.g_player.m_bootid);
		assertEquals("BuxOverlay", overlay());
		user.tap("shopoverlay.closeAndSelectLastItem", "").frames(5);
		assertEquals(null, overlay());
	}

	@Test
	public void anItemAVehicleAndAPropertyAreBoughtWithBux() {
		User user = inACareerWith(6000).tap("gamemenu.btn_Life", "").frames(5).tap("relationships.btn_Shop", "").frames(5);
		assertEquals("shop", GameMenuJobsTest.screen());
		buy(user, "item_Phone", "shop.btn_Buy");
		buy(user, "vehicle_Bicycle", "shop.btn_Buy");
		assertEquals(1, FreeStoryGlobals.g_player.m_items[0]);
		assertEquals(1, FreeStoryGlobals.g_player.m_vehicles[0]);
		assertEquals(6000 - 50 - 500, bank());
		// The first property is bought once its price is confirmed.
		buy(user, "property_Apartment", "shop.btn_Buy");
		assertEquals("message", GameMenuJobsTest.screen());
		user.tap("message.btn_Ok", "").frames(5);
		assertEquals(1, FreeStoryGlobals.g_player.m_properties[0]);
		assertEquals(6000 - 50 - 500 - 5000, bank());
		// Short of bux, the house stays unbought and the bux overlay opens.
		buy(user, "property_House", "shop.btn_Buy");
		assertEquals(0, FreeStoryGlobals.g_player.m_properties[1]);
		assertEquals("BuxOverlay", overlay());
	}

	@Test
	public void aBuxPackAndAStorePricedAgentEndUnpaidWithNothingOwned() {
		EventListener events = EventListener.GetInstance();
		User user = inACareerWith(100).tap("gamemenu.btn_Shop", "").frames(5);
		user.tap("bootshop.btn_StarBux", "").frames(5);
		// The free bux row shows its price as "Free".
		assertEquals(null, StoryJobsTest.bareKey());
		buy(user, "Bux_1", "bootshop.btn_Buy");
		assertEquals("uk.seltedor.freestory.starbux_1.1", events.GetStringValue("flurry-purchase-failure"));
		events.ConsumeEvent("flurry-purchase-failure");
		assertEquals(100, bank());
		// The store's agent shows the store's price, and its purchase ends unpaid too.
		user.tap("bootshop.StaffTab", "").frames(5);
		assertEquals("0.99", c_TweakValueString.m_Get("Products", "Agent_2_PriceString").p_OutputString());
		buy(user, "Agent_2", "bootshop.btn_Buy");
		assertEquals("uk.seltedor.freestory.topagent_3.1", events.GetStringValue("flurry-purchase-failure"));
		assertEquals(0, FreeStoryGlobals.g_player.p_GotAgent());
		assertFalse(events.WasEventTriggered("flurry-purchase-success"));
		assertFalse(c_SocialHub.m_Instance2().p_HasPurchasedProduct("uk.seltedor.freestory.topagent_3.1"));
	}

	@Test
	public void aDrunkCanLeadsToABoostChosen() {
		User user = GameMenuJobsTest.command(inACareerWith(1000), "energy:50").tap("gamemenu.btn_BuyNRG", "").frames(5);
		int cans = FreeStoryGlobals.g_player.m_nrg[1];
		buy(user, "NRG_2", "bootshop.btn_Buy");
		assertEquals(cans + 1, FreeStoryGlobals.g_player.m_nrg[1]);
		user.tap("bootshop.btn_Drink", "").frames(5);
		assertEquals("chooseboost", GameMenuJobsTest.screen());
		assertEquals(cans, FreeStoryGlobals.g_player.m_nrg[1]);
		int pace = FreeStoryGlobals.g_player.m_pace[0];
		user.tap("chooseboost.btn_1", "").frames(5);
		assertEquals(pace + 1, FreeStoryGlobals.g_player.m_pace[0]);
		user.tap("chooseboost.btn_Ok", "").frames(5);
		assertEquals("gamemenu", GameMenuJobsTest.screen());
		assertEquals(100.0f, FreeStoryGlobals.g_player.m_energy, 0.0f);
	}

	/** A career that has bought a stable, at the stable from the casino's racing. */
	static User atTheStable() {
		User user = inACareerWith(40000).tap("gamemenu.btn_Life", "").frames(5).tap("relationships.btn_Shop", "").frames(5);
		buy(user, "property_Stable", "shop.btn_Buy").tap("message.btn_Ok", "").frames(5);
		user.tap("shop.btn_Home", "").frames(5).tap("relationships.btn_Casino", "").frames(5);
		user.tap("casino.btn_Racing", "").frames(5).tap("racing.btn_Stable", "").frames(5);
		return user;
	}

	@Test
	public void aHorseIsBoughtTrainedAndRacedToItsResults() {
		User user = atTheStable();
		assertEquals("mystable", GameMenuJobsTest.screen());
		user.tap("mystable.btn_ForSale", "").frames(5).tap("", "0").frames(2);
		String name = c_TweakValueString.m_Get("Stable_ForSale", "0_Name").m_value;
		int before = bank();
		user.tap("horsesforsale.btn_Buy", "").frames(5);
		c_THorse horse = c_THorse.m_SelectByName(name);
		assertEquals(1, horse.m_owned);
		assertEquals(before - horse.p_GetPrice2(), bank());
		user.tap("horsesforsale.btn_Quit", "").frames(5).tap("racing.btn_Stable", "").frames(5);
		assertEquals(name, c_TweakValueString.m_Get("Stable_Owned", "0_Name").m_value);
		int strength = horse.m_strength;
		user.tap("", "0").tap("mystable.btn_Train", "").frames(5).tap("message.btn_Ok", "").frames(5);
		assertEquals(strength + 1, horse.m_strength);
		user.tap("mystable.btn_Race", "").frames(5);
		assertEquals("horserace", GameMenuJobsTest.screen());
		for (int i = 0; i < 2000 && !"racingresults".equals(GameMenuJobsTest.screen()); i++) user.frames(1);
		assertEquals("racingresults", GameMenuJobsTest.screen());
		assertTrue(horse.m_raceposition >= 1 && horse.m_raceposition <= 6);
	}

	/** Taps two cards of the pairs game that show the same face, or two that differ. */
	static User pick(User user, boolean same) {
		c_TPair_Icon first = c_TPair_Icon.m_glist.p_Get2(0);
		for (int i = 1; i < 16; i++) {
			c_TPair_Icon other = c_TPair_Icon.m_glist.p_Get2(i);
			if ((other.m_imgId == first.m_imgId) == same) {
				return user.tap("pairs.btn_" + first.m_id, "").tap("pairs.btn_" + other.m_id, "").frames(100);
			}
		}
		throw new AssertionError();
	}

	@Test
	public void aPairsGameIsMatchedAndAnotherMissed() {
		User user = inACareerWith(100).tap("gamemenu.btn_Life", "").frames(5).tap("relationships.btn_Boss", "").frames(5);
		assertEquals("pairs", GameMenuJobsTest.screen());
		float boss = FreeStoryGlobals.g_player.p_GetRelationship(0);
		// The cards show, turn over and are shuffled before they can be picked.
		pick(user.frames(250), true);
		assertEquals(boss + 5.0f, FreeStoryGlobals.g_player.p_GetRelationship(0), 0.0f);
		user.tap("message.btn_Ok", "").frames(5).tap("relationships.btn_Boss", "").frames(250);
		// Two misses end the game with the relationship as it was.
		pick(pick(user, false), false).frames(100);
		assertEquals("relationships", GameMenuJobsTest.screen());
		assertEquals(boss + 5.0f, FreeStoryGlobals.g_player.p_GetRelationship(0), 0.0f);
	}

	@Test
	public void anEmptyStableRowIsNeitherTrainedNorRaced() {
		User user = atTheStable();
		user.tap("mystable.btn_ForSale", "").frames(5).tap("", "0").frames(2).tap("horsesforsale.btn_Buy", "").frames(5);
		user.tap("horsesforsale.btn_Quit", "").frames(5).tap("racing.btn_Stable", "").frames(5);
		int bank = bank();
		// One horse is owned, so the second row holds none.
		for (String button : new String[] {"mystable.btn_Train", "mystable.btn_Race"}) {
			user.tap("", "1").tap(button, "").frames(5);
			assertEquals("message", GameMenuJobsTest.screen());
			assertTrue(StoryJobsTest.shows("You have no horse."));
			user.tap("message.btn_Ok", "").frames(5);
			assertEquals("mystable", GameMenuJobsTest.screen());
		}
		assertEquals(bank, bank());
	}
}
