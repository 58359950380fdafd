/*
 * Lifestyle items bought with bank money and kept in their own m_range table indexed by id.
 * Ownership and wear come from the player's m_items counter for that id, which p_Owned,
 * p_GetLifeLeft and the repair methods each read in a different way.
 */
package uk.seltedor.freestory;

class c_Product_Item extends c_Product_Lifestyle
{
	static c_Product_Item [] m_range = null;

	public final c_Product_Item m_Product_Item_new (String ref, int i, int p, int lt, String desc)
	{
		super.m_Product_Lifestyle_new ();

		bb_std_lang.print ("Adding Lifestyle Item Product. Id: "+String.valueOf (i)+", Price: "+String.valueOf (p));

		m_refName = ref;
		m_realName = bb_locale.g_GetLocaleText (ref);
		m_id = i;
		m_price = p;
		m_lifeType = lt;

		m_uid = ref;
		m_description = bb_locale.g_GetLocaleText ("LIFESTYLE_BONUS");

		// Same growth rule as the boot table: the array is resized to id + 1 so the slot exists.
		if (bb_std_lang.length (m_range) <= m_id)
		{
			m_range = (c_Product_Item[]) bb_std_lang.resize (m_range, (m_id + 1), c_Product_Item.class);
		}

		m_range[m_id] = this;

		return this;
	}
	
	public final c_Product_Item m_Product_Item_new2 ()
	{
		super.m_Product_Lifestyle_new ();

		return this;
	}
	
	@Override
	public final void p_Buy ()
	{
		// FlurryAnalytics.
		c_SocialHub.m_Instance2 ().p_RegisterEvent6 ("Purchased_LuxuryItem", "Item_Name", m_refName, FreeStoryGlobals.g_player.p_GetSocialEventMap_Engagement ());
		p_SubmitFlurryEvent ();
		
		FreeStoryGlobals.g_player.p_UpdateBank (-m_price, true);
		// A first purchase raises the counter from 0 to 1.
		FreeStoryGlobals.g_player.m_items[m_id]++;
		
		m_MadePurchaseCheck ();
		
		// A count of -1 or less is left untouched.
		if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1)
		{
			FreeStoryGlobals.g_player.m_teammatesshoppingcount++;
		}
	}
	
	@Override
	public final int p_Owned ()
	{
		// For example, a counter of 1 gives 1249, while a counter of 0, or no player, gives 0.
		return (FreeStoryGlobals.g_player == null || FreeStoryGlobals.g_player.m_items[m_id] == 0 ? 0 : (1250 - FreeStoryGlobals.g_player.m_items[m_id]));
	}

	@Override
	public final int p_CountItemsNeedingRepairByType ()
	{
		int n = 0;
		
		for (int i = 0; i <= bb_std_lang.length (m_range) - 1; ++i)
		{
			// Counts items whose p_Owned is 1..1000, that is, a counter between 250 and 1249.
			if (m_range[i].p_Owned () > 0 && m_range[i].p_Owned () <= 1000)
			{
				++n;
			}
		}
		
		return n;
	}
	
	@Override
	public final int p_GetLifeLeft ()
	{
		int life = FreeStoryGlobals.g_player.m_items[m_id];
		// Five bands: a counter above 1000 gives 1, 751-1000 gives 2, 501-750 gives 3, 251-500
		// gives 4, and 250 or less gives 5.
		return life > 1000 ? 1 : life > 750 ? 2 : life > 500 ? 3 : life > 250 ? 4 : 5;
	}
	
	@Override
	public final String p_GetRepairAllString ()
	{
		return bb_locale.g_GetLocaleText ("CMESSAGE_REPAIRALLITEMS");
	}
	
	@Override
	public final float p_GetRepairAllPrice ()
	{
		int p = 0;
		for (int i = 0; i <= bb_std_lang.length (m_range) - 1; ++i)
		{
			// The running sum is truncated to int after each item is added.
			p = (int)(p + m_range[i].p_GetRepairPrice ());
		}
		return p;
	}
	
	@Override
	public final void p_TryBuy ()
	{
		// An item already owned goes to the repair check instead of being bought again.
		if (FreeStoryGlobals.g_player.m_items[m_id] > 0)
		{
			p_DoRepairCheck ();
		}
		else if (FreeStoryGlobals.g_player.p_GetBankBalance () < m_price)
		{
			// The shortfall uses p_Price() minus the balance, truncated to int.
			FreeStoryGlobals.g_player.p_NotEnoughCash ((int)(p_Price () - FreeStoryGlobals.g_player.p_GetBankBalance ()));
		}
		else
		{
			p_Buy ();
		}
	}
}
