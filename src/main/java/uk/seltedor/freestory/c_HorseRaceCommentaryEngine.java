/*
 * Shows running race commentary for one horse in a text gadget, refreshed about every 1650 ms.
 * m_HorseRaceCommentaryEngine_new creates the gadget with an opening line, fetches the
 * selected-horse tweak value and schedules the first refresh. p_Start2 must then supply the horse
 * before the first due p_Update, which reads m_myHorse directly. Each due p_Update compares the
 * horse's current place with the one saved last time and picks a localized line from that movement
 * and the current place, putting the selected horse number into the text's placeholder.
 */
package uk.seltedor.freestory;

class c_HorseRaceCommentaryEngine
{

	/**
	 * Time from diddy.systemMillisecs at or after which p_Update next does any work.
	 */
	int m_nextUpdate;

	/**
	 * Holds the selected horse number as a float; p_Update truncates it to an int, so 3.9 shows as
	 * 3.
	 */
	c_TweakValueFloat m_twk_selectedHorse;

	c_THorse m_myHorse;

	c_GGadget m_textGadget;

	/**
	 * Place at the previous due update; starting at -1 makes the first movement -1 minus the
	 * current place, so a horse in 3rd gives -4 and takes the -5 to -3 branch.
	 */
	int m_prevPosition;

	public c_HorseRaceCommentaryEngine()
	{
		m_nextUpdate = 0;
		m_twk_selectedHorse = null;
		m_myHorse = null;
		m_textGadget = null;
		m_prevPosition = 0;
	}

	public final c_HorseRaceCommentaryEngine m_HorseRaceCommentaryEngine_new()
	{
		m_textGadget = c_GGadget.m_CreateDurable3("CommentaryText", 0, 0);
		m_textGadget.p_SetText(bb_locale.g_GetLocaleText("HORSERACING_01"));
		m_twk_selectedHorse = c_TweakValueFloat.m_Get("HorseRacing", "SelectedHorse");
		m_nextUpdate = diddy.systemMillisecs() + 1650;
		m_prevPosition = -1;
		return this;
	}

	public final void p_Start2(c_THorse t_myHorse)
	{
		m_myHorse = t_myHorse;
	}

	public final void p_Update()
	{
		if (m_nextUpdate <= diddy.systemMillisecs()) {
			int t_horseNumber = (int)(m_twk_selectedHorse.m_value);
			// A positive m_raceposition switches to a closing line chosen only by the current
			// place: 1st gets one text, places 2 to 6 share one carrying the horse number.
			if (m_myHorse.m_raceposition > 0) {
				int t_stat = m_myHorse.m_currentPosition;
				if (t_stat == 1) {
					m_textGadget.p_SetText(bb_locale.g_GetLocaleText("HORSERACING_05"));
				} else if (t_stat == 2 || t_stat == 3 || t_stat == 4 || t_stat == 5 || t_stat == 6) {
					m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_22"), "$num", String.valueOf(t_horseNumber)));
				}
				m_nextUpdate = diddy.systemMillisecs() + 99999;
			} else {
				// Positive movement means the horse gained places since the last update
				int t_movemnt = m_prevPosition - m_myHorse.m_currentPosition;
				// Dropped three to five places, e.g. 2nd to 6th gives -4; any movement or place
				// without a case leaves the previous text on screen.
				if (t_movemnt == -5 || t_movemnt == -4 || t_movemnt == -3) {
					int t_stat = m_myHorse.m_currentPosition;
					if (t_stat == 6) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_17"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 5) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_17"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 4 || t_stat == 3) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_07"), "$num", String.valueOf(t_horseNumber)));
					}
				} else if (t_movemnt == -2) {
					// Lost two places, e.g. 3rd to 5th gives -2 and picks HORSERACING_15.
					int t_stat = m_myHorse.m_currentPosition;
					if (t_stat == 6) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_06"), "$Num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 5) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_15"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 4) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_06"), "$Num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 3) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_16"), "$num", String.valueOf(t_horseNumber)));
					}
				} else if (t_movemnt == -1) {
					// Lost one place; a current place of 2 here means the horse fell from 1st.
					int t_stat = m_myHorse.m_currentPosition;
					if (t_stat == 6) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_03"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 5 || t_stat == 4 || t_stat == 3) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_09"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 2) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_16"), "$num", String.valueOf(t_horseNumber)));
					}
				} else if (t_movemnt == 0) {
					// Held its place; 3rd and 4th share one line, every other place from 1 to 6
					// has its own.
					int t_stat = m_myHorse.m_currentPosition;
					if (t_stat == 6) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_08"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 5) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_20"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 4 || t_stat == 3) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_14"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 2) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_13"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 1) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_19"), "$num", String.valueOf(t_horseNumber)));
					}
				} else if (t_movemnt == 1) {
					// Gained one place, e.g. 3rd to 2nd gives 1 and picks HORSERACING_10.
					int t_stat = m_myHorse.m_currentPosition;
					if (t_stat == 6 || t_stat == 5 || t_stat == 4 || t_stat == 3) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_04"), "$Num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 2) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_10"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 1) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_02"), "$Num", String.valueOf(t_horseNumber)));
					}
				} else if (t_movemnt == 2) {
					// Gained two places; lines exist only when the horse is now 1st to 4th.
					int t_stat = m_myHorse.m_currentPosition;
					if (t_stat == 4 || t_stat == 3) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_11"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 2) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_10"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 1) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_02"), "$Num", String.valueOf(t_horseNumber)));
					}
				} else if (t_movemnt == 3 || t_movemnt == 4 || t_movemnt == 5) {
					// Gained three to five places, e.g. 6th to 1st gives 5 and picks
					// HORSERACING_02.
					int t_stat = m_myHorse.m_currentPosition;
					if (t_stat == 3) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_20"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 2) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_10"), "$num", String.valueOf(t_horseNumber)));
					} else if (t_stat == 1) {
						m_textGadget.p_SetText(bb_std_lang.replace(bb_locale.g_GetLocaleText("HORSERACING_02"), "$Num", String.valueOf(t_horseNumber)));
					}
				}
			}
			// Saved on every due update, in any branch, so the next movement is measured from this
			// tick.
			m_prevPosition = m_myHorse.m_currentPosition;
			// Rescheduled 1650 ms ahead after every due update, whichever branch ran.
			m_nextUpdate = diddy.systemMillisecs() + 1650;
		}
	}
}
