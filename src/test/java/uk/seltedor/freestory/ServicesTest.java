package uk.seltedor.freestory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The services the game calls: billing (which answers unpaid here) and catalogue downloads. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	static class Recorder implements c_CatalogueListener {
		List<String> calls = new ArrayList<String>();
		String[] files;
		boolean[] isNew;
		public int p_Priority() { return 0; }
		public int p_CatalogueIndexReady(String name, String[] files) { calls.add("index " + name); return 0; }
		public int p_CatalogueIndexFail(String name) { calls.add("index fail " + name); return 0; }
		public int p_CatalogueFilesReady(String name, String[] files, boolean[] isNew) {
			calls.add("files " + name);
			this.files = files;
			this.isNew = isNew;
			return 0;
		}
		public int p_CatalogueFilesFail(String name) { calls.add("files fail " + name); return 0; }
		public int p_CatalogueSafeModeFilesReady(String[] all) { calls.add("safe mode " + all.length); return 0; }
	}

	Activity activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		bb_app.g__game = new BBAndroidGame(activity, new GLSurfaceView(activity));
		c_PathStack.m_stacks = new c_Stack8().m_Stack_new();
		c_CatalogueManager.m_assetsPath = "monkey://internal/assets_service/";
	}

	static void write(File file, String text) throws IOException {
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
	}

	/** Steps the frames as the game engine does: the DLC service, then the catalogue manager. */
	static void frames(c_CatalogueManager manager, int n) {
		for (int i = 0; i < n; i++) {
			Hatch.m_Update();
			manager.p_Update();
		}
	}

	@Test
	public void aRequestedCatalogueIsDownloadedAndHandedToItsListener() throws IOException {
		File server = new File(activity.getCacheDir(), "dlcserver");
		server.mkdirs();
		write(new File(server, "Kit.txt"), "// kit catalogue\r\nTWEAK_kit.txt\r\n\r\nkit.png\n");
		write(new File(server, "TWEAK_kit.txt"), "Kit/Colour 1\n");
		write(new File(server, "kit.png"), "png");
		HatchAssets.m_server = server.getPath() + "/";
		c_CatalogueManager manager = new c_CatalogueManager().m_CatalogueManager_new();
		manager.p_Setup();
		Recorder listener = new Recorder();
		manager.p_AddListener(listener);
		manager.p_DownloadAssets("Kit", false, 100.0f);
		frames(manager, 6);
		assertEquals(List.of("index Kit", "files Kit"), listener.calls);
		assertArrayEquals(new String[] {"TWEAK_kit.txt", "kit.png"}, listener.files);
		assertArrayEquals(new boolean[] {true, true}, listener.isNew);
		assertTrue(new File(activity.getFilesDir(), "assets_service/kit.png").exists());
		// A catalogue the server lacks now fails alone: the manager is past safe mode.
		manager.p_RequestCatalogue("Missing");
		frames(manager, 2);
		assertEquals("index fail Missing", listener.calls.get(2));
	}

	@Test
	public void aFailureBeforeAnySuccessEntersSafeModeWithTheFilesAlreadyThere() throws IOException {
		File assets = new File(activity.getFilesDir(), "assets_service");
		assets.mkdirs();
		write(new File(assets, "old.png"), "png");
		HatchAssets.m_server = new File(activity.getCacheDir(), "noserver").getPath() + "/";
		c_CatalogueManager manager = new c_CatalogueManager().m_CatalogueManager_new();
		manager.p_Setup();
		Recorder listener = new Recorder();
		manager.p_AddListener(listener);
		manager.p_DownloadAssets("Kit", false, 100.0f);
		frames(manager, 3);
		assertEquals(List.of("index Kit", "files Kit", "safe mode 1", "files Kit"), listener.calls);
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
