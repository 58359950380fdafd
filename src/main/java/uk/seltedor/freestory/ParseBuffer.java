package uk.seltedor.freestory;

class c_ParseBuffer {

	static boolean m_logUnparsedLines;

	static c_StringMap10 m_words;
	static c_StringMap9 m_consts;
	static c_StringMap9 m_params;
	// paramBase and paramEnd bound the current expanded parameter line in
	// paramBuff.  paramBase is saved on paramBaseStack when a further
	// parameter line is expanded after it.
	static int m_paramBase;
	static int m_paramEnd;

	static int[] m_paramBuff;
	static int m_constunp;
	static int[] m_constvals;
	static int m_linecount;
	static c_SourceFile m_sourcefile;
	
	static c_Stack18 m_paramStack;
	static c_StringMap9 m_emptyParams;

	static String m_source;
	static int m_length;
	static int m_at;
	static int m_lastLineCount;
	static int[] m_activeBuff;
	static int[] m_nextBuff;
	static int m_endparse;
	static int m_parse;
	static c_StringMap18 m_sourceFileCache;
	static c_Stack7 m_paramBaseStack; //stores paramBase 

	static boolean m_earlyOut;

	static c_Stack7 m_linecountStack;
	static int m_matchLen;

	static c_Stack14 m_sourceFileStack;
	static c_Stack7 m_atStack;
	static c_Stack7 m_lengthStack;

	public static String m_GetStack() {
		String s;
		if (m_sourcefile == null) {
			s = "<no source>\n";
		} else {
			String res = m_sourcefile.m_file + " (" + String.valueOf(m_lastLineCount) + ")";
			// Entry 0 is skipped: it holds the file that was current before the first push.
			// Entries of sourceFileStack and linecountStack share an index because pushSourceFile
			// pushes them together.
			for (int i = m_sourceFileStack.p_Length2() - 1; i > 0; i--) {
				res += "\n" + m_sourceFileStack.p_Get2(i).m_file + " (" + String.valueOf(m_linecountStack.p_Get2(i) - 1) + ")";
			}
			s = res + "\n";
		}
		return s;
	}

	//SETTING UP

	public static int m_PushSourceFile(c_SourceFile newFile, int newAt, int newLength, c_StringMap9 newParams, int newLineCount) {
		m_earlyOut = false;
		m_sourceFileStack.p_Push40(m_sourcefile);
		m_sourcefile = newFile;
		m_source = newFile.m_source;
		m_words = newFile.m_lang;
		m_lengthStack.p_Push19(m_length);
		m_logUnparsedLines = (newFile).m_lang.m_logUnparsedLines;

		// a length of 0 means the whole source
		if (newLength == 0) m_length = m_source.length();
		else m_length = newLength;

		m_atStack.p_Push19(m_at);
		m_at = newAt;

		m_paramStack.p_Push52(m_params);

		// A null newParams falls back to emptyParams, so getParamMatchingAt always has a map whose
		// root it can read.
		if (newParams != null) m_params = newParams;
		else m_params = m_emptyParams;

		m_linecountStack.p_Push19(m_linecount);
		m_linecount = newLineCount;
		return 0;
	}

	//CLEANING

	// Skips spaces and tabs.
	public static int m_Trim() {
		if (m_at < m_length) {
			int c = m_source.charAt(m_at);
			while (c == 32 || c == 9) {
				m_at += 1;
				if (m_at >= m_length) return 0;
				c = m_source.charAt(m_at);
			}
		}
		return 0;
	}

	// Skips to the start of the next line, counting line feeds.
	public static int m_NextLine() {
		c_ParseBranch.m_PendingBranch = null;
		if (m_at < m_length) {
			int c = m_source.charAt(m_at);
			while (c != 10 && c != 13) {
				m_at += 1;
				if (m_at >= m_length) return 0;
				c = m_source.charAt(m_at);
			}
			// Any run of CR and LF is consumed, so blank lines are skipped. Only LF is counted: a
			// CRLF pair adds one line and a lone CR adds none.
			while ((c == 10 || c == 13)) {
				if (c == 10) m_linecount += 1;
				m_at += 1;
				if (m_at >= m_length) return 0;
				c = m_source.charAt(m_at);
			}
		}
		return 0;
	}

	//PARSING FUNCTIONS

	// Matches words of the current word map at the start of each line and
	// lets the matched parser handle the rest; unmatched lines are skipped.
	public static int m_Go() {
		m_Trim();
		while ((m_at < m_length) && (m_earlyOut != true)) {
			// Flags start at 1. A leading '.' adds 2 and '!' adds 8. ':' adds 4, and adds 2 only
			// if neither 2 nor 8 is set (mask 10). The prefixes are recognised only in the order .
			// ! :.
			c_Language.m_Flags = 1;
			if (m_source.charAt(m_at) == 46) {
				c_Language.m_Flags |= 2;
				m_at += 1;
			}
			if (m_source.charAt(m_at) == 33) {
				c_Language.m_Flags |= 8;
				m_at += 1;
			}
			if (m_source.charAt(m_at) == 58) {
				if ((c_Language.m_Flags & 10) == 0) {
					c_Language.m_Flags |= 2;
				}
				c_Language.m_Flags |= 4;
				m_at += 1;
			}
			c_Node13 node = m_words.p_GetNodeMatchingAt(m_source,m_at);
			if (node != null) {
				m_at += node.m_key.length();
				// leave an opening bracket for the parser to consume
				if (m_source.charAt(m_at - 1) == 40) m_at -= 1;
				try {
					if (c_Language.m_pauseParsing) c_Language.m_pauseParsing = false;
					// The parser must move at past what it reads. go() only trims afterwards and
					// then matches a word again.
					node.p_Value().p_Parse(node.m_key);
				} catch (ThrowableObject ex) {
					// The error is logged with the file and line. Parsing then carries on from the
					// current position.
					String msg;
					c_Language.m_ParseError("UIScript line caused exception (" + m_sourcefile.m_file + " line " + String.valueOf(m_linecount) + ")");
					if ((bb_std_lang.as(c_SpineException.class, ex) != null)) {
						msg = (bb_std_lang.as(c_SpineException.class, ex)).m_message;
						c_Language.m_ParseError(msg);
					}
					bb_std_lang.debugStop();
				}
			} else m_NextLine();
			m_Trim();
		}
		return 0;
	}

	//Pull back the last source file and recover what it had left to parse.
	public static int m_PopSourceFile() {
		m_sourcefile = m_sourceFileStack.p_Pop();
		if (m_sourcefile != null) {
			m_source = (m_sourcefile).m_source;
			m_words = (m_sourcefile).m_lang;
			m_logUnparsedLines = (m_sourcefile).m_lang.m_logUnparsedLines;
		} else {
			m_source = "";
			m_words = null;
		}
		m_at = m_atStack.p_Pop();
		m_length = m_lengthStack.p_Pop();
		m_linecount = m_linecountStack.p_Pop();
		m_earlyOut = false;
		m_params = m_paramStack.p_Pop();
		return 0;
	}

	// Compares s against the source at the current position; 0 means s matches there.
	public static int m_CompareAt(String s) {
		int sLength = s.length();
		String sourceLoc = m_source;
		int l = m_length - m_at;
		if (l > sLength) {
			l = sLength;
		}
		int c;
		for (int i = 0; i < l; i++) {
			c = sourceLoc.charAt(m_at + i) - s.charAt(i);
			if (c != 0) {
				return c;
			}
		}
		m_matchLen = sLength;
		c = l - sLength;
		return c;
	}

	// Searches the map's tree for a key found at the current source position; -1 if none.
	public static int m_GetParamMatchingAt(c_StringMap9 map) {
		// The first key found on the tree path wins, not the longest one. matchLen then holds that
		// key's length.
		c_Node14 node = map.m_root;
		int value;
		while (node != null) {
			int cmp = m_CompareAt(node.m_key);
			if (cmp == 0) {
				value = node.p_Value();
				return value;
			}
			if (cmp > 0) {
				node = node.m_right;
				continue;
			}
			node = node.m_left;
		}
		value = -1;
		return value;
	}

	/**
	 * The comparison stops at a 0 in constVals because it differs from any key character.
	 */
	public static int m_CompareConst(String s, int pos) {
		int sLength = s.length();
		int[] constValsLoc = m_constvals;
		int c;
		for (int i = 0; i < sLength; i++) {
			c = constValsLoc[pos + i] - s.charAt(i);
			if (c != 0) {
				return c;
			}
		}
		m_matchLen = sLength;
		c = 0;
		return c;
	}

	// Searches the constants for a name found in constVals at coref; -1 if none.
	public static int m_GetConstMatchingConstVal(int coref) {
		c_Node14 node = m_consts.m_root;
		int value;
		while (node != null) {
			int cmp = m_CompareConst(node.m_key, coref);
			if (cmp == 0) {
				value = node.p_Value();
				return value;
			}
			if (cmp > 0) {
				node = node.m_right;
				continue;
			}
			node = node.m_left;
		}
		value = -1;
		return value;
	}

	// Copies a constant's value into buff from l on, expanding nested '?' constants.
	public static int m_SubstituteConst(int[] buff, int coref, int l) {
		// constVals holds 0-terminated values. A '?' followed by a known constant name is replaced
		// recursively. If no name matches, the '?' is copied as it is.
		for (int c = m_constvals[coref]; c != 0; c = m_constvals[coref]) {
			boolean consume = true;
			if (c == 63) {
				int p = m_GetConstMatchingConstVal(coref);
				if (p >= 0) {
					coref += m_matchLen;
					l = m_SubstituteConst(buff, p, l);
					consume = false;
				}
			}
			if (consume) {
				buff[l] = c;
				l++;
				coref++;
			}
		}
		return l;
	}

	// Copies the rest of the source line into buff from pos on, replacing '?'
	// parameters and constants, and terminates it with 0.
	public static int m_ExpandLine(int[] buff, int pos, boolean trimEnd) {
		int l = pos;
		int c;
		for (c = m_source.charAt(m_at); c != 0 && c != 10 && c != 13; c = m_source.charAt(m_at)) {
			boolean consume = true;
			if (c == 63) {
				int p = m_GetParamMatchingAt(m_params);
				if (p >= 0) {
					m_at += m_matchLen;
					for (c = m_paramBuff[p]; c != 0; c = m_paramBuff[p]) {
						buff[l] = c;
						l++;
						p++;
					}
					consume = false;
				} else {
					int constPos = m_GetParamMatchingAt(m_consts);
					if (constPos >= 0) {
						m_at += m_matchLen;
						l = m_SubstituteConst(buff, constPos, l);
						consume = false;
					}
				}
			}
			if (consume) {
				buff[l] = c;
				l++;
				m_at++;
			}
			if (m_at >= m_length) {
				break;
			}
		}
		// Trailing spaces and tabs are dropped, but never before pos. For example, "ab  " written
		// from 0 leaves l = 2.
		if (trimEnd && l > pos) {
			c = buff[l - 1];
			while ((c == 32 || c == 9) && --l != pos) {
				c = buff[l - 1];
			}
		}
		buff[l] = 0;
		return l;
	}

	/**
	 * Expands into nextBuff and then swaps the buffers, so the previous line stays readable in
	 * nextBuff until the next call. endParse is the line length.
	 */
	public static int m_ExpandLine2(boolean trimEnd) {
		m_endparse = m_ExpandLine(m_nextBuff, 0, trimEnd);
		int[] tempBuff = m_nextBuff;
		m_nextBuff = m_activeBuff;
		m_activeBuff = tempBuff;
		m_parse = 0;
		return 0;
	}

	/**
	 * Leaves at one past c. If c is absent, at ends at length + 1.
	 */
	public static int m_SkipPast(int c) {
		while (m_at < m_length && m_source.charAt(m_at) != c) {
			m_at++;
		}
		m_at++;
		return 0;
	}

	// Returns the next character of the current line, or -1 at its end.
	public static int m_NextCharOnSourceLine() {
		int res;
		if (m_at >= m_length) {
			res = -1;
		} else {
			res = m_source.charAt(m_at);
			if (res != 10 && res != 13) {
				m_at++;
			} else {
				res = -1;
			}
		}
		return res;
	}

	// Finds s in the unparsed part of the active buffer; -1 if absent.
	public static int m_FindUnparsed(String s) {
		int fc = s.charAt(0);
		int sLength = s.length();
		int e = m_endparse - sLength;
		for (int pos = m_parse; pos <= e; pos++) {
			if (m_activeBuff[pos] == fc) {
				int i;
				for (i = 1; i < sLength && m_activeBuff[pos + i] == s.charAt(i); i++) {
				}
				if (i == sLength) {
					return pos;
				}
			}
		}
		return -1;
	}

	/**
	 * The new line starts just after the previous line's terminator, so lines expanded earlier
	 * stay valid. For example, paramEnd 9 gives paramBase 10. Lines must be discarded in reverse
	 * order.
	 */
	public static int m_ExpandParameterLine(boolean trimEnd) {
		m_paramBaseStack.p_Push19(m_paramBase);
		m_paramBase = m_paramEnd + 1;
		m_paramEnd = m_ExpandLine(m_paramBuff, m_paramBase, trimEnd);
		return 0;
	}

	/**
	 * paramEnd goes back to the previous line's terminator.
	 */
	public static int m_DiscardExpandedParameterLine() {
		m_paramEnd = m_paramBase - 1;
		m_paramBase = m_paramBaseStack.p_Pop();
		return 0;
	}

}
