package uk.seltedor.freestory;

class BackwardsEnumerator {

	StatHistoryList list = null;
	StatHistoryNode curr = null;

	public final BackwardsEnumerator create(StatHistoryList l) {
		list = l;
		// The list is circular with head as its sentinel, so head.pred is the last node.
		curr = l.head.pred;
		return this;
	}

	public final BackwardsEnumerator create2() {
		return this;
	}

	public final boolean hasNext() {
		// Skip nodes that were unlinked from the list
		while (curr.pred.succ != curr) {
			curr = curr.pred;
		}
		return curr != list.head;
	}

	public final c_StatHistory nextObject() {
		c_StatHistory data;
		// Steps toward head; hasNext must be called first so unlinked nodes are skipped.
		data = curr.data;
		curr = curr.pred;
		return data;
	}
}
