package uk.seltedor.freestory;

class TrophyLogBackwardsList {

	TrophyLogList list = null;

	public final TrophyLogBackwardsList create(TrophyLogList l) {
		list = l;
		return this;
	}

	public final TrophyLogBackwardsList create2() {
		return this;
	}

	/**
	 * Each call returns a fresh enumerator starting from the list's current last node.
	 */
	public final TrophyLogBackwardsEnumerator objectEnumerator() {
		return new TrophyLogBackwardsEnumerator().create(list);
	}
}
