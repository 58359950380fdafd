package uk.seltedor.freestory;

class ParseBuffer {

	static boolean logUnparsedLines;

	static WordMap words;
	static StringIntMap consts;
	static StringIntMap params;
	// paramBase and paramEnd bound the current expanded parameter line in
	// paramBuff.  paramBase is saved on paramBaseStack when a further
	// parameter line is expanded after it.
	static int paramBase;
	static int paramEnd;

	static int[] paramBuff;
	static int constUnp;
	static int[] constVals;
	static int linecount;
	static SourceFile sourceFile;
	
	static StringIntMapStack paramStack;
	static StringIntMap emptyParams;

	static String source;
	static int length;
	static int at;
	static int lastLineCount;
	static int[] activeBuff;
	static int[] nextBuff;
	static int endParse;
	static int parse;
	static SourceFileMap sourceFileCache;
	static IntStack paramBaseStack; //stores paramBase 

	static boolean earlyOut;

	static IntStack linecountStack;
	static int matchLen;

	static SourceFileStack sourceFileStack;
	static IntStack atStack;
	static IntStack lengthStack;

	public static String getStack() {
		String s;
		if (sourceFile == null) {
			s = "<no source>\n";
		} else {
			String res = sourceFile.file + " (" + String.valueOf(lastLineCount) + ")";
			// Entry 0 is skipped: it holds the file that was current before the first push.
			// Entries of sourceFileStack and linecountStack share an index because pushSourceFile
			// pushes them together.
			for (int i = sourceFileStack.size() - 1; i > 0; i--) {
				res += "\n" + sourceFileStack.get(i).file + " (" + String.valueOf(linecountStack.get(i) - 1) + ")";
			}
			s = res + "\n";
		}
		return s;
	}

	//SETTING UP

	public static int pushSourceFile(SourceFile newFile, int newAt, int newLength, StringIntMap newParams, int newLineCount) {
		earlyOut = false;
		sourceFileStack.push(sourceFile);
		sourceFile = newFile;
		source = newFile.source;
		words = newFile.lang;
		lengthStack.push(length);
		logUnparsedLines = (newFile).lang.logUnparsedLines;

		// a length of 0 means the whole source
		if (newLength == 0) length = source.length();
		else length = newLength;

		atStack.push(at);
		at = newAt;

		paramStack.push(params);

		// A null newParams falls back to emptyParams, so getParamMatchingAt always has a map whose
		// root it can read.
		if (newParams != null) params = newParams;
		else params = emptyParams;

		linecountStack.push(linecount);
		linecount = newLineCount;
		return 0;
	}

	//CLEANING

	// Skips spaces and tabs.
	public static int trim() {
		if (at < length) {
			int c = source.charAt(at);
			while (c == 32 || c == 9) {
				at += 1;
				if (at >= length) return 0;
				c = source.charAt(at);
			}
		}
		return 0;
	}

	// Skips to the start of the next line, counting line feeds.
	public static int nextLine() {
		ParseBranch.pendingBranch = null;
		if (at < length) {
			int c = source.charAt(at);
			while (c != 10 && c != 13) {
				at += 1;
				if (at >= length) return 0;
				c = source.charAt(at);
			}
			// Any run of CR and LF is consumed, so blank lines are skipped. Only LF is counted: a
			// CRLF pair adds one line and a lone CR adds none.
			while ((c == 10 || c == 13)) {
				if (c == 10) linecount += 1;
				at += 1;
				if (at >= length) return 0;
				c = source.charAt(at);
			}
		}
		return 0;
	}

	//PARSING FUNCTIONS

	// Matches words of the current word map at the start of each line and
	// lets the matched parser handle the rest; unmatched lines are skipped.
	public static int go() {
		trim();
		while ((at < length) && (earlyOut != true)) {
			// Flags start at 1. A leading '.' adds 2 and '!' adds 8. ':' adds 4, and adds 2 only
			// if neither 2 nor 8 is set (mask 10). The prefixes are recognised only in the order .
			// ! :.
			Language.flags = 1;
			if (source.charAt(at) == 46) {
				Language.flags |= 2;
				at += 1;
			}
			if (source.charAt(at) == 33) {
				Language.flags |= 8;
				at += 1;
			}
			if (source.charAt(at) == 58) {
				if ((Language.flags & 10) == 0) {
					Language.flags |= 2;
				}
				Language.flags |= 4;
				at += 1;
			}
			WordNode node = words.getNodeMatchingAt(source,at);
			if (node != null) {
				at += node.key().length();
				// leave an opening bracket for the parser to consume
				if (source.charAt(at - 1) == 40) at -= 1;
				try {
					if (Language.pauseParsing) Language.pauseParsing = false;
					// The parser must move at past what it reads. go() only trims afterwards and
					// then matches a word again.
					node.value().parse(node.key());
				} catch (ThrowableObject ex) {
					// The error is logged with the file and line. Parsing then carries on from the
					// current position.
					String msg;
					Language.parseError("UIScript line caused exception (" + sourceFile.file + " line " + String.valueOf(linecount) + ")");
					if ((bb_std_lang.as(SpineException.class, ex) != null)) {
						msg = (bb_std_lang.as(SpineException.class, ex)).message;
						Language.parseError(msg);
					}
					bb_std_lang.debugStop();
				}
			} else nextLine();
			trim();
		}
		return 0;
	}

	//Pull back the last source file and recover what it had left to parse.
	public static int popSourceFile() {
		sourceFile = sourceFileStack.pop();
		if (sourceFile != null) {
			source = (sourceFile).source;
			words = (sourceFile).lang;
		} else {
			source = "";
			words = null;
		}
		at = atStack.pop();
		length = lengthStack.pop();
		linecount = linecountStack.pop();
		earlyOut = false;
		params = paramStack.pop();
		return 0;
	}

	// Compares s against the source at the current position; 0 means s matches there.
	public static int compareAt(String s) {
		int sLength = s.length();
		String sourceLoc = source;
		int l = length - at;
		if (l > sLength) {
			l = sLength;
		}
		int c;
		for (int i = 0; i < l; i++) {
			c = sourceLoc.charAt(at + i) - s.charAt(i);
			if (c != 0) {
				return c;
			}
		}
		matchLen = sLength;
		c = l - sLength;
		return c;
	}

	// Searches the map's tree for a key found at the current source position; -1 if none.
	public static int getParamMatchingAt(StringIntMap map) {
		// The first key found on the tree path wins, not the longest one. matchLen then holds that
		// key's length.
		StringIntNode node = map.root;
		int value;
		while (node != null) {
			int cmp = compareAt(node.key);
			if (cmp == 0) {
				value = node.value();
				return value;
			}
			if (cmp > 0) {
				node = node.right;
				continue;
			}
			node = node.left;
		}
		value = -1;
		return value;
	}

	/**
	 * The comparison stops at a 0 in constVals because it differs from any key character.
	 */
	public static int compareConst(String s, int pos) {
		int sLength = s.length();
		int[] constValsLoc = constVals;
		int c;
		for (int i = 0; i < sLength; i++) {
			c = constValsLoc[pos + i] - s.charAt(i);
			if (c != 0) {
				return c;
			}
		}
		matchLen = sLength;
		c = 0;
		return c;
	}

	// Searches the constants for a name found in constVals at coref; -1 if none.
	public static int getConstMatchingConstVal(int coref) {
		StringIntNode node = consts.root;
		int value;
		while (node != null) {
			int cmp = compareConst(node.key, coref);
			if (cmp == 0) {
				value = node.value();
				return value;
			}
			if (cmp > 0) {
				node = node.right;
				continue;
			}
			node = node.left;
		}
		value = -1;
		return value;
	}

	// Copies a constant's value into buff from l on, expanding nested '?' constants.
	public static int substituteConst(int[] buff, int coref, int l) {
		// constVals holds 0-terminated values. A '?' followed by a known constant name is replaced
		// recursively. If no name matches, the '?' is copied as it is.
		for (int c = constVals[coref]; c != 0; c = constVals[coref]) {
			boolean consume = true;
			if (c == 63) {
				int p = getConstMatchingConstVal(coref);
				if (p >= 0) {
					coref += matchLen;
					l = substituteConst(buff, p, l);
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
	public static int expandLine(int[] buff, int pos, boolean trimEnd) {
		int l = pos;
		int c;
		for (c = source.charAt(at); c != 0 && c != 10 && c != 13; c = source.charAt(at)) {
			boolean consume = true;
			if (c == 63) {
				int p = getParamMatchingAt(params);
				if (p >= 0) {
					at += matchLen;
					for (c = paramBuff[p]; c != 0; c = paramBuff[p]) {
						buff[l] = c;
						l++;
						p++;
					}
					consume = false;
				} else {
					int constPos = getParamMatchingAt(consts);
					if (constPos >= 0) {
						at += matchLen;
						l = substituteConst(buff, constPos, l);
						consume = false;
					}
				}
			}
			if (consume) {
				buff[l] = c;
				l++;
				at++;
			}
			if (at >= length) {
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
	public static int expandLine(boolean trimEnd) {
		endParse = expandLine(nextBuff, 0, trimEnd);
		int[] tempBuff = nextBuff;
		nextBuff = activeBuff;
		activeBuff = tempBuff;
		parse = 0;
		return 0;
	}

	/**
	 * Leaves at one past c. If c is absent, at ends at length + 1.
	 */
	public static int skipPast(int c) {
		while (at < length && source.charAt(at) != c) {
			at++;
		}
		at++;
		return 0;
	}

	// Returns the next character of the current line, or -1 at its end.
	public static int nextCharOnSourceLine() {
		int res;
		if (at >= length) {
			res = -1;
		} else {
			res = source.charAt(at);
			if (res != 10 && res != 13) {
				at++;
			} else {
				res = -1;
			}
		}
		return res;
	}

	// Finds s in the unparsed part of the active buffer; -1 if absent.
	public static int findUnparsed(String s) {
		int fc = s.charAt(0);
		int sLength = s.length();
		int e = endParse - sLength;
		for (int pos = parse; pos <= e; pos++) {
			if (activeBuff[pos] == fc) {
				int i;
				for (i = 1; i < sLength && activeBuff[pos + i] == s.charAt(i); i++) {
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
	public static int expandParameterLine(boolean trimEnd) {
		paramBaseStack.push(paramBase);
		paramBase = paramEnd + 1;
		paramEnd = expandLine(paramBuff, paramBase, trimEnd);
		return 0;
	}

	/**
	 * paramEnd goes back to the previous line's terminator.
	 */
	public static int discardExpandedParameterLine() {
		paramEnd = paramBase - 1;
		paramBase = paramBaseStack.pop();
		return 0;
	}

}
