/*
 * Localises a string by checking the DLC map first, then the main map, and otherwise returns the
 * input prefixed with @, so "hello" becomes "@hello".
 */
package uk.seltedor.freestory;

class bb_localelistener {
	public static String g_Localise(String t_from) {
		c_StringMap6 t_dlcLine = c_GLocaleListener.m_dlcmap.p_Get(t_from);
		String s;
		if (t_dlcLine != null) {
			s = t_dlcLine.p_Get(c_GLocaleListener.m_key);
		} else {
			c_StringObject t_mainline = c_GLocaleListener.m_mainmap.p_Get(t_from);
			s = t_mainline != null ? t_mainline.p_ToString2() : "@" + t_from;
		}
		return s;
	}

}
