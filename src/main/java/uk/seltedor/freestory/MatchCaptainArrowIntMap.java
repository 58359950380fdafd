package uk.seltedor.freestory;

/**
 * Make-run arrows keyed by the captain's match player id, enumerated in id order.
 */
class MatchCaptainArrowIntMap
{
	java.util.TreeMap<Integer,MatchCaptainArrowNode> nodes=new java.util.TreeMap<Integer,MatchCaptainArrowNode>();

	public final MatchCaptainArrowIntMap create()
	{
		return this;
	}

	/**
	 * Adds the arrow unless the key is already there, as a Monkey map's Add does.
	 */
	public final boolean add(int key,MatchCaptainArrow value)
	{
		if (nodes.containsKey(key)) return false;
		nodes.put(key,new MatchCaptainArrowNode(key,value));
		return true;
	}

	public final boolean contains(int key)
	{
		return nodes.containsKey(key);
	}

	public final MatchCaptainArrow get(int key)
	{
		MatchCaptainArrowNode node=nodes.get(key);
		return node==null ? null : node.value();
	}

	public final void clear()
	{
		nodes.clear();
	}

	public final MatchCaptainArrowNodeEnumerator objectEnumerator()
	{
		return new MatchCaptainArrowNodeEnumerator(nodes.values().iterator());
	}
}
