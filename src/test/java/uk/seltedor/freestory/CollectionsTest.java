/*
 * Plain JUnit tests of the collection and JSON types: the setup before each test fills the static
 * reflection tables and the shared JSON constants, then each test builds an ordered map, a linked
 * list, an array list or a parsed JSON object. They check key order, lookups with defaults,
 * removal, how enumerators behave when their collection changes under them, and what the parser
 * returns or throws.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Collection rules: ordered maps, linked lists and their enumerators, and the JSON parser. */
public class CollectionsTest {
	@Before
	public void startUp() {
		// As FreeStoryGlobals.bbInit sets them: the reflection tables that the diddy exceptions
		// name themselves from, and the JSON constants.
		bb_reflection.g__classes = new c_ClassInfo[0];
		bb_reflection.g__functions = new c_FunctionInfo[0];
		bb_reflection.g__init = bb_reflection.g___init();
		bb_reflection.g__unknownClass = new c_UnknownClass().m_UnknownClass_new();
		// The parser returns these shared instances; the JSON test checks true and null by
		// identity against them.
		c_JsonString.m__null = new c_JsonString().m_JsonString_new("");
		c_JsonNumber.m__zero = new c_JsonNumber().m_JsonNumber_new("0");
		c_JsonBool.m__true = new c_JsonBool().m_JsonBool_new(true);
		c_JsonBool.m__false = new c_JsonBool().m_JsonBool_new(false);
		c_JsonNull.m__instance = new c_JsonNull().m_JsonNull_new();
	}

	/**
	 * Collects the keys in the order the map's key enumerator gives them.
	 */
	static List<Integer> keys(c_IntMap6 map) {
		List<Integer> out = new ArrayList<>();
		c_KeyEnumerator7 e = map.p_Keys().p_ObjectEnumerator();
		while (e.p_HasNext()) out.add(e.p_NextObject());
		return out;
	}

	@Test
	public void mapKeepsKeysInOrderThroughInsertLookupAndRemove() {
		c_IntMap6 map = new c_IntMap6().m_IntMap_new();
		List<Integer> expected = new ArrayList<>();
		// 7 is coprime to 101, so the keys arrive out of order and the tree has to rebalance.
		for (int i = 0; i < 101; i++) {
			// Because 7 and 101 are coprime, i × 7 mod 101 reaches each key from 0 to 100 exactly
			// once, out of order; for example i = 15 gives 4. Each of these adds is new and
			// returns true.
			int k = (i * 7) % 101;
			assertTrue(map.p_Add40(k, k * 10));
		}
		// A second Add of key 5 returns false and keeps 50. Set replaces the value, and a missing
		// key reads as 0.
		assertFalse("Add keeps an existing entry", map.p_Add40(5, 0));
		assertEquals(50, map.p_Get2(5));
		map.p_Set3(5, 55);
		assertEquals(55, map.p_Get2(5));
		assertEquals(0, map.p_Get2(500));
		assertFalse(map.p_Contains2(500));
		// Every even key is removed, and removing key 2 a second time returns 0. The odd keys 1 to
		// 99 must then come back in ascending order.
		for (int k = 0; k < 101; k += 2) map.p_Remove(k);
		assertEquals(0, map.p_Remove(2));
		for (int k = 1; k < 101; k += 2) expected.add(k);
		assertEquals(expected, keys(map));
		assertFalse(map.p_Contains2(40));
		assertTrue(map.p_Contains2(41));
		assertEquals(410, map.p_Get2(41));
	}

	@Test
	public void stringMapOrdersKeysByStringComparison() {
		c_StringMap6 map = new c_StringMap6().m_StringMap_new();
		map.p_Set9("beta", "2");
		map.p_Set9("Zulu", "3");
		map.p_Set9("alpha", "1");
		map.p_Set9("beta", "two");
		List<String> out = new ArrayList<>();
		c_KeyEnumerator11 e = map.p_Keys().p_ObjectEnumerator();
		while (e.p_HasNext()) out.add(e.p_NextObject());
		// "Zulu" sorts first because uppercase letters come before lowercase ones in code order.
		// Setting "beta" again replaces its value without adding a key, and a missing key reads as
		// "".
		assertEquals(List.of("Zulu", "alpha", "beta"), out);
		assertEquals("two", map.p_Get("beta"));
		assertEquals("", map.p_Get("gamma"));
	}

	static List<String> items(c_List list) {
		List<String> out = new ArrayList<>();
		c_Enumerator18 e = list.p_ObjectEnumerator();
		while (e.p_HasNext()) out.add(e.p_NextObject());
		return out;
	}

	@Test
	public void listAddsRemovesAndEnumeratesInOrder() {
		c_List list = new c_List().m_List_new();
		list.p_AddLast("b");
		list.p_AddLast("c");
		list.p_AddFirst("a");
		list.p_AddLast("b");
		assertEquals(List.of("a", "b", "c", "b"), items(list));
		assertEquals(4, list.p_Count());
		// Only the first "b" goes, so a, b, c, b becomes a, c, b. RemoveEach then drops both "c"
		// entries, and RemoveFirst2 takes the head and returns it.
		list.p_RemoveFirst3("b");
		assertEquals(List.of("a", "c", "b"), items(list));
		list.p_AddLast("c");
		list.p_RemoveEach("c");
		assertEquals(List.of("a", "b"), items(list));
		assertTrue(list.p_Contains("b"));
		assertEquals("a", list.p_RemoveFirst2());
		assertEquals("b", list.p_First());
		list.p_Clear();
		assertTrue(list.p_IsEmpty());
	}

	@Test
	public void enumeratorStepsOverANodeRemovedBehindIt() {
		c_List list = new c_List().m_List_new();
		list.p_AddLast("a");
		list.p_AddLast("b");
		list.p_AddLast("c");
		List<String> seen = new ArrayList<>();
		c_Enumerator18 e = list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			String s = e.p_NextObject();
			seen.add(s);
			// "b" is removed while the enumerator stands on "a"; the enumeration goes on to "c"
			// without an error.
			if (s.equals("a")) list.p_RemoveFirst3("b");
		}
		assertEquals(List.of("a", "c"), seen);
	}

	@Test
	public void backwardsEnumerationRunsFromLastToFirst() {
		c_List18 list = new c_List18().m_List_new();
		for (int year = 2001; year <= 2003; year++) {
			c_TrophyLog t = new c_TrophyLog().m_TrophyLog_new();
			t.m_year = year;
			list.p_AddLast25(t);
		}
		List<Integer> years = new ArrayList<>();
		c_BackwardsEnumerator2 e = list.p_Backwards().p_ObjectEnumerator();
		while (e.p_HasNext()) years.add(e.p_NextObject().m_year);
		// The three years are added in ascending order, so the backwards enumeration must give
		// 2003 first.
		assertEquals(List.of(2003, 2002, 2001), years);
	}

	@Test
	public void arrayListEnumeratorsFailOnceTheListChangesBehindThem() {
		c_StringArrayList names = new c_StringArrayList().m_StringArrayList_new();
		names.p_Add14(new c_StringObject().m_StringObject_new3("a"));
		names.p_Add14(new c_StringObject().m_StringObject_new3("b"));
		c_IDepEnumerator e = names.p_ObjectEnumerator();
		assertTrue(e.p_HasNext());
		assertEquals("a", e.p_NextObject().p_ToString2());
		names.p_Add14(new c_StringObject().m_StringObject_new3("c"));
		try {
			// The change is reported on the next HasNext call.
			e.p_HasNext();
			fail("the list changed behind the enumerator");
		} catch (c_ConcurrentModificationException expected) {
		}

		c_ArrayList5 flags = new c_ArrayList5().m_ArrayList_new();
		c_IntBox one = new c_IntBox().m_IntBox_new(1);
		flags.p_Add17(one);
		c_IDepEnumerator5 f = flags.p_ObjectEnumerator();
		assertTrue(f.p_HasNext());
		assertSame(one, f.p_NextObject());
		assertFalse(f.p_HasNext());
		flags.p_Add17(new c_IntBox().m_IntBox_new(2));
		try {
			// The change is reported by NextObject too, even after HasNext returned false.
			f.p_NextObject();
			fail("the list changed behind the enumerator");
		} catch (c_ConcurrentModificationException expected) {
		}
	}

	@Test
	public void jsonParsesObjectsArraysNumbersStringsAndEscapes() {
		c_JsonObject o = new c_JsonObject().m_JsonObject_new3(
			"{ \"name\" : \"A \\\"q\\\" \\\\ \\/ \\u0041\\n\", \"n\": -1.5e2, \"list\": [1, {\"x\": 2}, \"s\"], \"t\": true, \"nil\": null }");
		assertEquals("A \"q\" \\ / A\n", o.p_GetString2("name", ""));
		assertEquals(-150f, o.p_GetFloat("n", 0f), 0f);
		assertEquals(7f, o.p_GetFloat("missing", 7f), 0f);
		c_JsonArray list = (c_JsonArray) o.p_Get4("list", null);
		assertEquals(3, list.p_Length2());
		assertEquals(1f, list.p_Get2(0).p_FloatValue(), 0f);
		assertEquals(2f, ((c_JsonObject) list.p_Get2(1)).p_GetFloat("x", 0f), 0f);
		assertEquals("s", list.p_Get2(2).p_StringValue());
		assertSame(c_JsonBool.m__true, o.p_Get4("t", null));
		assertSame(c_JsonNull.m__instance, o.p_Get4("nil", null));
		// A key whose value is null is still contained: the key's presence is separate from its
		// value.
		assertTrue(o.p_Contains("nil"));
		assertFalse(o.p_Contains("x"));
	}

	@Test
	public void malformedJsonReportsAnError() {
		try {
			// A comma before the closing brace must throw c_JsonError.
			new c_JsonObject().m_JsonObject_new3("{\"a\": 1,}");
			fail("a trailing comma must not parse");
		} catch (c_JsonError expected) {
		}
	}
}
