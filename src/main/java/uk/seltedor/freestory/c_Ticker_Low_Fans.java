/*
 * Bids for a player at a club whose effective fan relation is 30 or less, and shows a fixed locale
 * message that resets the bid.
 */
package uk.seltedor.freestory;

class c_Ticker_Low_Fans extends c_Ticker {
	public final c_Ticker_Low_Fans m_Ticker_Low_Fans_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_clubid != 0) {
			// Truncation makes 30.9 count as 30, so it still qualifies, while 31.0 does not.
			if ((int)FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() <= 30) {
				this.m_showRequests += 1;
				result = this.m_showRequests;
			}
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget temp, float startPos) {
		this.m_showRequests = 0;
		this.m_text = bb_locale.g_GetLocaleText("TICKER_LOW_FANS");
		super.p_Activate(temp, startPos);
		return 0;
	}
}
