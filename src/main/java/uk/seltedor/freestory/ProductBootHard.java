/*
 * Boots bought with real money through the store. The price is parsed from the store's price
 * string for the SKU. p_TryBuy either shows a message or starts a store purchase, and p_Buy equips
 * the boots, refreshes the boot shop and saves.
 */
package uk.seltedor.freestory;

class c_Product_Boot_Hard extends c_Product_Boot
{
	public final c_Product_Boot_Hard m_Product_Boot_Hard_new (int id, int u, String rn, int pa, int po, int te, int co, String sku)
	{
		super.m_Product_Boot_new (id, u, rn, pa, po, te, co);
		// The SKU is set after the base constructor has already added the boot to m_range.
		p_SetSku (sku);

		return this;
	}
	
	public final c_Product_Boot_Hard m_Product_Boot_Hard_new2 ()
	{
		super.m_Product_Boot_new2 ();

		return this;
	}
	
	@Override
	public final float p_Price ()
	{
		// Float.parseFloat throws if the store's price string, once trimmed, isn't a number.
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
		if (FreeStoryGlobals.g_player.m_bootid == m_id)
		{
			// boots are already worn.
			c_SetMessageScreen.m_SetScreen ("message", 0, false, "", 0);
			TScreen_Message.SetUpScreen (bb_locale.g_GetLocaleText ("CMESSAGE_ALREADY_OWN_BOOTS"), true, true, "ChangeHardBat", 0, this.m_uid, "" , 1, false, "", "", false);
		}
		else if (FreeStoryGlobals.g_player.m_bootid > 0)
		{
			// warn that player will lose already owned boots.
			c_SetMessageScreen.m_SetScreen ("message", 0, false, "", 0);
			// $num in the warning becomes this boot's use count, since buying replaces the worn
			// boots and their remaining uses.
			TScreen_Message.SetUpScreen (bb_std_lang.replace (bb_locale.g_GetLocaleText ("CMESSAGE_BOOTSHAVEMATCHES"), "$num", String.valueOf(m_uses)), true, true, "ChangeSoftBat", 0, this.m_uid, "" , 1, false, "", "", false);
		}
		else if (m_sku.compareTo ("") != 0)
		{
			// Reached only when no boots are worn (m_bootid 0 or less) and the SKU is non-empty.
			c_SocialHub.m_Instance2 ().p_PurchaseProduct (m_sku);
		}
	}
	
	@Override
	public final void p_Buy ()
	{
		// Any uses left on the previously worn boots are overwritten with this boot's full count.
		FreeStoryGlobals.g_player.m_bootid = m_id;
		FreeStoryGlobals.g_player.m_bootuses = m_uses;
				
		bb_various.g_PlayMySound (FreeStoryGlobals.g_sndCashIn, 2, 0, 1.0f, 1.0f, true);
		FreeStoryGlobals.g_player.p_CheckAchievement (26);

		c_TScreen_BootShop.m_SetUpScreen (2, "", "");

		if (m_controlBoost > 0)
		{
			// control boost achievement.
			FreeStoryGlobals.g_player.p_CheckAchievement (66);
		}
		
		if (m_controlBoost > 0)
		{
			FreeStoryGlobals.g_player.p_CheckPostPurchaseInfo (m_controlBoost);
		}

		FreeStoryGlobals.g_player.p_QuickSave ();		
	}
}
