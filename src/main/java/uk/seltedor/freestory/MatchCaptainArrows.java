package uk.seltedor.freestory;

/**
 * Holds one arrow per captain id. init() must run before hideAll() or update(), since arrows is
 * null until then.
 */
class c_MatchCaptainArrows
{
	static MatchCaptainArrowIntMap m_arrows;
	static boolean m_hidden;
	static c_GScreen m_screen;

	public static int m_HideAll()
	{
		MatchCaptainArrowNodeEnumerator enumerator = m_arrows.objectEnumerator();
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
	public static int m_Init(c_GScreen scrn)
	{
		m_arrows = new MatchCaptainArrowIntMap().create();
		m_screen = scrn;
		m_hidden = false;
		return 0;
	}

	/**
	 * Method release
	 * 
	 * @return int
	 */
	public static int m_Release()
	{
		if (m_arrows != null)
		{
			MatchCaptainArrowNodeEnumerator enumerator = m_arrows.objectEnumerator();
			while (enumerator.hasNext())
			{
				MatchCaptainArrowNode node = enumerator.nextObject();
				node.value().release();
			}
			// Each arrow is released before the map is emptied, so no gadget stays visible.
			m_arrows.clear();
		}
		return 0;
	}

	/**
	 * Method update
	 * 
	 * @return int
	 */
	public static int m_Update()
	{
		// While the match is in state 4, every arrow is hidden again on each update.
		if (c_TMatch.m_GetState() == 4 && !m_hidden)
		{
			m_HideAll();
		}

		if (c_TMatchPlayer.m_makerun != 0)
		{
			c_TMatchPlayer captain = c_TMatchPlayer.m_GetById(c_TMatchPlayer.m_makerun);

			MatchCaptainArrow arrow;
			// Arrows are created the first time a captain is the make-run player. Later updates
			// reuse the same arrow.
			if (!m_arrows.contains(captain.m_id))
			{
				arrow = new MatchCaptainArrow().create();

				arrow.init(m_screen, captain);
				m_arrows.add(captain.m_id, arrow);
			}
			else
			{
				arrow = m_arrows.get(captain.m_id);
			}

			arrow.update(captain);
		}

		return 0;
	}

}
