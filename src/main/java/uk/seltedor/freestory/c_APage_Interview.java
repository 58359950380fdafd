/*
 * Interview page that works like a dilemma page but with three options: static helpers write the
 * title and option texts into a shell and mark which option was chosen. Instances come from
 * p__Fact, p__Pool returns the static pool, and activation and shelving add nothing beyond the
 * base screen.
 */
package uk.seltedor.freestory;

class c_APage_Interview extends c_GScreen {
	
	static c_APage_Interview m__pool;
	
	public final c_APage_Interview m_APage_Interview_new() {
		super.m_GScreen_new();
		return this;
	}
	
	@Override
	public final c_Instantiatable p__Pool() {
		return c_APage_Interview.m__pool;
	}
	
	@Override
	public final c_Instantiatable p__Fact() {
		return new c_APage_Interview().m_APage_Interview_new();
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
	
	public static void m_SetupInterview(String shell, String title, 
			String option1Text, String option2Text, String option3Text) {
		c_GGadget.m_CreateDisposable2(shell, "Title", 0, 0)
	    	.m_text.p_SetText(title);
    	c_GGadget.m_CreateDisposable2(shell, "Option1Text", 0, 0)
    		.m_text.p_SetText(option1Text);
     	c_GGadget.m_CreateDisposable2(shell, "Option2Text", 0, 0)
     		.m_text.p_SetText(option2Text);
     	c_GGadget.m_CreateDisposable2(shell, "Option3Text", 0, 0)
    		.m_text.p_SetText(option3Text); 
     }
	
	/**
	 * num picks the option's gadget names; for example, 3 targets Option3Enabled, Option3Selected
	 * and Option3NotSelected. The Enabled state is always hidden, then the selected or unselected
	 * art is shown.
	 */
	public static void m_ChosenOption(String shell, int num, boolean selected) {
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
