/*
 * Training-selection page whose static helpers change the look of buttons found by name in a
 * shell; pooling and lifecycle follow the base screen.
 */
package uk.seltedor.freestory;

class c_APage_SelectTraining extends c_GScreen {

	static c_APage_SelectTraining m__pool;
	
	public final c_APage_SelectTraining m_APage_SelectTraining_new() {
		super.m_GScreen_new();
		return this;
	}
	
	@Override
	public final c_Instantiatable p__Pool() {
		return c_APage_SelectTraining.m__pool;
	}
	
	@Override
	public final c_Instantiatable p__Fact() {
		return new c_APage_SelectTraining().m_APage_SelectTraining_new();
	}
	
	@Override
	public final int p_OnActive() {
		return 0;
	}
	
	@Override
	public final int p_Shelve() {
		super.p_Shelve();
		return 0;
	}
	
	/**
	 * A selected button is left as it is; an unselected one shows its Unselected sub-gadget and
	 * hides Enabled.
	 */
	public static void m_SelectedTraining(String shell, String buttonName, boolean selected) {
		c_GGadget gadg = c_GGadget.m_CreateDisposable2(shell, buttonName, 0, 0);
		if (!selected) {
			gadg.p_CreateDisposableSubGadget("Unselected", 0, 0).p_Show();
			gadg.p_CreateDisposableSubGadget("Enabled", 0, 0).p_Hide();
		}
	}

	/**
	 * Swaps the button's Enabled sub-gadget for its Disabled one.
	 */
	public static void m_DisableButton(String shell, String buttonName) {
		c_GGadget gadg = c_GGadget.m_CreateDisposable2(shell, buttonName, 0, 0);
		gadg.p_CreateDisposableSubGadget("Enabled", 0, 0).p_Hide();
		gadg.p_CreateDisposableSubGadget("Disabled", 0, 0).p_Show();
	}
}
