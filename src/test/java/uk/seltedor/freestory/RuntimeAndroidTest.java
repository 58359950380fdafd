/*
 * Runs a counting App on BBAndroidGame inside a Robolectric activity, and checks update rate,
 * suspend and resume, touch and back-key input, saved state and files. Before each test, startGame
 * resets the bb_app game and app globals and the graphics context, then starts the game. frames()
 * steps time by advancing the shadow clock 16 ms before each Frame call.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The Android runtime as the game's start uses it: frames, life cycle, input, state and files. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeAndroidTest {
	/**
	 * Counts each life-cycle callback; every one returns 0.
	 */
	static class CountingApp extends c_App {
		int created, updates, renders, suspends, resumes;
		public int p_OnCreate() { created++; return 0; }
		public int p_OnUpdate() { updates++; return 0; }
		public int p_OnRender() { renders++; return 0; }
		public int p_OnSuspend() { suspends++; return 0; }
		public int p_OnResume() { resumes++; return 0; }
	}

	Activity activity;
	BBAndroidGame game;
	CountingApp app;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		game = new BBAndroidGame(activity, new GLSurfaceView(activity));
		// Cleared so that no app from an earlier test stays registered.
		bb_app.g__app = null;
		bb_app.g__game = game;
		bb_graphics.g_context = new c_GraphicsContext().m_GraphicsContext_new();
		app = new CountingApp();
		app.m_App_new();
		game.StartGame();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Frame reads elapsed time from the clock, so without this advance no time would pass
			// between frames.
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			game.Frame();
		}
	}

	@Test
	public void framesUpdateAtTheUpdateRateAndRenderEveryFrame() {
		// At 20 updates per second, each update is 50 ms. Ten 16 ms frames cover 160 ms, and the
		// test expects 4 updates but a render on every frame.
		bb_app.g_SetUpdateRate(20);
		frames(10);
		assertEquals(1, app.created);
		assertEquals(4, app.updates);
		assertEquals(10, app.renders);
	}

	@Test
	public void aSuspendedGameGetsNoFramesUntilResumed() {
		// While suspended, Frame calls render nothing.
		game.SuspendGame();
		frames(2);
		assertEquals(0, app.renders);
		// One frame after resuming gives one render, and each of suspend and resume fires exactly
		// once.
		game.ResumeGame();
		frames(1);
		assertEquals(1, app.suspends);
		assertEquals(1, app.resumes);
		assertEquals(1, app.renders);
	}

	@Test
	public void touchesAndTheBackKeyReachTheGameAsTouchAndKey416() {
		// A touch goes down at (10, 20) as touch index 0; obtain takes down time, event time,
		// action, x, y and meta state.
		game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
		// The Android back key reaches the game as key code 416.
		game.onKey(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, bb_input.g_TouchDown(0));
		assertEquals(1, bb_input.g_TouchHit(0));
		assertEquals(20f, bb_input.g_TouchY(0), 0f);
		assertEquals(1, bb_input.g_KeyHit(416));
		frames(1);
		// A hit lasts one update; the touch stays down.
		assertEquals(0, bb_input.g_TouchHit(0));
		assertEquals(1, bb_input.g_TouchDown(0));
	}

	@Test
	public void stateAndTheAppsFilesPersist() throws Exception {
		// Saved state reads back as the same text.
		bb_app.g_SaveState("career=1");
		assertEquals("career=1", bb_app.g_LoadState());
		File dir = new File(activity.getFilesDir(), "saves");
		dir.mkdirs();
		FileWriter w = new FileWriter(new File(dir, "slot1.txt"));
		w.write("week 3");
		w.close();
		assertEquals(2, bb_filesystem.g_FileType("monkey://internal/saves"));
		assertArrayEquals(new String[] {"slot1.txt"}, bb_filesystem.g_LoadDir("monkey://internal/saves", false, false));
		assertEquals("week 3", bb_app.g_LoadString("monkey://internal/saves/slot1.txt"));
		bb_filesystem.g_DeleteFile("monkey://internal/saves/slot1.txt");
		assertEquals(0, bb_filesystem.g_FileType("monkey://internal/saves/slot1.txt"));
	}
}
