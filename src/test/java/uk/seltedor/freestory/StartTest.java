package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start: Android (here Robolectric) creates the game's activity, which runs bbInit and bbMain.
 * Robolectric draws on no GL surface, so this plays the GL thread's part: it makes the surface
 * once, then draws one frame every 16 ms of the clock; -Dframes=N sets how many (300 by default).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void gameStartsFromItsActivityAndRunsItsScreens() {
		ShadowLog.stream = System.out;
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		AndroidGame.GameView view = activity._view;
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, view.getWidth(), view.getHeight());
		int frames = Integer.getInteger("frames", 300);
		for (int i = 0; i < frames; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			view.onDrawFrame(null);
		}
		// 2: set-up is done and the screens run.
		assertEquals(2, c_GameEngine.m_gamestate);
	}
}
