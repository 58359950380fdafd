/*
 * Base for agent products that are identified by a numeric id. The id sets the uid and the
 * localized text, and a purchase records the agent's contract in one of three per-id player slots.
 * Remaining matches and ownership are derived from the player's state instead of being stored
 * here.
 */
package uk.seltedor.freestory;

abstract class c_Product_Agent extends c_Product{
	int m_id=0;
	String m_displayString="";
	public final c_Product_Agent m_Product_Agent_new(int t_i){
		super.m_Product_new();
		bb_std_lang.print("Adding Agent Product. Id: "+String.valueOf(t_i));
		this.m_id=t_i;
		this.m_uid="Agent_"+String.valueOf(t_i);
		this.m_displayString=bb_locale.g_GetLocaleText("iap_Agent"+String.valueOf(t_i));
		this.m_description=bb_locale.g_GetLocaleText("iap_Agent"+String.valueOf(t_i)+"_desc");
		return this;
	}
	public final c_Product_Agent m_Product_Agent_new2(){
		super.m_Product_new();
		return this;
	}
	@Override
	public void p_Buy(){
		FreeStoryGlobals.g_player.m_iapsPurchased_Agent+=1;
		int t_contractPeriod=c_TPlayer.m_GetAgentContractPeriod(this.m_id);
		// All three slots are cleared first, so only the bought agent's slot holds a contract. An
		// id outside 1 to 3 leaves all three at zero.
		FreeStoryGlobals.g_player.m_iapAgent1=0;
		FreeStoryGlobals.g_player.m_iapAgent2=0;
		FreeStoryGlobals.g_player.m_iapAgent3=0;
		int t_agentId=this.m_id;
		if(t_agentId==1){
			FreeStoryGlobals.g_player.m_iapAgent1=t_contractPeriod;
		}else{
			if(t_agentId==2){
				FreeStoryGlobals.g_player.m_iapAgent2=t_contractPeriod;
			}else{
				if(t_agentId==3){
					FreeStoryGlobals.g_player.m_iapAgent3=t_contractPeriod;
				}
			}
		}
		FreeStoryGlobals.g_player.p_QuickSave();
		// The event name maps the id to an odd number: id 1 gives topagent_1, id 2 gives
		// topagent_3 and id 3 gives topagent_5.
		c_SocialHub.m_Instance2().p_RegisterEvent6("Purchased_Agent","Agent_Name","topagent_"+String.valueOf((this.m_id-1)*2+1),FreeStoryGlobals.g_player.p_GetSocialEventMap_Engagement());
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn,2,0,1.0f,1.0f,true);
		c_SetMessageScreen.m_SetScreen("messageagent",0,false,"",0);
		TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTBOOST"),false,true,"",0,"","",1,false,"","",false);
	}
	@Override
	public final String p_DisplayString(){
		return this.m_displayString;
	}
	@Override
	public final float p_Durable(){
		return 1.0f;
	}
	@Override
	public final float p_MatchesRemaining(){
		int t_agentId=this.m_id;
		if(t_agentId==1){
			// Reports the slot value minus one, so a slot holding 10 reports 9 and an empty slot
			// reports -1. Ids outside 1 to 3 fall through and report 0.
			return (float)(FreeStoryGlobals.g_player.m_iapAgent1-1);
		}else{
			if(t_agentId==2){
				return (float)(FreeStoryGlobals.g_player.m_iapAgent2-1);
			}else{
				if(t_agentId==3){
					return (float)(FreeStoryGlobals.g_player.m_iapAgent3-1);
				}
			}
		}
		return 0.0f;
	}
	@Override
	public final int p_Owned(){
		if(FreeStoryGlobals.g_player!=null && FreeStoryGlobals.g_player.p_GotAgent()==this.m_id){
			// Integer percentage of the contract left: 5 weeks remaining of a 12-week period gives
			// 500/12 = 41.
			return FreeStoryGlobals.g_player.p_AgentWeeksRemaining()*100/c_TPlayer.m_GetAgentContractPeriod(this.m_id);
		}
		return 0;
	}
}
