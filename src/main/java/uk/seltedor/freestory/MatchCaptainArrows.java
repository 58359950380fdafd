package uk.seltedor.freestory;

/**
 * Holds one arrow per captain id. init() must run before hideAll() or update(), since arrows is
 * null until then.
 */
class MatchCaptainArrows
{
	static MatchCaptainArrowIntMap arrows;
	static boolean hidden;
	static GScreen screen;

	public static int hideAll()
	{
		MatchCaptainArrowNodeEnumerator enumerator = arrows.objectEnumerator();
		while (enumerator.hasNext())
		{
			MatchCaptainArrowNode node = enumerator.nextObject();
			node.value().hide();
		}
		return 0;
	}

	/**
	 * Method init
	 * 
	 * @param scrn
	 * @return int
	 */
	public static int init(GScreen scrn)
	{
		arrows = new MatchCaptainArrowIntMap().create();
		screen = scrn;
		hidden = false;
		return 0;
	}

	/**
	 * Method release
	 * 
	 * @return int
	 */
	public static int release()
	{
		if (arrows != null)
		{
			MatchCaptainArrowNodeEnumerator enumerator = arrows.objectEnumerator();
			while (enumerator.hasNext())
			{
				MatchCaptainArrowNode node = enumerator.nextObject();
				node.value().release();
			}
			// Each arrow is released before the map is emptied, so no gadget stays visible.
			arrows.clear();
		}
		return 0;
	}

	/**
	 * Method update
	 * 
	 * @return int
	 */
	public static int update()
	{
		// While the match is in state 4, every arrow is hidden again on each update.
		if (c_TMatch.m_GetState() == 4 && !hidden)
		{
			hideAll();
		}

		if (TMatchPlayer.makerun != 0)
		{
			TMatchPlayer captain = TMatchPlayer.getById(TMatchPlayer.makerun);

			MatchCaptainArrow arrow;
			// Arrows are created the first time a captain is the make-run player. Later updates
			// reuse the same arrow.
			if (!arrows.contains(captain.id))
			{
				arrow = new MatchCaptainArrow().create();

				arrow.init(screen, captain);
				arrows.add(captain.id, arrow);
			}
			else
			{
				arrow = arrows.get(captain.id);
			}

			arrow.update(captain);
		}

		return 0;
	}

}
