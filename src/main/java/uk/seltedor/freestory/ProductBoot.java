/*
 * Defines the boot products sold in the shop and keeps each constructed boot in the static m_range
 * table, indexed by its id. Construction fills the stats, cached display strings and a localized
 * description, registers four stat tweaks under the boot's uid, then stores the boot in m_range.
 * m_UpdateAvailability recomputes every boot's m_available flag from the player's age, year, worn
 * boots and tuning parameters. It then forces on a boot for each control type and rebuilds the
 * shop order through m_UpdateBootOrder. The getters report the worn boot's remaining uses from the
 * global player.
 */
package uk.seltedor.freestory;

abstract class c_Product_Boot extends c_Product
{
	int m_id = 0;
	int m_controlBoost = 0;
	String m_paceString = "";
	String m_powerString = "";
	String m_techString = "";
	int m_uses = 0;
	String m_realName = "";
	int m_paceBoost = 0;
	int m_powerBoost = 0;
	int m_techBoost = 0;
	int m_visionBoost = 0;
	String m_usesString = "";

	/**
	 * Slot i holds the boot whose m_id is i. Ids never registered leave null slots, which is why
	 * every loop checks for null, and a repeated id replaces the earlier boot.
	 */
	static c_Product_Boot [] m_range = null;

	public static void m_EnsureBootsAvailability (int bootsBoostType)
	{
		// Works in two passes. The first only looks for an already available boot of the given
		// control type. Only if none is found does the second switch on the lowest-id boot of that
		// type with an empty SKU, so a boot with a SKU is never forced on here. If no such boot
		// exists, nothing changes.
		boolean controlBootsAvailable = false;

		for (int i = 0; i < bb_std_lang.length (m_range); i++)
		{
			c_Product_Boot b = m_range[i];

			if (b != null
				&& b.m_controlBoost == bootsBoostType
				&& b.m_available)
			{
				controlBootsAvailable = true;
			}
		}

		if (!controlBootsAvailable)
		{
			for (int i = 0; i < bb_std_lang.length (m_range); i++)
			{
				c_Product_Boot b = m_range[i];

				if (b != null
					&& b.m_controlBoost == bootsBoostType
					&& b.m_sku.compareTo("") == 0)
				{
					b.m_available = true;
					break;
				}
			}
		}
	}

	public static void m_UpdateAvailability ()
	{
		// Rotation offset in 0..5 for non-negative ages. For example, age 20 gives 2, so the fifth
		// boot that reaches the rotation is the first made available, then every sixth one after
		// it.
		int av = FreeStoryGlobals.g_player.p_GetAge () % 6;

		for (int i = 0; i < bb_std_lang.length (m_range); i++)
		{
			c_Product_Boot b = m_range[i];

			if (b != null)
			{
				// Every flag is cleared first, so availability from an earlier call never carries
				// over. Each later branch that sets the flag uses continue, so that boot skips the
				// rotation.
				b.m_available = false;

				if ((b.m_id == 1) && (FreeStoryGlobals.g_player.m_date.p_GetYear () == 1))
				{
					// First year only.
					b.m_available = true;
					continue;
				}

				if (b.m_id == FreeStoryGlobals.g_player.m_bootid)
				{
					// The boots the player is wearing are always available.
					b.m_available = true;
					continue;
				}

				// Boots with a SKU whose tuning flag isn't YES, or whose SKU matches none of the
				// listed ones, are not marked here and fall through to the rotation below.
				if (b.m_sku.compareTo("") != 0)
				{
					// IAP products can be switched off remotely via tuning parameters.
					// Boots already worn stay available through the check above.

					// Superboots 1.
					if (b.m_sku.compareTo("uk.seltedor.freestory.superboots_1.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_superboots1.compareTo("YES") == 0)
						{
							b.m_available = true;
							continue;
						}
					}
					// Swrvboots 1.
					else if (b.m_sku.compareTo("uk.seltedor.freestory.swrvboots_1.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots1.compareTo("YES") == 0)
						{
							b.m_available = true;
							continue;
						}
					}
					// Swrvboots 2.
					else if (b.m_sku.compareTo("uk.seltedor.freestory.swrvboots_2.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.m_available = true;
							continue;
						}
					}
					else if (b.m_sku.compareTo("com.newstarsoccer.swrvboots_Alt1_2.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.m_available = true;
							continue;
						}
					}
					else if (b.m_sku.compareTo("com.newstarsoccer.swrvboots_alt2_2.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.m_available = true;
							continue;
						}
					}
					else if (b.m_sku.compareTo("uk.seltedor.freestory.swrvboots_alt1_2.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.m_available = true;
							continue;
						}
					}
					else if (b.m_sku.compareTo("uk.seltedor.freestory.swrvboots_alt2_2.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.m_available = true;
							continue;
						}
					}
				}
				// Free boots above id 21 are always available in the free version.
				else if (FreeStoryGlobals.g_gPaidVersion == 0
					&& b.m_id > 21)
				{
					b.m_available = true;
					continue;
				}

				// Rotate the remaining boots by player age.
				if (av == 0)
				{
					b.m_available = true;
				}

				av++;

				if (av > 5)
				{
					av = 0;
				}
			}
		}

		// Make sure a set of boots is available for each controlBoost type.
		m_EnsureBootsAvailability(1);
		m_EnsureBootsAvailability(2);

		// Remove unavailable boots from the shop order.
		m_UpdateBootOrder();
	}

	public static void m_UpdateBootOrder ()
	{
		// Starts from the full tuned order on each call rather than the stored YearBootOrder, so
		// boots that become available again reappear.
		String newBootOrder = FreeStoryGlobals.g_fuseparam_shop_order_boots;

		for (int i = 0; i < bb_std_lang.length (m_range); i++)
		{
			c_Product_Boot b = m_range[i];

			if (b != null
				&& b.m_available == false)
			{
				newBootOrder = c_Product.m_RemoveFromOrder(b, newBootOrder);
			}
		}

		c_TweakValueString.m_Set ("Products", "YearBootOrder", newBootOrder);
	}

	public final c_Product_Boot m_Product_Boot_new (int id, int u, String rn, int pa, int po, int te, int co)
	{
		super.m_Product_new ();

		m_id = id;
		m_uses = u;
		m_realName = bb_locale.g_GetLocaleText ("Title_" + rn);
		// The uid prefixes the tweak keys below; for example, id 5 gives Boot_5_Power.
		m_uid = "Boot_" + String.valueOf (id);

		m_paceBoost = pa;
		m_powerBoost = po;
		m_techBoost = te;
		m_visionBoost = 0;
		m_controlBoost = co;

		// These strings are cached once here, and changing the int fields afterwards refreshes
		// neither them nor the description.
		m_usesString = String.valueOf (m_uses);
		m_powerString = String.valueOf (m_powerBoost);
		m_paceString = String.valueOf (m_paceBoost);
		m_techString = String.valueOf (m_techBoost);

		m_description = bb_locale.g_GetLocaleText ("Item_Uses") + ": " + m_usesString;
		m_description += ", " + bb_locale.g_GetLocaleText ("Power") + ": " + m_powerString;
		m_description += ", " + bb_locale.g_GetLocaleText ("Pace") + ": " + m_paceString;
		m_description += ", " + bb_locale.g_GetLocaleText ("Technique") + ": " + m_techString;

		// Register the boot's stat tweaks.
		c_TweakCategory cat = c_Tweaks.m_GetCategory ("Products");
		cat.m_tweaks.p_Set19 (m_uid + "_Power", new c_ProductPower ().m_ProductPower_new (this));
		cat.m_tweaks.p_Set19 (m_uid + "_Pace", new c_ProductPace ().m_ProductPace_new (this));
		cat.m_tweaks.p_Set19 (m_uid + "_Tech", new c_ProductTech ().m_ProductTech_new (this));
		cat.m_tweaks.p_Set19 (m_uid + "_ControlBoost", new c_ProductControlBoost ().m_ProductControlBoost_new (this));
		
		// Registration is the last step, so the boot enters m_range only once it is fully set up.
		p_AddToRange ();

		return this;
	}

	public final c_Product_Boot m_Product_Boot_new2 ()
	{
		// Bare initialization that sets no stats, registers no tweaks and adds no m_range entry.
		super.m_Product_new ();

		return this;
	}

	public final void p_AddToRange ()
	{
		if (bb_std_lang.length (m_range) <= m_id)
		{
			// Grows the table to exactly m_id + 1 slots so that m_range[m_id] is valid; for
			// example, adding id 7 to a 5-slot table gives 8 slots.
			m_range = (c_Product_Boot[]) bb_std_lang.resize (m_range, (m_id + 1), c_Product_Boot.class);
		}

		m_range[m_id] = this;
	}

	public final String p_GetFlurryName ()
	{
		// Name used for analytics: the NS- prefix is removed from the localized title and the
		// result is trimmed.
		return bb_std_lang.replace (m_realName, "NS-", "").trim ();
	}

	@Override
	public final float p_Durable ()
	{
		return 1.0f;
	}

	@Override
	public final String p_DisplayString ()
	{
		return m_realName;
	}

	@Override
	public final String p_Power ()
	{
		return m_powerString;
	}

	@Override
	public final String p_Pace ()
	{
		return m_paceString;
	}

	@Override
	public final String p_Tech ()
	{
		return m_techString;
	}

	@Override
	public final int p_ControlBoost ()
	{
		return m_controlBoost;
	}

	@Override
	public final String p_MatchesDuration ()
	{
		return m_usesString;
	}

	@Override
	public final float p_MatchesRemaining ()
	{
		// Only the worn boots report remaining matches; every other boot reports 0.
		float r = 0.0f;

		if (FreeStoryGlobals.g_player.m_bootid == m_id)
		{
			r = FreeStoryGlobals.g_player.m_bootuses;
		}

		return r;
	}

	@Override
	public final int p_Owned ()
	{
		int r = 0;

		if ((FreeStoryGlobals.g_player != null)
			&& (FreeStoryGlobals.g_player.m_bootid == m_id))
		{
			// Percentage of uses left, by integer division; for example, 15 of 20 uses left gives
			// 75. Unworn boots, or no player, give 0.
			r = (FreeStoryGlobals.g_player.m_bootuses * 100) / m_uses;
		}

		return r;
	}
}
