/*
 * Stores a colour with per-channel mix factors and converts it to and from hex text. Apart from
 * the empty constructor, which keeps the field defaults, every constructor ends in p_Set21,
 * directly or through p_SetFromString or p_Clone4. The other operations overwrite this colour in
 * place from one or two others. m_dissolve is shared by all instances and feeds only p_Dissolve.
 */
package uk.seltedor.freestory;

/**
 * A colour value: red, green and blue from 0 to 255, alpha from 0 to 1, and a mix factor per
 * channel from 0 to 1. Mixing a colour into another lerps between the mixing colour itself (mix 0)
 * and the product of the two (mix 1). As text it is hex "RRGGBB", "RRGGBBAA", or "RRGGBBAA" followed
 * by the four mix bytes; a leading '#' is skipped, and absent alpha and mix read as FF.
 */
class c_GColour{
	float m_r=255.0f;
	float m_g=255.0f;
	float m_b=255.0f;
	float m_a=1.0f;
	float m_rMix=1.0f;
	float m_gMix=1.0f;
	float m_bMix=1.0f;
	float m_aMix=1.0f;
	static c_GColour m_White;
	static float m_dissolve;
	public final c_GColour m_GColour_new(String t_s){
		p_SetFromString(t_s);
		return this;
	}
	public final c_GColour m_GColour_new2(int[] t_chars,int t_start,int t_end){
		p_SetFromChars(t_chars,t_start,t_end);
		return this;
	}
	public final c_GColour m_GColour_new3(float t_r,float t_g,float t_b,float t_a){
		p_Set21(t_r,t_g,t_b,t_a,1.0f,1.0f,1.0f,1.0f);
		return this;
	}
	public final c_GColour m_GColour_new4(c_GColour t_c){
		p_Clone4(t_c);
		return this;
	}
	public final c_GColour m_GColour_new5(){
		return this;
	}
	public final int p_Set21(float t_r,float t_g,float t_b,float t_a,float t_rMix,float t_gMix,float t_bMix,float t_aMix){
		m_r=t_r;
		m_g=t_g;
		m_b=t_b;
		m_a=t_a;
		m_rMix=t_rMix;
		m_gMix=t_gMix;
		m_bMix=t_bMix;
		m_aMix=t_aMix;
		return 0;
	}
	/**
	 * Same values as the field defaults. X.p_Mix of this colour leaves X's channels as they were,
	 * e.g. red gives Lerp(255, X.r, 1) = X.r.
	 */
	public final int p_SetIdentity(){
		return p_Set21(255.0f,255.0f,255.0f,1.0f,1.0f,1.0f,1.0f,1.0f);
	}
	public final int p_Clone4(c_GColour t_c){
		return p_Set21(t_c.m_r,t_c.m_g,t_c.m_b,t_c.m_a,t_c.m_rMix,t_c.m_gMix,t_c.m_bMix,t_c.m_aMix);
	}
	public static int m_ValidChar(int t_c){
		// 1 for the ASCII hex digits 0-9, A-F and a-f, otherwise 0.
		return (t_c>=48 && t_c<=57 || t_c>=65 && t_c<=70 || t_c>=97 && t_c<=102)?1:0;
	}
	/**
	 * Unknown names give opaque white; all results are eight digits, so parsing them leaves every
	 * mix at 1.
	 */
	public static String m_HexFromName(String t_name){
		if(t_name.equals("red")){
			return "FF0000FF";
		}
		if(t_name.equals("green")){
			return "00FF00FF";
		}
		if(t_name.equals("blue")){
			return "0000FFFF";
		}
		return "FFFFFFFF";
	}
	/**
	 * A pair past the end reads as 255, e.g. "FF800" at offset 4. A non-hex pair throws
	 * NumberFormatException from Integer.parseInt.
	 */
	static int m_Byte(String t_s,int t_at){
		return t_s.length()>=t_at+2?Integer.parseInt(t_s.substring(t_at,t_at+2),16):255;
	}
	public final int p_SetFromString(String t_s){
		if(t_s.startsWith("#")){
			t_s=t_s.substring(1);
		}
		// "#FF8000" gives r 255, g 128, b 0, alpha 255/255 = 1 and all mixes 1.
		return p_Set21(m_Byte(t_s,0),m_Byte(t_s,2),m_Byte(t_s,4),m_Byte(t_s,6)/255.0f,
			m_Byte(t_s,8)/255.0f,m_Byte(t_s,10)/255.0f,m_Byte(t_s,12)/255.0f,m_Byte(t_s,14)/255.0f);
	}
	public final int p_SetFromChars(int[] t_chars,int t_start,int t_end){
		// The ints are code points, and t_end is exclusive.
		return p_SetFromString(new String(t_chars,t_start,t_end-t_start));
	}
	static String m_Hex(float t_v){
		// Rounds, then clamps to 0..255: 300 gives "FF", 127.6 gives "80".
		return String.format("%02X",Math.max(0,Math.min(255,Math.round(t_v))));
	}
	public final String p_ToString2(){
		// Alpha 0.5 writes 127.5 rounded to "80", which reads back as 128/255, so round trips are
		// not exact.
		String t_s=m_Hex(m_r)+m_Hex(m_g)+m_Hex(m_b)+m_Hex(m_a*255.0f);
		if(m_rMix!=1.0f || m_gMix!=1.0f || m_bMix!=1.0f || m_aMix!=1.0f){
			t_s=t_s+m_Hex(m_rMix*255.0f)+m_Hex(m_gMix*255.0f)+m_Hex(m_bMix*255.0f)+m_Hex(m_aMix*255.0f);
		}
		return t_s;
	}
	public final int p_Dissolve(c_GColour t_c){
		p_Clone4(t_c);
		m_a*=m_dissolve;
		return 0;
	}
	public final int p_Mix(c_GColour t_c){
		// This colour is the base and t_c's mixes pick the blend. Base r 200 with t_c r 100: the
		// product is 78.4, so mix 0.5 gives 89.2. This colour's own mixes stay unchanged.
		m_r=bb_functions.g_Lerp(t_c.m_r,m_r*t_c.m_r/255.0f,t_c.m_rMix);
		m_g=bb_functions.g_Lerp(t_c.m_g,m_g*t_c.m_g/255.0f,t_c.m_gMix);
		m_b=bb_functions.g_Lerp(t_c.m_b,m_b*t_c.m_b/255.0f,t_c.m_bMix);
		m_a=bb_functions.g_Lerp(t_c.m_a,m_a*t_c.m_a,t_c.m_aMix);
		return 0;
	}
	public final int p_InvMix(c_GColour t_c){
		// Roles swap: this colour's value holds at mix 0 and its own mixes are used; t_c only
		// supplies the multiplier.
		m_r=bb_functions.g_Lerp(m_r,m_r*t_c.m_r/255.0f,m_rMix);
		m_g=bb_functions.g_Lerp(m_g,m_g*t_c.m_g/255.0f,m_gMix);
		m_b=bb_functions.g_Lerp(m_b,m_b*t_c.m_b/255.0f,m_bMix);
		m_a=bb_functions.g_Lerp(m_a,m_a*t_c.m_a,m_aMix);
		return 0;
	}
	public final int p_LerpCol(c_GColour t_from,c_GColour t_to,float t_t){
		// The mix factors of this colour are kept; p_LerpColMix also blends them.
		m_r=bb_functions.g_Lerp(t_from.m_r,t_to.m_r,t_t);
		m_g=bb_functions.g_Lerp(t_from.m_g,t_to.m_g,t_t);
		m_b=bb_functions.g_Lerp(t_from.m_b,t_to.m_b,t_t);
		m_a=bb_functions.g_Lerp(t_from.m_a,t_to.m_a,t_t);
		return 0;
	}
	public final int p_LerpColMix(c_GColour t_from,c_GColour t_to,float t_t){
		p_LerpCol(t_from,t_to,t_t);
		m_rMix=bb_functions.g_Lerp(t_from.m_rMix,t_to.m_rMix,t_t);
		m_gMix=bb_functions.g_Lerp(t_from.m_gMix,t_to.m_gMix,t_t);
		m_bMix=bb_functions.g_Lerp(t_from.m_bMix,t_to.m_bMix,t_t);
		m_aMix=bb_functions.g_Lerp(t_from.m_aMix,t_to.m_aMix,t_t);
		return 0;
	}
	public final int p_Saturate(c_GColour t_c,float t_amount){
		p_Clone4(t_c);
		// Alpha and mixes come from t_c. For pure red the grey is 76.2, so amount 0.5 gives r
		// 165.6, g 38.1, b 38.1. An amount above 1 pushes past t_c, with no clamp.
		float t_grey=t_c.m_r*0.299f+t_c.m_g*0.587f+t_c.m_b*0.114f;
		m_r=bb_functions.g_Lerp(t_grey,t_c.m_r,t_amount);
		m_g=bb_functions.g_Lerp(t_grey,t_c.m_g,t_amount);
		m_b=bb_functions.g_Lerp(t_grey,t_c.m_b,t_amount);
		return 0;
	}
	public final float p_Distance(c_GColour t_c){
		float t_dr=m_r-t_c.m_r;
		float t_dg=m_g-t_c.m_g;
		float t_db=m_b-t_c.m_b;
		// Alpha is scaled to the channel range, and mixes are ignored; opaque black to white is
		// 441.7.
		float t_da=(m_a-t_c.m_a)*255.0f;
		return (float)Math.sqrt(t_dr*t_dr+t_dg*t_dg+t_db*t_db+t_da*t_da);
	}
}
