/*
 * Ticker item that shows the shared static m_message. While that message is non-empty, the
 * priority climbs per poll.
 */
package uk.seltedor.freestory;

class c_Ticker_Relegation extends c_Ticker{
	static String m_message;
	
	public final c_Ticker_Relegation m_Ticker_Relegation_new(){
		super.m_Ticker_new();
		return this;
	}
	
	@Override
	public final int p_Priority(){
		if( m_message.length()==0 ){
			return -1;
		}else{
			m_showRequests++;
			return m_showRequests;
		}
	}
	
	@Override
	public final int p_Activate( c_GGadget t_template,float t_pos ){
		// Unlike most tickers, Activate leaves m_showRequests unchanged, so the count carries over
		// between activations.
		m_text=m_message;
		super.p_Activate(t_template,t_pos);
		return 0;
	}
}
