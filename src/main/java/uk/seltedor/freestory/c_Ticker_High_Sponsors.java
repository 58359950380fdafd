/*
 * Bids for a player at a club who has at least one sponsor and an effective sponsor relation of at
 * least 80. It shows a fixed locale message and resets its bid when displayed.
 */
package uk.seltedor.freestory;

class c_Ticker_High_Sponsors extends c_Ticker {
	public final c_Ticker_High_Sponsors m_Ticker_High_Sponsors_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_clubid != 0) {
			// The relation is truncated to an int before the comparison, so 79.9 fails the 80
			// threshold.
			int relationship = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationSponsors();
			if (FreeStoryGlobals.g_player.p_CountSponsors() != 0 && relationship >= 80) {
				this.m_showRequests += 1;
				result = this.m_showRequests;
			}
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget temp, float startPos) {
		this.m_showRequests = 0;
		this.m_text = bb_locale.g_GetLocaleText("TICKER_HIGH_SPONSORS");
		super.p_Activate(temp, startPos);
		return 0;
	}
}
