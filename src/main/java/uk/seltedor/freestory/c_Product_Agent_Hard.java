/*
 * Agent product paid for through the store. Its price is parsed from the social hub's price text
 * for its SKU, and buying starts a store purchase only when the player has no agent yet.
 */
package uk.seltedor.freestory;

class c_Product_Agent_Hard extends c_Product_Agent{
	public final c_Product_Agent_Hard m_Product_Agent_Hard_new(int t_i,String t_sku){
		super.m_Product_Agent_new(t_i);
		this.p_SetSku(t_sku);
		return this;
	}
	public final c_Product_Agent_Hard m_Product_Agent_Hard_new2(){
		super.m_Product_Agent_new2();
		return this;
	}
	@Override
	public final void p_Buy(){
		super.p_Buy();
	}
	@Override
	public final float p_Price(){
		return Float.parseFloat(c_SocialHub.m_Instance2().p_GetPrice(this.m_sku).trim());
	}
	@Override
	public final String p_PriceString(){
		return bb_GSProducts.g_GetDecimalPriceString(this.p_Price());
	}
	@Override
	public final void p_TryBuy(){
		int t_agentOwned=FreeStoryGlobals.g_player.p_GotAgent();
		if(t_agentOwned==0){
			// No purchase is started when the SKU is empty.
			if(this.m_sku.compareTo("")!=0){
				c_SocialHub.m_Instance2().p_PurchaseProduct(this.m_sku);
			}
		}else{
			// Owning this same agent only plays the error sound. Owning a different one opens a
			// confirmation screen and passes this uid for the change.
			if(t_agentOwned==this.m_id){
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
			}else{
				c_SetMessageScreen.m_SetScreen("messageagent",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_ALREADYGOTAGENT"),true,true,"ChangeHardAgentOrTrainer",0,this.m_uid,"",1,false,"","",false);
			}
		}
	}
}
