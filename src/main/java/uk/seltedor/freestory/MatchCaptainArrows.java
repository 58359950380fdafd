/*
 * Keeps one arrow per captain in a static map keyed by player id. m_Init must run before the other
 * calls, because it creates the map and stores the screen that new arrows attach to. Each m_Update
 * creates an arrow for the player named by c_TMatchPlayer.m_makerun, or reuses the one already
 * stored, and updates it. m_Release releases every arrow and empties the map.
 */
package uk.seltedor.freestory;

class c_MatchCaptainArrows
{
	static c_IntMap9 m_arrows;
	static boolean m_hidden;
	static c_GScreen m_screen;

	public static int m_HideAll()
	{
		c_NodeEnumerator4 enumerator = m_arrows.p_ObjectEnumerator();
		while (enumerator.p_HasNext())
		{
			c_Node87 node = enumerator.p_NextObject();
			node.p_Value().hide();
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
		m_arrows = new c_IntMap9().m_IntMap_new();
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
			c_NodeEnumerator4 enumerator = m_arrows.p_ObjectEnumerator();
			while (enumerator.p_HasNext())
			{
				c_Node87 node = enumerator.p_NextObject();
				node.p_Value().release();
			}
			m_arrows.p_Clear();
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
		// Whenever the match state is 4 and m_hidden is false, this hides every arrow again; no
		// shown code sets m_hidden to true.
		if (c_TMatch.m_GetState() == 4 && !m_hidden)
		{
			m_HideAll();
		}

		// A makerun id of 0 means no player is making a run, so nothing is created or updated.
		if (c_TMatchPlayer.m_makerun != 0)
		{
			c_TMatchPlayer captain = c_TMatchPlayer.m_GetById(c_TMatchPlayer.m_makerun);

			MatchCaptainArrow arrow;
			// Arrows are created lazily, the first time a captain makes a run, and are then
			// reused, so each captain keeps a single gadget.
			if (!m_arrows.p_Contains2(captain.m_id))
			{
				arrow = new MatchCaptainArrow().create();

				arrow.init(m_screen, captain);
				m_arrows.p_Add(captain.m_id, arrow);
			}
			else
			{
				arrow = m_arrows.p_Get2(captain.m_id);
			}

			arrow.update(captain);
		}

		return 0;
	}

}
