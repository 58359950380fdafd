/*
 * Looks up text for a tag in a per-tag map under the current listener key, then in the language
 * map if that map exists. If neither has it, the tag is returned prefixed with @, so "title"
 * becomes "@title".
 */
package uk.seltedor.freestory;

class bb_locale {
	public static String g_GetLocaleText(String t_tag) {
		c_StringMap6 t_sm = c_TLocaleListener.m_map.p_Get(t_tag);
		String s;
		if (t_sm != null) {
			s = t_sm.p_Get(c_TLocaleListener.m_key);
		} else {
			c_StringObject t_str = null;
			if (c_TLocale.m_mapLanguages != null) {
				t_str = c_TLocale.m_mapLanguages.p_Get(t_tag);
			}
			s = t_str != null ? t_str.p_ToString2() : "@" + t_tag;
		}
		return s;
	}
}
