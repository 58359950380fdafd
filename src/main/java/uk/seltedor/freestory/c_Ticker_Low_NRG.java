/*
 * Bids for a player at a club whose p_GetTotalNRG is 2 or less. When shown, it puts that total
 * into $num of the TICKER_LOW_NRG text.
 */
package uk.seltedor.freestory;

class c_Ticker_Low_NRG extends c_Ticker {
	public final c_Ticker_Low_NRG m_Ticker_Low_NRG_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_clubid != 0) {
			// A total of 0 qualifies here, so the ticker also shows when none are left.
			if (FreeStoryGlobals.g_player.p_GetTotalNRG() <= 2) {
				this.m_showRequests += 1;
				result = this.m_showRequests;
			}
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget temp, float startPos) {
		this.m_showRequests = 0;
		// The total is read again here rather than kept from p_Priority, so the text reflects the
		// value at display time.
		int cans = FreeStoryGlobals.g_player.p_GetTotalNRG();
		this.m_text = bb_std_lang.replace(
				bb_locale.g_GetLocaleText("TICKER_LOW_NRG"), "$num", String.valueOf(cans));
		super.p_Activate(temp, startPos);
		return 0;
	}
}
