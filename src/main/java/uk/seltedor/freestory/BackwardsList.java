package uk.seltedor.freestory;

class BackwardsList {

	StatHistoryList list = null;

	public final BackwardsList create(StatHistoryList l) {
		list = l;
		return this;
	}

	public final BackwardsList create2() {
		return this;
	}

	/**
	 * Each call returns a fresh enumerator starting from the list's current last node.
	 */
	public final BackwardsEnumerator objectEnumerator() {
		return new BackwardsEnumerator().create(list);
	}
}
