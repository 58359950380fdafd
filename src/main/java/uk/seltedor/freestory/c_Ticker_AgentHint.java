/*
 * Shows the contract hint for a player at a club who has an agent. It requires m_sdate to be at
 * least 56 beyond m_lastnegotiations. The best offer from m_GetOffer must pay more than the
 * current wage. The boss, team and fan relations must each be 25 or more.
 */
package uk.seltedor.freestory;

class c_Ticker_AgentHint extends c_Ticker {
	public final c_Ticker_AgentHint m_Ticker_AgentHint_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_clubid != 0) {
			if (FreeStoryGlobals.g_player.p_GotAgent() != 0) {
				if (FreeStoryGlobals.g_player.m_date.m_sdate >= (FreeStoryGlobals.g_player.m_lastnegotiations + 56)) {
					c_TContractOffer bestOffer = c_TContractOffer.m_GetOffer(FreeStoryGlobals.g_player.m_myclub, false);
					if (bestOffer.m_wage > FreeStoryGlobals.g_player.m_wage) {
						// Any relation below 25 leaves result at -1 through the empty branches, so
						// only the innermost case bids.
						if (FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() < 25.0f) {
						}
						else {
							if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 25.0f) {
							}
							else {
								if (FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() < 25.0f) {
								}
								else {
									// The bid grows by one with each qualifying call, for example
									// 1, 2, 3 across three spawn attempts. p_Activate sets it back
									// to 0 once the ticker is shown.
									this.m_showRequests += 1;
									result = this.m_showRequests;
								}
							}
						}
					}
				}
			}
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget temp, float startPos) {
		this.m_showRequests = 0;
		this.m_text = bb_locale.g_GetLocaleText("TICKER_CONTRACT");
		super.p_Activate(temp, startPos);
		return 0;
	}
}
