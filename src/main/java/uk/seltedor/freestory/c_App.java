package uk.seltedor.freestory;

/**
 * The application base: creating one makes it the running app and hands the platform game its
 * delegate, which calls these hooks. Each hook does nothing by default.
 */
class c_App {
	public final c_App m_App_new() {
		if (bb_app.g__app != null) {
			bb_std_lang.error("App has already been created");
		}
		bb_app.g__app = this;
		bb_app.g__delegate = new c_GameDelegate().m_GameDelegate_new();
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
		return this;
	}
	public int p_OnCreate() {
		return 0;
	}
	public int p_OnSuspend() {
		return 0;
	}
	public int p_OnResume() {
		return 0;
	}
	public int p_OnUpdate() {
		return 0;
	}
	public int p_OnRender() {
		return 0;
	}
	public int p_OnResize() {
		return 0;
	}
	public int p_MemoryWarning() {
		return 0;
	}
	public int p_OnClose() {
		return 0;
	}
}
