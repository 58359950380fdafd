package uk.seltedor.freestory;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The user of the jobs' tests. It starts the game as the README's start does (Robolectric builds
 * AndroidGame, the surface is made, then a frame every 16 ms of the clock) and acts only as a user
 * does: touches through the view at places of the virtual 640x960 screen, keys through the
 * activity. What the game prints is kept in log().
 */
class User {
	static final PrintStream CONSOLE = System.out;

	final AndroidGame activity;
	final AndroidGame.GameView view;
	final ByteArrayOutputStream log = new ByteArrayOutputStream();
	long downTime;

	/** Starts the game and draws frames until its set-up is done and its first page shows. */
	User() {
		System.setOut(new PrintStream(new OutputStream() {
			@Override public void write(int b) {
				CONSOLE.write(b);
				log.write(b);
			}
			@Override public void write(byte[] b, int off, int len) {
				CONSOLE.write(b, off, len);
				log.write(b, off, len);
			}
		}, true));
		activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		view = activity._view;
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, view.getWidth(), view.getHeight());
		for (int i = 0; i < 600 && c_GameEngine.m_gamestate != 2; i++) frames(1);
		frames(10);
	}

	/** Draws n frames, 16 ms apart. */
	User frames(int n) {
		for (int i = 0; i < n; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			view.onDrawFrame(null);
		}
		return this;
	}

	/** Draws frames until the book's page is no longer turning (at most 10 s of frames). */
	User settle() {
		for (int i = 0; i < 600 && !(c_TScreen_BookEngine.m_currentPage instanceof c_DraggablePage); i++) frames(1);
		return frames(2);
	}

	void touch(int action, float vx, float vy) {
		c_VirtualDisplay d = c_VirtualDisplay.m_Display;
		float x = (vx - d.m_vwidth * 0.5f) * d.m_multi * d.m_vzoom + view.getWidth() * 0.5f;
		float y = (vy - d.m_vheight * 0.5f) * d.m_multi * d.m_vzoom + view.getHeight() * 0.5f;
		if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at a virtual point: down for a few frames, then up. */
	User tap(float vx, float vy) {
		touch(MotionEvent.ACTION_DOWN, vx, vy);
		frames(3);
		touch(MotionEvent.ACTION_UP, vx, vy);
		return frames(3);
	}

	/** A swipe from one virtual point to another, moving over ten frames. */
	User swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(2);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		return frames(2);
	}

	/** Taps the middle of the button that shows and sends the event with the param. */
	User tap(String event, String param) {
		return tap(event, param, "");
	}

	/** Taps the middle of the button that shows the words and sends the event with the param (a list's row). */
	User tap(String event, String param, String words) {
		c_Gel b = button(event, param, words);
		if (b == null) throw new AssertionError("no button shows for " + event + " " + param + " " + words);
		float lx = b.p_Width() * 0.5f - b.m_hx, ly = b.p_Height() * 0.5f - b.m_hy;
		c_GMatrix m = b.m_bakedTrans;
		return tap(m.m_x + lx * m.m_ix + ly * m.m_jx, m.m_y + lx * m.m_iy + ly * m.m_jy);
	}

	/** The visible gel that sends the event with the param when clicked, in the top screens. */
	static c_Gel button(String event, String param) {
		return button(event, param, "");
	}

	static c_Gel button(String event, String param, String words) {
		c_Gel found = null;
		boolean shown = false;
		for (c_Node3 n = c_GShell.m_shellList.p_FirstNode(); n != null; n = n.p_NextNode()) {
			c_GScreen s = c_GShell.m_GetCurrent(n.p_Value());
			if (shown && s != null) found = button(s.m_root, event, param, words, found);
			// The shells before GameScreen hold pages being preloaded or turned, which do not show.
			shown |= n.p_Value().equals("TurningPageSetup");
		}
		return found;
	}

	/** The last visible gel under g, in drawing order, that sends the event and shows the words (rows made by code too). */
	static c_Gel button(c_Gel g, String event, String param, String words, c_Gel found) {
		if (g.p_IsHidden() == 1) return found;
		if (sends(g.m_doodad, event, param) && (words.isEmpty() || StoryJobsTest.shows(g, words))) found = g;
		for (c_Gel c = (c_Gel) g.m_child; c != null; c = (c_Gel) c.m_rsib) {
			found = button(c, event, param, words, found);
			if (c.m_rsib == g.m_child) break;
		}
		return found;
	}

	static boolean sends(c_Doodad d, String event, String param) {
		if (d == null) return false;
		if (d instanceof c_Click && d.m_exps[0].p_AsString().equals(event) && d.m_exps[1].p_AsString().equals(param)) return true;
		if (d instanceof c_Branch && (sends(((c_Branch) d).m_trueChain, event, param) || sends(((c_Branch) d).m_falseChain, event, param))) return true;
		return sends(d.m_chain, event, param);
	}

	/** A key pressed and released through the activity. */
	User key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(1);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		return frames(2);
	}

	/** Keys held together (e.g. Ctrl and C): pressed in turn, then released in reverse. */
	User keys(int... keyCodes) {
		for (int k : keyCodes) activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, k));
		frames(1);
		for (int i = keyCodes.length - 1; i >= 0; i--) activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCodes[i]));
		return frames(2);
	}

	/** Types lower-case letters, digits and ':' (Shift and ';') on the device's keyboard. */
	User type(String text) {
		for (char c : text.toCharArray()) {
			if (c == ':') keys(KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_SEMICOLON);
			else key(Character.isDigit(c) ? KeyEvent.KEYCODE_0 + c - '0' : KeyEvent.KEYCODE_A + c - 'a');
		}
		return this;
	}

	/** All the game has printed since the start. */
	String log() {
		return log.toString();
	}
}
