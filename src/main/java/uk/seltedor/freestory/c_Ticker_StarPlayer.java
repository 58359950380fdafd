/*
 * Ticker item driven by the static flag m_wasStarPlayer. While the flag is set the priority climbs
 * each poll, and activation shows a localized star-player message.
 */
package uk.seltedor.freestory;

class c_Ticker_StarPlayer extends c_Ticker{
	public final c_Ticker_StarPlayer m_Ticker_StarPlayer_new(){
		super.m_Ticker_new();
		return this;
	}
	
	static boolean m_wasStarPlayer=false;
	
	@Override
	public final int p_Priority(){
		if( m_wasStarPlayer ){
			m_showRequests++;
			return m_showRequests;
		}else{
			return -1;
		}
	}
	
	@Override
	public final int p_Activate( c_GGadget t_template,float t_pos ){
		m_showRequests=0;
		// The locale key is "TICKER_STARPLAYER_" plus a number from g_Rand2(1,3), so the wording
		// can vary between activations.
		m_text=bb_locale.g_GetLocaleText("TICKER_STARPLAYER_"+String.valueOf(bb_various.g_Rand2(1,3)));
		super.p_Activate(t_template,t_pos);
		return 0;
	}
	
}
