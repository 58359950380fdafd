package uk.seltedor.freestory;

/**
 * Walks the nodes of a MatchCaptainArrowIntMap in key order.
 */
class MatchCaptainArrowNodeEnumerator
{
	java.util.Iterator<MatchCaptainArrowNode> it;

	MatchCaptainArrowNodeEnumerator(java.util.Iterator<MatchCaptainArrowNode> it)
	{
		this.it=it;
	}

	public final boolean hasNext()
	{
		return it.hasNext();
	}

	public final MatchCaptainArrowNode nextObject()
	{
		return it.next();
	}
}
