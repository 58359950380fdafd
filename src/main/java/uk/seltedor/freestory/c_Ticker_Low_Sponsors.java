/*
 * Ticker item for low sponsor relations. Once the player has a club and at least one sponsor, and
 * the sponsor relation truncates to 30 or less, each poll returns a climbing priority. On
 * activation it shows a localized warning that names one sponsor.
 */
package uk.seltedor.freestory;

//Low sponsors
class c_Ticker_Low_Sponsors extends c_Ticker{
	
	public final c_Ticker_Low_Sponsors m_Ticker_Low_Sponsors_new(){
		super.m_Ticker_new();
		return this;
	}
	
	@Override
	public final int p_Priority(){
		if( FreeStoryGlobals.g_player!=null && FreeStoryGlobals.g_player.m_clubid!=0 ){
			int t_sponsorsRel = (int)FreeStoryGlobals.g_player.p_GetRelationSponsors();
			// Each poll that meets the condition raises m_showRequests by one, so after three
			// polls it returns 3. Activate resets the counter to 0.
			if( FreeStoryGlobals.g_player.p_CountSponsors()!=0 && t_sponsorsRel<=30 ){
				m_showRequests++;
				return m_showRequests;
			}
		}
		return -1;
	}
	
	@Override
	public final int p_Activate( c_GGadget t_template,float t_pos ){
		m_showRequests=0;
		if( FreeStoryGlobals.g_player.p_CountSponsors() > 0 ){
			if((int)FreeStoryGlobals.g_player.p_GetRelationSponsors() <= 30){
				// Scans the sponsor slots from 9 down to 0 and names the highest-index slot with a
				// positive entry. If no slot is positive, or the checks above fail, m_text keeps
				// its previous value.
				for( int t_s=9;t_s>=0;t_s=t_s+-1 ){
					if( FreeStoryGlobals.g_player.m_sponsors[t_s]>0 ){
						m_text=bb_std_lang.replace(bb_locale.g_GetLocaleText("TICKER_LOW_SPONSORS"),"$sponsor",bb_various.g_MyToUpper(bb_various.g_GetStringSponsorName(t_s)));
						break;
					}
				}
			}
		}
		super.p_Activate(t_template,t_pos);
		return 0;
	}
}
