package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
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

	/** Plays rounds until one is won and one lost, checking the bank's pay-out of each at a stake of 1. */
	static void playToAWinAndALoss(User user, String play, String move, int frames, int... pays) {
		boolean won = false, lost = false;
		for (int round = 0; round < 30 && !(won && lost); round++) {
			for (int i = 0; i < 600 && User.button(play, "") == null; i++) user.frames(1);
			int before = bank();
			user.tap(play, "");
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
		playToAWinAndALoss(user, "blackjack.btn_Play", "blackjack.btn_Hold", 200, 2);
	}

	@Test
	public void rouletteIsPlayedToAWinAndALoss() {
		User user = inTheCasino(100).tap("casino.btn_Roulette", "").frames(5);
		assertEquals("roulette", GameMenuJobsTest.screen());
		// Red pays twice the stake once the ball settles.
		playToAWinAndALoss(user, "roulette.btn_Red", null, 600, 2);
	}

	@Test
	public void slotsArePlayedToAWinAndALoss() {
		User user = inTheCasino(100).tap("casino.btn_Slots", "").frames(5);
		assertEquals("slots", GameMenuJobsTest.screen());
		// A pair of symbols pays three times the stake once the reels stop, three of a kind seven.
		playToAWinAndALoss(user, "slots.btn_Play", null, 200, 3, 7);
	}
}
