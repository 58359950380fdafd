/*
 * Shared base for purchasable trainer products keyed by a numeric id. Ids 1, 2 and 3 map to the
 * player's three trainer slots. The constructor derives the uid and localised text from the id.
 * Buy zeroes all three slots, stores the contract period in the slot for this id, saves, logs a
 * social event and shows a confirmation message. MatchesRemaining reads those same slots back.
 */
package uk.seltedor.freestory;

abstract class c_Product_Trainer extends c_Product{
	@Override
	public final float p_Durable(){
		return 1;
	}
	
	int m_id=0;
	
	/**
	 * For id 2 the uid becomes "Trainer_2", and the locale keys used are "iap_Trainer2" and
	 * "iap_Trainer2_desc".
	 */
	public final c_Product_Trainer m_Product_Trainer_new(int t_i){
		super.m_Product_new();
		bb_std_lang.print("Adding Trainer Product. Id: "+String.valueOf(t_i));
		m_id=t_i;
		m_uid="Trainer_"+String.valueOf(t_i);
		m_displayString=bb_locale.g_GetLocaleText("iap_Trainer"+String.valueOf(t_i));
		m_description=bb_locale.g_GetLocaleText("iap_Trainer"+String.valueOf(t_i)+"_desc");
		return this;
	}
	
	/**
	 * Bare constructor: the id stays 0, which matches no trainer slot, and the display text stays
	 * empty.
	 */
	public final c_Product_Trainer m_Product_Trainer_new2(){
		super.m_Product_new();
		return this;
	}
	
	String m_displayString="";
	
	@Override
	public final String p_DisplayString(){
		return m_displayString;
	}
	
	@Override
	public void p_Buy(){
		FreeStoryGlobals.g_player.m_iapsPurchased_Trainer+=1;
		
		// Only one trainer can be active, so the others are cleared
		int t_contractPeriod=c_TPlayer.m_GetTrainerContractPeriod(m_id);
		FreeStoryGlobals.g_player.m_iapTrainer1=0;
		FreeStoryGlobals.g_player.m_iapTrainer2=0;
		FreeStoryGlobals.g_player.m_iapTrainer3=0;
		if (m_id==1){
			FreeStoryGlobals.g_player.m_iapTrainer1=t_contractPeriod;
		} else if (m_id==2){
			FreeStoryGlobals.g_player.m_iapTrainer2=t_contractPeriod;
		} else if (m_id==3){
			FreeStoryGlobals.g_player.m_iapTrainer3=t_contractPeriod;
		}			
		
		// Persists the updated slots before the event and message are raised.
		FreeStoryGlobals.g_player.p_QuickSave();
		// The event value maps the id to an odd number: id 1 gives "trainer_1", id 2 gives
		// "trainer_3" and id 3 gives "trainer_5".
		c_SocialHub.m_Instance2().p_RegisterEvent6("Purchased_Trainer","Trainer_Name","trainer_"+String.valueOf((m_id-1)*2+1),FreeStoryGlobals.g_player.p_GetSocialEventMap_Engagement());
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn,2,0,1,1,true);
		c_SetMessageScreen.m_SetScreen("messagetrainer",0,false,"",0);
		TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_TRAINERBOOST"),false,true,"",0,"","",1,false,"","",false);
	}

	@Override
	public final float p_MatchesRemaining(){
		// Returns the slot value minus one, so a new contract of period P reports P-1 and an empty
		// slot reports -1. An unknown id returns 0.
		if (m_id==1){
			return FreeStoryGlobals.g_player.m_iapTrainer1-1;
		} else if (m_id==2){
			return FreeStoryGlobals.g_player.m_iapTrainer2-1;
		} else if (m_id==3){
			return FreeStoryGlobals.g_player.m_iapTrainer3-1;
		}
		return 0;
	}

	// Percentage of the contract period still remaining for the active trainer
	@Override
	public final int p_Owned(){
		// The null check covers calls made before the global player exists.
		if (FreeStoryGlobals.g_player!=null){
			if (FreeStoryGlobals.g_player.p_GotTrainer()==m_id){
				// Integer division: 3 weeks left of a 4-week contract gives 300/4 = 75.
				return (FreeStoryGlobals.g_player.p_TrainerWeeksRemaining()*100)/c_TPlayer.m_GetTrainerContractPeriod(m_id);
			}
		}
		return 0;
	}
		
}
