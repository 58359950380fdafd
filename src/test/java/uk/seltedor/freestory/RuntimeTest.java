/*
 * Checks the bb_std_lang string and array helpers and bb_data's path rewriting with plain
 * assertions that need no Android runtime.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The Monkey runtime's rules that the game's parsing and paths rest on. */
public class RuntimeTest {
	@Test
	public void splitKeepsEmptyPiecesAndTakesTheSeparatorLiterally() {
		// Consecutive and trailing separators each yield an empty piece.
		assertArrayEquals(new String[] {"a", "", "b", ""}, bb_std_lang.split("a||b|", "|"));
		// A separator of several characters is matched whole.
		assertArrayEquals(new String[] {"1.5", "2"}, bb_std_lang.split("1.5\r\n2", "\r\n"));
		// An empty separator splits the text into single characters.
		assertArrayEquals(new String[] {"a", "b"}, bb_std_lang.split("ab", ""));
	}

	@Test
	public void sliceClampsAndCountsNegativeBoundsFromTheEnd() {
		assertEquals("lo.png", bb_std_lang.slice("hello.png", 3));
		// The negative end counts from the end: 9 - 4 = 5, giving "hello".
		assertEquals("hello", bb_std_lang.slice("hello.png", 0, -4));
		// A start past the end gives empty text rather than an error.
		assertEquals("", bb_std_lang.slice("abc", 2, 1));
		assertEquals("abc", bb_std_lang.slice("abc", -10, 10));
		assertArrayEquals(new int[] {2, 3}, bb_std_lang.sliceArray(new int[] {1, 2, 3}, 1));
	}

	@Test
	public void resizeKeepsWhatFitsAndFillsStringsWithEmptyText() {
		// Growing a string array fills the new slots with "" rather than null.
		assertArrayEquals(new String[] {"a", "", ""}, bb_std_lang.resize(new String[] {"a"}, 3));
		assertArrayEquals(new int[] {1}, bb_std_lang.resize(new int[] {1, 2}, 1, int.class));
		assertArrayEquals(new String[] {"", ""}, bb_std_lang.stringArray(2));
	}

	@Test
	public void asGivesNullForAnotherType() {
		assertNull(bb_std_lang.as(String.class, Integer.valueOf(1)));
		assertEquals("x", bb_std_lang.as(String.class, "x"));
	}

	@Test
	public void charsRoundTrip() {
		// The range is end-exclusive: indices 1 and 2 give "bc".
		assertEquals("bc", bb_std_lang.fromCharsRange(bb_std_lang.toChars("abcd"), 1, 3));
	}

	@Test
	public void dataPathsGoUnderMonkeyDataUnlessTheyHaveASchemeOrRoot() {
		assertEquals("monkey://data/MyData/Horse.txt", bb_data.g_FixDataPath("MyData/Horse.txt"));
		assertEquals("monkey://internal/save.txt", bb_data.g_FixDataPath("monkey://internal/save.txt"));
		assertEquals("http://host/a.png", bb_data.g_FixDataPath("http://host/a.png"));
		assertEquals("/sdcard/a.png", bb_data.g_FixDataPath("/sdcard/a.png"));
	}
}
