/*
 * Ticker item for low team relations. While the player has a club and the effective team relation
 * truncates to 30 or less, the priority climbs by one per poll. Activation resets the counter and
 * shows a fixed localized warning.
 */
package uk.seltedor.freestory;

class c_Ticker_Low_Team extends c_Ticker{
	
	public final c_Ticker_Low_Team m_Ticker_Low_Team_new(){
		super.m_Ticker_new();
		return this;
	}

	//Team CR under 30%
	@Override
	public final int p_Priority(){
		if( FreeStoryGlobals.g_player!=null && FreeStoryGlobals.g_player.m_clubid!=0 ){
			// The cast truncates, so a relation of 30.9 becomes 30 and still qualifies.
			int t_teamRel = (int)FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam();
			if( t_teamRel<=30 ){
				m_showRequests++;
				return m_showRequests;
			}
		}
		return -1;
	}
	
	@Override
	public final int p_Activate( c_GGadget t_template,float t_pos ){
		m_showRequests=0;
		m_text=bb_locale.g_GetLocaleText("TICKER_LOW_TEAM");
		super.p_Activate(t_template,t_pos);
		return 0;
	}
}
