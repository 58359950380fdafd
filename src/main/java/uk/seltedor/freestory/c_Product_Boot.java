package uk.seltedor.freestory;

/**
 * Base for shop boots. Each boot stores itself in bootRange at index bootId, so ids must be unique
 * and non-negative.
 */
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

	static c_Product_Boot [] m_range = null;

	/**
	 * Makes sure at least one boot with this controlBoost value is available. If none is, only the
	 * first free boot (empty sku) of that type, in id order, is switched on. If there is no free
	 * boot of that type, nothing changes.
	 */
	public static void m_EnsureBootsAvailability (int bootsBoostType)
	{
		boolean controlBootsAvailable = false;

		for (int i = 0; i < bb_std_lang.length (bootRange); i++)
		{
			c_Product_Boot b = bootRange[i];

			if (b != null
				&& b.controlBoost == bootsBoostType
				&& b.available)
			{
				controlBootsAvailable = true;
			}
		}

		if (!controlBootsAvailable)
		{
			for (int i = 0; i < bb_std_lang.length (bootRange); i++)
			{
				c_Product_Boot b = bootRange[i];

				if (b != null
					&& b.controlBoost == bootsBoostType
					&& b.sku.compareTo("") == 0)
				{
					b.available = true;
					break;
				}
			}
		}
	}

	public static void m_UpdateAvailability ()
	{
		// Rotation phase. At age 14 the phase is 14 % 6 = 2, so the fifth rotating boot, then
		// every sixth after it, is shown.
		int av = FreeStoryGlobals.g_player.p_GetAge () % 6;

		for (int i = 0; i < bb_std_lang.length (bootRange); i++)
		{
			c_Product_Boot b = bootRange[i];

			if (b != null)
			{
				// Reset first, because every branch below only ever switches a boot on.
				b.available = false;

				if ((b.bootId == 1) && (FreeStoryGlobals.g_player.m_date.getYear () == 1))
				{
					// First year only.
					b.available = true;
					continue;
				}

				if (b.bootId == FreeStoryGlobals.g_player.m_bootid)
				{
					// The boots the player is wearing are always available.
					b.available = true;
					continue;
				}

				if (b.sku.compareTo("") != 0)
				{
					// IAP products can be switched off remotely via tuning parameters.
					// Boots already worn stay available through the check above.

					// Superboots 1.
					if (b.sku.compareTo("uk.seltedor.freestory.superboots_1.1") == 0)
					{
						// Only the exact string "YES" enables the product. Otherwise the boot
						// falls through to the age rotation below.
						if (FreeStoryGlobals.g_fuseparam_showinapp_superboots1.compareTo("YES") == 0)
						{
							b.available = true;
							continue;
						}
					}
					// Swrvboots 1.
					else if (b.sku.compareTo("uk.seltedor.freestory.swrvboots_1.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots1.compareTo("YES") == 0)
						{
							b.available = true;
							continue;
						}
					}
					// Swrvboots 2.
					else if (b.sku.compareTo("uk.seltedor.freestory.swrvboots_2.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.available = true;
							continue;
						}
					}
					else if (b.sku.compareTo("com.newstarsoccer.swrvboots_Alt1_2.1") == 0)
					{
						// These alternative SKUs are controlled by the same Swrvboots2 parameter
						// as swrvboots_2.1.
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.available = true;
							continue;
						}
					}
					else if (b.sku.compareTo("com.newstarsoccer.swrvboots_alt2_2.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.available = true;
							continue;
						}
					}
					else if (b.sku.compareTo("uk.seltedor.freestory.swrvboots_alt1_2.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.available = true;
							continue;
						}
					}
					else if (b.sku.compareTo("uk.seltedor.freestory.swrvboots_alt2_2.1") == 0)
					{
						if (FreeStoryGlobals.g_fuseparam_showinapp_swrvboots2.compareTo("YES") == 0)
						{
							b.available = true;
							continue;
						}
					}
				}
				// Free boots above id 21 are always available in the free version.
				else if (FreeStoryGlobals.g_gPaidVersion == 0
					&& b.bootId > 21)
				{
					b.available = true;
					continue;
				}

				// Rotate the remaining boots by player age.
				if (av == 0)
				{
					b.available = true;
				}

				// av only advances for boots that reach the rotation, so boots handled by the
				// branches above do not shift the pattern.
				av++;

				if (av > 5)
				{
					av = 0;
				}
			}
		}

		// Make sure a set of boots is available for each controlBoost type.
		ensureBootsAvailability(1);
		// Runs after the rotation so it can override it, and before updateBootOrder so the shop
		// order includes any boot it switches on.
		ensureBootsAvailability(2);

		// Remove unavailable boots from the shop order.
		updateBootOrder();
	}

	/**
	 * Always starts again from the full tuned order, so repeated calls give the same result.
	 */
	public static void m_UpdateBootOrder ()
	{
		String newBootOrder = FreeStoryGlobals.g_fuseparam_shop_order_boots;

		for (int i = 0; i < bb_std_lang.length (bootRange); i++)
		{
			c_Product_Boot b = bootRange[i];

			if (b != null
				&& b.available == false)
			{
				newBootOrder = c_Product.removeFromOrder(b, newBootOrder);
			}
		}

		TweakValueString.set ("Products", "YearBootOrder", newBootOrder);
	}

	/**
	 * id is used as an array index and must be 0 or more. Tweaks are registered under keys such as
	 * "Boot_7_Power". addToRange comes last, so the boot is indexed only once it is fully set up.
	 * Reusing an id replaces the earlier boot.
	 */
	public final c_Product_Boot m_Product_Boot_new (int id, int u, String rn, int pa, int po, int te, int co)
	{
		super.initProduct ();

		bootId = id;
		uses = u;
		realName = LocaleStrings.getLocaleText ("Title_" + rn);
		uid = "Boot_" + String.valueOf (id);

		paceBoost = pa;
		powerBoost = po;
		techBoost = te;
		visionBoost = 0;
		controlBoost = co;

		usesString = String.valueOf (uses);
		powerString = String.valueOf (powerBoost);
		paceString = String.valueOf (paceBoost);
		techString = String.valueOf (techBoost);

		description = LocaleStrings.getLocaleText ("Item_Uses") + ": " + usesString;
		description += ", " + LocaleStrings.getLocaleText ("Power") + ": " + powerString;
		description += ", " + LocaleStrings.getLocaleText ("Pace") + ": " + paceString;
		description += ", " + LocaleStrings.getLocaleText ("Technique") + ": " + techString;

		// Register the boot's stat tweaks.
		TweakCategory cat = Tweaks.getCategory ("Products");
		cat.tweaks.put (uid + "_Power", new c_ProductPower ().init (this));
		cat.tweaks.put (uid + "_Pace", new c_ProductPace ().init (this));
		cat.tweaks.put (uid + "_Tech", new c_ProductTech ().init (this));
		cat.tweaks.put (uid + "_ControlBoost", new c_ProductControlBoost ().init (this));
		
		addToRange ();

		return this;
	}

	public final c_Product_Boot m_Product_Boot_new2 ()
	{
		super.initProduct ();

		return this;
	}

	public final void p_AddToRange ()
	{
		// The array grows to bootId + 1. Unused slots stay null, which is why the loops above test
		// b != null.
		if (bb_std_lang.length (bootRange) <= bootId)
		{
			bootRange = (c_Product_Boot[]) bb_std_lang.resize (bootRange, (bootId + 1), c_Product_Boot.class);
		}

		bootRange[bootId] = this;
	}

	public final String p_GetFlurryName ()
	{
		// Analytics name: the title with every "NS-" removed, then trimmed.
		return bb_std_lang.replace (realName, "NS-", "").trim ();
	}

	@Override
	public final float p_Durable ()
	{
		return 1.0f;
	}

	@Override
	public final String p_DisplayString ()
	{
		return realName;
	}

	@Override
	public final String p_Power ()
	{
		return powerString;
	}

	@Override
	public final String p_Pace ()
	{
		return paceString;
	}

	@Override
	public final String p_Tech ()
	{
		return techString;
	}

	@Override
	public final int p_ControlBoost ()
	{
		return controlBoost;
	}

	@Override
	public final String p_MatchesDuration ()
	{
		return usesString;
	}

	@Override
	public final float p_MatchesRemaining ()
	{
		float r = 0.0f;

		// Only the pair being worn has matches left; every other boot reports 0.
		if (FreeStoryGlobals.g_player.m_bootid == bootId)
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
			&& (FreeStoryGlobals.g_player.m_bootid == bootId))
		{
			// Whole percent of uses left, rounded down: 7 left of 20 gives 35.
			r = (FreeStoryGlobals.g_player.m_bootuses * 100) / uses;
		}

		return r;
	}
}
