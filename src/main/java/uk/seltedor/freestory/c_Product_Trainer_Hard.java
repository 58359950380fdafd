/*
 * Trainer product paid for through the store by sku. Its price comes from the social hub's price
 * text. TryBuy starts a store purchase only when no trainer is held. If this trainer is held it
 * plays an error sound, and if another trainer is held it offers a change through a message
 * screen. Buy only runs the shared trainer purchase.
 */
package uk.seltedor.freestory;

class c_Product_Trainer_Hard extends c_Product_Trainer{

	public final c_Product_Trainer_Hard m_Product_Trainer_Hard_new(int t_i,String t_sku){
		super.m_Product_Trainer_new(t_i);
		p_SetSku(t_sku);
		return this;
	}

	@Override
	public final void p_Buy(){
		super.p_Buy();
	}
	
	@Override
	public final float p_Price(){
		// The price text is trimmed and parsed as a float; text that is not a number makes
		// parseFloat throw NumberFormatException.
		return Float.parseFloat(c_SocialHub.m_Instance2().p_GetPrice(m_sku).trim());
	}
	
	@Override
	public final void p_TryBuy(){
		// 0 means no trainer is held, a value equal to this id means this trainer is held, and any
		// other value means a different trainer is held.
		int t_trainerOwned=FreeStoryGlobals.g_player.p_GotTrainer();
		if (t_trainerOwned==0){
			// An empty sku skips the purchase request without any message.
			if (m_sku.compareTo("")!=0){
				c_SocialHub.m_Instance2().p_PurchaseProduct(m_sku);
			}
		} else if (t_trainerOwned==m_id){
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1,1,true);
		} else {
			c_SetMessageScreen.m_SetScreen("messagetrainer",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_ALREADYGOTTRAINER"),true,true,"ChangeHardAgentOrTrainer",0,m_uid,"",1,false,"","",false);
		}
	}	
	
	public final c_Product_Trainer_Hard m_Product_Trainer_Hard_new2(){
		super.m_Product_Trainer_new2();
		return this;
	}
	
	@Override
	public final String p_PriceString(){
		return bb_GSProducts.g_GetDecimalPriceString(p_Price());
	}
	
	
}
