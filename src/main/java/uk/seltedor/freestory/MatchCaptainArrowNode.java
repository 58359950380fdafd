package uk.seltedor.freestory;

/**
 * One entry of a MatchCaptainArrowIntMap.
 */
class MatchCaptainArrowNode
{
	int key;
	MatchCaptainArrow value;

	MatchCaptainArrowNode(int key,MatchCaptainArrow value)
	{
		this.key=key;
		this.value=value;
	}

	public final MatchCaptainArrow value()
	{
		return value;
	}
}
