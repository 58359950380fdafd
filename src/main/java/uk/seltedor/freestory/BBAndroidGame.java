package uk.seltedor.freestory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The game on Android: the activity and its GameView, the game's files (monkey://data/ in the
 * assets, monkey://internal/ in the app's files), saved state, touch and key input.
 */
class BBAndroidGame extends BBGame {
	static BBAndroidGame _androidGame;
	Activity _activity;
	GLSurfaceView _view;
	IActivityResultCallback _activityResultCallback;

	/**
	 * Constructing a second instance replaces the one AndroidGame() returns; BBGame's constructor
	 * has already run by this point and set Game() to this same object.
	 */
	BBAndroidGame(Activity activity, GLSurfaceView view) {
		_androidGame = this;
		_activity = activity;
		_view = view;
	}

	static BBAndroidGame AndroidGame() {
		return _androidGame;
	}

	Activity GetActivity() {
		return _activity;
	}

	GLSurfaceView GetGameView() {
		return _view;
	}

	/**
	 * These are the view's current size in pixels, which is 0 until the view has been laid out.
	 */
	int GetDeviceWidth() {
		return _view.getWidth();
	}

	int GetDeviceHeight() {
		return _view.getHeight();
	}

	BBDisplayMode GetDesktopMode() {
		DisplayMetrics dm = _activity.getResources().getDisplayMetrics();
		return new BBDisplayMode(dm.widthPixels, dm.heightPixels);
	}

	BBDisplayMode[] GetDisplayModes() {
		// Android offers a single mode, the screen's own size, so the array always has exactly
		// that one entry.
		return new BBDisplayMode[] {GetDesktopMode()};
	}

	/**
	 * The asset name of a monkey://data/ path, or null for any other path.
	 */
	String PathToAssetPath(String path) {
		return path.startsWith("monkey://data/") ? path.substring(14) : null;
	}

	/**
	 * The file of a monkey://internal/ path in the app's files, or null for any other path.
	 */
	String PathToFilePath(String path) {
		return path.startsWith("monkey://internal/") ? _activity.getFilesDir() + "/" + path.substring(18) : null;
	}

	InputStream OpenInputStream(String path) {
		try {
			// URLs are tested first so they never reach the asset and file lookups below; the
			// caller owns the returned stream and has to close it.
			if (path.startsWith("http:") || path.startsWith("https:")) {
				return new java.net.URL(path).openStream();
			}
			String asset = PathToAssetPath(path);
			if (asset != null) return _activity.getAssets().open(asset);
			String file = PathToFilePath(path);
			// A path with neither scheme is opened exactly as given, so a plain absolute or
			// relative file path still works.
			return new FileInputStream(file != null ? file : path);
		} catch (IOException ex) {
			// Every read failure, including a missing asset, a missing file or a malformed URL,
			// comes back as null rather than as an exception.
			return null;
		}
	}

	Bitmap LoadBitmap(String path) {
		InputStream in = OpenInputStream(path);
		if (in == null) return null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// ARGB_8888 asks for full alpha and 8 bits a channel, rather than a smaller format the
		// decoder might pick.
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// decodeStream returns null for data it can't decode, so a null bitmap can also come from
		// a file that was read.
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
		try {
			// The stream is closed whatever the decode returned; an error while closing is
			// ignored.
			in.close();
		} catch (IOException ex) {
		}
		return bitmap;
	}

	String LoadState() {
		// An empty string means that no state has been saved yet.
		return _activity.getSharedPreferences("gxtkAppState", Context.MODE_PRIVATE).getString(".monkeystate", "");
	}

	void SaveState(String state) {
		SharedPreferences.Editor editor = _activity.getSharedPreferences("gxtkAppState", Context.MODE_PRIVATE).edit();
		editor.putString(".monkeystate", state);
		// commit writes synchronously, so the state is already stored when SaveState returns.
		editor.commit();
	}

	void OpenUrl(String url) {
		_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	void SetKeyboardEnabled(boolean enabled, boolean autoCaps) {
		// The base class records the flag that onKey checks before it turns keys into chars.
		super.SetKeyboardEnabled(enabled, autoCaps);
		InputMethodManager imm = (InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (enabled) {
			imm.showSoftInput(_view, 0);
		} else {
			// Hiding needs the view's window token, while showing takes the view itself.
			imm.hideSoftInputFromWindow(_view.getWindowToken(), 0);
		}
	}

	void SetActivityResultCallback(IActivityResultCallback callback) {
		_activityResultCallback = callback;
	}

	void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results arrive only while a callback is set; when none is set they are dropped.
		if (_activityResultCallback != null) _activityResultCallback.Update(requestCode, resultCode, data);
	}

	/**
	 * Each pointer is a touch index: down, up and move become touch events in view pixels.
	 */
	boolean onTouchEvent(MotionEvent event) {
		// getActionMasked strips the pointer bits from the action, and getActionIndex gives the
		// pointer that a down or up event is about.
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		synchronized (this) {
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
				// The pointer id, not its index, is the touch number, so a finger keeps the same
				// number when another finger lifts.
				TouchEvent(BBGameEvent.TouchDown, event.getPointerId(index), event.getX(index), event.getY(index));
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
				// Cancel is treated as a lift, so no touch stays held down when the system takes
				// the gesture away.
				TouchEvent(BBGameEvent.TouchUp, event.getPointerId(index), event.getX(index), event.getY(index));
			} else if (action == MotionEvent.ACTION_MOVE) {
				// A move event carries every pointer at once, so each of them is reported.
				for (int i = 0; i < event.getPointerCount(); i++) {
					TouchEvent(BBGameEvent.TouchMove, event.getPointerId(i), event.getX(i), event.getY(i));
				}
			}
		}
		// Always consumed, so the view keeps receiving the rest of the gesture.
		return true;
	}

	/**
	 * A key raises KeyDown and KeyUp with the runtime's key code (KeyCode): Back 416, letters
	 * 65-90, digits 48-57, Ctrl 17, Shift 16, Enter 13, the arrows 37-40. With the keyboard on,
	 * typed keys also come as chars: Enter 13, Delete 8, Escape 27, and the others as their unicode.
	 */
	boolean onKey(int keyCode, KeyEvent event) {
		synchronized (this) {
			int key = KeyCode(keyCode);
			boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
			if (key != 0) KeyEvent(down ? BBGameEvent.KeyDown : BBGameEvent.KeyUp, key);
			// Chars are sent only on key-down with the keyboard on, and never for Back; the return
			// value says whether the key was used, and dispatchKeyEvent passes an unused key on to
			// the activity.
			if (!_keyboardEnabled || !down || key == 416) return key != 0;
			// Keys with no character, such as the arrows, give 0 from getUnicodeChar and so send
			// no char event.
			int chr = keyCode == KeyEvent.KEYCODE_ENTER ? 13 : keyCode == KeyEvent.KEYCODE_DEL ? 8
				: keyCode == KeyEvent.KEYCODE_ESCAPE ? 27 : event.getUnicodeChar();
			if (chr != 0) KeyEvent(BBGameEvent.KeyChar, chr);
			return key != 0 || chr != 0;
		}
	}

	/**
	 * The runtime's code for an Android key (the desktop's virtual key codes), or 0 for none.
	 */
	static int KeyCode(int keyCode) {
		// Letter key codes are contiguous, so KEYCODE_C, which is KEYCODE_A plus 2, maps to 65 + 2
		// = 67, the code of 'C'.
		if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) return 65 + keyCode - KeyEvent.KEYCODE_A;
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) return 48 + keyCode - KeyEvent.KEYCODE_0;
		// Numpad digits map to 96-105, so numpad 5 gives 96 + 5 = 101.
		if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) return 96 + keyCode - KeyEvent.KEYCODE_NUMPAD_0;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: return 416;
			case KeyEvent.KEYCODE_DEL: return 8;
			case KeyEvent.KEYCODE_TAB: return 9;
			case KeyEvent.KEYCODE_ENTER: case KeyEvent.KEYCODE_NUMPAD_ENTER: return 13;
			case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
			case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
			case KeyEvent.KEYCODE_ESCAPE: return 27;
			case KeyEvent.KEYCODE_SPACE: return 32;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
			case KeyEvent.KEYCODE_SEMICOLON: return 186;
			case KeyEvent.KEYCODE_EQUALS: return 187;
			case KeyEvent.KEYCODE_COMMA: return 188;
			case KeyEvent.KEYCODE_MINUS: return 189;
			case KeyEvent.KEYCODE_PERIOD: return 190;
			case KeyEvent.KEYCODE_SLASH: return 191;
			case KeyEvent.KEYCODE_GRAVE: return 192;
			case KeyEvent.KEYCODE_LEFT_BRACKET: return 219;
			case KeyEvent.KEYCODE_BACKSLASH: return 220;
			case KeyEvent.KEYCODE_RIGHT_BRACKET: return 221;
			case KeyEvent.KEYCODE_APOSTROPHE: return 222;
		}
		// 0 marks an unmapped key, for which onKey sends no KeyDown or KeyUp.
		return 0;
	}
}
