/*
 * Energy cans bought with real money. p_TryBuy only starts a store purchase when the SKU is
 * non-empty. p_Buy bumps the player's energy IAP count, grants the cans, reports them and saves.
 * In the paid version the price comes from the player; otherwise it comes from the store price
 * text.
 */
package uk.seltedor.freestory;

class c_Product_NRG_Hard extends c_Product_NRG {
    public final c_Product_NRG_Hard m_Product_NRG_Hard_new(int id, String type, String textId, int quantity, String sku) {
        super.m_Product_NRG_new(id, type, textId, quantity);
        p_SetSku(sku);
        return this;
    }

    public final c_Product_NRG_Hard m_Product_NRG_Hard_new2() {
        super.m_Product_NRG_new2();
        return this;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final void p_Buy() {
        c_TPlayer player = FreeStoryGlobals.g_player;
        player.m_iapsPurchased_NRG++;
        FreeStoryGlobals.g_player.p_CheckAchievement(25);
        bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut, 2, 0, 1.0f, 1.0f, true);
        FreeStoryGlobals.g_player.p_AwardNRGCans(this.m_type, this.m_quantity);
        c_SocialHub.m_Instance2().m_Flurry.p_ReceivedNRGCan(this.m_quantity, "RMPurchase");
        FreeStoryGlobals.g_player.p_QuickSave();
    }

    @Override // uk.seltedor.freestory.c_Product
    public final int p_Owned() {
        if (FreeStoryGlobals.g_player != null) {
            return FreeStoryGlobals.g_player.p_GetNRGCount(this.m_type);
        }
        return 0;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final float p_Price() {
        // The store price string is trimmed and parsed as a float, so a non-numeric price throws
        // NumberFormatException.
        return FreeStoryGlobals.g_gPaidVersion != 0 ? FreeStoryGlobals.g_player.p_GetNRGPrice(this.m_type) : Float.parseFloat(c_SocialHub.m_Instance2().p_GetPrice(this.m_sku).trim());
    }

    @Override // uk.seltedor.freestory.c_Product
    public final String p_PriceString() {
        // Paid builds use the base formatting; otherwise the store price is formatted as a
        // decimal.
        return FreeStoryGlobals.g_gPaidVersion != 0 ? super.p_PriceString() : bb_GSProducts.g_GetDecimalPriceString(p_Price());
    }

    @Override // uk.seltedor.freestory.c_Product
    public final void p_TryBuy() {
        if (this.m_sku.compareTo("") != 0) {
            c_SocialHub.m_Instance2().p_PurchaseProduct(this.m_sku);
        }
    }
}
