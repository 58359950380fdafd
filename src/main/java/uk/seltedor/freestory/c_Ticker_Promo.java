/*
 * Ticker item that is eligible whenever a player exists. The constructor starts the counter at
 * 2000, so the first poll returns 2001, until activation resets it to 0.
 */
package uk.seltedor.freestory;

class c_Ticker_Promo extends c_Ticker{
	public final c_Ticker_Promo m_Ticker_Promo_new(){
		super.m_Ticker_new();
		m_showRequests = 2000;
		return this;
	}
	
	@Override
	public final int p_Priority(){
		if( FreeStoryGlobals.g_player == null ){
			return -1;
		}else{
			m_showRequests++;
			return m_showRequests;
		}
	}
	
	@Override
	public final int p_Activate( c_GGadget t_template,float t_pos){
		m_showRequests=0;
		m_text = "[DGB] Item Promotion ticker!";
		super.p_Activate(t_template,t_pos);
		return 0;
	}
}
