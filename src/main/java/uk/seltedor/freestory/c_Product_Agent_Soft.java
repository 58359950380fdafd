/*
 * Agent product bought with in-game cash at a fixed integer price, which is debited from the
 * player's bank before the shared agent purchase logic runs.
 */
package uk.seltedor.freestory;

class c_Product_Agent_Soft extends c_Product_Agent{
	int m_price=0;
	public final c_Product_Agent_Soft m_Product_Agent_Soft_new(int t_i,int t_p){
		super.m_Product_Agent_new(t_i);
		this.m_price=t_p;
		return this;
	}
	public final c_Product_Agent_Soft m_Product_Agent_Soft_new2(){
		super.m_Product_Agent_new2();
		return this;
	}
	@Override
	public final void p_Buy(){
		// The spend is logged and the bank debited before super.p_Buy, so the cash is taken before
		// the agent slots are set.
		c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-this.m_price,"Agent",true);
		FreeStoryGlobals.g_player.p_UpdateBank(-this.m_price,false);
		super.p_Buy();
	}
	@Override
	public final float p_Price(){
		return (float)this.m_price;
	}
	@Override
	public final void p_TryBuy(){
		int t_agentOwned=FreeStoryGlobals.g_player.p_GotAgent();
		if(t_agentOwned==0){
			// The shortfall is price minus bank, cast to int: a price of 500 with 320 in the bank
			// reports 180.
			if(FreeStoryGlobals.g_player.p_GetBankBalance()<this.m_price){
				FreeStoryGlobals.g_player.p_NotEnoughCash((int)(this.p_Price()-FreeStoryGlobals.g_player.m_bank));
			}else{
				this.p_Buy();
			}
		}else{
			if(t_agentOwned==this.m_id){
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
			}else{
				// When switching agents the balance is checked before the confirmation screen, so
				// an unaffordable switch never reaches it.
				if(FreeStoryGlobals.g_player.p_GetBankBalance()<this.m_price){
					FreeStoryGlobals.g_player.p_NotEnoughCash((int)(this.p_Price()-FreeStoryGlobals.g_player.m_bank));
				}else{
					c_SetMessageScreen.m_SetScreen("messageagent",0,false,"",0);
					TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_ALREADYGOTAGENT"),true,true,"ChangeSoftAgentOrTrainer",0,this.m_uid,"",1,false,"","",false);
				}
			}
		}
	}
}
