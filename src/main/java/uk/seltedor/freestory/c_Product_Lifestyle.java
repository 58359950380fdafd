/*
 * Shared base for lifestyle products whose player record is an integer wear value kept by
 * subclasses. It prices and offers repairs from that value and handles what follows a purchase. A
 * subclass p_TryBuy calls p_DoRepairCheck for an owned product. That method asks p_Owned, then
 * p_GetRepairPrice (which uses the subclass's p_GetLifeLeft) and the subclass's repair-all hooks,
 * then opens the message screen with a RepairItem action. A subclass p_Buy, such as the property
 * one, calls m_MadePurchaseCheck after updating the player's arrays.
 */
package uk.seltedor.freestory;

abstract class c_Product_Lifestyle extends c_Product {
    /**
     * Locale key shown by p_DisplayString and reported, split at its underscore, by
     * p_SubmitFlurryEvent.
     */
    String m_refName;
    /**
     * Localised name, upper-cased into the repair messages and passed to the message screen
     * alongside the RepairItem action.
     */
    String m_realName;
    int m_id;
    int m_price;
    /**
     * Selects the repair wording in p_DoRepairCheck for values 1 to 5. A value of 0 makes the
     * product non-durable and free to repair, and shows no repair message.
     */
    int m_lifeType;

    c_Product_Lifestyle() {
        this.m_refName = "";
        this.m_realName = "";
        this.m_id = 0;
        this.m_price = 0;
        this.m_lifeType = 0;
    }

    /**
     * Runs after a lifestyle purchase. A collection counts as complete only when every slot of the
     * player's array, up to its m_range length, is non-zero, so an empty range counts as complete.
     * Achievement 27, 28 or 29 is checked for each complete collection, and 30 when all three are.
     * The quick save and the lifestyle tweak value then record the new state.
     */
    public static void m_MadePurchaseCheck() {
        bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut, 2, 0, 1.0f, 1.0f, true);
        boolean allItems = true;
        boolean allCars = true;
        boolean allProps = true;
        for (int i = 0; i <= bb_std_lang.length(c_Product_Item.m_range) - 1; i++) {
            if (FreeStoryGlobals.g_player.m_items[i] == 0) {
                allItems = false;
            }
        }
        for (int i = 0; i <= bb_std_lang.length(c_Product_Vehicle.m_range) - 1; i++) {
            if (FreeStoryGlobals.g_player.m_vehicles[i] == 0) {
                allCars = false;
            }
        }
        for (int i = 0; i <= bb_std_lang.length(c_Product_Property.m_range) - 1; i++) {
            if (FreeStoryGlobals.g_player.m_properties[i] == 0) {
                allProps = false;
            }
        }
        if (allItems) {
            FreeStoryGlobals.g_player.p_CheckAchievement(27);
        }
        if (allCars) {
            FreeStoryGlobals.g_player.p_CheckAchievement(28);
        }
        if (allProps) {
            FreeStoryGlobals.g_player.p_CheckAchievement(29);
        }
        if (allItems && allCars && allProps) {
            FreeStoryGlobals.g_player.p_CheckAchievement(30);
        }
        FreeStoryGlobals.g_player.p_QuickSave();
        if (FreeStoryGlobals.g_fuse_FirstSession) {
            // Only during the first session is the purchase reported as a step, together with the
            // count of in-app purchases so far.
            c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete", "Step", "Purchased_LifestyleItem", "IAP_Made", FreeStoryGlobals.g_player.p_CountIAPsMade());
        }
        c_TweakValueFloat.m_Set("Player", "Lifestyle", FreeStoryGlobals.g_player.p_GetLifestyle());
    }

    /**
     * Cancels quick messages and plays the error sound instead of opening a repair offer.
     */
    public static void m_RepairNotNeeded() {
        c_TQuickMessage.m_ClearAll(true);
        bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1.0f, 1.0f, true);
    }

    public final c_Product_Lifestyle m_Product_Lifestyle_new() {
        super.m_Product_new();
        return this;
    }

    public abstract int p_CountItemsNeedingRepairByType();

    @Override // uk.seltedor.freestory.c_Product
    public final String p_DisplayString() {
        return bb_locale.g_GetLocaleText(this.m_refName);
    }

    public final void p_DoRepairCheck() {
        // A p_Owned value above 1000 means little wear, so no repair is offered. For example, a
        // property stored at wear 1 gives 1249.
        if (p_Owned() > 1000) {
            m_RepairNotNeeded();
            return;
        }
        // Truncated to whole cash for display. p_GetRepairPrice is at least 1 unless lifeType is 0
        // or the life-left band is 5.
        int repairPrice = (int) p_GetRepairPrice();
        String repairAllText = "";
        // The repair-all text is built only when more than one product of this type needs repair.
        // Otherwise an empty string is passed to the screen.
        if (p_CountItemsNeedingRepairByType() > 1) {
            repairAllText = bb_std_lang.replace(p_GetRepairAllString(), "$price", bb_various.g_GetStringCash((int) p_GetRepairAllPrice()));
        }
        bb_various.g_Applog(repairAllText);
        // Each wording type uses its own locale template with $price and $item filled in. Type 0
        // and unknown types return without opening a screen.
        switch (this.m_lifeType) {
            case 0:
                return;
            case 1:
                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKREPAIR"), "$price", bb_various.g_GetStringCash(repairPrice)), "$item", bb_various.g_MyToUpper(this.m_realName)), true, true, "RepairItem", 0, this.m_realName, "", 1, false, "", repairAllText, false);
                return;
            case 2:
                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKUPGRADE"), "$price", bb_various.g_GetStringCash(repairPrice)), "$item", bb_various.g_MyToUpper(this.m_realName)), true, true, "RepairItem", 0, this.m_realName, "", 1, false, "", repairAllText, false);
                return;
            case 3:
                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKCLEAN"), "$price", bb_various.g_GetStringCash(repairPrice)), "$item", bb_various.g_MyToUpper(this.m_realName)), true, true, "RepairItem", 0, this.m_realName, "", 1, false, "", repairAllText, false);
                return;
            case 4:
                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKRESTORE"), "$price", bb_various.g_GetStringCash(repairPrice)), "$item", bb_various.g_MyToUpper(this.m_realName)), true, true, "RepairItem", 0, this.m_realName, "", 1, false, "", repairAllText, false);
                return;
            case 5:
                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCHECKREPLACE"), "$price", bb_various.g_GetStringCash(repairPrice)), "$item", bb_various.g_MyToUpper(this.m_realName)), true, true, "RepairItem", 0, this.m_realName, "", 1, false, "", repairAllText, false);
                return;
            default:
                return;
        }
    }

    @Override // uk.seltedor.freestory.c_Product
    public final float p_Durable() {
        // Durable code 1 for products that wear, and 0 when lifeType is 0.
        return this.m_lifeType == 0 ? 0.0f : 0.0f + 1.0f;
    }

    public abstract float p_GetRepairAllPrice();

    public abstract String p_GetRepairAllString();

    /**
     * Charges a share of the purchase price by life-left band: 1 gives 70%, 2 gives 45%, 3 gives
     * 25% and 4 gives 10%. For example, price 2000 makes percent 20, so band 2 costs 900. Band 5
     * is free. Band 0 or any other value gives 0, which is then raised to the minimum.
     */
    public final float p_GetRepairPrice() {
        float amount;
        int minimum;
        if (this.m_lifeType == 0) {
            return 0.0f;
        }
        float percent = this.m_price / 100.0f;
        switch (p_GetLifeLeft()) {
            case 0:
                minimum = 1;
                amount = 0.0f;
                break;
            case 1:
                minimum = 1;
                amount = 0.0f + (percent * 70.0f);
                break;
            case 2:
                minimum = 1;
                amount = 0.0f + (percent * 45.0f);
                break;
            case 3:
                minimum = 1;
                amount = 0.0f + (percent * 25.0f);
                break;
            case 4:
                minimum = 1;
                amount = 0.0f + (percent * 10.0f);
                break;
            case 5:
                return 0.0f;
            default:
                minimum = 1;
                amount = 0.0f;
                break;
        }
        // Any durable band other than 5 costs at least 1. For example, price 1 in band 4 gives
        // 0.1, which is raised to 1.
        if (amount < minimum) {
            amount = 1.0f;
        }
        return amount;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final float p_Price() {
        return this.m_price;
    }

    /**
     * Reports the spend as a negative amount under the text after the first underscore of
     * m_refName, so "A_B_C" gives "B". A name without underscores is used whole.
     */
    public final void p_SubmitFlurryEvent() {
        String spentOn = this.m_refName;
        if (this.m_refName.indexOf("_", 0) != -1) {
            spentOn = bb_std_lang.split(this.m_refName, "_")[1];
        }
        c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-this.m_price, spentOn, true);
    }
}
