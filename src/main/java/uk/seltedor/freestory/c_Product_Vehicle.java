package uk.seltedor.freestory;

/**
 * Lifestyle vehicle product whose ownership is stored in the player's vehicles array, indexed by
 * id. Each vehicle built by the first constructor registers itself in the static range array at
 * its id. The repair-all price and the repair count iterate that array. A stored value of 0 means
 * the vehicle is not owned. TryBuy buys an unowned vehicle when the bank covers the price and
 * sends an owned one to the repair check.
 */
class c_Product_Vehicle extends c_Product_Lifestyle {
	public final c_Product_Vehicle m_Product_Vehicle_new(String t_ref,int t_i, int t_p, int t_lt, String t_desc){
		super.m_Product_Lifestyle_new();
		bb_std_lang.print("Adding Lifestyle Vehicle Product. Id: "+String.valueOf(t_i)+", Price: "+String.valueOf(t_p));
		m_refName=t_ref;
		m_realName=bb_locale.g_GetLocaleText(t_ref);
		m_id=t_i;
		m_price=t_p;
		m_lifeType=t_lt;
		m_uid=m_refName;
		m_description=bb_locale.g_GetLocaleText("LIFESTYLE_BONUS");
		// Grow the shared range so this vehicle can be stored at its id
		if (bb_std_lang.length(m_range)<=m_id){
			// The array grows to id+1 entries; id 5 with a current length of 3 gives a length of
			// 6.
			m_range=(c_Product_Vehicle[])bb_std_lang.resize(m_range,m_id+1,c_Product_Vehicle.class);
		}
		m_range[m_id]=this;
		return this;
	}
	
	@Override
	public final int p_GetLifeLeft(){
		// Bands the stored value into 1 to 5: above 1000 gives 1, 751 to 1000 gives 2, 501 to 750
		// gives 3, 251 to 500 gives 4, and 250 or less gives 5.
		int t_life=FreeStoryGlobals.g_player.m_vehicles[m_id];
		if (t_life>1000){
			return 1;
		} else if (t_life>750){
			return 2;
		} else if (t_life>500){
			return 3;
		} else if (t_life>250){
			return 4;
		} else {
			return 5;
		}
	}
	
	public final c_Product_Vehicle m_Product_Vehicle_new2(){
		super.m_Product_Lifestyle_new();
		return this;
	}

	@Override
	public final int p_Owned(){
		if (FreeStoryGlobals.g_player!=null){
			if (FreeStoryGlobals.g_player.m_vehicles[m_id]==0){
				return 0;
			} else {
				// Reports 1250 minus the stored value, so a value of 1 just after Buy gives 1249.
				// The value 0 is handled separately so an unowned vehicle reads 0.
				return 1250-FreeStoryGlobals.g_player.m_vehicles[m_id];
			}
		}
		return 0;
	}	
	
	@Override
	public final float p_GetRepairAllPrice(){
		int t_p=0;
		// Sums the repair price of every registered vehicle in the static range, not just this
		// one.
		for (int t_i=0;t_i<bb_std_lang.length(m_range);t_i+=1){
			t_p+=m_range[t_i].p_GetRepairPrice();
		}
		return t_p;
	}
	
	@Override
	public final String p_GetRepairAllString(){
		return bb_locale.g_GetLocaleText("CMESSAGE_REPAIRALLVEHICLES");
	}	
	
	@Override
	public final int p_CountItemsNeedingRepairByType(){
		int t_n=0;
		for (int t_i=0;t_i<bb_std_lang.length(m_range);t_i+=1){
			// Counts a vehicle when Owned is from 1 to 1000, which means a stored value from 250
			// to 1249.
			if (m_range[t_i].p_Owned()>0 && m_range[t_i].p_Owned()<=1000){
				t_n+=1;
			}
		}
		return t_n;
	}
	
	@Override
	public final void p_Buy(){
		c_SocialHub.m_Instance2().p_RegisterEvent6("Purchased_Vehicle","Vehicle_Name",m_refName,FreeStoryGlobals.g_player.p_GetSocialEventMap_Engagement());
		p_SubmitFlurryEvent();
		FreeStoryGlobals.g_player.p_UpdateBank(-m_price,true);
		// TryBuy only reaches Buy when the stored value is not above 0, so a vehicle bought from 0
		// starts at 1.
		FreeStoryGlobals.g_player.m_vehicles[m_id]+=1;
		m_MadePurchaseCheck();
		// A count of -1 or below is left untouched; otherwise each vehicle purchase adds 2.
		if (FreeStoryGlobals.g_player.m_teammatesshoppingcount>-1){
			FreeStoryGlobals.g_player.m_teammatesshoppingcount+=2;
		}
	}
	
	@Override
	public final void p_TryBuy(){
		if (FreeStoryGlobals.g_player.m_vehicles[m_id]>0){
			p_DoRepairCheck();
		} else {
			if (FreeStoryGlobals.g_player.m_bank<m_price){
				FreeStoryGlobals.g_player.p_NotEnoughCash((int)(p_Price()-FreeStoryGlobals.g_player.m_bank));
			} else {
				p_Buy();
			}
		}
	}
	
	/**
	 * Shared by all vehicles. Only the first constructor fills it, so the bare constructor adds
	 * nothing.
	 */
	static c_Product_Vehicle[] m_range;
}
