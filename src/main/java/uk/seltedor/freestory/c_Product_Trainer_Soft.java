/*
 * Trainer product bought with in-game currency at a fixed price. TryBuy checks the bank balance
 * before buying directly or before offering to swap out a different trainer. It plays an error
 * sound when this trainer is already held. Buy deducts the price and reports the spend, then runs
 * the shared trainer purchase.
 */
package uk.seltedor.freestory;

class c_Product_Trainer_Soft extends c_Product_Trainer{
	
	/**
	 * Cost in in-game currency, set by the constructor and returned as the price.
	 */
	int m_price=0;
	
	public final c_Product_Trainer_Soft m_Product_Trainer_Soft_new(int t_i,int t_p){
		super.m_Product_Trainer_new(t_i);
		m_price=t_p;
		return this;
	}
	
	@Override
	public final void p_Buy(){
		// Both calls receive the negated price; a price of 500 passes -500.
		c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-m_price, "Trainer",true);
		FreeStoryGlobals.g_player.p_UpdateBank(-m_price,false);
		super.p_Buy();
	}
	
	@Override
	public final float p_Price(){
		return m_price;
	}
	
	@Override
	public final void p_TryBuy(){
		int t_trainerOwned=FreeStoryGlobals.g_player.p_GotTrainer();
		if (t_trainerOwned==0){
			if (FreeStoryGlobals.g_player.p_GetBankBalance()<m_price){
				// The shortfall is the price minus the bank; a price of 500 with 320 in the bank
				// passes 180.
				FreeStoryGlobals.g_player.p_NotEnoughCash((int)(p_Price()-FreeStoryGlobals.g_player.m_bank));
			} else {
				p_Buy();
			}										
		} else if (t_trainerOwned==m_id){
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1,1,true);
		} else {
			// The balance is checked before the change is offered, so a player who cannot pay
			// never sees the confirmation screen.
			if (FreeStoryGlobals.g_player.p_GetBankBalance()<m_price){
				FreeStoryGlobals.g_player.p_NotEnoughCash((int)(p_Price()-FreeStoryGlobals.g_player.m_bank));
			} else {		
				c_SetMessageScreen.m_SetScreen("messagetrainer",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_ALREADYGOTTrainer"),true,true,"ChangeSoftAgentOrTrainer",0,m_uid,"",1,false,"","",false);
			}
		}
	}
	
	
	public final c_Product_Trainer_Soft m_Product_Trainer_Soft_new2(){
		super.m_Product_Trainer_new2();
		return this;
	}
}
