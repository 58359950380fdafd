/*
 * Real-money packs of in-game currency. The amount is read from a tuning array at construction,
 * the store handles payment through the SKU, and p_Buy credits the bank.
 */
package uk.seltedor.freestory;

class c_Product_Bux extends c_Product
{
	int m_value = 0;
	String m_displayString = "";

	public final c_Product_Bux m_Product_Bux_new (int buxValIndex, String sku)
	{
		super.m_Product_new ();

		// buxValIndex must be a valid index into the tuning array. The uid is one-based, so index
		// 0 gives Bux_1.
		m_value = FreeStoryGlobals.g_fuseparam_showinapp_bux[buxValIndex];
		m_uid = "Bux_" + String.valueOf (buxValIndex + 1);

		m_displayString = bb_std_lang.replace (bb_locale.g_GetLocaleText ("iap_StarBux"), "$num", String.valueOf (m_value)); 
		m_description = bb_locale.g_GetLocaleText ("Bux_Desc_Generic_C");
		p_SetSku (sku);

		return this;
	}
	
	public final c_Product_Bux m_Product_Bux_new2 ()
	{
		super.m_Product_new ();

		return this;
	}
	
	@Override
	public final String p_DisplayString ()
	{
		return m_displayString;
	}

	@Override
	public final int p_Consumable ()
	{
		return 1;
	}

	@Override
	public final int p_Amount ()
	{
		return m_value;
	}

	@Override
	public final int p_Owned ()
	{
		// Always reports 0 owned, matching p_Consumable returning 1.
		return 0;
	}

	@Override
	public final float p_Price ()
	{
		return Float.parseFloat (c_SocialHub.m_Instance2 ().p_GetPrice (m_sku).trim ());
	}

	@Override
	public final String p_PriceString ()
	{
		return bb_GSProducts.g_GetDecimalPriceString (p_Price ());
	}

	@Override
	public final void p_TryBuy ()
	{
		if (m_sku.compareTo ("") != 0)
		{
			c_SocialHub.m_Instance2 ().p_PurchaseProduct (m_sku);
		}
	}
	
	@Override
	public final void p_Buy ()
	{
		// Count how many times user actually buys Bux.
		FreeStoryGlobals.g_player.m_iapsPurchased_Bux++;

		// Flurry Analytics.
		c_SocialHub.m_Instance2 ().m_Flurry.p_ReceivedBux (m_value, "RMPurchase", true);

		FreeStoryGlobals.g_player.p_UpdateBank (m_value, true);
	}
}
