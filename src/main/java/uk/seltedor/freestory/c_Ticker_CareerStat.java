/*
 * Bids once the player has five or more career appearances. When shown, it picks assists or
 * chances at random and puts that count into $num of the matching locale text.
 */
package uk.seltedor.freestory;

class c_Ticker_CareerStat extends c_Ticker {
	public final c_Ticker_CareerStat m_Ticker_CareerStat_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_careerApps >= 5) {
			this.m_showRequests += 1;
			result = this.m_showRequests;
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget temp, float startPos) {
		this.m_showRequests = 0;
		int doThing = bb_various.g_Rand2(1, 2);
		// Only the values 1 and 2 set the text; any other value leaves the previous m_text in
		// place.
		if (doThing == 1) {
			this.m_text = bb_std_lang.replace(
					bb_locale.g_GetLocaleText("TICKER_CAREERSTAT_ASSISTS"), "$num",
					String.valueOf(FreeStoryGlobals.g_player.m_careerAssists));
		}
		else if (doThing == 2) {
			this.m_text = bb_std_lang.replace(
					bb_locale.g_GetLocaleText("TICKER_CAREERSTAT_CHANCES"), "$num",
					String.valueOf(FreeStoryGlobals.g_player.m_careerChances));
		}
		super.p_Activate(temp, startPos);
		return 0;
	}
}
