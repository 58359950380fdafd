package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The services the game calls: billing (which answers unpaid here). */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	@Before
	public void startGame() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new BBAndroidGame(activity, new GLSurfaceView(activity));
	}

	@Test
	public void aBuxPurchaseEndsUnpaidWithNothingOwned() {
		String bux = "uk.seltedor.freestory.starbux_1.1";
		GooglePlayBB billing = GooglePlayBB.GetInstance();
		billing.Setup("key", false, new String[] {bux}, new String[] {"uk.seltedor.freestory.unlockall"});
		billing.PurchaseItem(bux);
		assertTrue(EventListener.GetInstance().WasEventTriggered("flurry-purchase-failure"));
		assertFalse(EventListener.GetInstance().WasEventTriggered("flurry-purchase-success"));
		assertFalse(billing.IsPurchaseInProgress());
		assertFalse(billing.HasPurchased("uk.seltedor.freestory.starbux_1"));
		assertFalse(billing.HasPurchased("uk.seltedor.freestory.unlockall"));
		assertEquals("", billing.GetProductsDescription());
	}
}
