/*
 * Extends a float tweak value so it can register itself in a named category, display through a
 * clone of a shared template, and save as a Var line. m_Setup must run before the first p_Show
 * that finds m_display null, because p_Show clones m_panelTemplate.
 */
package uk.seltedor.freestory;

class c_GameVariable extends c_TweakValueFloat {
	/**
	 * Adds this value under varname in category name, which is created if absent, and marks it
	 * preallocated.
	 */
	public final c_GameVariable m_GameVariable_new(String name, String varname) {
		super.m_TweakValueFloat_new2();
		c_Tweaks.m_GetOrAddCategory(name).m_tweaks.p_Add8(varname, this);
		m_preallocated = true;
		return this;
	}
	public final c_GameVariable m_GameVariable_new2() {
		super.m_TweakValueFloat_new2();
		return this;
	}
	static c_GTemplate m_panelTemplate;
	public static int m_Setup(c_GScreen gs) {
		m_panelTemplate = c_GTemplate.m_CreateDurable(gs,"GV",0,0);
		return 0;
	}
	@Override
	public final c_GGadget p_Show() {
		if (m_display == null) {
			m_display = c_GameVariable.m_panelTemplate.p_CloneDurable();
		}
		return super.p_Show();
	}
	public static c_GameVariable m_Get(String tcName, String name) {
		return bb_std_lang.as(c_GameVariable.class, c_Tweaks.m_Get2(tcName, name));
	}
	public static c_GameVariable m_Get2(c_TweakCategory tc, String name) {
		return bb_std_lang.as(c_GameVariable.class, c_Tweaks.m_Get(tc, name));
	}
	@Override
	public final String p_SaveString() {
		// Example: name "speed", display name "Speed", value 1.5 and scale 1.0 give "
		// Var:(speed" + version + ",Speed,1.5,1.0) TT:" + tooltip.
		return "   Var:(" + m_name + p_VersionString() + "," + m_displayName + "," + String.valueOf(m_value) + "," + String.valueOf(m_scale) + ") TT:" + m_ToolTip;
	}
}
