/*
 * Holds the game's active language as static state that the rest of the program reads: m_SetUp
 * picks a nation code, loads the tab-separated text table for it (falling back to English when the
 * file is empty) and keeps one column as the key-to-text map. It then calls m_SetupTokens, which
 * fills the vowel list and the token map. m_ReplaceTokens2 and the vowel checks read these, so
 * they only work after m_SetUp or m_SetupTokens has run. m_SetUp also sets the listener key, sets
 * up shop items and reloads the font glyphs for the chosen language.
 */
package uk.seltedor.freestory;

class c_TLocale {
	static c_StringMap21 m_mapLanguages;
	static int m_selectedLang;
	static c_StringStack m_upperLowerChars;
	static c_StringMap6 m_mapTokens;
	static String[] m_vowels;
	static int m_vowelsLength;
	
	public static String m_GetNationCode(int p_lang) {
		// Numbers 1 to 12 map to their codes, and any other value falls back to "en", so 0 or 13
		// both give English.
		return p_lang==1?"tr":p_lang==2?"br":p_lang==3?"it":p_lang==4?"es":p_lang==5?"pl":p_lang==6?"de":p_lang==7?"fr":p_lang==8?"pt":p_lang==9?"ru":p_lang==10?"ja":p_lang==11?"ko":p_lang==12?"ch":"en";
	}
	public static void m_ReloadGlyphsData() {
		// m_selectedLang starts at -1 until m_SetUp stores a nation, so nothing is loaded before a
		// language is chosen.
		if(m_selectedLang!=-1) {
			String p_nat=c_TLocale.m_GetNationCode(m_selectedLang);
			c_FontManagerFR.m_GetFR().p_ReadGlyphsDataFromFile("monkey://data/Fonts/Glyphs/"+p_nat+"_glyphs.bin");
		}
	}
	public static void m_SetupTokens(String p_loc) {
		// Replaces the token map on each call, so tokens from an earlier language do not remain.
		m_mapTokens=new c_StringMap6().m_StringMap_new();
		String[] p_okay=bb_std_lang.split(bb_app.g_LoadString("MyData/Languages/Tokens/"+p_loc+".txt"),"\n");
		
		p_okay=(String[])bb_std_lang.sliceArray(p_okay,1);
		// After the first slice, the vowel line is the first remaining line, split on tabs into
		// single entries that m_IsAVowel compares against.
		m_vowels=bb_std_lang.split(p_okay[0],"\t");
		m_vowelsLength=bb_std_lang.length(m_vowels);
		p_okay=(String[])bb_std_lang.sliceArray(p_okay,2);
		String[] bb_std_lang_newline_1=p_okay;
		int bb_std_lang_index_0=0;
		// The value is always taken from column 1 of each token line; column 0 is the key.
		int p_index=1;
		while(bb_std_lang_index_0<bb_std_lang.length(bb_std_lang_newline_1)) {
			String p_l=bb_std_lang_newline_1[bb_std_lang_index_0];
			bb_std_lang_index_0+=1;
			String[] p_elements=bb_std_lang.split(p_l,"\t");
			if(bb_std_lang.length(p_elements)>p_index) {
				m_mapTokens.p_Set9(p_elements[0],p_elements[p_index]);
			}else {
				bb_std_lang.print("Error in lang token file:"+p_l);
			}
		}
	}
	public static int m_SetUp(int p_nation,int p_gender) {
		String p_loc=c_TLocale.m_GetNationCode(p_nation);
		// Stored before m_ReloadGlyphsData at the end, which reads it to choose the glyph file.
		m_selectedLang=p_nation;
		// The key becomes the nation code plus "_f" for gender 1 or "_m" otherwise, for example
		// "it_f".
		c_TLocaleListener.m_key=p_loc;
		if(p_gender==1) {
			c_TLocaleListener.m_key+="_f";
		}else {
			c_TLocaleListener.m_key+="_m";
		}
		
		bb_various.g_Applog("TLocale.SetUp("+p_loc+")");
		m_mapLanguages=new c_StringMap21().m_StringMap_new();
		String[] p_lines=bb_std_lang.split(bb_app.g_LoadString("MyData/Languages/"+p_loc+".txt"),"\n");
		
		// An empty or blank-only file counts as missing, and the English table is used instead;
		// the token file then also comes from "en".
		if(p_lines.length==0 || p_lines.length==1 && p_lines[0].trim().length()==0) {
			p_lines=bb_std_lang.split(bb_app.g_LoadString("MyData/Languages/en.txt"),"\n");
			p_loc="en";
		}
		
		m_SetupTokens(p_loc);
		
		if(p_gender==1) {
			// Female text lives in its own column, so "fr" looks for a header named "fr_female".
			p_loc+="_female";
		}
		
		int p_index=0;
		String[] bb_std_lang_newline_0=bb_std_lang.split(p_lines[0],"\t");
		int bb_std_lang_index_0=0;
		while(bb_std_lang_index_0<bb_std_lang.length(bb_std_lang_newline_0)) {
			String p_column=bb_std_lang_newline_0[bb_std_lang_index_0];
			bb_std_lang_index_0+=1;
			if(p_column.trim().compareTo(p_loc.trim())==0) {
				bb_various.g_Applog(p_loc);
				break;
			}
			p_index+=1;
		}
		// If no header matches, the loop leaves p_index equal to the column count, and column 1 is
		// used instead.
		if(p_index>=bb_std_lang.length(bb_std_lang.split(p_lines[0],"\t"))) {
			p_index=1;
		}
		bb_std_lang.print("index="+String.valueOf(p_index));
		// Drops the header row so that only key/text rows are stored.
		p_lines=(String[])bb_std_lang.sliceArray(p_lines,1);
		String[] bb_std_lang_newline_1=p_lines;
		int bb_std_lang_index_1=0;
		while(bb_std_lang_index_1<bb_std_lang.length(bb_std_lang_newline_1)) {
			String p_line=bb_std_lang_newline_1[bb_std_lang_index_1];
			bb_std_lang_index_1+=1;
			String[] p_elements=bb_std_lang.split(p_line,"\t");
			// Rows too short to reach the chosen column are logged and skipped rather than stored.
			if(bb_std_lang.length(p_elements)>p_index) {
				m_mapLanguages.p_Set31(p_elements[0],new c_StringObject().m_StringObject_new3(p_elements[p_index]));
			}else {
				bb_std_lang.print("Error in lang file:"+p_line);
			}
		}
		
		bb_various.g_Applog("LangTest:"+bb_locale.g_GetLocaleText("Girlfriend"));
		c_TShopItem.m_SetUp(p_gender);
		m_ReloadGlyphsData();
		return 0;
	}
	public static void m_LoadUpperLowerChars() {
		
	}
	/**
	 * Uses Java's default-locale upper-casing.
	 */
	public static String m_ToUpper(String p_s) {
		return p_s.toUpperCase();
	}
	public static void m_ClearUpperLowerChars() {
		
	}
	public static boolean m_RequiresMyKeyboard(int p_lang) {
		// True for codes 10, 11 and 12 ("ja", "ko", "ch").
		return (p_lang==10 || p_lang==11 || p_lang==12);
	}
	public static String m_GetKeyboardChars(int p_lang) {
		bb_various.g_Applog("GetKeyboardChars:"+String.valueOf(p_lang));
		// The same 26 Latin letters are returned for every language.
		return "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	}
	public static int m_IsAVowel(String p_char) {
		int okay=-1;
		p_char=p_char.toLowerCase();
		// With an empty vowel list the loop never runs, okay stays -1 and the result is 0.
		for(int i=0;i<=m_vowelsLength-1;i=i+1) {
			okay=p_char.compareTo(m_vowels[i]);
			if(okay==0) {
				break;
			}
		}
		// Returns 1 when a vowel entry matched the lower-cased character, otherwise 0.
		return ((okay)==0)?1:0;
	}
	public static int m_IsAVowel2(int p_char) {
		return m_IsAVowel(String.valueOf((char)p_char));
	}
	public static String m_ReplaceTokens(String p_str,c_Node9 p_node) {
		// Walks the token tree with both children before the node, so every token in the map is
		// applied to the string once.
		if(p_node.m_left!=null) {
			p_str=m_ReplaceTokens(p_str,p_node.m_left);
		}
		if(p_node.m_right!=null) {
			p_str=m_ReplaceTokens(p_str,p_node.m_right);
		}
		String p_key=p_node.p_Key();
		// Matching runs on a lower-cased copy, so "<Ab>" in the text is found by the key "<ab>".
		int p_pos=p_str.toLowerCase().indexOf(p_key,0);
		while(p_pos>=0) {
			String p_replace="";
			// Before a vowel the key's own text is used, otherwise the token's value
			if(p_pos+p_key.length()>=p_str.length() || m_IsAVowel2(p_str.charAt(p_pos+p_key.length()))==0) {
				p_replace=p_node.p_Value();
			}else {
				p_replace=p_key;
			}
			// The first and last characters of the chosen text are cut off, then a space is added
			// unless it ends in an apostrophe.
			p_replace=bb_std_lang.slice(p_replace,1,p_replace.length()-1);
			if(!p_replace.endsWith("'")) {
				p_replace+=" ";
			}
			// If the text's second character differs from the key's, as with "<Ab>" against
			// "<ab>", the replacement's first letter is upper-cased to keep the capital.
			if(p_str.charAt(p_pos+1)!=p_key.charAt(1)) {
				p_replace=String.valueOf((char)p_replace.toUpperCase().charAt(0))+bb_std_lang.slice(p_replace,1);
			}
			p_str=bb_std_lang.slice(p_str,0,p_pos)+p_replace+bb_std_lang.slice(p_str,p_pos+p_key.length());
			// The search resumes at the start of the inserted text, so the replacement itself is
			// scanned again.
			p_pos=p_str.toLowerCase().indexOf(p_key,p_pos);
		}
		return p_str;
	}
	public static String m_ReplaceTokens2(String p_str) {
		// A string with both '<' and '>' goes through the token tree; any other string is returned
		// unchanged.
		if(p_str.indexOf("<",0)!=-1 && p_str.indexOf(">",0)!=-1) {
			return m_ReplaceTokens(p_str,m_mapTokens.m_root);
		}
		return p_str;
	}
}
