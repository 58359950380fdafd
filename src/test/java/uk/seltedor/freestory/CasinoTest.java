package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Casino rules through the casino's own screens in the classic look: the game starts from its
 * activity, a career in its third season (the player 18, past the casino's age limit and lock)
 * walks into the casino, and each game is played by its buttons' names.
 */
@RunWith(RobolectricTestRunner.class)
public class CasinoTest {
	@Before
	public void enterTheCasino() {
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		AndroidGame.GameView view = activity._view;
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, view.getWidth(), view.getHeight());
		for (int i = 0; i < 5; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			view.onDrawFrame(null);
		}
		c_TPlayer.m_appearanceLook = 0;
		FreeStoryGlobals.g_player = new c_TPlayer().m_TPlayer_new();
		FreeStoryGlobals.g_player.m_date = c_TMyDate.m_Create(1, 1, 3);
		FreeStoryGlobals.g_player.m_bank = 100;
		FreeStoryGlobals.g_player.m_energy = 100;
		c_THorse.m_LoadData();
		TScreenRelationships.buttonCasino();
		assertEquals("casino", c_TScreen.m_activescreen.m_name);
	}

	static void hit(String gadget) {
		bb_sigui.g_HitGadget(gadget, "");
	}

	static int bank() {
		return FreeStoryGlobals.g_player.p_GetBankBalance();
	}

	static void later(int ms) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
	}

	/** Puts undealt cards of these numbers on top of the deck, in order (c_TCard.m_Pull takes the lowest key). */
	static void stack(int... nums) {
		int key = -nums.length;
		for (int num : nums) {
			c_IDepEnumerator19 it = c_TCard.m_glist.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_TCard card = it.p_NextObject();
				if (card.m_num == num && card.m_dealorder == 0 && card.m_randno >= 0) {
					card.m_randno = key++;
					break;
				}
			}
		}
	}

	/** A fresh deal from a stacked deck, as c_TBlackJack.m_Deal deals: two up each, the dealer's second down. */
	static void deal(int p1, int p2, int d1, int d2) {
		// m_Deal shuffles first, so the stacked deal is made here; the score is checked as
		// c_TBlackJack.m_Update checks it once the cards are shown.
		c_TBlackJack.m_Reset();
		stack(p1, p2, d1, d2);
		c_TBlackJack.m_Hit(c_TBlackJack.m_playershand, bb_screen_casinoblackjack.g_BJ_PLAYER, 1.0f);
		c_TBlackJack.m_Hit(c_TBlackJack.m_playershand, bb_screen_casinoblackjack.g_BJ_PLAYER, 1.0f);
		c_TBlackJack.m_Hit(c_TBlackJack.m_dealershand, bb_screen_casinoblackjack.g_BJ_DEALER, 1.0f);
		c_TBlackJack.m_Hit(c_TBlackJack.m_dealershand, bb_screen_casinoblackjack.g_BJ_DEALER, -1.0f);
		c_TBlackJack.m_turn = 1;
		c_TBlackJack.m_CheckPlayerScore();
	}

	/** The dealer's steps, as c_TBlackJack.m_Update takes them once the cards settle. */
	static void dealerPlays() {
		for (int i = 0; i < 10 && c_TBlackJack.m_turn == 2; i++) c_TBlackJack.m_DealersTurn();
	}

	@Test
	public void blackjackCountsAnAceAsOneOrElevenAndABustLosesTheStake() {
		hit("casino.btn_BlackJack");
		hit("blackjack.btn_Play");
		assertEquals(99, bank());
		deal(1, 6, 10, 7);
		assertEquals(7, c_TBlackJack.m_scr1);
		assertEquals(17, c_TBlackJack.m_scr2);
		stack(9);
		hit("blackjack.btn_Hit");
		c_TBlackJack.m_CheckPlayerScore();
		// 26 with the ace as eleven: only the hard 16 counts.
		assertEquals(16, c_TBlackJack.m_scr1);
		assertEquals(0, c_TBlackJack.m_scr2);
		assertEquals(1, c_TBlackJack.m_turn);
		stack(12);
		hit("blackjack.btn_Hit");
		c_TBlackJack.m_CheckPlayerScore();
		assertEquals(26, c_TBlackJack.m_scr1);
		assertEquals(3, c_TBlackJack.m_turn);
		assertEquals(2, c_TBlackJack.m_result);
		assertEquals(99, bank());
		// An ace and a picture card is blackjack, paid at once.
		hit("blackjack.btn_Play");
		deal(1, 13, 10, 7);
		assertEquals(1, c_TBlackJack.m_result);
		assertEquals(100, bank());
	}

	@Test
	public void blackjackDealerDrawsToSeventeenAndAWinPaysTwiceTheStake() {
		hit("casino.btn_BlackJack");
		hit("blackjack.btn_Play");
		deal(10, 9, 10, 6);
		hit("blackjack.btn_Hold");
		stack(2, 5);
		dealerPlays();
		// 16 draws, 18 stands.
		assertEquals(3, c_TBlackJack.m_dealershand.p_Size());
		assertEquals(18, c_TBlackJack.m_dscr1);
		assertEquals(1, c_TBlackJack.m_result);
		assertEquals(99 + 2, bank());
		// A soft 17 stands too, and a tie returns the stake.
		hit("blackjack.btn_Play");
		deal(10, 7, 1, 6);
		hit("blackjack.btn_Hold");
		dealerPlays();
		assertEquals(2, c_TBlackJack.m_dealershand.p_Size());
		assertEquals(0, c_TBlackJack.m_result);
		assertEquals(101, bank());
	}

	/** The ball comes to rest in the pocket of this number on a still wheel. */
	static void ballStopsOn(int number) {
		int pocket = 0;
		while (c_TRouletteWheel.m_PocketNum[pocket] != number) pocket++;
		c_TRoulette.m_wheel.m_fRot = 0.0f;
		c_TRoulette.m_wheel.m_fSpeed = 0.0f;
		c_TRoulette.m_roulball.m_fSpeed = 0.0f;
		c_TRoulette.m_roulball.m_fLineRot = (pocket + 0.6f) * c_TRoulette.m_CPOCKET_ANGLE;
		c_TRoulette.m_roulball.m_bStopped = 1;
		c_TRoulette.m_Update();
	}

	@Test
	public void rouletteStraightColourAndDozenBetsPayOnAKnownNumber() {
		hit("casino.btn_Roulette");
		hit("roulette.btn_Green");
		assertEquals(99, bank());
		ballStopsOn(0);
		assertEquals(99 + 18, bank());
		hit("roulette.btn_Red");
		ballStopsOn(1);
		assertEquals(116 + 2, bank());
		hit("roulette.btn_Seg1");
		ballStopsOn(1);
		assertEquals(117 + 3, bank());
		hit("roulette.btn_Seg2");
		ballStopsOn(1);
		assertEquals(119, bank());
	}

	/** Each reel is stopped by the clock on the symbol it rests at. */
	static void reelsStopOn(int... fruits) {
		c_TSlotStrip[] reels = {c_TScreen_Slots.m_slot1, c_TScreen_Slots.m_slot2, c_TScreen_Slots.m_slot3};
		for (int i = 0; i < 3; i++) {
			reels[i].m_yVel = 0.0f;
			reels[i].m_yPos1 = fruits[i] * (reels[i].m_reelH / reels[i].m_fruitCount);
		}
		later(3000);
		c_TScreen_Slots.m_Update();
	}

	@Test
	public void slotsPayAWinningLineAndNothingForALosingSpin() {
		hit("casino.btn_Slots");
		hit("slots.btn_Play");
		assertEquals(99, bank());
		reelsStopOn(7, 7, 7);
		assertEquals(99 + 7, bank());
		hit("slots.btn_Play");
		reelsStopOn(0, 1, 2);
		assertEquals(105, bank());
	}

	@Test
	public void racingPaysTheBetTimesTheWinnersOdds() {
		hit("casino.btn_StakeUp");
		hit("casino.btn_StakeUp");
		assertEquals(5, c_TScreen_Casino.m_bet);
		hit("casino.btn_Racing");
		hit("racing.SelectHorse2");
		hit("racing.btn_Race");
		assertEquals(95, bank());
		c_THorse.m_sortby = 1;
		c_THorse.m_runners.p_Sort3(false, null);
		c_THorse mine = c_THorse.m_runners.p_Get2(1);
		assertEquals(5, mine.m_betamount);
		// The race's last step, with the bet horse in front: it ends on the results screen.
		mine.m_x = 1000.0f;
		c_TRacing.m_toFinishLine = -1500;
		c_TRacing.m_Update();
		assertEquals("racingresults", c_TScreen.m_activescreen.m_name);
		assertEquals(95 + 5 * mine.m_odds, bank());
	}

	/** Turns up the first card and one that matches it or not, and lets the check run. */
	static void pick(boolean match) {
		c_TPair_Icon first = null, second = null;
		c_IDepEnumerator20 it = c_TPair_Icon.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_TPair_Icon icon = it.p_NextObject();
			if (first == null) first = icon;
			else if (second == null && (icon.m_imgId == first.m_imgId) == match) second = icon;
		}
		hit("pairs.btn_" + first.m_id);
		hit("pairs.btn_" + second.m_id);
		later(1300);
		c_TScreen_Pairs.m_Update();
	}

	@Test
	public void pairsRaisesTheRelationshipOnAMatchAndEndsAfterTwoMisses() {
		TScreenRelationships.buttonBoss();
		assertEquals("pairs", c_TScreen.m_activescreen.m_name);
		// The cards show, turn down and are shuffled before they take clicks.
		later(2100);
		c_TScreen_Pairs.m_Update();
		later(1100);
		c_TScreen_Pairs.m_Update();
		float boss = FreeStoryGlobals.g_player.p_GetRelationBoss();
		pick(true);
		assertTrue(FreeStoryGlobals.g_player.p_GetRelationBoss() > boss);

		TScreenRelationships.buttonBoss();
		later(2100);
		c_TScreen_Pairs.m_Update();
		later(1100);
		c_TScreen_Pairs.m_Update();
		boss = FreeStoryGlobals.g_player.p_GetRelationBoss();
		pick(false);
		assertEquals(1, c_TScreen_Pairs.m_turn);
		pick(false);
		assertEquals(boss, FreeStoryGlobals.g_player.p_GetRelationBoss(), 0.0f);
		assertNull(c_TScreen_Pairs.m_screen);
	}

	/** The text of the latest banner, as shown. */
	static String lastBanner() {
		String text = null;
		for (c_Node52 n = c_TQuickMessage.m_glist.p_FirstNode(); n != null; n = n.p_NextNode()) text = n.p_Value().m_message;
		return text;
	}

	@Test
	public void rouletteNamesTheNumberAndColourTheBallLandedOn() {
		hit("casino.btn_Roulette");
		hit("roulette.btn_Red");
		ballStopsOn(1);
		assertTrue(lastBanner().startsWith("1 RED "));
		hit("roulette.btn_Red");
		ballStopsOn(37);
		assertTrue(lastBanner().startsWith("00 GREEN "));
	}
}
