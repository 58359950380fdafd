/*
 * Warns that an owned lifestyle purchase is degrading. Shop items of type 1, 2 and 3 are checked
 * against the player's items, vehicles and properties arrays, each indexed by item id minus one.
 * The ticker bids when any of these values exceeds 1000. When shown, it names the first such item
 * in upper case inside one of three random locale variants. p_Priority and p_Activate repeat the
 * same scan, so a change to one must be mirrored in the other.
 */
package uk.seltedor.freestory;

class c_Ticker_Lifestyle_Degrade extends c_Ticker {
	public final c_Ticker_Lifestyle_Degrade m_Ticker_Lifestyle_Degrade_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (FreeStoryGlobals.g_player != null) {
			boolean toShow = false;
			c_IDepEnumerator18 shopItems = c_TShopItem.m_glist.p_ObjectEnumerator();
			while (shopItems.p_HasNext()) {
				c_TShopItem item = shopItems.p_NextObject();
				if (item.m_type == 1) {
					// Item ids are treated as 1-based, so id 1 reads index 0.
					if (FreeStoryGlobals.g_player.m_items[item.m_id - 1] > 1000) {
						toShow = true;
						break;
					}
				}
				else if (item.m_type == 2) {
					if (FreeStoryGlobals.g_player.m_vehicles[item.m_id - 1] > 1000) {
						toShow = true;
						break;
					}
				}
				else {
					// Items of any type other than 1, 2 or 3 are skipped.
					if (item.m_type != 3) {
						continue;
					}
					if (FreeStoryGlobals.g_player.m_properties[item.m_id - 1] > 1000) {
						toShow = true;
						break;
					}
				}
			}
			if (toShow) {
				this.m_showRequests += 1;
				result = this.m_showRequests;
			}
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget temp, float startPos) {
		this.m_showRequests = 0;
		// This placeholder is kept if no item exceeds 1000 by the time the ticker is shown.
		String item = "DebugItem";
		c_IDepEnumerator18 shopItems = c_TShopItem.m_glist.p_ObjectEnumerator();
		while (shopItems.p_HasNext()) {
			c_TShopItem i = shopItems.p_NextObject();
			if (i.m_type == 1) {
				if (FreeStoryGlobals.g_player.m_items[i.m_id - 1] > 1000) {
					item = bb_various.g_MyToUpper(i.m_name);
					break;
				}
			}
			else if (i.m_type == 2) {
				if (FreeStoryGlobals.g_player.m_vehicles[i.m_id - 1] > 1000) {
					item = bb_various.g_MyToUpper(i.m_name);
					break;
				}
			}
			else {
				if (i.m_type != 3) {
					continue;
				}
				if (FreeStoryGlobals.g_player.m_properties[i.m_id - 1] > 1000) {
					item = bb_various.g_MyToUpper(i.m_name);
					break;
				}
			}
		}
		// The key suffix comes from g_Rand2(1, 3); for example, 2 selects
		// TICKER_LIFESTYLE_DEGRADE_2, and $item is then replaced by the upper-cased name.
		this.m_text = bb_std_lang.replace(
				bb_locale.g_GetLocaleText("TICKER_LIFESTYLE_DEGRADE_" + String.valueOf(
						bb_various.g_Rand2(1, 3))), "$item", item);
		super.p_Activate(temp, startPos);
		return 0;
	}
}
