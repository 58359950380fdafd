/*
 * A tweak holding a colour. It is shown in a panel cloned from a shared template and saved as a
 * line containing the colour's hex string. The first constructor registers the value under a
 * category and name and marks it preallocated. m_Setup must run before p_Show so the template
 * exists. The static setters look the tweak up by category and name and return null.
 */
package uk.seltedor.freestory;

class c_TweakValueColour extends c_TweakValue
{
	c_GColour m_col = new c_GColour().m_GColour_new5();
	static c_GTemplate m_panelTemplate;

	public final c_TweakValueColour m_TweakValueColour_new(String t_cat, String t_ref) {
		super.m_TweakValue_new();
		c_Tweaks.m_GetOrAddCategory(t_cat).m_tweaks.p_Add8(t_ref, this);
		m_preallocated = true;
		return this;
	}

	public final c_TweakValueColour m_TweakValueColour_new2() {
		super.m_TweakValue_new();
		return this;
	}

	public static int m_Setup(c_GScreen t_scrn) {
		m_panelTemplate = c_GTemplate.m_CreateDurable(t_scrn, "COL", 0, 0);
		return 0;
	}

	public static c_TweakValueColour m_Set(String t_cat, String t_name, String t_col) {
		// Replaces m_col with a new colour object built from the string.
		bb_std_lang.as(c_TweakValueColour.class, c_Tweaks.m_Get2(t_cat, t_name)).m_col = new c_GColour().m_GColour_new(t_col);
		return null;
	}

	public static c_TweakValueColour m_Set2(String t_cat, String t_name, c_GColour t_col) {
		// Stores the caller's object itself, so later changes to it show in the tweak.
		bb_std_lang.as(c_TweakValueColour.class, c_Tweaks.m_Get2(t_cat, t_name)).m_col = t_col;
		return null;
	}

	public static c_TweakValueColour m_Set3(String t_cat, String t_name, String t_cat2, String t_name2) {
		// Keeps the first tweak's colour object and calls Clone4 on it with the second tweak's
		// colour, unlike m_Set2, which replaces the object.
		bb_std_lang.as(c_TweakValueColour.class, c_Tweaks.m_Get2(t_cat, t_name)).m_col.p_Clone4(bb_std_lang.as(c_TweakValueColour.class, c_Tweaks.m_Get2(t_cat2, t_name2)).m_col);
		return null;
	}

	public static c_TweakValueColour m_Get(String t_cat, String t_name) {
		return bb_std_lang.as(c_TweakValueColour.class, c_Tweaks.m_Get2(t_cat, t_name));
	}

	public final String p_SaveString() {
		return "   Colour:(" + m_name + p_VersionString() + "," + m_displayName + "," + m_col.p_ToString2() + ") TT:" + m_ToolTip;
	}

	public final c_GGadget p_Show() {
		// The gadget is built once and reused. Element 9 gets the colour only on that first build,
		// while the text elements refresh on every call.
		if(m_display == null) {
			m_display = m_panelTemplate.p_CloneDurable();
			m_display.p_SetElementColour2(9, m_col);
		}
		m_display.p_SetElementText(3, m_displayName);
		// hex string holds the colour channels two characters each
		String t_hexstring = m_col.p_ToString2();
		// For example, "FF8000C0" fills elements 10 to 13 with "FF", "80", "00" and "C0".
		m_display.p_SetElementText(10, bb_std_lang.slice(t_hexstring, 0, 2));
		m_display.p_SetElementText(11, bb_std_lang.slice(t_hexstring, 2, 4));
		m_display.p_SetElementText(12, bb_std_lang.slice(t_hexstring, 4, 6));
		m_display.p_SetElementText(13, bb_std_lang.slice(t_hexstring, 6, 8));
		return m_display;
	}

	/**
	 * A string tweak is parsed into the colour, another colour tweak is cloned, and any other kind
	 * resets the colour to white.
	 */
	public final int p_SetFrom(c_TweakValue t_tv) {
		c_TweakValueString t_tvs = bb_std_lang.as(c_TweakValueString.class,t_tv);
		if(t_tvs != null) {
			m_col.p_SetFromString(t_tvs.m_value);
		} else {
			c_TweakValueColour t_tvc = bb_std_lang.as(c_TweakValueColour.class,t_tv);
			if(t_tvc != null) {
				m_col.p_Clone4(t_tvc.m_col);
			} else {
				m_col.p_Clone4(c_GColour.m_White);
			}
		}
		return 0;
	}
}
