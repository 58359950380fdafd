/*
 * Boots bought with in-game bank money at a fixed price given at construction. p_TryBuy checks the
 * balance and the worn boots before calling p_Buy, which charges the bank, equips the boots and
 * saves.
 */
package uk.seltedor.freestory;

class c_Product_Boot_Soft extends c_Product_Boot
{
	int m_price = 0;

	public final c_Product_Boot_Soft m_Product_Boot_Soft_new (int id, int p, int u, String rn, int pa, int po, int te, int co)
	{
		super.m_Product_Boot_new (id, u, rn, pa, po, te, co);
		m_price = p;

		return this;
	}
	
	public final c_Product_Boot_Soft m_Product_Boot_Soft_new2 ()
	{
		super.m_Product_Boot_new2 ();

		return this;
	}
	
	@Override
	public final float p_Price ()
	{
		return (float)m_price;
	}

	@Override
	public final void p_TryBuy ()
	{
		// The balance check comes first, so a player short of cash sees the shortfall even when
		// these boots are already worn; for example, a price of 500 with 320 in the bank reports
		// 180.
		if (FreeStoryGlobals.g_player.p_GetBankBalance () < m_price)
		{
			// if bank balance not high enough, warn player.
			FreeStoryGlobals.g_player.p_NotEnoughCash (m_price - FreeStoryGlobals.g_player.p_GetBankBalance ());
		}
		else if (FreeStoryGlobals.g_player.m_bootid == m_id)
		{
			// boot is already worn.
			c_SetMessageScreen.m_SetScreen ("message", 0, false, "", 0);
			TScreen_Message.SetUpScreen (bb_locale.g_GetLocaleText ("MESSAGE_ALREADY_OWN_BOOTS"), true, true, "ChangeSoftBat", 0, this.m_uid, "" , 1, false, "", "", false);
		}
		else if (FreeStoryGlobals.g_player.m_bootid > 0)
		{
			// warn that player will lose already owned boots.
			c_SetMessageScreen.m_SetScreen ("message", 0, false, "", 0);
			// $num becomes this boot's use count, which is what the player gets after losing the
			// worn boots.
			TScreen_Message.SetUpScreen (bb_std_lang.replace (bb_locale.g_GetLocaleText ("CMESSAGE_BOOTSHAVEMATCHES"), "$num", String.valueOf(m_uses)), true, true, "ChangeSoftBat", 0, this.m_uid, "" , 1, false, "", "", false);
		}
		else
		{
			// Reached only with enough money and no boots worn.
			p_Buy ();
		}
	}
	
	@Override
	public final void p_Buy ()
	{
		// Replacing the worn boots resets the uses to this boot's full count.
		FreeStoryGlobals.g_player.m_bootid = m_id;
		FreeStoryGlobals.g_player.m_bootuses = m_uses;
				
		// The spend goes to analytics as a negative amount, matching the bank debit on the next
		// line.
		c_SocialHub.m_Instance2 ().m_Flurry.p_SpentBux (-m_price, p_GetFlurryName (), true);
		FreeStoryGlobals.g_player.p_UpdateBank (-m_price, false);
		FreeStoryGlobals.g_player.p_CheckAchievement (26);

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
