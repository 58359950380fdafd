package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The services as the game wires them at its start: billing through the social hub's Google
 * component (which answers unpaid here), the network state, and the fake interstitial's adverts.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private AndroidGame activity;

	@Before
	public void startTheGameInTheClassicLook() {
		activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		c_TPlayer.m_appearanceLook = 0;
		activity._view.onSurfaceCreated(null, null);
		for (int i = 0; i < 100 && c_GameEngine.m_gamestate != 2; i++) {
			frames(1);
		}
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(50));
			activity._view.onDrawFrame(null);
		}
	}

	@Test
	public void aBuxPurchaseThroughTheGoogleComponentEndsUnpaidWithNothingOwned() {
		EventListener events = EventListener.GetInstance();
		while (events.WasEventTriggered("flurry-purchase-failure")) {
			events.ConsumeEvent("flurry-purchase-failure");
		}
		c_ProductRegistry.m_GetWithSku("uk.seltedor.freestory.starbux_1.1").p_TryBuy();
		frames(1);
		assertEquals("uk.seltedor.freestory.starbux_1.1", events.GetStringValue("flurry-purchase-failure"));
		assertFalse(events.WasEventTriggered("flurry-purchase-success"));
		c_SocialHub hub = c_SocialHub.m_Instance2();
		assertFalse(hub.p_IsPurchaseInProgress());
		assertFalse(hub.p_HasPurchasedProduct("uk.seltedor.freestory.starbux_1"));
		assertFalse(hub.p_HasPurchasedProduct("uk.seltedor.freestory.unlockall"));
	}

	@Test
	public void theNetworkStateFollowsItsTweakWhenItChanges() {
		c_NetworkState state = c_NetworkState.m_Get();
		assertEquals(0, state.p_GetState());
		c_TweakValueFloat.m_Set("Network", "Status", 2.0f);
		assertEquals(2, state.p_GetState());
		c_TweakValueFloat.m_Set("Network", "Status", 1.0f);
		assertEquals(1, state.p_GetState());
	}

	@Test
	public void aFakeInterstitialAdvertClosesItAndOpensItsPlaceAndExitGoesToTheGameMenu() {
		// The start preloads the adverts; the offline ones point at places in the game.
		assertEquals("app|store|boots", c_TScreen_FakeInterstitial.m_adverts[7].m_navPath);
		// The adverts show during a career, which has a player.
		FreeStoryGlobals.g_player = new c_TPlayer().m_TPlayer_new();
		FreeStoryGlobals.g_player.m_date = c_TMyDate.m_Create(1, 1, 3);
		bb_sigui.g_HitGadget("fake-interstitial.OfflineAdvert3", "");
		assertEquals("bootshop", c_TScreen.m_activescreen.m_name);
		assertEquals(2, c_TScreen_BootShop.m_section);
		assertEquals("fake-interstitial", c_TScreen.m_previousScreenName);
		bb_sigui.g_HitGadget("fake-interstitial.Exit", "");
		assertEquals("gamemenu", c_TScreen.m_activescreen.m_name);
	}
}
