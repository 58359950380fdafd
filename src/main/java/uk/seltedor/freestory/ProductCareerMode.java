/*
 * One-time real-money unlock held in the global g_gIAP_CareerMode flag. p_Owned reads the flag,
 * and p_TryBuy either shows a message when it is set or starts a store purchase. p_Buy sets the
 * flag and saves the global data.
 */
package uk.seltedor.freestory;

class c_Product_CareerMode extends c_Product
{
	String m_displayString = "";

	public final c_Product_CareerMode m_Product_CareerMode_new (String sku)
	{
		super.m_Product_new ();

		m_uid = "CareerMode";
		m_displayString = bb_locale.g_GetLocaleText ("iap_CareerMode");
		m_description = bb_locale.g_GetLocaleText ("iap_CareerMode_Desc");
		p_SetSku (sku);

		return this;
	}

	public final c_Product_CareerMode m_Product_CareerMode_new2 ()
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
	public final float p_Durable ()
	{
		return 0.0f;
	}

	@Override
	public final int p_Owned ()
	{
		// Any non-zero flag counts as owned.
		return (FreeStoryGlobals.g_gIAP_CareerMode != 0 ? 1 : 0);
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
		// Checked before the SKU, so an owned unlock never reaches the store.
		if (FreeStoryGlobals.g_gIAP_CareerMode != 0)
		{
			c_SetMessageScreen.m_SetScreen ("message", 0, false, "", 0);
			TScreen_Message.SetUpScreen (bb_locale.g_GetLocaleText ("CMESSAGE_ALREADY_OWN_CAREERMODE"), false, true, "", 0, "", "" , 1, false, "", "", false);
		}
		else if (m_sku.compareTo ("") != 0)
		{
			c_SocialHub.m_Instance2 ().p_PurchaseProduct (m_sku);
		}
	}

	@Override
	public final void p_Buy ()
	{
		// The flag is saved with the global data rather than through a player quick save.
		FreeStoryGlobals.g_gIAP_CareerMode = 1;

		// Save out globals.
		c_TPlayer.m_SaveGlobalData ();
	}
}
