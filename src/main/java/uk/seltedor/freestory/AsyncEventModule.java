/*
 * Polls each registered async event source in order, tracking the one being polled in g__current.
 * Adding a duplicate source raises an error. Removing the polled source clears g__current, which
 * keeps the loop's index in place. A call made mid-poll does nothing.
 */
package uk.seltedor.freestory;

class bb_asyncevent {

	static c_Stack15 g__sources;
	static c_IAsyncEventSource g__current;

	public static void g_AddAsyncEventSource(c_IAsyncEventSource source) {
		if (g__sources.p_Contains(source)) {
			bb_std_lang.error("Async event source is already active");
		}
		g__sources.p_Push43(source);
	}

	public static void g_RemoveAsyncEventSource(c_IAsyncEventSource source) {
		if (source == g__current) g__current = null;

		g__sources.p_RemoveEach(source);
	}

	public static int g_UpdateAsyncEvents() {
		if (g__current == null) {
			int i = 0;
			while (i < g__sources.p_Length2()) {
				g__current = g__sources.p_Get2(i);

				g__current.p_UpdateAsyncEvents();

				// a source that removed itself shifted the rest down, so the index stays
				if (g__current != null) i++;
			}
			g__current = null;
		}
		return 0;
	}
}
