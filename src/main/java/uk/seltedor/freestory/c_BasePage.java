/*
 * Base page whose hooks do nothing: Pump3 returns the same page and progress is always allowed.
 */
package uk.seltedor.freestory;

class c_BasePage {
	int m_type = 0;

public c_BasePage() {
}

public final c_BasePage m_BasePage_new() {
	return this;
}

public c_BasePage p_Pump3() {
	return this;
}

public void p_ForcePageChange(int t_dir) {
}

public boolean p_CanProgress(int t_dir) {
	return true;
}

}
