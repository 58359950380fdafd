/*
 * Screen page for a two-choice dilemma whose static helpers fill in and mark a dialog shell by
 * gadget name. p__Fact builds fresh instances and p__Pool hands back the static pool; activation
 * does nothing extra and shelving defers to the base screen.
 */
package uk.seltedor.freestory;

class c_APage_Dilemma extends c_GScreen {
	
	static c_APage_Dilemma m__pool;
	
	public final c_APage_Dilemma m_APage_Dilemma_new() {
		super.m_GScreen_new();
		return this;
	}
	
	@Override
	public final c_Instantiatable p__Pool() {
		return c_APage_Dilemma.m__pool;
	}
	
	@Override
	public final c_Instantiatable p__Fact() {
		return new c_APage_Dilemma().m_APage_Dilemma_new();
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
	 * Writes the title and both option texts into the named gadgets of the given shell.
	 */
	public static void m_SetupDilemma(String shell, String title, 
			String option1Text, String option2Text) {
		c_GGadget.m_CreateDisposable2(shell, "Title", 0, 0)
	    	.m_text.p_SetText(title);
    	c_GGadget.m_CreateDisposable2(shell, "Option1Text", 0, 0)
    		.m_text.p_SetText(option1Text);
     	c_GGadget.m_CreateDisposable2(shell, "Option2Text", 0, 0)
     		.m_text.p_SetText(option2Text);
	}
	
	/**
	 * Hides the option's Enabled state and shows either its Selected or NotSelected art. For num 2
	 * with selected true, it hides Option2Enabled and Option2NotSelected and shows
	 * Option2Selected.
	 */
	public static void m_ChosenDilemma(String shell, int num, boolean selected) {
		c_GGadget.m_CreateDisposable2(shell, "Option" + String.valueOf(num) + "Enabled", 0, 0).p_Hide();
		if (selected) {
			c_GGadget.m_CreateDisposable2(shell, "Option" + String.valueOf(num) + "NotSelected", 0, 0).p_Hide();
			c_GGadget.m_CreateDisposable2(shell, "Option" + String.valueOf(num) + "Selected", 0, 0).p_Show();
		} else {
			c_GGadget.m_CreateDisposable2(shell, "Option" + String.valueOf(num) + "Selected", 0, 0).p_Hide();
			c_GGadget.m_CreateDisposable2(shell, "Option" + String.valueOf(num) + "NotSelected", 0, 0).p_Show();
		}
	}	
}
