/*
 * Ticker item that is eligible whenever a player exists. The constructor seeds the counter at
 * 2000, so the first poll returns 2001. Activation resets the counter and sets a fixed text.
 */
package uk.seltedor.freestory;

class c_Ticker_Promo_All extends c_Ticker{
	public final c_Ticker_Promo_All m_Ticker_Promo_All_new(){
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
		m_text = "[DGB] Multi-Item Promotion ticker!";
		super.p_Activate(t_template,t_pos);
		return 0;
	}
}
