package uk.seltedor.freestory;

class AsyncEventModule {

	static AsyncEventSourceStack sources;
	static IAsyncEventSource current;

	/**
	 * Registering a source that is already active raises an error instead of adding a duplicate.
	 */
	public static void addAsyncEventSource(IAsyncEventSource source) {
		if (sources.contains(source)) {
			bb_std_lang.error("Async event source is already active");
		}
		sources.push(source);
	}

	public static void removeAsyncEventSource(IAsyncEventSource source) {
		// Clearing current tells the update loop that the running source removed itself.
		if (source == current) current = null;

		sources.removeEach(source);
	}

	public static int updateAsyncEvents() {
		// A non-null current means an update pass is already running, so a nested call skips
		// iterating. The method always returns 0.
		if (current == null) {
			int i = 0;
			while (i < sources.length()) {
				current = sources.get(i);

				current.updateAsyncEvents();

				// a source that removed itself shifted the rest down, so the index stays
				if (current != null) i++;
			}
			current = null;
		}
		return 0;
	}
}
