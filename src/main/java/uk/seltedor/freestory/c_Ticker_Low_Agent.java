/*
 * Bids for a player at a club when p_AgentWeeksRemaining returns a nonzero value up to 5. It fills
 * the shared TICKER_LOW_STAFF text with that week count and the word "Agent".
 */
package uk.seltedor.freestory;

class c_Ticker_Low_Agent extends c_Ticker {
	public final c_Ticker_Low_Agent m_Ticker_Low_Agent_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_clubid != 0) {
			int weeks = FreeStoryGlobals.g_player.p_AgentWeeksRemaining();
			// For example, 3 qualifies, while 0 and 6 do not; any nonzero value of 5 or less
			// passes.
			if (weeks != 0 && weeks <= 5) {
				this.m_showRequests += 1;
				result = this.m_showRequests;
			}
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget template, float startPos) {
		this.m_showRequests = 0;
		int weeks = FreeStoryGlobals.g_player.p_AgentWeeksRemaining();
		this.m_text = bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText(
				"TICKER_LOW_STAFF"), "$num", String.valueOf(weeks)), "$staff", "Agent");
		super.p_Activate(template, startPos);
		return 0;
	}
}
