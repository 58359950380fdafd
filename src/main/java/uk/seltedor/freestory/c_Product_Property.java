/*
 * Property products register themselves by id in the static m_range table, which the purchase
 * check and the repair-all totals walk. The player's m_properties slot holds a wear value in which
 * 0 means not owned. p_Owned and p_GetLifeLeft turn that value into the figures the inherited
 * repair logic uses.
 */
package uk.seltedor.freestory;

class c_Product_Property extends c_Product_Lifestyle {
    static c_Product_Property[] m_range;

    public final c_Product_Property m_Product_Property_new(String ref, int id, int price, int lifeType, String desc) {
        super.m_Product_Lifestyle_new();
        bb_std_lang.print("Adding Lifestyle Property Product. Id: " + String.valueOf(id) + ", Price: " + String.valueOf(price));
        this.m_id = id;
        this.m_price = price;
        this.m_refName = ref;
        this.m_realName = bb_locale.g_GetLocaleText(this.m_refName);
        this.m_lifeType = lifeType;
        this.m_uid = ref;
        // Grows the table to id + 1 when needed, so the product can sit at its own index. A later
        // product with the same id replaces the earlier one.
        if (bb_std_lang.length(m_range) <= this.m_id) {
            m_range = (c_Product_Property[]) bb_std_lang.resize(m_range, this.m_id + 1, c_Product_Property.class);
        }
        m_range[this.m_id] = this;
        this.m_description = bb_locale.g_GetLocaleText("LIFESTYLE_BONUS");
        this.m_description += "        " + bb_locale.g_GetLocaleText("PROPERTY_RECOVERY");
        return this;
    }

    public final c_Product_Property m_Product_Property_new2() {
        super.m_Product_Lifestyle_new();
        return this;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final void p_Buy() {
        c_SocialHub.m_Instance2().p_RegisterEvent6("Purchased_Property", "Property_Name", this.m_refName, FreeStoryGlobals.g_player.p_GetSocialEventMap_Engagement());
        p_SubmitFlurryEvent();
        FreeStoryGlobals.g_player.p_UpdateBank(-this.m_price, true);
        c_TPlayer player = FreeStoryGlobals.g_player;
        int[] properties = player.m_properties;
        // On the p_TryBuy path this slot is 0 here, so a new property starts at wear 1.
        properties[this.m_id] = properties[this.m_id] + 1;
        c_Product_Lifestyle.m_MadePurchaseCheck();
        // A value of -1 disables the count; any non-negative value grows by 3 per property.
        if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1) {
            FreeStoryGlobals.g_player.m_teammatesshoppingcount += 3;
        }
    }

    @Override // uk.seltedor.freestory.c_Product_Lifestyle
    public final int p_CountItemsNeedingRepairByType() {
        int count = 0;
        for (int i = 0; i <= bb_std_lang.length(m_range) - 1; i++) {
            // A property needs repair when p_Owned is between 1 and 1000, which means a stored
            // wear from 250 to 1249.
            if (m_range[i].p_Owned() > 0 && m_range[i].p_Owned() <= 1000) {
                count++;
            }
        }
        return count;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final int p_GetLifeLeft() {
        int life = FreeStoryGlobals.g_player.m_properties[this.m_id];
        // Bands by stored wear: above 1000 gives 1, 751 to 1000 gives 2, 501 to 750 gives 3, 251
        // to 500 gives 4, and 250 or less gives 5. For example, wear 600 gives band 3 and a 25%
        // repair price.
        return life > 1000 ? 1 : life > 750 ? 2 : life > 500 ? 3 : life > 250 ? 4 : 5;
    }

    @Override // uk.seltedor.freestory.c_Product_Lifestyle
    public final float p_GetRepairAllPrice() {
        int total = 0;
        for (int i = 0; i <= bb_std_lang.length(m_range) - 1; i++) {
            // Each product's price is truncated before it is added. Unowned and lightly worn
            // properties fall in band 5 and add 0.
            total = (int) (total + m_range[i].p_GetRepairPrice());
        }
        return total;
    }

    @Override // uk.seltedor.freestory.c_Product_Lifestyle
    public final String p_GetRepairAllString() {
        return bb_locale.g_GetLocaleText("CMESSAGE_REPAIRALLPROPERTY");
    }

    @Override // uk.seltedor.freestory.c_Product
    public final int p_Owned() {
        // Returns 1250 minus the wear for an owned property, so higher wear lowers the value. For
        // example, wear 1 gives 1249 and wear 800 gives 450.
        return (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_properties[this.m_id] != 0) ? 1250 - FreeStoryGlobals.g_player.m_properties[this.m_id] : 0;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final void p_TryBuy() {
        // An owned property goes to the repair offer instead of another purchase.
        if (FreeStoryGlobals.g_player.m_properties[this.m_id] > 0) {
            p_DoRepairCheck();
        } else if (FreeStoryGlobals.g_player.p_GetBankBalance() < this.m_price) {
            FreeStoryGlobals.g_player.p_NotEnoughCash((int) (p_Price() - FreeStoryGlobals.g_player.p_GetBankBalance()));
        } else if (FreeStoryGlobals.g_player.p_CountProperties() == 0) {
            c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
            TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_PROPERTYCHECK"), "$price", bb_various.g_GetStringCash(this.m_price)), true, true, "BuyProperty", this.m_id, this.m_uid, "", 1, false, "", "", false);
        } else {
            p_Buy();
        }
    }
}
