/*
 * Bids for a player at a club who has boots equipped (nonzero m_bootid) with five or fewer uses
 * left. It shows the remaining uses and the boot's title.
 */
package uk.seltedor.freestory;

class c_Ticker_Low_Boot extends c_Ticker {
	public final c_Ticker_Low_Boot m_Ticker_Low_Boot_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_clubid != 0) {
			int uses = FreeStoryGlobals.g_player.m_bootuses;
			// A boot id of 0 is excluded, so a player without boots never triggers the warning
			// even with zero uses.
			if (FreeStoryGlobals.g_player.m_bootid != 0 && uses <= 5) {
				this.m_showRequests += 1;
				result = this.m_showRequests;
			}
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget template, float startPos) {
		this.m_showRequests = 0;
		int uses = FreeStoryGlobals.g_player.m_bootuses;
		// The boot title is read from c_Product_Boot.m_range using m_bootid directly as the index,
		// with no minus-one offset. $num is replaced before $boot.
		this.m_text = bb_std_lang.replace(
				bb_std_lang.replace(bb_locale.g_GetLocaleText("TICKER_LOW_BOOTS"), "$num",
						String.valueOf(uses)), "$boot",
				c_Product_Boot.m_range[FreeStoryGlobals.g_player.m_bootid].m_title);
		super.p_Activate(template, startPos);
		return 0;
	}
}
