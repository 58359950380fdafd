package uk.seltedor.freestory;

class StoryManager {
	static StoryManager instance;
	
	boolean setup = false;
	ParserMap parsers = null;
	StoryArgsMap storyArgs = null;
	StringMap twitterImages = null;
	
	/**
	 * Created lazily. parsers and storyArgs stay null until setup or parseTabStory runs.
	 */
	public static StoryManager get() {
		if(instance == null) {
			instance = new StoryManager().init();
		}
		return instance;
	}
	/**
	 * Examples: "PROL1" -> 0, "11A2" -> 11, "C3 EPITEAM" -> 3, "30512" -> 3, "SKIP4" -> -1. The
	 * prefix checks must come before the numeric parse, which throws on any other non-numeric id.
	 */
	public static int getChapterNoFromID(String id) {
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
	static IntStackMap chanceOnlyStack;
	static IntTallyMap debugTallies;
	
	public static void setupDebug() {
		// Both tweaks must be non-zero before anything is built. Each list is then built only when
		// its own tweak is exactly 1.
		if ((FreeStoryGlobals.g_twk_ChancesOnly.value != 0 && TweakValueFloat.get("Debug", "ShowDebugDataButton").value != 0)) {
			
			c_TPlayer.m_Create(1, "", "", "", 1, false, 1, 1, false);
			
			c_TMatch.m_menuTraining = false;
			c_TMatch.m_SetUp(1);
			
			if (FreeStoryGlobals.g_twk_ChancesOnly.value == 1) {
				setupPreChanceIds();
			}

			if (TweakValueFloat.get("Debug", "ShowDebugDataButton").value == 1) {
				setupDebugScreenData();
			}
		}
	}
	
	public static void setupDebugScreenData() {
		debugTallies = new IntTallyMap().init();
		
		KeyEnumerator keys = StoryManager.get().storyArgs.keys().objectEnumerator();
		while (keys.hasNext())
		{
			String id = keys.next();
			String[] args = StoryManager.get().storyArgs.get(id);

			// The instance is created but not parsed. Only its class is tested.
			BaseInstance inst = StoryManager.get().parsers.get(args[1]).createInstance(args);
			//args[1] == Parser name
			
			{
				String tallyName = "";
				String tallyVal = "";

				// Only the three tally instance kinds supply a name (args[4]) and value (args[6]).
				// For any other kind both stay empty and the entry is skipped.
				if (bb_std_lang.as(SaveTallyInstance.class, inst) != null || bb_std_lang.as(LoadTallyInstance.class, inst) != null || bb_std_lang.as(ModifyTallyByTallyInstance.class, inst) != null) {
					tallyName = args[4];
					if (tallyName.startsWith("$"))
						tallyName = bb_std_lang.slice(tallyName, 1);//cut off $ to use the tally name as a key

					tallyVal = args[6];
				}

				if (tallyName.compareTo("") != 0 && tallyVal.compareTo("") != 0) {
					

					int chapNo = getChapterNoFromID(args[0]);

					if (!debugTallies.containsKey(chapNo)) {
						debugTallies.put(chapNo, new TallyNameMap().init());
					}

					if (!debugTallies.get(chapNo).containsKey(tallyName))
						debugTallies.get(chapNo).put(tallyName, new StringStack().init());

					// Values are kept unique per chapter and tally name.
					if (!debugTallies.get(chapNo).get(tallyName).contains(tallyVal))
						debugTallies.get(chapNo).get(tallyName).push(tallyVal);
				}
			}

		}
	}
	
	public static void setupPreChanceIds() {
		chanceOnlyStack = new IntStackMap().init();//reinit the stack
		KeyEnumerator keys = StoryManager.get().storyArgs.keys().objectEnumerator();
		while (keys.hasNext())
		{
			String id = keys.next();
			if (!id.startsWith("SKIP")) {
				String[] args = StoryManager.get().storyArgs.get(id);
				BaseInstance inst = StoryManager.get().parsers.get(args[1]).createInstance(args);
				inst.parse(args);
				if (inst.type == 12 || inst.type == 13) {

					boolean checkOutcome = true;
					
					String outId = inst.outcomeId;
					String[] childArgs = StoryManager.get().storyArgs.get(outId);
					BaseInstance childInst = StoryManager.get().parsers.get(childArgs[1]).createInstance(childArgs);
					
					childInst.parse(childArgs);
					
					// Follows instant outcomes from the chance. It stops at a non-instant
					// instance, another chance (type 12/13) or an empty outcomeId. Only a chain
					// that reaches type 1 records the chance.
					while (checkOutcome) {
						checkOutcome = false;
						//Loop to handle there being outcome chains leading on from the chance
						if (childInst.type == 1) {
							//when the chain reaches a type 1 instance, put the chance's id in the stack for this chapter
							
							int chapNo = getChapterNoFromID(id);

							if (!chanceOnlyStack.containsKey(chapNo)) {
								chanceOnlyStack.put(chapNo, new StringStack().init());
							}
							chanceOnlyStack.get(chapNo).push(id);
						} else {
							if(childInst.instant && childInst.type != 13 && childInst.type != 12 && childInst.outcomeId.compareTo("") != 0) {
								//if this instant instance has an outcome, then keep following it
								checkOutcome = true;
								
								outId = childInst.outcomeId;
								childArgs = StoryManager.get().storyArgs.get(outId);
								childInst = StoryManager.get().parsers.get(childArgs[1]).createInstance(childArgs);
								childInst.parse(childArgs);
							}
						}
					}
				}
			}
		}

	}

	public final StoryManager init() {				
		return this;
	}
	
	static String initialId;	

	static String[] symbols;//this is an array because they are checked in order!!!

	public static String replaceSymbols(String text) {
		int i = 0;
		
		// symbols holds find/replace pairs. Pairs apply in file order, and each one sees the text
		// left by the pairs before it.
		while (i <= bb_std_lang.length(symbols) - 2) {
			text = bb_std_lang.replace(text, symbols[i], symbols[i + 1]);
			i += 2;
		}

		text = bb_std_lang.replace(text, "\n", "|");

		text = text.trim();

		return text;
	}
	public static String replaceTokens(String text) {
		// Player tags are replaced before locale tokens. Text with no $ is returned unchanged.
		if(text.indexOf("$")!= -1)
		{
			text = FreeStoryGlobals.g_player.m_tagsCollection.replaceStringTags(text);
			
			text = TLocale.replaceTokens2(text);
		}
		
		return text;
	}
	
	public final String[] getArgs(String id) {
		if (!storyArgs.containsKey(id)) {
			bb_std_lang.print("ERRROR!!! ID: " + id + " DOESN'T EXIST");
			
			// An unknown id gives a zero-length array, not null.
			return bb_std_lang.stringArray( 0 );
		}
		return storyArgs.get(id);
	}
	public final String getTwitterImage(String tname) {
		String img = twitterImages.get(tname);
		// An empty lookup falls back to this colour.
		if (img.compareTo("") == 0) {
			img = "#3B93DA";
		}
		return img;
	}
	/**
	 * Fills storyArgs one record per ¦, keyed by the record's first cell, so a repeated id
	 * overwrites the earlier record. setup runs only on the first call, so later files add to the
	 * same map.
	 */
	public final void parseTabStory(String filename) {
		if (!setup) {
			setup();//setup parsers and symbols
		}
		StringMap symbolMap = new StringMap().init();
		String[] _sym = bb_std_lang.split(bb_app.g_LoadString("MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/symbols.txt"), "\n");

		for (int i = 0; i <= bb_std_lang.length(_sym) - 1; i++) {
			if (_sym[i].trim().length() == 0) {
				
			} else {
				String[] split = bb_std_lang.split(_sym[i], "\t");
				symbolMap.put(split[0], bb_std_lang.replace(split[1], "\r", ""));
			}
		}
		
		bb_std_lang.print("LOADING STORY: MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/" + filename);

		String loadedText = bb_app.g_LoadString("MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/" + filename);

		int loadedLength = loadedText.length();

		int[] chars = new int[10000];// must be big enough for a whole cell after symbol expansion, since it is only reset at a \t
		int charsPos = 0;
		
		String[] args = bb_std_lang.stringArray(54);
		int argsPos = 0;

		int lastNoneSpace = -1;
		int chari = 0;
		while (chari < loadedLength) {
			int charCode = loadedText.charAt(chari);
			
			int switchValue = charCode;

			// A cell is stored only when a tab ends it. Text after a record's last tab is never
			// written into args, and each record holds at most 54 cells.
			if (switchValue == 9) {// \t
				if (lastNoneSpace == -1) {
					args[argsPos] = "";
				} else {
					// Trailing spaces are cut: lastNoneSpace moves only on non-space characters,
					// so "ab  " ending at a tab is stored as "ab".
					args[argsPos] = bb_std_lang.fromCharsRange(chars, 0, lastNoneSpace + 1);
				}
				argsPos++;
				lastNoneSpace = -1;
				charsPos = 0;

			} else if (switchValue == 166) {// ¦
				storyArgs.put(args[0], args);
				
				argsPos = 0;
				args = bb_std_lang.stringArray(54);
			} else if (switchValue == 124) {// |
				// A | is never copied into the cell. Together with the next branch, the pairs |"
				// and "| are both dropped whole.
				if (loadedText.charAt(chari + 1) == '\"') {
					chari += 1;
				}
			} else if (switchValue == 34 && loadedText.charAt(chari + 1) == '|') {// " followed by |
				chari += 1;
			} else if (switchValue == 32) {// space
				// Spaces at the start of a cell are skipped, because nothing has been written yet.
				if (charsPos != 0) {
					chars[charsPos] = charCode;
					charsPos++;
				}
			} else if (switchValue == 13) {// \r
				// \r becomes the | line marker, except at a cell start. \n is ignored, so \r\n
				// turns into a single |.
				if (charsPos != 0) {
					chars[charsPos] = 124;// |
					charsPos++;
				}
			} else if (switchValue == 10) {// \n

			} else {
				StringNode node = symbolMap.nodeMatchingAt(loadedText, chari);
				
				if (node != null) {

					String nodeText = node.value();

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

				} else {
					chars[charsPos] = charCode;
					lastNoneSpace = charsPos;
					charsPos++;
				}
			}
			chari++;
		}	
	}
	
	public final void parseTwitterImages() {
		twitterImages = new StringMap().init();

		String[] _twti = bb_std_lang.split(bb_app.g_LoadString("MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/TwitterImages.txt"), "\r\n");

		int cc = bb_std_lang.length(_twti);

		// Starts at 1, so the file's first line is never used. Lines with fewer than two
		// tab-separated cells are skipped.
		for (int ii = 1; ii <= cc - 1; ii++) {
			String[] split = bb_std_lang.split(_twti[ii], "\t");
			if(bb_std_lang.length(split) >= 2)
				twitterImages.put(split[0], split[1]);

		}
	}
	public final void setup() {
		parsers = new ParserMap().init();
		storyArgs = new StoryArgsMap().init();

		parsers.put("Chapter Start", new ChapterStartParser().init());
		parsers.put("Chapter End", new ChapterEndParser().init());
		parsers.put("Text Block", new TextParser().init());
		parsers.put("Fading Text", new FadingTextParser().init());
		parsers.put("Random Text", new RandomTextParser().init());
		parsers.put("Random Outcome", new RandomOutcomeParser().init());
		parsers.put("Image", new ImageParser().init());

		parsers.put("Full Page Image", new FullPageImageParser().init());

		parsers.put("Dilemma", new DilemmaParser().init());
		parsers.put("Splash", new SplashParser().init());
		parsers.put("Save Data", new SaveDataParser().init());
		parsers.put("Load Data", new LoadDataParser().init());
		parsers.put("Save Tally", new SaveTallyParser().init());
		parsers.put("Load Tally", new LoadTallyParser().init());
		parsers.put("Tally add", new ModifyTallyByTallyParser().init(1));
		parsers.put("Tally subtract", new ModifyTallyByTallyParser().init(-1));

		parsers.put("C Dribble", new MatchParser().init());
		parsers.put("C Defense", new MatchParser().init());
		parsers.put("KC Midfield", new MatchParser().init());
		parsers.put("KC Corner R", new MatchParser().init());
		parsers.put("KC Corner L", new MatchParser().init());
		parsers.put("KC Wing R", new MatchParser().init());
		parsers.put("KC Wing L", new MatchParser().init());
		parsers.put("KC Goal", new MatchParser().init());
		parsers.put("KC Free Kick", new MatchParser().init());
		parsers.put("KC Penalty", new MatchParser().init());
		
		parsers.put("HC Midfield", new MatchParser().init());
		parsers.put("HC Wing R", new MatchParser().init());
		parsers.put("HC Wing L", new MatchParser().init());
		parsers.put("HC Goal", new MatchParser().init());

		parsers.put("Train Pace", new MatchParser().init());
		parsers.put("Train Power", new MatchParser().init());
		parsers.put("Train Technique", new MatchParser().init());
		parsers.put("Train Vision", new MatchParser().init());
		parsers.put("Train Free Kick", new MatchParser().init());
		parsers.put("Train Defense", new MatchParser().init());

		parsers.put("Bespoke Chance", new BespokeParser().init());
		parsers.put("Change Kit", new ChangeKitParser().init());
		parsers.put("Select Training", new SelectTrainingParser().init());
		parsers.put("SFX", new SFXParser().init());
		parsers.put("Last Chance Length", new LastChanceLengthParser().init());
		parsers.put("Last Chance Type", new LastChanceTypeParser().init());
		parsers.put("Last Touch", new LastChanceTouchParser().init());

		parsers.put("Interview", new InterviewParser().init());
		parsers.put("Text Placeholder", new TextPlaceholderParser().init());
		parsers.put("Text Passthrough", new TextPassthroughParser().init());
		parsers.put("Error Text", new ErrorTextParser().init());
		parsers.put("Paragraph Break", new ParagraphBreakParser().init());

		parsers.put("RealiaWebURL", new RealiaWebHeaderParser().init());
		parsers.put("RealiaWebText", new RealiaWebBodyParser().init());

		parsers.put("RealiaSMSName", new RealiaSMSHeaderParser().init());
		parsers.put("RealiaSMSBody", new RealiaSMSBodyParser().init());

		parsers.put("RealiaTweetName", new RealiaTweetHeaderParser().init());
		parsers.put("RealiaTweetBody", new RealiaTweetBodyParser().init());

		// Newer sheet names reuse the existing parsers.
		parsers.put("Dilemma2.0", new DilemmaParser().init());
		parsers.put("Training2.0", new SelectTrainingParser().init());
		
		RandTextPool.load("randtextpool.txt");

		String[] _sym = bb_std_lang.split(bb_app.g_LoadString("MyData/Story/" + FreeStoryGlobals.g_gStoryFolder + "/symbols.txt"), "\n");

		// Two slots per line, less two for each blank line. Ten lines with two blank give 16
		// slots, the same as symbolCount * 2.
		symbols = bb_std_lang.stringArray(bb_std_lang.length(_sym) * 2);

		// blank lines are dropped, so entries are packed by their own count
		int symbolCount = 0;
		for (int i = 0; i <= bb_std_lang.length(_sym) - 1; i++) {
			if (_sym[i].trim().length() == 0) {
				
				symbols = bb_std_lang.resize(symbols, bb_std_lang.length(symbols) - 2);
			} else {
				String[] split = bb_std_lang.split(_sym[i], "\t");
				symbols[(symbolCount * 2)] = split[0];
				symbols[(symbolCount * 2) + 1] = bb_std_lang.replace(split[1], "\r", "");
				symbolCount++;
			}
		}

		setup = true;
	}

}
