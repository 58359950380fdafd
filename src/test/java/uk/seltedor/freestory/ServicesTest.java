package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The services as the game wires them at its start: billing through the social hub's Google
 * component (which answers unpaid here), catalogues from the DLC server stand-in, the network
 * state, and the fake interstitial's adverts.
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
		// The new look's bux overlay picks the pack that covers the shortfall; Buy names its price,
		// which unpaid billing leaves blank.
		c_TPlayer.m_appearanceLook = 1;
		FreeStoryGlobals.g_player = new c_TPlayer().m_TPlayer_new();
		c_TweakValueFloat.m_Set("Menu", "BuxShort", 1.0f);
		c_ShopOverlay.m_CreateForBuxShop();
		bb_sigui.g_HitGadget("bootshop.btn_Buy", "");
		assertEquals("uk.seltedor.freestory.starbux_1.1", events.GetStringValue("flurry-purchase-failure"));
		assertFalse(events.WasEventTriggered("flurry-purchase-success"));
		c_SocialHub hub = c_SocialHub.m_Instance2();
		assertFalse(hub.p_IsPurchaseInProgress());
		assertFalse(hub.p_HasPurchasedProduct("uk.seltedor.freestory.starbux_1"));
		assertFalse(hub.p_HasPurchasedProduct("uk.seltedor.freestory.unlockall"));
	}

	private void serve(String name, String text) throws IOException {
		File file = new File(activity.getFilesDir(), "dlcserver/" + name);
		file.getParentFile().mkdirs();
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
	}

	@Test
	public void aRequestedCatalogueReachesItsListenerAndAFailureReachesItAsAFail() throws IOException {
		HatchAssets.m_server = "monkey://internal/dlcserver/";
		serve("Kit.txt", "// kit catalogue\r\nTWEAK_kit.txt\r\n\r\n");
		serve("TWEAK_kit.txt", "Category:(Kit)\n   Float:(Colour,Colour,7,1)\n");
		c_CatalogueManager.m_Get().p_DownloadAssets("Kit", false, 1.0f);
		frames(6);
		// The tweak listener marks the catalogue's files ready and loads its tweak file.
		assertEquals(2.0f, c_TweakValueFloat.m_Get("Catalogues", "Kit").m_value, 0.0f);
		assertEquals(7.0f, c_TweakValueFloat.m_Get("Kit", "Colour").m_value, 0.0f);
		c_CatalogueManager.m_Get().p_RequestCatalogue("Missing");
		frames(3);
		assertEquals(-1.0f, c_TweakValueFloat.m_Get("Catalogues", "Missing").m_value, 0.0f);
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
