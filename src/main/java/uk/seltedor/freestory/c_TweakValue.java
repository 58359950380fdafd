/*
 * Base for every tweak kind. It holds the name, display name, tooltip, visibility, save flag,
 * version and a dependency list. Subclasses supply SetFrom for copying and Show for a panel
 * gadget, and the static getters look values up through c_Tweaks.
 */
package uk.seltedor.freestory;

abstract class c_TweakValue
{
	boolean m_preallocated = false;
	boolean m_saveLocally = true;
	int m_version = 0;
	String m_name = "";
	String m_displayName = "";
	String m_ToolTip = "";
	boolean m_hidden = false;
	c_List3 m_dependencies = new c_List3().m_List_new();
	c_GGadget m_display = null;
	static boolean m_logging;

	public final c_TweakValue m_TweakValue_new() {
		return this;
	}

	/**
	 * For example, version 3 gives ".3" when version numbers are included in saves and an empty
	 * string otherwise; subclasses append it after the name.
	 */
	public final String p_VersionString() {
		return ((c_DebugPanel.m_includeVersionNumbersInSave)?"." + String.valueOf(m_version) : "");
	}

	public abstract int p_SetFrom(c_TweakValue t_tv);

	public String p_SaveString() {
		return "";
	}

	public abstract c_GGadget p_Show();

	public static c_TweakValue m_Get(String t_cat, String t_name) {
		return c_Tweaks.m_Get2(t_cat, t_name);
	}

	public static c_TweakValue m_Get2(c_TweakCategory t_tc, String t_name) {
		return c_Tweaks.m_Get(t_tc, t_name);
	}
}
