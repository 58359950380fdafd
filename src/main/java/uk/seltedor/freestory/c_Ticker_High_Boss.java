/*
 * Bids while the player's effective boss relation is at least 80 and shows a fixed locale message,
 * resetting its bid when displayed.
 */
package uk.seltedor.freestory;

class c_Ticker_High_Boss extends c_Ticker {
	public final c_Ticker_High_Boss m_Ticker_High_Boss_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (FreeStoryGlobals.g_player != null) {
			// The cast truncates toward zero, so 79.9 becomes 79 and does not qualify.
			if ((int)FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() >= 80) {
				this.m_showRequests += 1;
				result = this.m_showRequests;
			}
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget temp, float startPos) {
		this.m_showRequests = 0;
		this.m_text = bb_locale.g_GetLocaleText("TICKER_HIGH_BOSS");
		super.p_Activate(temp, startPos);
		return 0;
	}
}
