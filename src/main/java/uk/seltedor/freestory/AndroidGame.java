package uk.seltedor.freestory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's activity, its launcher. It makes the GameView and the game, runs the program's
 * bbInit and bbMain, and passes the activity's life cycle, keys and results to the game. The
 * GameView's renderer starts the game when its surface is made and steps one frame a draw.
 */
public class AndroidGame extends Activity {
	GameView _view;
	BBAndroidGame _game;

	public static class GameView extends GLSurfaceView implements GLSurfaceView.Renderer {
		BBAndroidGame _game;

		public GameView(Context context) {
			super(context);
			setRenderer(this);
			setFocusableInTouchMode(true);
		}

		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			synchronized (_game) {
				// A surface made again after a pause has lost the textures of the old one.
				if (_game._started) _game.Delegate().DiscardGraphics();
				_game.StartGame();
			}
		}

		public void onSurfaceChanged(GL10 gl, int width, int height) {
		}

		public void onDrawFrame(GL10 gl) {
			synchronized (_game) {
				_game.Frame();
			}
		}

		public boolean onTouchEvent(MotionEvent event) {
			return _game.onTouchEvent(event);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_view = new GameView(this);
		setContentView(_view);
		_game = new BBMonkeyGame(this, _view);
		_view._game = _game;
		FreeStoryGlobals.bbInit();
		FreeStoryGlobals.bbMain();
	}

	@Override
	public void onPause() {
		super.onPause();
		synchronized (_game) {
			_game.SuspendGame();
		}
		_view.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		_view.onResume();
		synchronized (_game) {
			_game.ResumeGame();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		synchronized (_game) {
			if (_game._started) _game.Delegate().MemoryWarning();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return _game.onKey(event.getKeyCode(), event) || super.dispatchKeyEvent(event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		_game.onActivityResult(requestCode, resultCode, data);
	}
}
