/*
 * Converts the first six hex characters of a string into red, green and blue values and sets the
 * graphics colour with them; strings shorter than six characters are ignored.
 */
package uk.seltedor.freestory;

class c_ColourUtils{
	public static int m_SetHexColour(String t_col){
		if(t_col.length()>=6){
			// Each pair is high digit times 16 plus low digit, so "ff8000" gives 255, 128, 0.
			int t_r=c_StringUtils.m_CharHexToDecimal(t_col.charAt(0))*16;
			t_r+=c_StringUtils.m_CharHexToDecimal(t_col.charAt(1));
			int t_g=c_StringUtils.m_CharHexToDecimal(t_col.charAt(2))*16;
			t_g+=c_StringUtils.m_CharHexToDecimal(t_col.charAt(3));
			int t_b=c_StringUtils.m_CharHexToDecimal(t_col.charAt(4))*16;
			t_b+=c_StringUtils.m_CharHexToDecimal(t_col.charAt(5));
			bb_graphics.g_SetColor(t_r,t_g,t_b,0);
		}
		return 0;
	}
}
