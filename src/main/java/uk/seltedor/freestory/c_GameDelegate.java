/*
 * StartGame has to run first, because every other method except MemoryWarning uses the device
 * fields that StartGame fills. After that the platform calls in for update, render, suspend and
 * resume, and each call is passed to the app between the device steps it needs.
 */
package uk.seltedor.freestory;

/**
 * Connects the platform game to the app: it makes the graphics, audio and input devices when the
 * game starts, and passes frames, input and life-cycle calls on to bb_app.g__app.
 */
class c_GameDelegate {
	gxtkGraphics m__graphics;
	gxtkAudio m__audio;
	c_InputDevice m__input;
	public final c_GameDelegate m_GameDelegate_new() {
		return this;
	}
	public final void StartGame() {
		m__graphics = new gxtkGraphics();
		bb_graphics.g_SetGraphicsDevice(m__graphics);
		m__audio = new gxtkAudio();
		bb_audio.g_SetAudioDevice(m__audio);
		m__input = new c_InputDevice().m_InputDevice_new();
		bb_input.g_SetInputDevice(m__input);
		// The three devices are registered before OnCreate is called, so the app's create code
		// already has graphics, audio and input in place.
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame() {
		bb_app.g__app.p_OnSuspend();
		// The app is told of the suspend before audio stops, and ResumeGame restarts audio before
		// the app resumes, which is the reverse order.
		m__audio.Suspend();
	}
	public final void ResumeGame() {
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	public final void UpdateGame() {
		bb_app.g_ValidateDeviceWindow(true);
		// Input is opened before OnUpdate and closed after it, so the app's update reads input
		// from within that bracket.
		m__input.p_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();
	}
	public final void RenderGame() {
		bb_app.g_ValidateDeviceWindow(true);
		// When BeginRender returns zero, the whole frame is skipped and OnRender is not called at
		// all.
		if (m__graphics.BeginRender() != 0) {
			bb_graphics.g_BeginRender();
			bb_app.g__app.p_OnRender();
			bb_graphics.g_EndRender();
			m__graphics.EndRender();
		}
	}
	public final void MemoryWarning() {
		bb_app.g__app.p_MemoryWarning();
	}
	public final void KeyEvent(int event, int data) {
		m__input.p_KeyEvent(event, data);
	}
	public final void TouchEvent(int event, int data, float x, float y) {
		m__input.p_TouchEvent(event, data, x, y);
	}
	public final void DiscardGraphics() {
		m__graphics.DiscardGraphics();
	}
}
