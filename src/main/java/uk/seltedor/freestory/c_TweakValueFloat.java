/*
 * A numeric tweak whose stored m_value passes through its dependency list, an optional clamp and a
 * scale to give the value that readers get. The first constructor registers the tweak under a
 * category and name. m_Setup must run before p_Show to build the shared panel template. Save
 * strings include min and max only when they differ, which matches the rule in p_Output that equal
 * bounds mean no clamping.
 */
package uk.seltedor.freestory;

class c_TweakValueFloat extends c_TweakValue
{
	static c_GGadget m_panelTemplate;
	float m_value = 0.0f;
	float m_scale = 1.0f;
	float m_min = 0.0f;
	float m_max = 0.0f;

	public static c_TweakValueFloat m_Get(String t_cat, String t_name) {
		return bb_std_lang.as(c_TweakValueFloat.class, c_Tweaks.m_Get2(t_cat, t_name));
	}

	public static c_TweakValueFloat m_Get2(c_TweakCategory t_tc, String t_name) {
		return bb_std_lang.as(c_TweakValueFloat.class, c_Tweaks.m_Get(t_tc, t_name));
	}

	public final c_TweakValueFloat m_TweakValueFloat_new(String t_cat, String t_ref) {
		super.m_TweakValue_new();
		c_Tweaks.m_GetOrAddCategory(t_cat).m_tweaks.p_Add8(t_ref, this);
		m_preallocated = true;
		return this;
	}

	public final c_TweakValueFloat m_TweakValueFloat_new2() {
		super.m_TweakValue_new();
		return this;
	}

	/**
	 * Each dependency's Modify receives the previous result in list order, so the order matters;
	 * with no dependencies the raw value is returned.
	 */
	public final float p_ModifiedValue() {
		float t_baseValue = m_value;
		c_Node18 t_node = m_dependencies.p_FirstNode();
		while(t_node != null) {
			t_baseValue = t_node.p_Value().p_Modify(t_baseValue);
			t_node = t_node.p_NextNode();
		}
		return t_baseValue;
	}

	/**
	 * Clamping happens before scaling: a value of 12 with min 0, max 10 and scale 0.5 gives 10 ×
	 * 0.5 = 5.
	 */
	public float p_Output() {
		// equal min and max means the value is unbounded
		return ((m_min == m_max)?p_ModifiedValue() * m_scale : bb_math2.g_Clamp2(p_ModifiedValue(), m_min, m_max) * m_scale);
	}

	public static int m_Setup(c_GScreen t_scrn) {
		m_panelTemplate = c_GGadget.m_CreateDurable(t_scrn, "FV", 0, 0);
		return 0;
	}

	public static c_TweakValueFloat m_Set(String t_cat, String t_name, float t_val) {
		// Writes only m_value; dependencies, clamping and scaling still apply when the value is
		// read through p_Output.
		bb_std_lang.as(c_TweakValueFloat.class, c_Tweaks.m_Get2(t_cat, t_name)).m_value = t_val;
		return null;
	}

	public c_GGadget p_Show() {
		if(m_display == null) {
			m_display = m_panelTemplate.p_CloneDurable();
		}
		if(m_dependencies.p_Count() > 0) {
			// The casts truncate, so an m_value of 7.9 with a modified value of 12.4 shows "7
			// (12)".
			m_display.p_SetElementText(7, String.valueOf((int)m_value) + " (" + String.valueOf((int)p_ModifiedValue()) + ")");
		} else {
			m_display.p_SetElementText(7, String.valueOf((int)m_value));
		}
		m_display.p_SetElementText(3, m_displayName);
		return m_display;
	}

	public String p_SaveString() {
		return ((m_min != m_max)?"   Float:(" + m_name + p_VersionString() + "," + m_displayName + "," + String.valueOf(m_value) + "," + String.valueOf(m_scale) + "," + String.valueOf(m_min) + "," + String.valueOf(m_max) + ") TT:" + m_ToolTip : "   Float:(" + m_name + p_VersionString() + "," + m_displayName + "," + String.valueOf(m_value) + "," + String.valueOf(m_scale) + ") TT:" + m_ToolTip);
	}

	/**
	 * Copies only m_value: from a string tweak through MathUtils evaluation, from a float tweak
	 * directly, and as 0 from anything else. The scale, bounds and dependencies are left as they
	 * are.
	 */
	public final int p_SetFrom(c_TweakValue t_tv) {
		c_TweakValueString t_tvs = bb_std_lang.as(c_TweakValueString.class,t_tv);
		if(t_tvs != null) {
			m_value = c_MathUtils.m_EvalFloat2(t_tvs.m_value, 0);
		} else {
			c_TweakValueFloat t_tvf = bb_std_lang.as(c_TweakValueFloat.class,t_tv);
			if(t_tvf != null) {
				m_value = t_tvf.m_value;
			} else {
				m_value = 0.0f;
			}
		}
		return 0;
	}
}
