/*
 * Shop entry that costs nothing and, when chosen, requests a rewarded ad instead of a purchase.
 * p_TryBuy goes straight to p_Buy with no checks.
 */
package uk.seltedor.freestory;

class c_Product_FreeBux extends c_Product
{
	String m_displayString = "";

	public final c_Product_FreeBux m_Product_FreeBux_new ()
	{
		super.m_Product_new ();

		m_uid = "FreeBux";
		m_displayString = bb_locale.g_GetLocaleText ("shop_go_to_free_bux");
		m_description = bb_locale.g_GetLocaleText ("shop_free_bux_viddescription");

		return this;
	}
	
	@Override
	public final String p_DisplayString ()
	{
		return m_displayString;
	}

	@Override
	public final int p_Owned ()
	{
		return 0;
	}

	@Override
	public final float p_Price ()
	{
		return (float)0;
	}

	@Override
	public final String p_PriceString ()
	{
		return bb_locale.g_GetLocaleText ("shop_Free");
	}

	@Override
	public final void p_TryBuy ()
	{
		p_Buy ();
	}
	
	@Override
	public final void p_Buy ()
	{
		bb_std_lang.print ("Requested Free BUX for watching ad");

		// The selection value is stored on the player before the ad is requested.
		FreeStoryGlobals.g_player.m_rewardedAdSelection = 2;
		c_SocialHub.m_Instance2 ().p_DisplayRewardedAd ();
	}
}
