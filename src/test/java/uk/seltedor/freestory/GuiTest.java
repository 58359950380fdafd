/*
 * Before each test, an Android activity built under Robolectric is handed, with a GL surface, to
 * the game's host. The globals and each script framework are then set up at a 640 by 960 size, and
 * one tweak category is parsed. Tests feed scripts in two ways: as a single parenthesised line
 * through the parse buffer, or as source files put in the file cache for a screen to read. They
 * then check what the frameworks built, looking only at the static state that this setup rebuilds.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the GUI framework's jobs rest on: script phrases, tweaks, screens, text, console. */
@RunWith(RobolectricTestRunner.class)
public class GuiTest {
	@Before
	public void initialiseTheGuiAsTheGameDoes() {
		// The activity is built and set up first, because the host object below takes it and its
		// surface; that object is made only for its side effects and is not kept.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new BBAndroidGame(activity, new GLSurfaceView(activity));
		FreeStoryGlobals.bbInit();
		// The GUI size is set before the frameworks start.
		c_GUIInterface.m_Get().p_SetSize(new c_Point().m_Point_new(640, 960));
		bb_parsable_framework.g_Init_Parsing_Framework(false);
		bb_scene_framework.g_Init_Scene_Framework(false);
		bb_gel_framework.g_Init_Gel_Framework(false);
		bb_doodad_framework.g_Init_Doodad_Framework(false);
		bb_expression_framework.g_Init_Expression_Framework(false);
		// Speed starts at 4, which the expression test reads back as 4 * 2 = 8. Its output is held
		// within 0 to 10, as the clamp test shows.
		c_Tweaks.m_Parse("Category:(Test)\nFloat:(Speed,Speed,4,1,0,10)\n", false, false, false);
	}

	/** Parses one script line holding "(expression)" and returns the expression. */
	private static c_Expression phrase(String expression) {
		// The expression is wrapped in parentheses and ended with a newline so it parses as a
		// one-item tuple, whose only parameter is taken out. The file is then popped, leaving the
		// buffer empty for the next test.
		c_ParseBuffer.m_PushSourceFile(new c_SourceFile().m_SourceFile_new("test.uis", "(" + expression + ")\n"), 0, 0, null, 1);
		c_Expression e = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents().p_PopTempParameter(null);
		c_ParseBuffer.m_PopSourceFile();
		return e;
	}

	@Test
	public void expressionsBindMultiplyingFirstThenComparisonsThenLogic() {
		// Multiplication is done before addition on either side: 1 + 6 and 6 + 1 both give 7.
		assertEquals(7.0f, phrase("1+2*3").p_AsFloat(), 0.0f);
		assertEquals(7.0f, phrase("2*3+1").p_AsFloat(), 0.0f);
		// Subtraction groups to the left: (8 - 2) - 1 = 5, where 8 - (2 - 1) would be 7.
		assertEquals(5.0f, phrase("8-2-1").p_AsFloat(), 0.0f);
		// A minus right after an operator is read as a sign, giving 2 * (-3).
		assertEquals(-6.0f, phrase("2*-3").p_AsFloat(), 0.0f);
		assertEquals(9.0f, phrase("(1+2)*3").p_AsFloat(), 0.0f);
		assertTrue(phrase("1+1 = 2").p_AsBool());
		// Comparisons chain, so 1 < 2 < 3 holds.
		assertTrue(phrase("1 < 2 < 3").p_AsBool());
		assertFalse(phrase("3 > 2 and 2 > 3").p_AsBool());
		assertTrue(phrase("not 2 > 3 or 1 > 2").p_AsBool());
		// The :: operator joins strings.
		assertEquals("abcd", phrase("\"ab\" :: \"cd\"").p_AsString());
		assertEquals(8.0f, phrase("twk(Test,Speed)*2").p_AsFloat(), 0.0f);
	}

	@Test
	public void tweakValuesAreKeptAsSetAndClampedToTheirRangeOnOutput() {
		// Set keeps 12 even though it is above the top of the range; only Output clamps, here to
		// 10 and below to 0.
		c_TweakValueFloat.m_Set("Test", "Speed", 12.0f);
		c_TweakValueFloat speed = c_TweakValueFloat.m_Get("Test", "Speed");
		assertEquals(12.0f, speed.m_value, 0.0f);
		assertEquals(10.0f, speed.p_Output(), 0.0f);
		c_TweakValueFloat.m_Set("Test", "Speed", -3.0f);
		assertEquals(0.0f, speed.p_Output(), 0.0f);
	}

	@Test
	public void aScriptMakesAScreenWhoseNamedGelsGadgetsFind() {
		// The script goes into the cache under its .uis name, which is where
		// c_GScreen.m_Get("TestScreen") finds it.
		c_ParseBuffer.m_sourceFileCache.p_Set28("TestScreen.uis",
				new c_SourceFile().m_SourceFile_new("TestScreen.uis", "Rect:(0,0,100,40) ref:OkButton\nRect:(0,50,100,40) ref:Title\n"));
		c_GScreen screen = c_GScreen.m_Get("TestScreen");
		assertNotNull(screen);
		// The gadget binds to the gel named OkButton and takes exactly one element.
		c_GGadget ok = c_GGadget.m_CreateDurable(screen, "OkButton", 0, 0);
		assertNotNull(ok);
		assertEquals(1, ok.m_graphicalElements.p_Count());
		assertNull(screen.p_GetGraphicalElement("Missing"));
	}

	@Test
	public void aScriptBuildsOnlyTheBranchItsIfChooses() {
		// If:(1) builds only its first branch and If:(0) only its Else, so Yes and Otherwise exist
		// while No and Never do not.
		c_ParseBuffer.m_sourceFileCache.p_Set28("BranchScreen.uis", new c_SourceFile().m_SourceFile_new("BranchScreen.uis",
				"If:(1)\nRect:(0,0,10,10) ref:Yes\nElse\nRect:(0,0,10,10) ref:No\nEndIf\n"
				+ "If:(0)\nRect:(0,0,10,10) ref:Never\nElse\nRect:(0,0,10,10) ref:Otherwise\nEndIf\n"));
		c_GScreen screen = c_GScreen.m_Get("BranchScreen");
		assertNotNull(screen.p_GetGraphicalElement("Yes"));
		assertNull(screen.p_GetGraphicalElement("No"));
		assertNull(screen.p_GetGraphicalElement("Never"));
		assertNotNull(screen.p_GetGraphicalElement("Otherwise"));
	}

	@Test
	public void aBranchDoodadTakesTheLinesOfItsBranchesAsItsChains() {
		c_ParseBuffer.m_sourceFileCache.p_Set28("ButtonScreen.uis", new c_SourceFile().m_SourceFile_new("ButtonScreen.uis",
				"Rect:(0,0,10,10) ref:Button\nPress:(0)\nBranch\nConsolePrint:(\"down\")\nElse\nBranch\nDebugPrint:(\"up\")\nStop\n"));
		// The lines after Press's first Branch become its true chain and those after Else its
		// false chain, leaving its plain chain null.
		c_Press press = (c_Press) c_GScreen.m_Get("ButtonScreen").p_GetGraphicalElement("Button").m_doodad;
		assertTrue(press.m_trueChain instanceof c_ConsolePrint);
		assertTrue(press.m_falseChain instanceof c_DebugPrint);
		assertNull(press.m_chain);
	}

	@Test
	public void localisedTextOfAMissingKeyIsTheKeyMarked() {
		// A missing key comes back as the key marked with @, both from the locale call and from
		// loc() in a script.
		assertEquals("@NoSuchText", bb_locale.g_GetLocaleText("NoSuchText"));
		assertEquals("@NoSuchText", phrase("loc(NoSuchText)").p_AsString());
	}

	@Test
	public void aConsoleCommandIsParsedAndRun() {
		// The console must be initialised before m_debugConsole receives commands.
		c_DebugConsole.m_Init();
		c_DebugConsole.m_debugConsole.p_ReceiveCommand("tweak:Test:Speed:3");
		assertEquals(3.0f, c_TweakValueFloat.m_Get("Test", "Speed").m_value, 0.0f);
		c_DebugConsole.m_debugConsole.p_ReceiveCommand("nosuchcommand");
		// An unknown command still leaves a history entry, with status 0.
		assertEquals(0, c_DebugConsole.m_debugConsole.m_commandHistory.p_Get2(0).m_status);
	}

	@Test
	public void theParentPrefixReadsAPropertyOfTheCurrentGelsParent() {
		c_ParseBuffer.m_sourceFileCache.p_Set28("ParentScreen.uis", new c_SourceFile().m_SourceFile_new("ParentScreen.uis",
				"Rect:(0,0,10,10) ref:Outer\n{\nRect:(0,0,20,10) ref:Inner\nAssign:(gel.y,parent.w)\n}\n"));
		c_Gel inner = c_GScreen.m_Get("ParentScreen").p_GetGraphicalElement("Inner");
		// The pre-draw update runs the Assign. Inner's y becomes its parent Outer's width, 10, not
		// Inner's own 20.
		c_Doodad.m_PreDrawUpdate(inner);
		assertEquals(10.0f, inner.m_trans.m_y, 0.0f);
	}

	@Test
	public void aCachedDrawOfAnUnknownSurfaceArrayIsDroppedAndTheScriptReadOn() {
		// The DrawCached: factory must be registered before the script is parsed.
		bb_gel_framework.g_Add("DrawCached:", new c_Draw_CachedFactory().m_Draw_CachedFactory_new(0));
		c_ParseBuffer.m_sourceFileCache.p_Set28("CachedScreen.uis", new c_SourceFile().m_SourceFile_new("CachedScreen.uis",
				"DrawCached:(Nowhere,0,0,0,20) ref:Cache\nRect:(0,0,10,10) ref:After\n"));
		c_GScreen screen = c_GScreen.m_Get("CachedScreen");
		// Nowhere names no surface array, so the Cache gel is dropped, yet the line after it still
		// builds After.
		assertNull(screen.p_GetGraphicalElement("Cache"));
		assertNotNull(screen.p_GetGraphicalElement("After"));
	}
}
