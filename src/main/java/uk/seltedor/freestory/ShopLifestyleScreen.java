/*
 * Runs a lifestyle shop screen with three sections, where section 1, 2 and 3 map to the player's
 * m_items, m_vehicles and m_properties count arrays. setUpScreen builds the gadgets once through
 * createScreen, then refills tbl_Shop for the chosen section. update restyles btn_Buy for the
 * current selection, and buy reads that button's alpha to decide whether to act. Buying either
 * charges the player or sends an owned item to doRepairCheck's message prompt. Purchases raise the
 * player's m_teammatesshoppingcount, which buttonHome turns into a relationship change.
 * setUpScreen must run before buy, update or updateButtonsAndCash, since the gadget fields stay
 * unset until createScreen fills them.
 */
package uk.seltedor.freestory;

class ShopLifestyleScreen
{
	static c_TScreen screen;
	static c_TPanel pan_Title;
	static c_TPanel pan_Nav;

	static c_TButton btn_Items;
	static c_TButton btn_Vehicles;
	static c_TButton btn_Property;
	static c_TButton btn_AddBux;

	static c_TButton btn_Home;
	static c_TButton btn_Buy;
	static c_TTable tbl_Shop;
	static c_TLabel lbl_Bank;

	static c_TProgressBar prg_Lifestyle;

	static c_ImageAsset img_Repair;
	
	/**
	 * Current shop section: 1 items, 2 vehicles, 3 property. It selects the owned-count array and
	 * the button highlight, and it is passed to c_TShopItem.m_GetItemsByType as the item type.
	 */
	static int section;
	/**
	 * Tweak value Menu/PlayButtonText, kept in step with btn_Buy's label so it shows either the
	 * buy text or an upper-cased repair verb.
	 */
	static c_TweakValueString twk_BtnPlay_Text;

	/**
	 * Life-left icons indexed by p_GetLifeLeft. Index 5 is the full-life state: it is shown right
	 * after a purchase, and doRepairCheck and update treat it as needing no repair.
	 */
	static c_ImageAsset[] img_LifeLeft;

	/**
	 * Leaves the shop and converts teammate shopping into a relationship change. A count of -1
	 * means no teammate is being tracked. A count of 0 means a teammate came along but nothing was
	 * bought.
	 */
	public static int buttonHome()
	{
		// Stores whatever p_Unload returns. setUpScreen rebuilds the gadgets only when this field
		// is null.
		ShopLifestyleScreen.screen = ShopLifestyleScreen.screen.p_Unload();
		if (FreeStoryGlobals.g_player.m_teammatesshoppingcount == -1)
		{
			TScreenRelationships.setUpScreen(false, false);
		}
		else if (FreeStoryGlobals.g_player.m_teammatesshoppingcount == 0)
		{
			FreeStoryGlobals.g_player.p_UpdateRelationship(1, -5.0f, true);
			TScreenRelationships.setUpScreen(false, false);

		}
		else
		{
			// Each purchase adds 1, 2 or 3 to the count, so the raw value is double that sum,
			// passed to g_ValidateMinMax with bounds 1 and 5. For example, one vehicle gives count
			// 2 and raw value 4, while a vehicle plus an item gives 3 and raw value 6 before the
			// bounds apply.
			int amount = bb_various.g_ValidateMinMax(FreeStoryGlobals.g_player.m_teammatesshoppingcount * 2, 1, 5);
			FreeStoryGlobals.g_player.p_UpdateRelationship(1, amount, true);
			TScreenRelationships.setUpScreen(false, false);
		}
		// Reset to the not-tracking value so a later visit does not apply the change again and buy
		// stops incrementing.
		FreeStoryGlobals.g_player.m_teammatesshoppingcount = -1;

		return 0;
	}

	/**
	 * Handles the Buy press. With the new appearance, the product named by the ItemString tweak is
	 * bought through the product registry. Otherwise the selected table row is bought, or sent to
	 * a repair prompt if already owned.
	 */
	public static int buy()
	{
		if (FreeStoryGlobals.g_IsAppearanceNew())
		{
			c_Product P = c_ProductRegistry.m_Get(c_TweakValueString.m_Get("Menu", "ItemString").m_value);
			if (P == null)
			{
				bb_std_lang.print("P is null");
			}
			else
			{
				bb_std_lang.print("Trying to buy " + P.m_uid + " for " + P.p_PriceString());
				P.p_TryBuy();
			}
			
		}
		// Otherwise, do shopping unless the buy button is faded...
		else if (!(ShopLifestyleScreen.btn_Buy.m_alph < 1.0f))
		{
			int myRow = ShopLifestyleScreen.tbl_Shop.p_GetSelectedItem();

			c_TShopItem myShopItem;

			// Table rows start at 1, matching tableID in setUpScreen, so a value below 1 means no
			// row is selected.
			if (myRow >= 1)
			{
				myShopItem = ShopLifestyleScreen.getSelectedItem();

				// If this item has been bought...
				if (section == 1)
				{
					// m_id is 1-based while the owned-count arrays are 0-based, hence the -1. A
					// count above zero sends the press to the repair flow instead of buying again.
					if (FreeStoryGlobals.g_player.m_items[myShopItem.m_id - 1] > 0)
					{
						ShopLifestyleScreen.doRepairCheck();
					}
					// Cannot afford.
					else if (FreeStoryGlobals.g_player.p_GetBankBalance() < myShopItem.m_price)
					{
						// Passes the shortfall, for example price 500 with balance 300 gives 200.
						FreeStoryGlobals.g_player.p_NotEnoughCash(myShopItem.m_price - FreeStoryGlobals.g_player.p_GetBankBalance());
					}
					// Make purchase.
					else
					{
						c_SocialHub.m_Instance2().p_RegisterEvent6("Purchased_LuxuryItem", "Item_Name",
								myShopItem.m_referencename,
								FreeStoryGlobals.g_player.p_GetSocialEventMap_Engagement());
						FreeStoryGlobals.g_player.p_UpdateBank(-myShopItem.m_price, true);
						FreeStoryGlobals.g_player.m_items[myShopItem.m_id - 1] += 1;
						// Blanks the price column so the row now looks like an owned row as
						// setUpScreen draws it.
						tbl_Shop.p_SetItemFields(myRow, new String[] { "", myShopItem.m_name, "" });
						// Life type 0 items have no wear, so they get a tick. Others start at full
						// life, icon 5.
						if (myShopItem.m_lifetype == 0)
						{
							tbl_Shop.p_SetItemIcons(myRow, new c_ImageAsset[] { myShopItem.m_img, null, FreeStoryGlobals.g_imgTick });
						}
						else
						{
							tbl_Shop.p_SetItemIcons(myRow, new c_ImageAsset[] { myShopItem.m_img, null, img_LifeLeft[5] });
						}

						ShopLifestyleScreen.madePurchaseCheck();
						// Only adds when a teammate is being tracked (-1 means not tracking).
						// Items weigh 1, vehicles 2 and properties 3 toward the relationship gain
						// in buttonHome.
						if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1)
						{
							FreeStoryGlobals.g_player.m_teammatesshoppingcount += 1;
						}

					}
				}
				else if (section == 2)
				{
					if (FreeStoryGlobals.g_player.m_vehicles[myShopItem.m_id - 1] > 0)
					{
						ShopLifestyleScreen.doRepairCheck();
					}
					// Cannot afford.
					else if (FreeStoryGlobals.g_player.p_GetBankBalance() < myShopItem.m_price)
					{
						FreeStoryGlobals.g_player.p_NotEnoughCash(myShopItem.m_price - FreeStoryGlobals.g_player.p_GetBankBalance());
					}
					// Make purchase.
					else
					{
						c_SocialHub.m_Instance2().p_RegisterEvent6("Purchased_Vehicle", "Vehicle_Name",
								myShopItem.m_referencename,
								FreeStoryGlobals.g_player.p_GetSocialEventMap_Engagement());
						FreeStoryGlobals.g_player.p_UpdateBank(-myShopItem.m_price, true);
						FreeStoryGlobals.g_player.m_vehicles[myShopItem.m_id - 1] += 1;
						tbl_Shop.p_SetItemFields(myRow, new String[] { "", myShopItem.m_name, "" });
						tbl_Shop.p_SetItemIcons(myRow, new c_ImageAsset[] { myShopItem.m_img, null, img_LifeLeft[5] });

						ShopLifestyleScreen.madePurchaseCheck();
						if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1)
						{
							FreeStoryGlobals.g_player.m_teammatesshoppingcount += 2;
						}

					}
				}
				else if (section == 3)
				{
					if (FreeStoryGlobals.g_player.m_properties[myShopItem.m_id - 1] > 0)
					{
						ShopLifestyleScreen.doRepairCheck();
					}
					// Cannot afford.
					else if (FreeStoryGlobals.g_player.p_GetBankBalance() < myShopItem.m_price)
					{
						FreeStoryGlobals.g_player.p_NotEnoughCash(myShopItem.m_price - FreeStoryGlobals.g_player.p_GetBankBalance());
					}
					// The first property purchase asks for confirmation.
					else if (FreeStoryGlobals.g_player.p_CountProperties() == 0)
					{
						c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
						TScreen_Message.SetUpScreen(
								bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_PROPERTYCHECK"), "$price", bb_various
										.g_GetStringCash(myShopItem.m_price)),
								true, true, "BuyProperty", myRow, myShopItem.m_name, "", 1, false, "", "", false);
					}
					// Make purchase.
					else
					{

						c_SocialHub.m_Instance2().p_RegisterEvent6("Purchased_Property", "Property_Name",
								myShopItem.m_referencename,
								FreeStoryGlobals.g_player.p_GetSocialEventMap_Engagement());
						FreeStoryGlobals.g_player.p_UpdateBank(-myShopItem.m_price, true);
						FreeStoryGlobals.g_player.m_properties[myShopItem.m_id - 1] += 1;
						tbl_Shop.p_SetItemFields(myRow, new String[] { "", myShopItem.m_name, "" });
						tbl_Shop.p_SetItemIcons(myRow, new c_ImageAsset[] { myShopItem.m_img, null, img_LifeLeft[5] });

						ShopLifestyleScreen.madePurchaseCheck();

						if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1)
						{
							FreeStoryGlobals.g_player.m_teammatesshoppingcount += 3;
						}

					}
				}
			}
		}

		return 0;
	}

	/**
	 * Builds every gadget of the shop screen once, laid out on a 640-wide canvas, with the nav
	 * panel starting at y 800 (480 + 320).
	 */
	public static int createScreen()
	{
		ShopLifestyleScreen.screen = c_TScreen.m_CreateScreen("shop", "", 0, false);

		// Load in icons.
		ShopLifestyleScreen.img_Repair = bb_various.g_LoadMyImageAsset("Images/Icons/Repair.png",
				1,
				1,
				false, 0, 0);
		ShopLifestyleScreen.twk_BtnPlay_Text = c_TweakValueString.m_Get("Menu", "PlayButtonText");
		// Sets the shared play-button text to the default buy label. update restores this each
		// time before it may swap in a repair verb.
		twk_BtnPlay_Text.m_value = bb_locale.g_GetLocaleText("BUY_CAPS");
		// Loads six life icons, indices 0 to 5, the range p_GetLifeLeft values index into.
		for (int i = 0; i <= 5; i++)
		{
			ShopLifestyleScreen.img_LifeLeft[i] = bb_various.g_LoadMyImageAsset("Images/Icons/Life_" + String.valueOf(i)
					+ ".png", 1, 1, false, 0, 0);
		}

		// Show title panel.
		pan_Title = c_TPanel.m_CreatePanel("shop.pan_title", "", 0, 0, 640, 40 * 4,
				bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0,
				0, 3, 0.5f, 1, null);
		ShopLifestyleScreen.screen.p_AddGadget(ShopLifestyleScreen.pan_Title);

		// Show section buttons.
		if (FreeStoryGlobals.g_gPaidVersion == 0)
		{
			ShopLifestyleScreen.btn_Items = c_TButton.m_CreateButton("shop.btn_Items", bb_locale.g_GetLocaleText("Items"), 16, 16, 140, 32 * 4, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Shop/Shop_Items.png",
							1, c_Image.m_DefaultFlags, false, 0, 0),
					"", 1.0f, 1, "", null, false);
			ShopLifestyleScreen.btn_Vehicles = c_TButton.m_CreateButton("shop.btn_Vehicles", bb_locale.g_GetLocaleText("Vehicles"), 172, 16, 140, 32 * 4, 1, 0,
					bb_sigui.g_CCOL_BUTTON, "FFFFFF",
					bb_various.g_LoadMyImageAsset("Images/Shop/Shop_Vehicles.png", 1, c_Image.m_DefaultFlags,
							false, 0, 0), "",
					1.0f, 1, "", null, false);
			ShopLifestyleScreen.btn_Property = c_TButton.m_CreateButton("shop.btn_Property", bb_locale.g_GetLocaleText("Property"), 328, 16, 140, 32 * 4, 1, 0,
					bb_sigui.g_CCOL_BUTTON, "FFFFFF",
					bb_various.g_LoadMyImageAsset("Images/Shop/Shop_Property.png", 1, c_Image.m_DefaultFlags,
							false, 0, 0), "", 1.0f,
					1, "", null, false);
			ShopLifestyleScreen.btn_AddBux = c_TButton.m_CreateButton("shop.btn_AddBux", bb_locale.g_GetLocaleText("Get Bux"), 484, 16, 140, 32 * 4, 1, 0,
					bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Cart.png",
							1, c_Image.m_DefaultFlags, false, 0, 0),
					"", 1.0f, 1, "", null, false);

			pan_Title.p_AddChild3(btn_Items, false);
			pan_Title.p_AddChild3(btn_Vehicles, false);			
			pan_Title.p_AddChild3(btn_Property, false);	
			pan_Title.p_AddChild3(btn_AddBux, false);			
		}
		else
		{
			ShopLifestyleScreen.btn_Items = c_TButton.m_CreateButton("shop.btn_Items", bb_locale.g_GetLocaleText("Items"), (16) , 16, 192, 32 * 4, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Shop/Shop_Items.png",
							1, c_Image.m_DefaultFlags, false, 0, 0),
					"", 1.0f, 1, "", null, false);
			ShopLifestyleScreen.btn_Vehicles = c_TButton.m_CreateButton("shop.btn_Vehicles", bb_locale.g_GetLocaleText("Vehicles"), 224 , 16, 192, 32 * 4, 1, 0,
					bb_sigui.g_CCOL_BUTTON, "FFFFFF",
					bb_various.g_LoadMyImageAsset("Images/Shop/Shop_Vehicles.png", 1, c_Image.m_DefaultFlags,
							false, 0, 0), "",
					1.0f, 1, "", null, false);
			ShopLifestyleScreen.btn_Property = c_TButton.m_CreateButton("shop.btn_Property", bb_locale.g_GetLocaleText("Property"), 432, 16, 192, 32 * 4, 1, 0,
					bb_sigui.g_CCOL_BUTTON, "FFFFFF",
					bb_various.g_LoadMyImageAsset("Images/Shop/Shop_Property.png", 1, c_Image.m_DefaultFlags,
							false, 0, 0), "", 1.0f,
					1, "", null, false);
			pan_Title.p_AddChild3(btn_Items, false);
			pan_Title.p_AddChild3(btn_Vehicles, false);			
			pan_Title.p_AddChild3(btn_Property, false);		
		}

		// Show item table.
		ShopLifestyleScreen.tbl_Shop = c_TTable.m_CreateTable("shop.tbl_Shop", 0, 160, 640, 92, 1, "00FF00", 1.0f, 0, null, 0,
				0);
		// The column widths 142 + 304 + 194 add up to the table's 640 width. Column 1, Name, is
		// the text getSelectedItem looks items up by.
		ShopLifestyleScreen.tbl_Shop.p_AddColumn(142, "Item", "FFFFFF", bb_sigui.g_CCOL_TABLE1,
				0);
		ShopLifestyleScreen.tbl_Shop.p_AddColumn(304, "Name", "FFFFFF", bb_sigui.g_CCOL_TABLE2,
				1);
		ShopLifestyleScreen.tbl_Shop.p_AddColumn(194, "Price", "FFFFFF", bb_sigui.g_CCOL_TABLE1,
				1);
		ShopLifestyleScreen.screen.p_AddGadget(ShopLifestyleScreen.tbl_Shop);

		// Show nav panel.
		pan_Nav = c_TPanel.m_CreatePanel("shop.pan_Nav", "", 0, 480 + 320,
				640, 40 * 4, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0,
				3, 0.5f, 1, null);
		ShopLifestyleScreen.screen.p_AddGadget(ShopLifestyleScreen.pan_Nav);

		ShopLifestyleScreen.btn_Home = c_TButton.m_CreateButton("shop.btn_Home", bb_locale.g_GetLocaleText("navigate_Back"), 16,
				480 + 320 + 16, 16 * 8, 32 * 4, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF",
				FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "",
				null, true);
		pan_Nav.p_AddChild3(ShopLifestyleScreen.btn_Home, false);

		// Show lifestyle bar.
		prg_Lifestyle = c_TProgressBar.m_CreateProgressBar("shop.prg_Lifestyle", bb_locale.g_GetLocaleText("Lifestyle"), (16 * 10),
				480 + 320 + 16, 16 * 17, 56, "FFFFFF", "00FF00",
				"FFFFFF", 1.0f, 1, null, 0, true, false);

		// Show bank balance.
		lbl_Bank = c_TLabel.m_CreateLabel("shop.lbl_Bank", "", (16 * 10), 888, 16 * 17, 56, "666666",
				"FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0,
				0,
				1, 0.0f);
		pan_Nav.p_AddChild3(lbl_Bank, false);
		pan_Nav.p_AddChild3(prg_Lifestyle, false);
		btn_Buy = c_TButton.m_CreateButton("shop.btn_Buy", bb_locale.g_GetLocaleText("Buy"), 448, 480 + 320 + 16, 176,
				32 * 4, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgCash,
				"", 1.0f, 1, "", null, false);
		pan_Nav.p_AddChild3(btn_Buy, false);

		return 0;
	}

	/**
	 * Opens the repair-style confirmation for the selected owned item, or plays the error sound
	 * when it is already at full life. The wording depends on the item's life type, and a
	 * repair-all offer is added when more than one item of that type needs repair.
	 */
	public static int doRepairCheck()
	{
		c_TShopItem myShopItem = ShopLifestyleScreen.getSelectedItem();

		if (myShopItem.p_GetLifeLeft() == 5)
		{
			ShopLifestyleScreen.repairNotNeeded();
		}
		// Otherwise, see if this item can be repaired.
		else
		{
			int iPrice = (int) myShopItem.p_GetRepairPrice();
			String messRepairAll = "";

			// The repair-all text is built only when at least two items of this type need repair.
			// Otherwise messRepairAll stays empty and is passed as-is to the message. Types 1 to 3
			// use the same numbering as section.
			if (c_TShopItem.m_CountItemsNeedingRepairByType(myShopItem.m_type) > 1)
			{
				bb_various.g_Applog("CountItemsNeedingRepairByType:"
						+ String.valueOf(c_TShopItem.m_CountItemsNeedingRepairByType(myShopItem.m_type)));

				if (myShopItem.m_type == 1)
				{
					messRepairAll = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_REPAIRALLITEMS"),
							"$price", bb_various
									.g_GetStringCash(c_TShopItem.m_GetRepairAllPrice(myShopItem.m_type)));
				}
				else if (myShopItem.m_type == 2)
				{
					messRepairAll = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_REPAIRALLVEHICLES"),
							"$price", bb_various
									.g_GetStringCash(c_TShopItem.m_GetRepairAllPrice(myShopItem.m_type)));
				}
				else if (myShopItem.m_type == 3)
				{
					messRepairAll = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_REPAIRALLPROPERTY"),
							"$price", bb_various
									.g_GetStringCash(c_TShopItem.m_GetRepairAllPrice(myShopItem.m_type)));
				}

			}

			bb_various.g_Applog(messRepairAll);
			// Life types 1 to 5 choose the repair, upgrade, clean, restore or replace wording,
			// each shown with the single-item price. Type 0 and any other value open no message.
			switch (myShopItem.m_lifetype)
			{
				case 0:
				{
					break;
				}

				case 1:
				{
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen(bb_std_lang.replace(
							bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKREPAIR"), "$price", bb_various
									.g_GetStringCash(iPrice)), "$item", bb_various
											.g_MyToUpper(myShopItem.m_name)),
							true, true, "RepairItem", tbl_Shop.m_selecteditem, myShopItem.m_name, "", 1, false, "",
							messRepairAll, false);
					break;
				}

				case 2:
				{
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen(bb_std_lang.replace(
							bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKUPGRADE"), "$price",
									bb_various.g_GetStringCash(iPrice)),
							"$item", bb_various.g_MyToUpper(myShopItem.m_name)),
							true, true, "RepairItem", tbl_Shop.m_selecteditem, myShopItem.m_name, "", 1, false, "",
							messRepairAll,
							false);
					break;
				}

				case 3:
				{
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen(bb_std_lang.replace(
							bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKCLEAN"), "$price",
									bb_various.g_GetStringCash(iPrice)),
							"$item", bb_various.g_MyToUpper(myShopItem.m_name)),
							true, true, "RepairItem", tbl_Shop.m_selecteditem, myShopItem.m_name, "", 1, false, "",
							messRepairAll, false);
					break;
				}

				case 4:
				{
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen(bb_std_lang.replace(
							bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKRESTORE"), "$price",
									bb_various.g_GetStringCash(iPrice)),
							"$item", bb_various.g_MyToUpper(myShopItem.m_name)),
							true, true, "RepairItem", tbl_Shop.m_selecteditem, myShopItem.m_name, "", 1, false, "",
							messRepairAll,
							false);
					break;
				}

				case 5:
				{
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen(bb_std_lang.replace(
							bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKREPLACE"), "$price",
									bb_various.g_GetStringCash(iPrice)),
							"$item", bb_various.g_MyToUpper(myShopItem.m_name)),
							true, true, "RepairItem", tbl_Shop.m_selecteditem, myShopItem.m_name, "", 1, false, "",
							messRepairAll,
							false);
					break;
				}
				default:
				{
					break;
				}
			}

		}

		return 0;

	}

	/**
	 * Returns the item the shop currently refers to. With the new appearance this is the
	 * ItemString tweak's reference name. Otherwise it is the Name column text of the selected row,
	 * so row names serve as lookup keys.
	 */
	public static c_TShopItem getSelectedItem()
	{
		c_TShopItem myShopItem;
		if (FreeStoryGlobals.g_IsAppearanceNew())
		{
			myShopItem = c_TShopItem.m_GetItemByRefName(c_TweakValueString.m_Get("Menu", "ItemString").p_OutputString());
		}
		else
		{
			myShopItem = c_TShopItem.m_GetItemByName(tbl_Shop.p_GetSelectedText(1));
		}
		return myShopItem;
	}

	/**
	 * Runs after each completed purchase: plays the cash sound, refreshes the buttons, bank label
	 * and lifestyle bar, checks the collect-all achievements, saves, and logs a first-session
	 * event.
	 */
	public static int madePurchaseCheck()
	{
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut, 2, 0, 1.0f, 1.0f, true);
		boolean pAllItems = true;
		boolean pAllCars = true;
		boolean pAllProps = true;
		// Passes false, so the lifestyle bar is not forced to update at once, unlike the true
		// passed from setUpScreen.
		ShopLifestyleScreen.updateButtonsAndCash(false);
		// Scans indices 0 to count-1 for each type, which relies on item ids of a type running 1
		// to count so that index id-1 covers them all. Any zero count clears the flag.
		for (int i = 0; i <= c_TShopItem.m_CountItemsByType(1) - 1; i++)
		{
			if (FreeStoryGlobals.g_player.m_items[i] == 0)
			{
				pAllItems = false;
			}
		}

		for (int i = 0; i <= c_TShopItem.m_CountItemsByType(2) - 1; i++)
		{
			if (FreeStoryGlobals.g_player.m_vehicles[i] == 0)
			{
				pAllCars = false;
			}
		}
		for (int j = 0; j <= c_TShopItem.m_CountItemsByType(3) - 1; j++)
		{
			if (FreeStoryGlobals.g_player.m_properties[j] == 0)
			{
				pAllProps = false;
			}
		}
		if (pAllItems)
		{
			FreeStoryGlobals.g_player.p_CheckAchievement(27);
		}

		if (pAllCars)
		{
			FreeStoryGlobals.g_player.p_CheckAchievement(28);
		}

		if (pAllProps)
		{
			FreeStoryGlobals.g_player.p_CheckAchievement(29);
		}

		// Achievement 30 needs all three types complete, so it is checked only when every flag
		// stayed true.
		if ((pAllItems) && (pAllCars) && (pAllProps))
		{
			FreeStoryGlobals.g_player.p_CheckAchievement(30);
		}
		// Saves right after the purchase so the bank deduction and new ownership are kept
		// together.
		FreeStoryGlobals.g_player.p_QuickSave();

		if (FreeStoryGlobals.g_fuse_FirstSession)
		{
			c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete", "Step", "Purchased_LifestyleItem",
				"IAP_Made", FreeStoryGlobals.g_player.p_CountIAPsMade());
		}
		return 0;
	}

	public static int repairNotNeeded()
	{
		c_TQuickMessage.m_ClearAll(true);
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1.0f, 1.0f, true);
		return 0;
	}

	/**
	 * Shows the shop on the given section. It builds the gadgets on first use, then rebuilds the
	 * table from that section's items.
	 */
	public static int setUpScreen(final int iSection)
	{
		if (ShopLifestyleScreen.screen == null)
		{
			ShopLifestyleScreen.createScreen();
		}
		c_TScreen.m_SetActive("shop", "GameScreen", "", false, false, 0);
		// Set before the table is filled, because the loop below and updateButtonsAndCash both
		// read section.
		ShopLifestyleScreen.section = iSection;
		ShopLifestyleScreen.tbl_Shop.p_ClearItems();
		
		c_SocialHub.m_Instance2().m_Flurry.p_EnteredShop();
		
		// Counts only rows actually added, starting at 1. Items with price 0 are skipped without
		// advancing it, so it stays equal to the table row number that buy later reads back.
		int tableID = 1;
		c_Enumerator19 enumeration = c_TShopItem.m_GetItemsByType(ShopLifestyleScreen.section).p_ObjectEnumerator();
		while (enumeration.p_HasNext())
		{
			c_TShopItem myShopItem = enumeration.p_NextObject();
			if (myShopItem.m_price != 0)
			{


				if (section == 1)
				{
					// If have item - show at 0 cost
					if (FreeStoryGlobals.g_player.m_items[myShopItem.m_id - 1] > 0)
					{
						tbl_Shop.p_AddItem2(new String[] { "", myShopItem.m_name, "" }, "", "");
						if (myShopItem.m_lifetype == 0)
						{
							tbl_Shop.p_SetItemIcons(tableID, new c_ImageAsset[] { myShopItem.m_img, null, FreeStoryGlobals.g_imgTick });
						}
						else
						{
							tbl_Shop.p_SetItemIcons(tableID,
									new c_ImageAsset[]
									{ myShopItem.m_img, null, img_LifeLeft[myShopItem.p_GetLifeLeft()] });
						}

					}
					// Else show actual cost
					else
					{
						tbl_Shop.p_AddItem2(new String[] { "", myShopItem.m_name, bb_various.g_GetStringCash(myShopItem.m_price) },
								"", "");
						tbl_Shop.p_SetItemIcons(tableID, new c_ImageAsset[]
						{ myShopItem.m_img, null, null });
					}

				}
				else if (section == 2)
				{

					if (FreeStoryGlobals.g_player.m_vehicles[myShopItem.m_id - 1] > 0)
					{
						tbl_Shop.p_AddItem2(new String[] { "", myShopItem.m_name, "" }, "", "");
						tbl_Shop.p_SetItemIcons(tableID,
								new c_ImageAsset[]
								{ myShopItem.m_img, null, img_LifeLeft[myShopItem.p_GetLifeLeft()] });

					}
					else
					{
						tbl_Shop.p_AddItem2(new String[] { "", myShopItem.m_name, bb_various.g_GetStringCash(myShopItem.m_price) },
								"", "");
						tbl_Shop.p_SetItemIcons(tableID, new c_ImageAsset[]
						{ myShopItem.m_img, null, null });

					}

				}
				else if (section == 3)
				{

					if (FreeStoryGlobals.g_player.m_properties[myShopItem.m_id - 1] > 0)
					{
						tbl_Shop.p_AddItem2(new String[] { "", myShopItem.m_name, "" }, "", "");
						tbl_Shop.p_SetItemIcons(tableID,
								new c_ImageAsset[]
								{ myShopItem.m_img, null, img_LifeLeft[myShopItem.p_GetLifeLeft()] });

					}
					else
					{
						tbl_Shop.p_AddItem2(new String[] { "", myShopItem.m_name, bb_various.g_GetStringCash(myShopItem.m_price) },
								"", "");
						tbl_Shop.p_SetItemIcons(tableID, new c_ImageAsset[]
						{ myShopItem.m_img, null, null });

					}

				}

				tableID++;
			}

		}

		// Passes true so the lifestyle bar is forced to refresh when the screen opens.
		ShopLifestyleScreen.updateButtonsAndCash(true);

		// Grey out the buy button once retired.
		if (FreeStoryGlobals.g_player.m_retired != 0)
		{
			// Uses the same 0.5 alpha that buy treats as disabled.
			ShopLifestyleScreen.btn_Buy.p_SetAlph(0.5f, 0.5f, 0.5f);
		}
		return 0;
	}

	/**
	 * Recomputes btn_Buy from the current selection. It first restores the full-alpha Buy label
	 * and cash icon, then fades or relabels them as needed.
	 */
	public static int update()
	{
		btn_Buy.p_SetAlph(1.0f, 1.0f, 1.0f);
		btn_Buy.p_SetText2(bb_locale.g_GetLocaleText("Buy"), "", -1, -1, 1.0f);
		btn_Buy.p_SetIcon(FreeStoryGlobals.g_imgCash, 2, 2, "FFFFFF", 1.0f);
		twk_BtnPlay_Text.m_value = bb_locale.g_GetLocaleText("BUY_CAPS");

		final c_TShopItem myShopItem = ShopLifestyleScreen.getSelectedItem();
		if (myShopItem == null)
		{
			ShopLifestyleScreen.btn_Buy.p_SetAlph(0.5f, 0.5f, 0.5f);
		}
		// Retired players cannot buy.
		else if (FreeStoryGlobals.g_player.m_retired != 0)
		{
			ShopLifestyleScreen.btn_Buy.p_SetAlph(0.5f, 0.5f, 0.5f);
		}
		else
		{

			// Unowned items keep the plain Buy look. Owned items at full life, 5, are faded, so
			// buy ignores them.
			if (myShopItem.p_Owned())
			{
				if (myShopItem.p_GetLifeLeft() == 5)
				{
					ShopLifestyleScreen.btn_Buy.p_SetAlph(0.5f, 0.5f, 0.5f);
				}
				else
				{
					final c_Product prodA = c_ProductRegistry.m_Get(myShopItem.m_referencename);
					// Marks the registry product repairable before the label changes, for items
					// owned but below full life.
					prodA.p_SetRepairable(true);

					String repairName = "";
					switch (myShopItem.m_lifetype)
					{
						case 0:
						{
							// No repair action for this life type.
							break;
						}

						case 1:
						{
							repairName = bb_locale.g_GetLocaleText("item_Repair");
							break;
						}

						case 2:
						{
							repairName = bb_locale.g_GetLocaleText("item_Upgrade");
							break;
						}

						case 3:
						{
							repairName = bb_locale.g_GetLocaleText("item_Clean");
							break;
						}

						case 4:
						{
							repairName = bb_locale.g_GetLocaleText("item_Restore");
							break;
						}

						case 5:
						{
							repairName = bb_locale.g_GetLocaleText("item_Replace");
							break;
						}
						default:
						{
							break;
						}

					}

					// Life type 0 and unknown values leave repairName empty, so the button keeps
					// the Buy label at full alpha. buy then reaches doRepairCheck, which opens no
					// message for those types.
					if (repairName.length() > 0)
					{
						ShopLifestyleScreen.btn_Buy.p_SetText2(repairName, "", -1, -1, 1.0f);
						ShopLifestyleScreen.btn_Buy.p_SetIcon(img_Repair, 2,
								2, "FFFFFF", 1.0f);

						if (FreeStoryGlobals.g_IsAppearanceNew())
						{
							twk_BtnPlay_Text.m_value = repairName.toUpperCase();
						}

					}
				}
			}
		}

		return 0;

	}

	/**
	 * Highlights the current section's button and refreshes the bank label and lifestyle bar.
	 * forceUpdate is handed straight to the progress bar.
	 */
	public static int updateButtonsAndCash(boolean forceUpdate)
	{
		// All three buttons are reset to white first, so only the current section's button ends up
		// green, and none does if section is outside 1 to 3.
		btn_Items.p_SetColour3("FFFFFF", "FFFFFF");
		btn_Vehicles.p_SetColour3("FFFFFF", "FFFFFF");		
		btn_Property.p_SetColour3("FFFFFF", "FFFFFF");

		// Highlight the current section.
		if (ShopLifestyleScreen.section == 1)
		{
			btn_Items.p_SetColour3("00FF00", "FFFFFF");
		}	
		else if (ShopLifestyleScreen.section == 2)
		{
			btn_Vehicles.p_SetColour3("00FF00", "FFFFFF");
		}
		else if (ShopLifestyleScreen.section == 3)
		{
			btn_Property.p_SetColour3("00FF00", "FFFFFF");
		}	


		lbl_Bank.p_SetText2(bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetBankBalance()), "", -1, -1, 1.0f);
		ShopLifestyleScreen.prg_Lifestyle.p_SetPercent(FreeStoryGlobals.g_player.p_GetLifestyle(), forceUpdate, 0.0f);

		return 0;
	}
}
