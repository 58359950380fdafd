/*
 * A c_Language is a string map of command parsers and is also a c_BufferParsable itself, while its
 * static members drive script loading. m_ParseFileUsingBuffer loads a source file or reuses a
 * cached one, runs c_ParseBuffer over it and checks afterwards that the origin and root stacks are
 * back where they started. Commands call m_ParseParamsFromBuffer to split their parameters and
 * pick up optional tags into the shared m_got_ fields, which the caller must read before the next
 * call overwrites them. Errors reach the disc log through m_ParseError.
 */
package uk.seltedor.freestory;

class c_Language extends c_StringMap10 implements c_BufferParsable {

	static int m_Flags;

	String[] m_exts = bb_std_lang.emptyStringArray;
	c_LanguageConverter m_compressor = null;
	
	/**
	 * Each extension in es is entered in the static m_extensions table with this language as its
	 * value, so that table must already exist.
	 */
	public final c_Language m_Language_new(String[] es) {
		super.m_StringMap_new();
		for (int i=0; i<bb_std_lang.length(es); i++) {
			m_extensions.p_Set14(es[i], this);
		}
		m_exts = es;
		return this;
	}
	
	public final c_Language m_Language_new2() {
		super.m_StringMap_new();
		return this;
	}
	
	static c_StringMap11 m_extensions;
	
	static c_Stack17 m_languageStack;
	
	static boolean m_strictparsing;
	
	static boolean m_suppressErrors;
	
	/**
	 * Logs the most detailed context it has: with a last-used parse source, the file name and line
	 * index, the message and the current line; in parse-buffer mode, the message and the buffer
	 * stack; otherwise only the message. m_suppressErrors silences all three cases.
	 */
	public static int m_ParseError(String err) {
		if (!m_suppressErrors) {
			if (c_Parsing.m_lastUsed != null) {
				bb_disclog.g_DiscLog(c_Parsing.m_lastUsed.m_name + ":" + String.valueOf(c_Parsing.m_lastUsed.m_lineIndex));
				bb_disclog.g_DiscLog("UISCRIPT ERROR: " + err);
				bb_disclog.g_DiscLog(c_Parsing.m_lastUsed.p_CurrentLine());
			}
			else if (c_GScreen.m_USE_PARSEBUFFER) {
				bb_disclog.g_DiscLog("UISCRIPT ERROR: " + err);
				bb_disclog.g_DiscLog(c_ParseBuffer.m_GetStack());
			}
			else {
				bb_disclog.g_DiscLog("ERROR: " + err);
			}
		}
		return 0;
	}
	
	// push the language onto the stack
	public static int m_Push(c_Language language) {
		m_languageStack.p_Push49(language);
		return 0;
	}
	
	/**
	 * The cache is bypassed only when both c_GShell.m_reparseOnResume and m_devMode are true. On a
	 * miss the text is loaded from the resolved path but cached under the bare file name.
	 */
	public static boolean m_ParseFileUsingBuffer(String file, String parentpath) {
		boolean parsed = false;
		String fullpath = c_GScreen.m_screensPath.p_FindFile(file);
		
		c_SourceFile sf = null;
		if (!parsed && (!c_GShell.m_reparseOnResume || !c_GShell.m_devMode)) {
			sf = c_ParseBuffer.m_sourceFileCache.p_Get(file);
		}
		if (sf == null) {
			String s = bb_app.g_LoadString(fullpath);
			sf = (new c_SourceFile()).m_SourceFile_new(file, s); 
			c_ParseBuffer.m_sourceFileCache.p_Set28(file, sf);
		}
		
		// An empty source returns false without parsing. The stack depths are saved first so that
		// unbalanced origins or braces can be reported, and such a file still counts as parsed.
		if (sf.m_source.length() != 0) {
			int originstackSize = c_SceneFactory.m_originstack;
			int rootStackSize = c_SceneFactory.m_rootStackTop;
			c_ParseBuffer.m_PushSourceFile(sf, 0, 0, null, 1);
			c_ParseBuffer.m_Go();
			c_ParseBuffer.m_PopSourceFile();
			if (originstackSize != c_SceneFactory.m_originstack) {
				m_ParseError("File " + file + " has mismatched Push/Pop Origins");
			}
			if (rootStackSize != c_SceneFactory.m_rootStackTop) {
				m_ParseError("File " + file + " has mismatched {}");
			}
			// Clears the per-file state so that tagged gels, the doodad target and any pending
			// branch do not carry over into the next file.
			for (int i=0; i<bb_std_lang.length(c_SceneFactory.m_taggedGels); i++) {
				c_SceneFactory.m_taggedGels[i] = null;
			}
			c_SceneFactory.m_gelForDoodads = null;
			c_ParseBranch.m_PendingBranch = null;
			parsed = true;
		}
		
		return parsed;
	}
	
	// pop the language off the stack
	public static int m_Pop() {
		m_languageStack.p_Pop();
		return 0;
	}

	boolean m_logUnparsedLines = true;
	
	/**
	 * Reads a constant of the form (name) or (name=value) starting at m_at; the line must contain
	 * '(' and ')', because the scans do not check for the end. An existing bare name is reset to
	 * 0. In every other case the node points at offset m_constunp in m_constvals, and the value's
	 * characters are copied there with a 0 terminator. For example, with m_constunp at 10, (W=ab)
	 * stores 'a','b',0 at 10..12 and leaves m_constunp at 13, while a new bare name gets an empty
	 * value.
	 */
	@Override
	public final int p_Parse(String word) {
		String source = c_ParseBuffer.m_source;
		int at = c_ParseBuffer.m_at;
		int c = (int) source.charAt(at);
		while (c != (int) '(') {
			at += 1;
			c = (int) source.charAt(at);
		}
		at += 1;
		int cname = at;
		while (c != (int) '=' && c != (int) ')') {
			at += 1;
			c = (int) source.charAt(at);
		}
		c_Node14 n = c_ParseBuffer.m_consts.p_GetNodeMatchingAt(source, cname);
		
		if (c == (int) ')' && n != null) {
			n.p_SetValue(0);
			c_ParseBuffer.m_at = at;
			c_ParseBuffer.m_NextLine();
		}
		else {
			if (n == null) {
				n = c_ParseBuffer.m_consts.p_SetGetNode(bb_std_lang.slice(source, cname, at), 0);
			}
			int unp = c_ParseBuffer.m_constunp;
			n.p_SetValue(unp);
			int[] buff = c_ParseBuffer.m_constvals;
			if (c == (int) '=') {
				at += 1;
				c = (int) source.charAt(at);
			}
			while (c != (int) ')') {
				buff[unp] = c;
				unp += 1;
				at += 1;
				c = (int) source.charAt(at);
			}
			buff[unp] = 0;
			c_ParseBuffer.m_constunp = unp + 1;
			c_ParseBuffer.m_at = at;
			c_ParseBuffer.m_NextLine();
		}
		return 0;
	}

	/**
	 * These fields hold the results of the latest m_ParseParamsFromBuffer call.
	 */
	static float m_got_scale;
	static float m_got_lowscale;
	static String m_got_ref;
	static String m_got_pack;
	static String m_got_vol;
	static String m_got_packcol;
	static boolean m_got_hide;
	static boolean m_got_soft;
	static int m_got_simple;

	static boolean m_pauseParsing;
	
	/**
	 * Throws after logging when fewer than mandatoryMinimum parameters are found, or when the
	 * minimum is 1 and the first parameter is empty. Each bit of extras enables one tag search: 1
	 * $HIDE, 2 ref:, 4 Scale:/Low:, 8 Pack:, 16 Volatile:, 8 and 16 together Volpack:, 32
	 * SIMPLE/NOTRIM, 64 SOFT.
	 */
	public static String[] m_ParseParamsFromBuffer(int mandatoryMinimum, int extras, String sep) {
		c_ParseBuffer.m_ExpandLine2(true);
		
		String params[] = c_StringUtils.m_ParseParamsFromBuffer(sep);
		
		if (bb_std_lang.length(params) < mandatoryMinimum ||
				(mandatoryMinimum == 1 && params[0].length() == 0)) {
			m_ParseError("Too few parameters! Command needs at least " + String.valueOf(mandatoryMinimum));
			throw(new ThrowableObject());
		}
		
		m_got_hide = false;
		if ((extras & 1) != 0) {
			int at = c_ParseBuffer.m_FindUnparsed("$HIDE");
			m_got_hide = (at >= 0);
			if (m_got_hide) {
				c_ParseBuffer.m_parse = at + 5;	// remove hide from processing
			}
		}
		
		// Unlike the other outputs, m_got_ref is reset only when bit 2 is set, so without that bit
		// the previous value stays.
		if ((extras & 2) != 0) {
			int at = c_ParseBuffer.m_FindUnparsed("ref:");
			if (at >= 0) {
				m_got_ref = bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, at + 4, c_ParseBuffer.m_endparse);
			}
			else {
				m_got_ref = bb_gui_consts.g_emptyString;
			}
		}
		
		m_got_soft = false;
		if ((extras & 64) != 0) {
			int at = c_ParseBuffer.m_FindUnparsed("SOFT");
			if (at >= 0) {
				m_got_soft = true;
				c_ParseBuffer.m_parse = at + 4;
			}
		}
		
		m_got_simple = 0;
		// m_got_simple is 1 for SIMPLE, 2 for NOTRIM and 0 for neither; NOTRIM is looked for only
		// when SIMPLE is absent.
		if ((extras & 32) != 0) {
			int at = c_ParseBuffer.m_FindUnparsed("SIMPLE");
			if (at >= 0) {
				m_got_simple = 1;
				c_ParseBuffer.m_parse = at + 6;
			}
			else {
				at = c_ParseBuffer.m_FindUnparsed("NOTRIM");
				if (at >= 0) {
					m_got_simple = 2;
					c_ParseBuffer.m_parse = at + 6;
				}
			}
		}
		
		// Scale defaults to 1 and Low to half of Scale, so Scale:3 without Low: gives 1.5. m_parse
		// moves to the bracket where the float parse stopped before Low: is searched.
		m_got_scale = 1.0F;
		m_got_lowscale = 0.5F;
		if ((extras & 4) != 0) {
			int at = c_ParseBuffer.m_parse;
			int gp = c_ParseBuffer.m_FindUnparsed("Scale:");
			if (gp >= 0) {
				m_got_scale = c_MathUtils.m_ParseFloat2(c_ParseBuffer.m_activeBuff, gp+6, c_ParseBuffer.m_endparse);
				at = c_MathUtils.m_closingBracket;
				m_got_lowscale = (m_got_scale * (float) 0.5);
			}
			c_ParseBuffer.m_parse = at;
			gp = c_ParseBuffer.m_FindUnparsed("Low:");
			if (gp >= 0) {
				m_got_lowscale = c_MathUtils.m_ParseFloat2(
						c_ParseBuffer.m_activeBuff, gp + 4, c_ParseBuffer.m_endparse);
			}
		}
		if (c_ParseCategory.m_currentcat != null) {
			m_got_pack = c_ParseCategory.m_currentcat.m_packName;
		}
		else {
			m_got_pack = bb_gui_consts.g_emptyString;
		}
		m_got_packcol = bb_gui_consts.g_emptyString;
		m_got_vol = bb_gui_consts.g_emptyString;
		int gp;
		// Volpack:sfx:ui splits at the first colon, giving volume sfx and pack ui; with no colon,
		// or one at the very start, both take the whole text.
		if ((extras & 8) != 0 && (extras & 16) != 0) {
			gp = c_ParseBuffer.m_FindUnparsed("Volpack:");
			if (gp >= 0) {
				m_got_pack = bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, gp + 8, c_ParseBuffer.m_endparse);
				int c = m_got_pack.indexOf(":", 0);
				if (c > 0) {
					m_got_vol = bb_std_lang.slice(m_got_pack, 0, c);
					m_got_pack = bb_std_lang.slice(m_got_pack, c + 1);
				}
				else {
					m_got_vol = m_got_pack;
				}
			}
		}
		// Pack: and Volatile: are searched after Volpack:, so either one overrides the matching
		// half.
		if ((extras & 8) != 0) {
			gp = c_ParseBuffer.m_FindUnparsed("Pack:");
			if (gp >= 0) {
				m_got_pack = bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, gp + 5, c_ParseBuffer.m_endparse);
			}
			else {
				gp = c_ParseBuffer.m_FindUnparsed("PackCol:");
				if (gp >= 0) {
					// the pack colour is not parsed
				}
			}
		}
		if ((extras & 16) != 0) {
			gp = c_ParseBuffer.m_FindUnparsed("Volatile:");
			if (gp >= 0) {
				m_got_vol = bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, gp + 9, c_ParseBuffer.m_endparse);
			}
		}
		
		c_ParseBuffer.m_NextLine();
		return params;
	}

}
