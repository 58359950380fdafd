package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The rules the career screens and the classic GUI rest on, played through the game's activity in
 * the classic look: taps and keys go to the view and the activity, and frames step the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private AndroidGame activity;

	@Before
	public void startTheGameInTheClassicLook() {
		activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		c_TPlayer.m_appearanceLook = 0;
		activity._view.onSurfaceCreated(null, null);
		for (int i = 0; i < 100 && c_GameEngine.m_gamestate != 2; i++) {
			frames(1);
		}
		frames(3);
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(50));
			activity._view.onDrawFrame(null);
		}
	}

	/** Touches the view where the virtual 640x960 display shows (vx, vy). */
	private void touch(int action, float vx, float vy) {
		c_VirtualDisplay d = c_VirtualDisplay.m_Display;
		float x = (vx - d.m_vwidth * 0.5f) * d.m_multi * d.m_vzoom + bb_app.g_DeviceWidth() * 0.5f;
		float y = (vy - d.m_vheight * 0.5f) * d.m_multi * d.m_vzoom + bb_app.g_DeviceHeight() * 0.5f;
		long now = android.os.SystemClock.uptimeMillis();
		activity._view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frames(2);
	}

	private void tap(float vx, float vy) {
		touch(MotionEvent.ACTION_DOWN, vx, vy);
		touch(MotionEvent.ACTION_UP, vx, vy);
	}

	private void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		frames(1);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(1);
	}

	private static String active() {
		return c_TScreen.m_activescreen.m_name;
	}

	@Test
	public void aScreenOpenedOverAnotherGoesBackToItByItsButtonOrTheBackKey() {
		LanguageScreen.setUpScreen();
		c_TScreen_SpecialEffect.m_SetUpScreen();
		frames(2);
		assertEquals("specialeffect", active());
		// A press that starts beside the back button (16..144) is no hit, though it lands near it.
		tap(160, 880);
		assertEquals("specialeffect", active());
		tap(80, 880);
		assertEquals("language", active());
		assertNull(c_TScreen_SpecialEffect.m_screen);

		c_TScreen_SpecialEffect.m_SetUpScreen();
		frames(2);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("language", active());
	}

	@Test
	public void aMessageGoesBackToTheScreenBeneathWithTheAnswerItsCallActsOn() {
		LanguageScreen.setUpScreen();
		TScreen_Message.SetUpScreen("Sure?", true, true, "CheckOverwriteSave", 0, "", "", 1, false, "", "", false);
		frames(2);
		assertEquals("message", active());
		tap(160, 880);
		assertEquals("language", active());
		assertEquals(0, TScreen_Message.returnstate);
		assertEquals("", TScreen_Message.callfunction);

		TScreen_Message.SetUpScreen("Restore?", true, true, "RestoreProducts", 0, "", "", 1, false, "", "", false);
		frames(2);
		tap(470, 880);
		assertEquals(1, TScreen_Message.returnstate);
		assertEquals("options", active());
	}

	@Test
	public void theNameBoxesRefuseAnEmptyName() {
		// The on-screen keyboard writes into a gadget of the screen the new GUI shows beneath it.
		c_ParseBuffer.m_sourceFileCache.p_Set28("TestScreen.uis", new c_SourceFile().m_SourceFile_new("TestScreen.uis", "Rect:(0,0,100,40) ref:Title\n"));
		c_GShell.m_Push("GameScreen", "TestScreen", false, false);
		c_TScreen_ChooseClub.m_CreateScreen();
		c_TScreen.m_SetActive("chooseclub", "GameScreen", "", false, false, 0);
		frames(2);
		tap(320, 200);
		c_FirstNameInputBox first = c_TScreen_ChooseClub.m_inp_NameF;
		assertEquals(1, first.m_gettinginput);
		key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1, first.m_gettinginput);
		key(KeyEvent.KEYCODE_R);
		key(KeyEvent.KEYCODE_O);
		key(KeyEvent.KEYCODE_Y);
		key(KeyEvent.KEYCODE_ENTER);
		assertEquals(0, first.m_gettinginput);
		assertEquals("roy", first.m_txt);

		// Entering the first name opens the keyboard on the second, which keeps it until it holds
		// a letter.
		assertSame(c_TScreen_ChooseClub.m_inp_NameL, KeyboardScreen.inputBox);
		c_GUIInterface.m_Get().p_HitGadget("keyboard.btn_Ok", "");
		assertEquals(1.0f, c_TweakValueFloat.m_Get("Keyboard", "Active").m_value, 0.0f);
		c_GUIInterface.m_Get().p_HitGadget("keyboard.btn_Space", "");
		c_GUIInterface.m_Get().p_HitGadget("keyboard.btn_Ok", "");
		assertEquals(1.0f, c_TweakValueFloat.m_Get("Keyboard", "Active").m_value, 0.0f);
		c_GUIInterface.m_Get().p_HitGadget("keyboard.btn_BackSpace", "");
		c_GUIInterface.m_Get().p_HitGadget("keyboard.btn_Char17", "");
		c_GUIInterface.m_Get().p_HitGadget("keyboard.btn_Char0", "");
		c_GUIInterface.m_Get().p_HitGadget("keyboard.btn_Ok", "");
		assertEquals(0.0f, c_TweakValueFloat.m_Get("Keyboard", "Active").m_value, 0.0f);
		assertEquals("ra", c_TScreen_ChooseClub.m_inp_NameL.m_txt);
	}

	@Test
	public void theLanguageListScrollsToTheSelectedRowWhichOkTakes() {
		c_TPlayer.m_opLanguage = 5;
		LanguageScreen.setUpScreen();
		frames(2);
		c_TTable list = LanguageScreen.tblLang;
		assertEquals(6, list.p_GetSelectedItem());
		assertEquals(5 * 88.0f, list.m_myoffy, 0.0f);
		// A drag scrolls the list twice as far as the finger moves.
		touch(MotionEvent.ACTION_DOWN, 320, 600);
		touch(MotionEvent.ACTION_MOVE, 320, 550);
		touch(MotionEvent.ACTION_UP, 320, 550);
		assertEquals(5 * 88.0f + 100.0f, list.m_myoffy, 0.0f);
		tap(470, 880);
		assertEquals(5.0f, c_TweakValueFloat.m_Get("Menu", "Language").m_value, 0.0f);
		assertEquals("options", active());
	}

	@Test
	public void theOptionsVolumeButtonNamesTheStoredVolume() {
		// OK on the language list keeps the language and opens the options; the stored volume 1
		// plays at half (options.btn_Volume sets it so), 2 at full, OK's own click too.
		for (String[] volume : new String[][] {{"1", "Low", "0.5"}, {"2", "High", "1.0"}}) {
			c_TPlayer.m_opVolume = Integer.parseInt(volume[0]);
			LanguageScreen.setUpScreen();
			frames(2);
			tap(470, 880);
			assertEquals("options", active());
			assertEquals(volume[1], c_TScreen_Options.m_btn_Volume.m_txt);
			assertEquals(Float.parseFloat(volume[2]), bb_audio.g_device.volumes[1], 0.0f);
		}
	}
}
