/*
 * Keeps a static shop catalogue: every object built through m_TShopItem_new appends itself to the
 * shared list m_glist, and m_SetUp clears and refills it with 20 entries for each of types 1, 2
 * and 3 and then sorts it. An entry's type picks one of the player's arrays (m_items, m_vehicles,
 * m_properties), and its 1-based id indexes it. That stored value decides ownership, the wear band
 * and the repair price. The static helpers scan m_glist in its current order, and p_Compare9 reads
 * the static m_sortby key, so m_sortby must be set before every sort.
 */
package uk.seltedor.freestory;

class c_TShopItem implements c_IDepComparable
{
    c_TShopItem() {
    }

    /**
     * m_SetUp uses only types 1, 2 and 3. Any other type loads no image, is never owned, and reads
     * a life of 0, which gives band 5.
     */
    int m_type = 0;
    int m_id = 0;
    /**
     * m_name holds the localized text. m_referencename keeps the untranslated key, so lookups by
     * key use m_GetItemByRefName.
     */
    String m_name = "";
    int m_price = 0;
    /**
     * A m_lifetype of 0 makes p_GetRepairPrice return 0 (Tattoo and Stable here). This file tests
     * it only for zero.
     */
    int m_lifetype = 0;
    String m_referencename = "";
    c_ImageAsset m_img = null;

    static c_ArrayList12 m_glist;
    /**
     * Set by m_SetUp. A value of 1 makes m_CreateItem try the female image variants first.
     */
    static int m_itemgender;
    /**
     * Sort key for p_Compare9: 1 orders by id, 35 by price then id, and any other value by id
     * only.
     */
    static int m_sortby;

    /**
     * Items priced 0 are left out here and in m_CountItemsByType. Every m_SetUp entry has a
     * positive price, so after setup these give 60 and 20 per type.
     */
    static public int m_CountAllItems() {
        int _cnt = 0;

        c_IDepEnumerator18 _si;
        c_TShopItem _item;
        _si = m_glist.p_ObjectEnumerator();
        while (_si.p_HasNext()) {
            _item = _si.p_NextObject();
            if (_item.m_price > 0) {
                _cnt = _cnt + 1;
            }
        }
        return _cnt;
    }

    static public int m_CountItemsByType(int type) {
        int _cnt = 0;
        c_IDepEnumerator18 _si;
        c_TShopItem _item;
        _si = m_glist.p_ObjectEnumerator();
        while (_si.p_HasNext()) {
            _item = _si.p_NextObject();
            if (_item.m_type == type && _item.m_price > 0) {
                _cnt = _cnt + 1;
            }
        }
        return _cnt;
    }

    /**
     * Counts owned items of the type in bands 1 to 4, meaning a stored value above 250. A value of
     * 1 written by m_RepairAll gives band 5, so that item is not counted.
     */
    static public int m_CountItemsNeedingRepairByType(int type) {
        int _cnt = 0;
        c_IDepEnumerator18 _si;
        c_TShopItem _item;
        _si = m_glist.p_ObjectEnumerator();
        while (_si.p_HasNext()) {
            _item = _si.p_NextObject();
            if (_item.m_type == type && _item.p_Owned() && _item.p_GetLifeLeft() < 5) {
                _cnt = _cnt + 1;
            }
        }
        return _cnt;
    }

    /**
     * The constructor registers the new item in m_glist, so callers find it through the list and
     * the return value is always 0. An unknown type leaves m_img null.
     */
    static public int m_CreateItem(int type, int id, String name, int price, int lifeType) {
        c_TShopItem _item = new c_TShopItem().m_TShopItem_new();
        _item.m_type = type;
        _item.m_id = id;
        _item.m_name = bb_locale.g_GetLocaleText(name);
        _item.m_price = price;
        _item.m_lifetype = lifeType;
        _item.m_referencename = name;

        // With gender 1, the female path is tried first, for example
        // Images/Shop/Items/Items_3f.png for type 1, id 3.
        if (m_itemgender == 1) {
            {
                int _category = type;
                if(_category == 1){
                    _item.m_img = bb_various.g_LoadMyImageAsset("Images/Shop/Items/Items_" + String.valueOf(id) + "f.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
                }else if(_category == 2){
                    _item.m_img = bb_various.g_LoadMyImageAsset("Images/Shop/Vehicles/Vehicles_" + String.valueOf(id) + "f.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
                }else if(_category == 3){
                    _item.m_img = bb_various.g_LoadMyImageAsset("Images/Shop/Property/Property_" + String.valueOf(id) + "f.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
                }
            }

        }
        // Fall back to the default image when no female variant was loaded
        if(m_itemgender==0 || _item.m_img == null){
            {
                int _category = type;
                if(_category == 1){
                    _item.m_img = bb_various.g_LoadMyImageAsset("Images/Shop/Items/Items_" + String.valueOf(id) + ".png", 1, c_Image.m_DefaultFlags, false, 0, 0);
                }else if(_category == 2){
                    _item.m_img = bb_various.g_LoadMyImageAsset("Images/Shop/Vehicles/Vehicles_" + String.valueOf(id) + ".png", 1, c_Image.m_DefaultFlags, false, 0, 0);
                }else if(_category == 3){
                    _item.m_img = bb_various.g_LoadMyImageAsset("Images/Shop/Property/Property_" + String.valueOf(id) + ".png", 1, c_Image.m_DefaultFlags, false, 0, 0);
                }
            }
        }

        return 0;
    }

    /**
     * Compares the localized display name and returns the first match in the list's current order,
     * or null if none matches.
     */
    static public c_TShopItem m_GetItemByName(String itemName) {
        c_IDepEnumerator18 _si;
        c_TShopItem _tmpItem;
        _si = m_glist.p_ObjectEnumerator();
        while (_si.p_HasNext()) {
            _tmpItem = _si.p_NextObject();
            if (_tmpItem.m_name.compareTo(itemName) == 0) {
                return _tmpItem;
            }
        }
        return null;
    }

    static public c_TShopItem m_GetItemByRefName(String itemName) {
        c_IDepEnumerator18 _si;
        c_TShopItem _tmpItem;
        _si = m_glist.p_ObjectEnumerator();
        while (_si.p_HasNext()) {
            _tmpItem = _si.p_NextObject();
            if (_tmpItem.m_referencename.compareTo(itemName) == 0) {
                return _tmpItem;
            }
        }
        return null;
    }

    /**
     * Unlike the count helpers, this includes items priced 0. It returns a new list in m_glist's
     * current order.
     */
    static public c_List29 m_GetItemsByType(int type) {
        c_IDepEnumerator18 _si;
        c_TShopItem _tmpItem;
        c_List29 _ret = new c_List29().m_List_new();
        _si = m_glist.p_ObjectEnumerator();
        while (_si.p_HasNext()) {
            _tmpItem = _si.p_NextObject();
            if (_tmpItem.m_type == type) {
                _ret.p_AddLast34(_tmpItem);
            }
        }
        return _ret;
    }

    static public c_TShopItem m_GetRandomItemByType(int type) {
        // The draw range comes from m_CountItemsByType, which skips items priced 0, while the loop
        // numbers every item of the type from 1. The item at the drawn 1-based position is
        // returned. A draw below 1 or past the last item of the type returns null.
        int _select = bb_various.g_Rand(m_CountItemsByType(type));
        int _cnt = 1;
        c_IDepEnumerator18 _si;
        c_TShopItem _tmpItem;

        _si = m_glist.p_ObjectEnumerator();
        while (_si.p_HasNext()) {
            _tmpItem = _si.p_NextObject();
            if (_tmpItem.m_type != type) {
                continue;
            }

            if (_cnt == _select) {
                return _tmpItem;
            }
            _cnt = _cnt + 1;
        }
        return null;
    }

    /**
     * Sums p_GetRepairPrice over owned items of the type and truncates to int after each addition.
     * For example, two items at 4.5 each give (int)4.5 = 4, then (int)(4 + 4.5) = 8.
     */
    static public int m_GetRepairAllPrice(int type) {
        int _p = 0;
        {
            c_IDepEnumerator18 _si;
            c_TShopItem _tmpItem;
            _si = m_glist.p_ObjectEnumerator();
            while (_si.p_HasNext()) {
                _tmpItem = _si.p_NextObject();
                if (_tmpItem.m_type == type && _tmpItem.p_Owned()) {
                    _p = (int)((float)(_p) + _tmpItem.p_GetRepairPrice());
                }
            }
        }
        return _p;
    }

    /**
     * Each owned, priced item of the type gets a stored value of 1. This keeps p_Owned true and
     * puts the item in band 5, where p_GetRepairPrice returns 0.
     */
    static public int m_RepairAll(int type) {
        bb_various.g_Applog("RepairAll:" + String.valueOf(type));
        c_IDepEnumerator18 _si;
        c_TShopItem _tmpItem;
        _si = m_glist.p_ObjectEnumerator();
        while (_si.p_HasNext()) {
            _tmpItem = _si.p_NextObject();
            if (_tmpItem.m_type == type && _tmpItem.m_price > 0 && _tmpItem.p_Owned()) {
                {
                    int _category = _tmpItem.m_type;
                    if(_category == 1){
                        // Ids are 1-based, so id 1 writes index 0.
                        FreeStoryGlobals.g_player.m_items[_tmpItem.m_id - 1] = 1;
                    }else if(_category == 2){
                        FreeStoryGlobals.g_player.m_vehicles[_tmpItem.m_id - 1] = 1;
                    }else if(_category == 3){
                        FreeStoryGlobals.g_player.m_properties[_tmpItem.m_id - 1] = 1;
                    }
                }
            }
        }
        return 0;
    }

    static public int m_SetUp(int gender) {
        // Clearing first lets m_SetUp run again, for example with another gender, without
        // duplicate entries. On the first call m_glist is still null, and the first m_CreateItem
        // call creates it.
        if (m_glist != null) {
            m_glist.p_Clear();
        }
        m_itemgender = gender;
        m_CreateItem(1, 1, "item_Phone", 10, 2);
        m_CreateItem(1, 2, "item_GamesConsole", 15, 2);
        m_CreateItem(1, 3, "item_MusicPlayer", 20, 2);
        m_CreateItem(1, 4, "item_Tablet", 40, 2);
        m_CreateItem(1, 5, "item_TV", 35, 2);
        m_CreateItem(1, 6, "item_DesignerSuit", 50, 1);
        m_CreateItem(1, 7, "item_SilverChain", 65, 3);
        m_CreateItem(1, 8, "item_GoldRing", 70, 3);
        m_CreateItem(1, 9, "item_Earrings", 75, 3);
        m_CreateItem(1, 10, "item_Watch", 80, 3);
        m_CreateItem(1, 11, "item_Tattoo", 5, 0);
        m_CreateItem(1, 12, "item_PoolTable", 25, 1);
        m_CreateItem(1, 13, "item_ArcadeMachine", 30, 1);
        m_CreateItem(1, 14, "item_PinballTable", 45, 1);
        m_CreateItem(1, 15, "item_Laptop", 55, 2);
        m_CreateItem(1, 16, "item_Jukebox", 60, 1);
        m_CreateItem(1, 17, "item_HomeCinema", 85, 2);
        m_CreateItem(1, 18, "item_ArtSculpture", 90, 4);
        m_CreateItem(1, 19, "item_AntiqueFurniture", 100, 4);
        m_CreateItem(1, 20, "item_Painting", 150, 4);
        m_CreateItem(2, 1, "vehicle_Bicycle", 10, 1);
        m_CreateItem(2, 2, "vehicle_Scooter", 30, 1);
        m_CreateItem(2, 3, "vehicle_SmallCar", 50, 1);
        m_CreateItem(2, 4, "vehicle_Motorbike", 80, 1);
        m_CreateItem(2, 5, "vehicle_SUV", 90, 1);
        m_CreateItem(2, 6, "vehicle_SailingBoat", 60, 1);
        m_CreateItem(2, 7, "vehicle_SportsCar", 110, 1);
        m_CreateItem(2, 8, "vehicle_Helicopter", 150, 1);
        m_CreateItem(2, 9, "vehicle_Yacht", 175, 1);
        m_CreateItem(2, 10, "vehicle_PrivateJet", 200, 1);
        m_CreateItem(2, 11, "vehicle_HangGlider", 20, 1);
        m_CreateItem(2, 12, "vehicle_JetSki", 40, 1);
        m_CreateItem(2, 13, "vehicle_FishingBoat", 70, 1);
        m_CreateItem(2, 14, "vehicle_HotAirBalloon", 100, 1);
        m_CreateItem(2, 15, "vehicle_HoverCraft", 120, 1);
        m_CreateItem(2, 16, "vehicle_BigRig", 130, 1);
        m_CreateItem(2, 17, "vehicle_Limo", 140, 1);
        m_CreateItem(2, 18, "vehicle_Tank", 250, 1);
        m_CreateItem(2, 19, "vehicle_F1Car", 500, 1);
        m_CreateItem(2, 20, "vehicle_FighterJet", 1000, 1);
        m_CreateItem(3, 1, "property_Apartment", 25, 4);
        m_CreateItem(3, 2, "property_House", 75, 4);
        m_CreateItem(3, 3, "property_TownHouse", 150, 4);
        m_CreateItem(3, 4, "property_Cottage", 200, 4);
        m_CreateItem(3, 5, "property_Stable", 700, 0);
        m_CreateItem(3, 6, "property_HolidayVilla", 300, 4);
        m_CreateItem(3, 7, "property_SkiChalet", 500, 4);
        m_CreateItem(3, 8, "property_Mansion", 800, 4);
        m_CreateItem(3, 9, "property_Castle", 1000, 4);
        m_CreateItem(3, 10, "property_PrivateIsland", 1500, 4);
        m_CreateItem(3, 11, "property_Bungalow", 50, 4);
        m_CreateItem(3, 12, "property_Cabin", 100, 4);
        m_CreateItem(3, 13, "property_BeachHouse", 250, 4);
        m_CreateItem(3, 14, "property_Cafe", 400, 4);
        m_CreateItem(3, 15, "property_Windmill", 650, 4);
        m_CreateItem(3, 16, "property_Farm", 600, 4);
        m_CreateItem(3, 17, "property_Vineyard", 900, 4);
        m_CreateItem(3, 18, "property_Hotel", 1250, 4);
        m_CreateItem(3, 19, "property_ShoppingMall", 2500, 4);
        m_CreateItem(3, 20, "property_SkyScraper", 5000, 4);
        // 35 sorts by price, then by id
        m_sortby = 35;
        m_glist.p_Sort3(false, null);
        return 0;
    }

    static public int m_UpdateLife() {
        // Sorts by price with the true flag before the lifestyle update and with false afterwards.
        // m_glist therefore ends in the same order that m_SetUp leaves it.
        m_sortby = 35;
        m_glist.p_Sort3(true, null);
        bb_GSPlayerUtility.g_GSUpdateLifestyleItems();
        m_sortby = 35;
        m_glist.p_Sort3(false, null);
        bb_GSLifestyleItemUtility.g_GSOnItemLifeUpdated();
        return 0;
    }

    public final c_TShopItem m_TShopItem_new() {
        // The shared list is created on first use. Every construction appends to it, so an item
        // built outside m_SetUp still joins the catalogue.
        if (m_glist == null) {
            m_glist = new c_ArrayList12().m_ArrayList_new();
        }
        m_glist.p_AddLast34(this);
        return this;
    }

    /**
     * Under keys 1 or 35, a difference in that field decides the order; otherwise, and on ties,
     * the id decides. Types share ids 1 to 20, so under key 35 the Phone (price 10, id 1) and the
     * Bicycle (price 10, id 1) compare as 0.
     */
    @Override public final int p_Compare9(Object other) {
        if (other == this) {
            return 0;
        }
        {
            int _sortKey = m_sortby;
            if(_sortKey == 1){
                if (m_id > (bb_std_lang.as(c_TShopItem.class, other)).m_id) {
                    return 1;
                } else if (m_id < (bb_std_lang.as(c_TShopItem.class, other)).m_id) {
                    return -1;
                }
            }else if(_sortKey == 35){
                if (m_price > (bb_std_lang.as(c_TShopItem.class, other)).m_price) {
                    return 1;
                } else if (m_price < (bb_std_lang.as(c_TShopItem.class, other)).m_price) {
                    return -1;
                }
            }
        }
        if (m_id > (bb_std_lang.as(c_TShopItem.class, other)).m_id) {
            return 1;
        } else if (m_id < (bb_std_lang.as(c_TShopItem.class, other)).m_id) {
            return -1;
        }
        return 0;
    }

    // Wear band from the stored life value: 1 above 1000, down to 5 at 250 or below
    public final int p_GetLifeLeft() {
        int _life = 0;
        {
            int _category = this.m_type;
            // The category picks the player array to read. An unknown type leaves _life at 0.
            if (_category == 1) {
                _life = FreeStoryGlobals.g_player.m_items[this.m_id - 1];
            } else if (_category == 2) {
                _life = FreeStoryGlobals.g_player.m_vehicles[this.m_id - 1];
            } else if (_category == 3) {
                _life = FreeStoryGlobals.g_player.m_properties[this.m_id - 1];
            }
        }
        int _percent;
        // Worked values: 900 gives band 2 and 600 gives band 3. Both 1, as written by m_RepairAll,
        // and 0, as for an unowned item, give band 5.
        if (_life <= 1000 && _life > 750) {
            _percent = 2;
        } else if (_life <= 750 && _life > 500) {
            _percent = 3;
        } else if (_life <= 500 && _life > 250) {
            _percent = 4;
        } else if (_life <= 250) {
            _percent = 5;
        } else {
            _percent = 1;
        }


        return _percent;
    }

    /**
     * Repair costs a share of the purchase price by band: 70, 45, 25 or 10 percent for bands 1 to
     * 4, never below 1. It is 0 for band 5 or a m_lifetype of 0. For example, the Painting (150)
     * in band 2 costs 1.5 × 45 = 67.5.
     */
    public final float p_GetRepairPrice() {
        float _price = 0.0F;
        if (this.m_lifetype == 0) {
            _price = 0;
        } else {
            float _fraction = 0;
            _price = 0;
            // Dividing by 100.0f keeps the fraction. A price of 15 in band 4 gives 0.15 × 10 =
            // 1.5, where integer division would give 0.
            _fraction = this.m_price / 100.0f;
            int _percentLeft = this.p_GetLifeLeft();
            if (_percentLeft == 1) {
                _price = _fraction * 70;
            } else if (_percentLeft == 2) {
                _price = _fraction * 45;
            } else if (_percentLeft == 3) {
                _price = _fraction * 25;
            } else if (_percentLeft == 4) {
                _price = _fraction * 10;
            } else if (_percentLeft == 5) {
                return 0.0F;

            }
            // The minimum of 1 applies only in bands 1 to 4. Band 4 on a price of 9 gives 0.9,
            // which becomes 1.
            if (_price < 1) {
                _price = 1;
            }
        }


        return _price;
    }

    /**
     * An item is owned when its stored value is above 0. Unknown types are never owned.
     */
    public final boolean p_Owned() {
        {
            int _category = this.m_type;
            if (_category == 1) {
                return FreeStoryGlobals.g_player.m_items[this.m_id - 1] > 0;
            } else if (_category == 2) {
                return FreeStoryGlobals.g_player.m_vehicles[this.m_id - 1] > 0;
            } else if (_category == 3) {
                return FreeStoryGlobals.g_player.m_properties[this.m_id - 1] > 0;
            }
        }
        return false;
    }

}
