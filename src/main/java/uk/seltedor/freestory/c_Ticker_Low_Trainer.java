/*
 * Ticker item for the trainer's contract. It becomes eligible when the player has a club and the
 * trainer has a few weeks left. Activation writes the remaining weeks into a localized staff
 * message.
 */
package uk.seltedor.freestory;

class c_Ticker_Low_Trainer extends c_Ticker{
	public final c_Ticker_Low_Trainer m_Ticker_Low_Trainer_new(){
		super.m_Ticker_new();
		return this;
	}
	
	@Override
	public final int p_Priority(){
		if( FreeStoryGlobals.g_player!=null && FreeStoryGlobals.g_player.m_clubid!=0 ){
			int t_trainerExpires = FreeStoryGlobals.g_player.p_TrainerWeeksRemaining();
			// Zero weeks is excluded, so only values from 1 to 5 qualify: 3 passes, while 0 or 6
			// does not.
			if( t_trainerExpires!=0 && t_trainerExpires<=5 ){
				m_showRequests++;
				return m_showRequests;
			}
		}
		return -1;
	}
	
	@Override
	public final int p_Activate( c_GGadget t_template,float t_pos){
		m_showRequests=0;
		// Reads the weeks again at activation, then fills "$num" with them and "$staff" with the
		// literal "Trainer".
		int t_trainerExpires=FreeStoryGlobals.g_player.p_TrainerWeeksRemaining();
		m_text=bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("TICKER_LOW_STAFF"),"$num",String.valueOf(t_trainerExpires)),"$staff","Trainer");
		super.p_Activate(t_template,t_pos);
		return 0;
	}
}
