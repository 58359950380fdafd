/*
 * A named group of tweak values, keyed by tweak name, with a flag for whether changes are saved
 * locally. p_Get reads a tweak as a float through its Output, and p_CloneFrom copies values from
 * another category by matching names.
 */
package uk.seltedor.freestory;

class c_TweakCategory
{
	c_StringMap13 m_tweaks;
	String m_name = "";
	boolean m_saveLocally = true;

	public c_TweakCategory() {
		m_tweaks = new c_StringMap13().m_StringMap_new();
	}

	public final c_TweakValue p_SafeGet(String t_s) {
		return m_tweaks.p_Get(t_s);
	}

	public final c_TweakCategory m_TweakCategory_new(String t_s) {
		m_name = t_s;
		return this;
	}

	public final c_TweakCategory m_TweakCategory_new2() {
		return this;
	}

	public final String p_SaveString() {
		return "Category:(" + m_name + ")";
	}

	/**
	 * The name must refer to a float tweak, because the cast result is dereferenced without a
	 * check.
	 */
	public final float p_Get(String t_name) {
		c_TweakValueFloat t_t = bb_std_lang.as(c_TweakValueFloat.class,m_tweaks.p_Get(t_name));
		return t_t.p_Output();
	}

	/**
	 * Only tweaks present in both categories are updated, matched by each source value's m_name
	 * rather than its map key; source tweaks missing here are ignored.
	 */
	public final int p_CloneFrom(c_TweakCategory t_cat) {
		c_NodeEnumerator2 t_enum = t_cat.m_tweaks.p_ObjectEnumerator();
		while(t_enum.p_HasNext()) {
			c_Node15 t_tv = t_enum.p_NextObject();
			c_TweakValue t_mtv = m_tweaks.p_Get(t_tv.p_Value().m_name);
			if(t_mtv != null) {
				t_mtv.p_SetFrom(t_tv.p_Value());
			}
		}
		return 0;
	}
}
