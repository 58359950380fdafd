package uk.seltedor.freestory;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * The platform game: it holds the app's delegate and drives it (start, suspend, resume, frames,
 * input), keeps time, and reads the game's files through OpenInputStream.
 */
abstract class BBGame {
	static BBGame _game;
	c_GameDelegate _delegate;
	boolean _keyboardEnabled;
	int _updateRate;
	long _nextUpdate;
	boolean _started;
	boolean _suspended;
	long _startMillis;

	BBGame() {
		_game = this;
		_startMillis = SystemClock.uptimeMillis();
	}

	static BBGame Game() {
		return _game;
	}

	void SetDelegate(c_GameDelegate delegate) {
		_delegate = delegate;
	}

	c_GameDelegate Delegate() {
		return _delegate;
	}

	void SetKeyboardEnabled(boolean enabled, boolean autoCaps) {
		_keyboardEnabled = enabled;
	}

	void SetUpdateRate(int hertz) {
		_updateRate = hertz;
		_nextUpdate = SystemClock.uptimeMillis();
	}

	int Millisecs() {
		return (int)(SystemClock.uptimeMillis() - _startMillis);
	}

	/**
	 * Year, month (1-12), day, hours, minutes, seconds and milliseconds, as far as date holds them.
	 */
	void GetDate(int[] date) {
		Calendar c = Calendar.getInstance();
		int[] now = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
			c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND)};
		System.arraycopy(now, 0, date, 0, Math.min(date.length, now.length));
	}

	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract BBDisplayMode[] GetDisplayModes();
	abstract BBDisplayMode GetDesktopMode();
	abstract String LoadState();
	abstract void SaveState(String state);
	abstract void OpenUrl(String url);
	abstract InputStream OpenInputStream(String path);

	/**
	 * The whole file, or null when it can't be read.
	 */
	byte[] LoadData(String path) {
		InputStream in = OpenInputStream(path);
		if (in == null) return null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		} catch (IOException ex) {
			try { in.close(); } catch (IOException e) { }
			return null;
		}
	}

	/**
	 * The file as UTF-8 text, or "" when it can't be read.
	 */
	String LoadString(String path) {
		byte[] data = LoadData(path);
		return data == null ? "" : new String(data, java.nio.charset.StandardCharsets.UTF_8);
	}

	void StartGame() {
		if (_started) return;
		_started = true;
		_delegate.StartGame();
	}

	void SuspendGame() {
		if (!_started || _suspended) return;
		_suspended = true;
		_delegate.SuspendGame();
	}

	void ResumeGame() {
		if (!_started || !_suspended) return;
		_suspended = false;
		_delegate.ResumeGame();
	}

	/**
	 * One frame: an update when the update rate says one is due, then a render.
	 */
	void Frame() {
		if (!_started || _suspended) return;
		long now = SystemClock.uptimeMillis();
		if (_updateRate == 0 || now >= _nextUpdate) {
			if (_updateRate != 0) _nextUpdate = Math.max(_nextUpdate + 1000 / _updateRate, now);
			_delegate.UpdateGame();
		}
		_delegate.RenderGame();
	}

	void KeyEvent(int event, int data) {
		if (_started) _delegate.KeyEvent(event, data);
	}

	void TouchEvent(int event, int data, float x, float y) {
		if (_started) _delegate.TouchEvent(event, data, x, y);
	}
}
