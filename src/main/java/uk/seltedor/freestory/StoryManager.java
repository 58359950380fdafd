/*
 * Loads tab-separated story data into a map from row id to that row's cells, and registers one
 * parser per row-type name so that each row can later be turned into an instance. Text helpers
 * rewrite strings by symbol pairs and by player tags and locale tokens. A name-to-image table is
 * loaded from its own file. Debug helpers scan the loaded rows to index chance rows and tally
 * values by chapter. p_Setup, or p_ParseTabStory which calls it when needed, must run before
 * m_ReplaceSymbols or the debug setup. p_ParseTwitterImages must run before p_GetTwitterImage.
 */
package uk.seltedor.freestory;

/**
 * Shared as one instance through m_Get; the static debug indexes read that instance's parsed rows.
 */
class c_StoryManager {
	static c_StoryManager m_instance;
	
	/**
	 * Set only at the end of p_Setup; p_ParseTabStory checks it so a second story file does not
	 * rebuild the maps and lose rows already parsed.
	 */
	boolean m_setup = false;
	/**
	 * Keyed by the row-type name that appears in a row's second cell (args[1]).
	 */
	ParserMap m_parsers = null;
	/**
	 * Keyed by each row's first cell (its id); the value is that row's full cell array.
	 */
	StoryArgsMap m_storyArgs = null;
	c_StringMap6 m_twitterImages = null;
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static c_StoryManager m_Get() {
		if(m_instance == null) {
			m_instance = new c_StoryManager().m_StoryManager_new();
		}
		return m_instance;
	}
	/**
	 * Maps a row id to a chapter number, checking prefixes in order: "PROL"/"DEBUG" gives 0 and
	 * "11A" gives 11. "C3EPITEAM..." gives 3 by parsing the text between the C and "EPITEAM". Any
	 * other id without SKIP or TEST is read as a number divided by 10000, so "30512" gives 3. Ids
	 * with SKIP or TEST stay -1, and a non-numeric id in the last branch throws
	 * NumberFormatException.
	 */
	public static int m_GetChapterNoFromID(String id) {
		int chapterNo = -1;//default to -1
		if(id.startsWith("PROL") || id.startsWith("DEBUG"))
		{
			chapterNo = 0;
		} else if (id.startsWith("11A")) {
			chapterNo = 11;
		} else if (id.startsWith("C") && id.indexOf("EPITEAM") != -1) {
			chapterNo = Integer.parseInt(bb_std_lang.slice(id, 1, id.indexOf("EPITEAM", 0)).trim());
		} else if (id.indexOf("SKIP") == -1 && id.indexOf("TEST") == -1) {
			chapterNo = Integer.parseInt(id.trim()) / 10000;
		}
		
		return chapterNo;
	}
	/**
	 * Chapter number to the ids of chance rows whose outcome chain reaches a type 1 instance;
	 * built by m_SetupPreChanceIds.
	 */
	static c_IntMap7 m_chanceOnlyStack;
	/**
	 * Chapter number to tally name to the distinct values that rows in that chapter use; built by
	 * m_SetupDebugScreenData.
	 */
	static c_IntMap8 m_debugTallies;
	
	/**
	 * Runs only when both tweaks are non-zero, and needs the story rows already parsed, because
	 * both builders read m_storyArgs. Creating a player and a match first gives the instance
	 * builders that state.
	 */
	public static void m_SetupDebug() {
		if ((FreeStoryGlobals.g_twk_ChancesOnly.m_value != 0 && c_TweakValueFloat.m_Get("Debug", "ShowDebugDataButton").m_value != 0)) {
			
			c_TPlayer.m_Create(1, "", "", "", 1, false, 1, 1, false);
			
			c_TMatch.m_menuTraining = false;
			c_TMatch.m_SetUp(1);
			
			if (FreeStoryGlobals.g_twk_ChancesOnly.m_value == 1) {
				m_SetupPreChanceIds();
			}

			if (c_TweakValueFloat.m_Get("Debug", "ShowDebugDataButton").m_value == 1) {
				m_SetupDebugScreenData();
			}
		}
	}
	
	/**
	 * Instances here are created but not parsed, because only the raw cells are read: cell 4 holds
	 * the tally name and cell 6 the value.
	 */
	public static void m_SetupDebugScreenData() {
		m_debugTallies = new c_IntMap8().m_IntMap_new();
		
		StringKeyEnumerator keys = c_StoryManager.m_Get().m_storyArgs.p_Keys().p_ObjectEnumerator();
		while (keys.hasNext())
		{
			String id = keys.nextObject();
			String[] args = c_StoryManager.m_Get().m_storyArgs.p_Get(id);

			c_BaseInstance inst = c_StoryManager.m_Get().m_parsers.p_Get(args[1]).p_CreateInst(args);
			//args[1] == Parser name
			
			{
				String tallyName = "";
				String tallyVal = "";

				if (bb_std_lang.as(SaveTallyInstance.class, inst) != null || bb_std_lang.as(LoadTallyInstance.class, inst) != null || bb_std_lang.as(c_ModifyTallyByTallyInstance.class, inst) != null) {
					tallyName = args[4];
					if (tallyName.startsWith("$"))
						tallyName = bb_std_lang.slice(tallyName, 1);//cut off $ to use the tally name as a key

					tallyVal = args[6];
				}

				// Rows with an empty name or value are left out, and p_Contains keeps each value
				// listed once per tally and chapter.
				if (tallyName.compareTo("") != 0 && tallyVal.compareTo("") != 0) {
					

					int chapNo = m_GetChapterNoFromID(args[0]);

					if (!m_debugTallies.p_Contains2(chapNo)) {
						m_debugTallies.p_Set(chapNo, new c_StringMap45().m_StringMap_new());
					}

					if (!m_debugTallies.p_Get2(chapNo).p_Contains(tallyName))
						m_debugTallies.p_Get2(chapNo).p_Set(tallyName, new c_StringStack().m_StringStack_new2());

					if (!m_debugTallies.p_Get2(chapNo).p_Get(tallyName).p_Contains(tallyVal))
						m_debugTallies.p_Get2(chapNo).p_Get(tallyName).p_Push28(tallyVal);
				}
			}

		}
	}
	
	/**
	 * Ids starting with SKIP are passed over. Each remaining row is fully parsed so that its type
	 * and outcome id can be read.
	 */
	public static void m_SetupPreChanceIds() {
		m_chanceOnlyStack = new c_IntMap7().m_IntMap_new();//reinit the stack
		StringKeyEnumerator keys = c_StoryManager.m_Get().m_storyArgs.p_Keys().p_ObjectEnumerator();
		while (keys.hasNext())
		{
			String id = keys.nextObject();
			if (!id.startsWith("SKIP")) {
				String[] args = c_StoryManager.m_Get().m_storyArgs.p_Get(id);
				c_BaseInstance inst = c_StoryManager.m_Get().m_parsers.p_Get(args[1]).p_CreateInst(args);
				inst.p_Parse2(args);
				// Only rows of type 12 or 13 start a chain; the id pushed below is the chance
				// row's own id, not the id of the instance that ends the chain.
				if (inst.m_type == 12 || inst.m_type == 13) {

					boolean checkOutcome = true;
					
					String outId = inst.m_outcomeId;
					String[] childArgs = c_StoryManager.m_Get().m_storyArgs.p_Get(outId);
					c_BaseInstance childInst = c_StoryManager.m_Get().m_parsers.p_Get(childArgs[1]).p_CreateInst(childArgs);
					
					childInst.p_Parse2(childArgs);
					
					// Each pass looks at one link. A type 1 instance records the chance once and
					// ends the loop. An instant instance that is not type 12 or 13 and has an
					// outcome moves on to that outcome. Anything else ends the loop without
					// recording.
					while (checkOutcome) {
						checkOutcome = false;
						//Loop to handle there being outcome chains leading on from the chance
						if (childInst.m_type == 1) {
							//when the chain reaches a type 1 instance, put the chance's id in the stack for this chapter
							
							int chapNo = m_GetChapterNoFromID(id);

							if (!m_chanceOnlyStack.p_Contains2(chapNo)) {
								m_chanceOnlyStack.p_Set(chapNo, new c_StringStack().m_StringStack_new2());
							}
							m_chanceOnlyStack.p_Get2(chapNo).p_Push28(id);
						} else {
							if(childInst.m_instant && childInst.m_type != 13 && childInst.m_type != 12 && childInst.m_outcomeId.compareTo("") != 0) {
								//if this instant instance has an outcome, then keep following it
								checkOutcome = true;
								
								outId = childInst.m_outcomeId;
								childArgs = c_StoryManager.m_Get().m_storyArgs.p_Get(outId);
								childInst = c_StoryManager.m_Get().m_parsers.p_Get(childArgs[1]).p_CreateInst(childArgs);
								childInst.p_Parse2(childArgs);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Returns the same object, so construction and setup happen in the chained call in m_Get.
	 */
	public final c_StoryManager m_StoryManager_new() {				
		return this;
	}
	
	static String m_initialID;	

	static String[] m_symbols;//this is an array because they are checked in order!!!

	/**
	 * Applies each key/value pair in array order, so an earlier replacement's output can be
	 * matched by a later key: with pairs ("a","b") and ("b","c"), "a" becomes "c". Newlines then
	 * become "|" and the result is trimmed. m_symbols is filled by p_Setup.
	 */
	public static String m_ReplaceSymbols(String text) {
		int i = 0;
		
		while (i <= bb_std_lang.length(m_symbols) - 2) {
			text = bb_std_lang.replace(text, m_symbols[i], m_symbols[i + 1]);
			i += 2;
		}

		text = bb_std_lang.replace(text, "\n", "|");

		text = text.trim();

		return text;
	}
	/**
	 * Skips both replacements when the text has no "$". Player tags are replaced before locale
	 * tokens, and g_player must be set.
	 */
	public static String m_ReplaceTokens(String text) {
		if(text.indexOf("$")!= -1)
		{
			text = FreeStoryGlobals.g_player.m_tagsCollection.p_ReplaceStringTags(text);
			
			text = c_TLocale.m_ReplaceTokens2(text);
		}
		
		return text;
	}
	
	/**
	 * A missing id prints a message and yields a zero-length array, so callers must check the
	 * length before indexing.
	 */
	public final String[] p_GetArgs(String id) {
		if (!m_storyArgs.p_Contains(id)) {
			bb_std_lang.print("ERRROR!!! ID: " + id + " DOESN'T EXIST");
			
			return bb_std_lang.stringArray( 0 );
		}
		return m_storyArgs.p_Get(id);
	}
	/**
	 * When the lookup yields an empty string, the fixed colour string is returned instead.
	 */
	public final String p_GetTwitterImage(String tname) {
		String img = m_twitterImages.p_Get(tname);
		if (img.compareTo("") == 0) {
			img = "#3B93DA";
		}
		return img;
	}
	public final void p_ParseTabStory(String filename) {
		if (!m_setup) {
			p_Setup();//setup parsers and symbols
		}
		// Built from the same symbols.txt as m_symbols, but matched here at each character
		// position while the raw file is scanned.
		c_StringMap6 symbolMap = new c_StringMap6().m_StringMap_new();
		String[] _sym = bb_std_lang.split(bb_app.g_LoadString("MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/symbols.txt"), "\n");

		for (int i = 0; i <= bb_std_lang.length(_sym) - 1; i++) {
			if (_sym[i].trim().length() == 0) {
				
			} else {
				String[] split = bb_std_lang.split(_sym[i], "\t");
				symbolMap.p_Set9(split[0], bb_std_lang.replace(split[1], "\r", ""));
			}
		}
		
		bb_std_lang.print("LOADING STORY: MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/" + filename);

		String loadedText = bb_app.g_LoadString("MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/" + filename);

		int loadedLength = loadedText.length();

		// Each cell is built in this buffer; lastNoneSpace marks its last character that is not a
		// space, so trailing spaces and line breaks are cut when the cell is closed.
		int[] chars = new int[10000];// must be big enough for a whole cell after symbol expansion, since it is only reset at a \t
		int charsPos = 0;
		
		// A row holds at most 54 cells; argsPos indexes the next one.
		String[] args = bb_std_lang.stringArray(54);
		int argsPos = 0;

		int lastNoneSpace = -1;
		int chari = 0;
		while (chari < loadedLength) {
			int charCode = loadedText.charAt(chari);
			
			int switchValue = charCode;

			// A tab closes the current cell, so text between the last tab and a row's end marker
			// is not stored.
			if (switchValue == 9) {// \t
				if (lastNoneSpace == -1) {
					args[argsPos] = "";
				} else {
					args[argsPos] = bb_std_lang.fromCharsRange(chars, 0, lastNoneSpace + 1);
				}
				argsPos++;
				lastNoneSpace = -1;
				charsPos = 0;

			} else if (switchValue == 166) {// ¦
				m_storyArgs.p_Set36(args[0], args);
				
				argsPos = 0;
				lastNoneSpace = -1;
				charsPos = 0;
				args = bb_std_lang.stringArray(54);
			} else if (switchValue == 124) {// |
				// A bar is itself dropped, and a quote right after it is skipped too.
				if (loadedText.charAt(chari + 1) == '\"') {
					chari += 1;
				}
			} else if (switchValue == 34 && loadedText.charAt(chari + 1) == '|') {// " followed by |
				chari += 1;
			} else if (switchValue == 32) {// space
				if (charsPos != 0) {
					chars[charsPos] = charCode;
					charsPos++;
				}
			} else if (switchValue == 13) {// \r
				if (charsPos != 0) {
					chars[charsPos] = 124;// |
					charsPos++;
				}
			} else if (switchValue == 10) {// \n

			} else {
				// A symbol key found at this position is replaced by its value. Spaces in the
				// value are kept even at a cell's start.
				c_Node9 node = symbolMap.p_GetNodeMatchingAt(loadedText, chari);
				
				if (node != null) {

					String nodeText = node.p_Value();

					int nodeLength = nodeText.length();
					
					int ii = 0;
					while (ii < nodeLength) {
						chars[charsPos] = nodeText.charAt(ii);

						if (nodeText.charAt(ii) != ' ') {
							lastNoneSpace = charsPos;
						}
						charsPos++;
						ii++;
					}
					// Skips the rest of the key: for a 3-character key chari advances 2 here and 1
					// more below, landing just past it.
					chari += node.p_Key().length() - 1;

				} else {
					chars[charsPos] = charCode;
					lastNoneSpace = charsPos;
					charsPos++;
				}
			}
			chari++;
		}	
	}
	
	public final void p_ParseTwitterImages() {
		m_twitterImages = new c_StringMap6().m_StringMap_new();

		String[] _twti = bb_std_lang.split(bb_app.g_LoadString("MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/TwitterImages.txt"), "\r\n");

		int cc = bb_std_lang.length(_twti);

		for (int ii = 1; ii <= cc - 1; ii++) {
			String[] split = bb_std_lang.split(_twti[ii], "\t");
			if(bb_std_lang.length(split) >= 2)
				m_twitterImages.p_Set9(split[0], split[1]);

		}
	}
	public final void p_Setup() {
		// Fresh maps replace any earlier ones, so rows parsed before another call to this method
		// are lost.
		m_parsers = new ParserMap().m_StringMap_new();
		m_storyArgs = new StoryArgsMap().m_StringMap_new();

		m_parsers.p_Set("Chapter Start", new ChapterStartParser().m_BaseParser_new());
		m_parsers.p_Set("Chapter End", new ChapterEndParser().m_BaseParser_new());
		m_parsers.p_Set("Text Block", new c_TextParser().m_TextParser_new());
		m_parsers.p_Set("Fading Text", new c_FadingTextParser().m_FadingTextParser_new());
		m_parsers.p_Set("Random Text", new c_RandomTextParser().m_RandomTextParser_new());
		m_parsers.p_Set("Random Outcome", new c_RandomOutcomeParser().m_RandomOutcomeParser_new());
		m_parsers.p_Set("Image", new c_ImageParser().m_ImageParser_new());

		m_parsers.p_Set("Full Page Image", new c_FullPageImageParser().m_FullPageImageParser_new());

		m_parsers.p_Set("Dilemma", new c_DilemmaParser().m_DilemmaParser_new());
		m_parsers.p_Set("Splash", new c_SplashParser().m_SplashParser_new());
		m_parsers.p_Set("Save Data", new SaveDataParser().init());
		m_parsers.p_Set("Load Data", new LoadDataParser().m_LoadDataParser_new());
		m_parsers.p_Set("Save Tally", new SaveTallyParser().init());
		m_parsers.p_Set("Load Tally", new LoadTallyParser().m_LoadTallyParser_new());
		// Both tally rows share one parser class; the argument 1 or -1 sets whether the value is
		// added or subtracted.
		m_parsers.p_Set("Tally add", new c_ModifyTallyByTallyParser().m_ModifyTallyByTallyParser_new(1));
		m_parsers.p_Set("Tally subtract", new c_ModifyTallyByTallyParser().m_ModifyTallyByTallyParser_new(-1));

		// Each of these match and training names gets its own c_MatchParser instance, not one
		// shared object.
		m_parsers.p_Set("C Dribble", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("C Defense", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("KC Midfield", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("KC Corner R", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("KC Corner L", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("KC Wing R", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("KC Wing L", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("KC Goal", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("KC Free Kick", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("KC Penalty", new c_MatchParser().m_MatchParser_new());
		
		m_parsers.p_Set("HC Midfield", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("HC Wing R", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("HC Wing L", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("HC Goal", new c_MatchParser().m_MatchParser_new());

		m_parsers.p_Set("Train Pace", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("Train Power", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("Train Technique", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("Train Vision", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("Train Free Kick", new c_MatchParser().m_MatchParser_new());
		m_parsers.p_Set("Train Defense", new c_MatchParser().m_MatchParser_new());

		m_parsers.p_Set("Bespoke Chance", new c_BespokeParser().m_BespokeParser_new());
		m_parsers.p_Set("Change Kit", new ChangeKitParser().m_BaseParser_new());
		m_parsers.p_Set("Select Training", new SelectTrainingParser().init());
		m_parsers.p_Set("SFX", new SFXParser().init());
		m_parsers.p_Set("Last Chance Length", new LastChanceLengthParser().init());
		m_parsers.p_Set("Last Chance Type", new LastChanceTypeParser().init());
		m_parsers.p_Set("Last Touch", new LastChanceTouchParser().init());

		m_parsers.p_Set("Interview", new InterviewParser().init());
		m_parsers.p_Set("Text Placeholder", new c_TextPlaceholderParser().m_TextPlaceholderParser_new());
		m_parsers.p_Set("Text Passthrough", new c_TextPassthroughParser().m_TextPassthroughParser_new());
		m_parsers.p_Set("Error Text", new ErrorTextParser().initErrorTextParser());
		m_parsers.p_Set("Paragraph Break", new ParagraphBreakParser().init());

		m_parsers.p_Set("RealiaWebURL", new RealiaWebHeaderParser().init());
		m_parsers.p_Set("RealiaWebText", new RealiaWebBodyParser().init());

		m_parsers.p_Set("RealiaSMSName", new RealiaSMSHeaderParser().initRealiaSMSHeaderParser());
		m_parsers.p_Set("RealiaSMSBody", new RealiaSMSBodyParser().initRealiaSMSBodyParser());

		m_parsers.p_Set("RealiaTweetName", new RealiaTweetHeaderParser().initRealiaTweetHeaderParser());
		m_parsers.p_Set("RealiaTweetBody", new RealiaTweetBodyParser().initRealiaTweetBodyParser());

		// The 2.0 names reuse the existing dilemma and training parser classes.
		m_parsers.p_Set("Dilemma2.0", new c_DilemmaParser().m_DilemmaParser_new());
		m_parsers.p_Set("Training2.0", new SelectTrainingParser().init());
		
		c_RandTextPool.m_Load("randtextpool.txt");

		String[] _sym = bb_std_lang.split(bb_app.g_LoadString("MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/symbols.txt"), "\n");

		// Two slots are reserved for each line and are shrunk by two for each blank line: for 5
		// lines with 1 blank, 10 slots shrink to 8 and hold 4 pairs. Each non-blank line must hold
		// a key, a tab and a replacement.
		m_symbols = bb_std_lang.stringArray(bb_std_lang.length(_sym) * 2);

		// blank lines are dropped, so entries are packed by their own count
		int symbolCount = 0;
		for (int i = 0; i <= bb_std_lang.length(_sym) - 1; i++) {
			if (_sym[i].trim().length() == 0) {
				
				m_symbols = bb_std_lang.resize(m_symbols, bb_std_lang.length(m_symbols) - 2);
			} else {
				String[] split = bb_std_lang.split(_sym[i], "\t");
				m_symbols[(symbolCount * 2)] = split[0];
				m_symbols[(symbolCount * 2) + 1] = bb_std_lang.replace(split[1], "\r", "");
				symbolCount++;
			}
		}

		m_setup = true;
	}

}
