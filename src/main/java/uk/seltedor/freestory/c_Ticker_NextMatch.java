/*
 * Ticker item that announces the player's next fixture, with home team, away team and the
 * competition's three-letter code taken from the fixture.
 */
package uk.seltedor.freestory;

class c_Ticker_NextMatch extends c_Ticker{
	public final c_Ticker_NextMatch m_Ticker_NextMatch_new(){
		super.m_Ticker_new();
		return this;
	}
	
	@Override
	public final int p_Priority(){
		if( FreeStoryGlobals.g_player!=null ){
			c_TFixture t_fix=FreeStoryGlobals.g_player.p_GetNextFixture();
			if( t_fix!=null ){
				m_showRequests++;
				// The first poll after an activation returns 0, and every later poll returns a
				// flat 1000 rather than a climbing count.
				if(m_showRequests<2){
					return 0;
				}
				else{
					return 1000;
				}
			}
		}
		return -1;
	}
	
	@Override
	public final int p_Activate( c_GGadget t_template,float t_pos ){
		m_showRequests=0;
		// Relies on the fixture still existing, as p_Priority found it. The competition is looked
		// up by the fixture's m_compid to get m_tla.
		c_TFixture t_fix=FreeStoryGlobals.g_player.p_GetNextFixture();
		m_text=bb_std_lang.replace(bb_locale.g_GetLocaleText("TICKER_NEXTMATCH"),"$hometeam",t_fix.p_GetStringHomeTeam());
		m_text=bb_std_lang.replace(m_text,"$awayteam",t_fix.p_GetStringAwayTeam());
		m_text=bb_std_lang.replace(m_text,"$competition",c_TCompetition.m_SelectById(t_fix.m_compid).m_tla);
		super.p_Activate(t_template,t_pos);
		return 0;
	}
}
