/*
 * Each test starts from a bare Robolectric activity whose game answers file loads from in-memory
 * text (the STORY records, the POOL texts and one symbol rule), then runs bbInit, adds a PageNum
 * tweak, gives the player empty save data and tallies, parses story.txt and sets a fresh
 * StoryPath. Tests build instances by id through the manager's parsers, or build pages on the
 * path, and check the tallies, save strings and chapter numbers left on the player. Only the
 * dilemma test also starts the GUI frameworks and an in-memory dilemma screen before building its
 * page.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Story mode: a story file read into pages, tallies, a dilemma's choice and a chapter's end. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
	/** One story-file record: its cells by index, each ended by a tab, the record by a ¦. */
	static String row(String id, String type, String... indexThenCell) {
		// The record always has 27 cells, so every index given must lie in 0..26.
		String[] cells = bb_std_lang.stringArray(27);
		cells[0] = id;
		cells[1] = type;
		// Arguments alternate index and text: row("C4", "Chapter End", "4", "D1") puts "D1" in
		// cell 4; an odd count runs past the array's end.
		for (int i = 0; i < indexThenCell.length; i += 2) cells[Integer.parseInt(indexThenCell[i])] = indexThenCell[i + 1];
		// The join puts a tab between cells and the extra tab ends the last one, so each cell is
		// tab-terminated before the ¦ and line break.
		return String.join("\t", cells) + "\t\u00a6\r\n";
	}

	/**
	 * C1 to C4 make chapter 1 and D1 to E3 chapter 2 (cell 6 of each Save Data row); cell 8 names
	 * the next record. T1 and S1 are reached only by id.
	 */
	static final String STORY = row("C1", "Save Data", "4", "Kit", "6", "1", "8", "C2")
			+ row("C2", "Text Block", "2", "Hello", "6", "C3")
			+ row("C3", "Text Block", "2", "Bye", "6", "C4", "25", "Yes")
			+ row("C4", "Chapter End", "4", "D1")
			+ row("D1", "Save Data", "4", "Kit", "6", "2", "8", "D2")
			+ row("D2", "Dilemma", "4", "Who?", "6", "Coach", "10", "E1", "14", "Agent", "18", "E2")
			+ row("E1", "Save Tally", "4", "Trust", "6", "Coach", "8", "E3")
			+ row("E2", "Save Tally", "4", "Trust", "6", "Agent", "8", "E3")
			+ row("E3", "Load Tally", "4", "Trust", "6", "Coach", "8", "1", "10", "1", "12", "F1", "14", "F2")
			+ row("T1", "Tally add", "4", "Trust", "6", "Agent", "8", "Trust", "10", "Coach", "12", "F1")
			+ row("S1", "Text Block", "2", "Wait... go");

	/** Two texts a Random Text instance of key CHEER draws from. */
	static final String POOL = "CHEER,\"Well played.\",\r\nCHEER,\"Good game.\",\r\n";

	/**
	 * The same object the player holds as its story path, rebuilt before each test.
	 */
	c_StoryPath path;

	@Before
	public void startAStoryAsANewCareerDoes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Built only for its LoadString override; any other file reads as empty text.
		new BBAndroidGame(activity, new GLSurfaceView(activity)) {
			@Override
			String LoadString(String file) {
				return file.endsWith("/story.txt") ? STORY : file.endsWith("/randtextpool.txt") ? POOL
						: file.endsWith("/symbols.txt") ? "...\t\u2026\n" : "";
			}
		};
		FreeStoryGlobals.bbInit();
		// The tallies below and the chapter end write page numbers that this PageNum tweak
		// supplies.
		c_Tweaks.m_Parse("Category:(Book)\nFloat:(PageNum,PageNum,0,1)\n", false, false, false);
		FreeStoryGlobals.g_player = new c_TPlayer().m_TPlayer_new();
		// Instances write into these maps, so each test needs them empty and present.
		FreeStoryGlobals.g_player.m_storySaveData = new c_IntMap5().m_IntMap_new();
		FreeStoryGlobals.g_player.m_storyTally = new c_StringMap35().m_StringMap_new();
		// The story is parsed before the path is made, since the path builds its pages from the
		// parsed records.
		c_StoryManager.m_Get().p_ParseTabStory("story.txt");
		path = FreeStoryGlobals.g_player.m_storyPath = new c_StoryPath().m_StoryPath_new();
	}

	c_BaseInstance instance(String id) {
		String[] args = c_StoryManager.m_Get().p_GetArgs(id);
		// args[1] is the record's type, which picks the parser; Parse2 applies the instance's
		// effect, such as a Save Tally adding one.
		c_BaseInstance inst = c_StoryManager.m_Get().m_parsers.p_Get(args[1]).p_CreateInst(args);
		inst.p_Parse2(args);
		return inst;
	}

	@Test
	public void aStoryFileBecomesPagesOfInstancesThatEndAtTheFirstNonInstantOne() {
		path.p_CreateInitialPathForChapter("C1");
		assertEquals(1, path.m_forwardPLChapterNo);
		// The first page holds C1, C2 and C3 and stops there; C4 starts the second page.
		path.p_AddStep2(bb_std_lang.stringArray(0));
		c_Stack22 pages = path.m_path.p_Get2(1);
		assertEquals(2, pages.p_Length2());
		c_Stack23 first = pages.p_Get2(0).m_instances;
		assertEquals(3, first.p_Length2());
		assertTrue(first.p_Get2(0) instanceof SaveDataInstance);
		assertEquals("Hello", ((c_TextInstance) first.p_Get2(1)).m_text);
		assertEquals("C3", first.p_Get2(2).m_id);
		assertTrue(pages.p_Get2(1).p_GetLastInstance() instanceof ChapterEndInstance);
		// The save-data string is split on "/", with the name written by C1 in its second field.
		assertEquals("Kit", FreeStoryGlobals.g_player.m_storySaveDataString.split("/")[1]);
		// An unknown id gives an empty argument array rather than failing.
		assertEquals(0, c_StoryManager.m_Get().p_GetArgs("NOSUCHID").length);
	}

	@Test
	public void aTallySavedIsLoadedIntoAnOutcomeAndModifiesAnotherTally() {
		instance("E1");
		assertEquals(1, FreeStoryGlobals.g_player.p_GetTallyValue("Trust", "Coach"));
		// Trust/Coach at 1 leads to F1; after a second E1 it is 2 and leads to F2.
		assertEquals("F1", instance("E3").m_outcomeId);
		instance("E1");
		assertEquals("F2", instance("E3").m_outcomeId);
		c_ModifyTallyByTallyInstance add = (c_ModifyTallyByTallyInstance) instance("T1");
		// T1 adds Trust/Coach (2) to Trust/Agent (0), giving 2, and records the old and new values
		// in the save string.
		assertEquals(2, FreeStoryGlobals.g_player.p_GetTallyValue("Trust", "Agent"));
		assertTrue(FreeStoryGlobals.g_player.m_storyTallySaveString.endsWith("Trust/Agent/0/2#"));
		add.p_Undo();
		assertEquals(0, FreeStoryGlobals.g_player.p_GetTallyValue("Trust", "Agent"));
	}

	@Test
	public void aDilemmasChoiceLeadsTheStoryToThatOptionsOutcome() {
		c_GUIInterface.m_Get().p_SetSize(new c_Point().m_Point_new(640, 960));
		bb_parsable_framework.g_Init_Parsing_Framework(false);
		bb_scene_framework.g_Init_Scene_Framework(false);
		bb_gel_framework.g_Init_Gel_Framework(false);
		bb_doodad_framework.g_Init_Doodad_Framework(false);
		bb_expression_framework.g_Init_Expression_Framework(false);
		// Six rects, one per option and state, e.g. "Option1Enabled", give the dilemma screen the
		// refs it looks up.
		StringBuilder screen = new StringBuilder();
		for (String option : new String[] {"Option1", "Option2"}) {
			for (String state : new String[] {"Enabled", "Selected", "NotSelected"}) {
				screen.append("Rect:(0,0,10,10) ref:").append(option).append(state).append('\n');
			}
		}
		// Caching the source lets the dilemma screen parse from this text with no file on disk.
		c_ParseBuffer.m_sourceFileCache.p_Set28("dilemma.uis", new c_SourceFile().m_SourceFile_new("dilemma.uis", screen.toString()));
		c_GUIInterface.m_Get().p_AddShell("GameScreen", true, "", 640, 960);
		c_GScreen.m_Get("dilemma");
		c_GShell.m_SetActive("GameScreen", "dilemma", false, false);

		path.p_CreateInitialPathForChapter("D1");
		c_DilemmaInstance dilemma = (c_DilemmaInstance) path.m_path.p_Get2(2).p_Get2(0).p_GetLastInstance();
		// Until a choice is made the dilemma neither progresses nor reports option 2.
		assertFalse(dilemma.p_CanProgress(1));
		assertFalse(dilemma.p_OptionChosen(2));
		dilemma.p_HasUpdateFinished(0);
		// The choice is reported once, then consumed, so a second call is false.
		assertTrue(dilemma.p_OptionChosen(2));
		assertFalse(dilemma.p_OptionChosen(2));
		assertEquals("E2", dilemma.m_outcomeId);
		path.p_AddStep2(bb_std_lang.stringArray(0));
		assertEquals("E2", path.m_path.p_Get2(2).p_Get2(1).m_instances.p_Get2(0).m_id);
		// Reaching E2 ran its Save Tally, so Trust/Agent went from 0 to 1.
		assertEquals(1, FreeStoryGlobals.g_player.p_GetTallyValue("Trust", "Agent"));
	}

	@Test
	public void aChaptersEndStartsTheNextChapterOnTheStoryPath() {
		path.p_CreateInitialPathForChapter("C1");
		path.p_AddStep2(bb_std_lang.stringArray(0));
		ChapterEndInstance end = (ChapterEndInstance) path.m_path.p_Get2(1).p_Get2(1).p_GetLastInstance();
		assertTrue(end.p_CanProgress(1));
		// Setting up the end adds chapter 2 to the path and points it at the chapter's start (-1).
		end.p_Setup4(80, 1, "GameScreen");
		assertTrue(path.m_path.p_Contains2(2));
		assertEquals(2, path.m_forwardPLChapterNo);
		assertEquals(-1, path.m_forwardPLPathPoint);
		assertEquals("D1", path.m_path.p_Get2(2).p_Get2(0).m_instances.p_Get2(0).m_id);
		// The save string lists the end's id and next id, then the chapter number.
		assertEquals("C4,D1,/#2", end.p_Save());
		assertTrue(FreeStoryGlobals.g_player.m_chapterPageNums.startsWith("1/1.0#2/1.0#"));
	}

	@Test
	public void aRepeatableRandomTextIsAlwaysOneOfItsPoolsTexts() {
		// A hundred draws make it unlikely that an id outside the pool's two entries goes unseen.
		for (int i = 0; i < 100; i++) {
			String text = c_RandTextPool.m_GetElementText("CHEER", c_RandTextPool.m_GetRandomElementId("CHEER", true));
			assertTrue(text, text.equals("Well played.") || text.equals("Good game."));
		}
	}

	@Test
	public void aSymbolWhoseKeyHasSeveralCharactersReplacesTheWholeKey() {
		// The symbol rule maps the three dots to one ellipsis character inside the text cell.
		assertEquals("Wait\u2026 go", c_StoryManager.m_Get().p_GetArgs("S1")[2]);
	}
}
