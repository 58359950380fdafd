package uk.seltedor.freestory;

class TrophyLogBackwardsEnumerator {

	TrophyLogList list = null;
	TrophyLogNode curr = null;

	public final TrophyLogBackwardsEnumerator create(TrophyLogList l) {
		list = l;
		// head is the sentinel of a circular list, so head.pred is the last node and iteration
		// ends back at head.
		curr = l.head.pred;
		return this;
	}

	public final TrophyLogBackwardsEnumerator create2() {
		return this;
	}

	public final boolean hasNext() {
		// Skip nodes that were unlinked from the list
		while (curr.pred.succ != curr) {
			curr = curr.pred;
		}
		return curr != list.head;
	}

	public final c_TrophyLog nextObject() {
		c_TrophyLog data;
		data = curr.data;
		curr = curr.pred;
		return data;
	}
}
