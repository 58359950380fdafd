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
			if (path.startsWith("http:") || path.startsWith("https:")) {
				return new java.net.URL(path).openStream();
			}
			String asset = PathToAssetPath(path);
			if (asset != null) return _activity.getAssets().open(asset);
			String file = PathToFilePath(path);
			return new FileInputStream(file != null ? file : path);
		} catch (IOException ex) {
			return null;
		}
	}

	Bitmap LoadBitmap(String path) {
		InputStream in = OpenInputStream(path);
		if (in == null) return null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
		try {
			in.close();
		} catch (IOException ex) {
		}
		return bitmap;
	}

	String LoadState() {
		return _activity.getSharedPreferences("gxtkAppState", Context.MODE_PRIVATE).getString(".monkeystate", "");
	}

	void SaveState(String state) {
		SharedPreferences.Editor editor = _activity.getSharedPreferences("gxtkAppState", Context.MODE_PRIVATE).edit();
		editor.putString(".monkeystate", state);
		editor.commit();
	}

	void OpenUrl(String url) {
		_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	void SetKeyboardEnabled(boolean enabled, boolean autoCaps) {
		super.SetKeyboardEnabled(enabled, autoCaps);
		InputMethodManager imm = (InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (enabled) {
			imm.showSoftInput(_view, 0);
		} else {
			imm.hideSoftInputFromWindow(_view.getWindowToken(), 0);
		}
	}

	void SetActivityResultCallback(IActivityResultCallback callback) {
		_activityResultCallback = callback;
	}

	void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (_activityResultCallback != null) _activityResultCallback.Update(requestCode, resultCode, data);
	}

	/**
	 * Each pointer is a touch index: down, up and move become touch events in view pixels.
	 */
	boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		synchronized (this) {
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
				TouchEvent(BBGameEvent.TouchDown, event.getPointerId(index), event.getX(index), event.getY(index));
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
				TouchEvent(BBGameEvent.TouchUp, event.getPointerId(index), event.getX(index), event.getY(index));
			} else if (action == MotionEvent.ACTION_MOVE) {
				for (int i = 0; i < event.getPointerCount(); i++) {
					TouchEvent(BBGameEvent.TouchMove, event.getPointerId(i), event.getX(i), event.getY(i));
				}
			}
		}
		return true;
	}

	/**
	 * Back is key 416. With the keyboard on, typed keys come as chars: Enter 13, Delete 8,
	 * Escape 27, and the others as their unicode.
	 */
	boolean onKey(int keyCode, KeyEvent event) {
		synchronized (this) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				KeyEvent(event.getAction() == KeyEvent.ACTION_DOWN ? BBGameEvent.KeyDown : BBGameEvent.KeyUp, 416);
				return true;
			}
			if (!_keyboardEnabled || event.getAction() != KeyEvent.ACTION_DOWN) return false;
			int chr = keyCode == KeyEvent.KEYCODE_ENTER ? 13 : keyCode == KeyEvent.KEYCODE_DEL ? 8
				: keyCode == KeyEvent.KEYCODE_ESCAPE ? 27 : event.getUnicodeChar();
			if (chr == 0) return false;
			KeyEvent(BBGameEvent.KeyChar, chr);
			return true;
		}
	}
}
