/*
 * One-time unlock bought with real money, recorded in the global g_gIAP_PitchPack flag rather than
 * on the player. p_TryBuy shows an already-owned message when the flag is set, and otherwise
 * starts a store purchase if the SKU is non-empty. p_Buy sets the flag and saves global data, and
 * p_Owned reports the flag as 1 or 0.
 */
package uk.seltedor.freestory;

class c_Product_PitchWeatherPack extends c_Product {
    String m_displayString;

    c_Product_PitchWeatherPack() {
        this.m_displayString = "";
    }

    public final c_Product_PitchWeatherPack m_Product_PitchWeatherPack_new(String sku) {
        super.m_Product_new();
        this.m_uid = "PitchWeatherPack";
        this.m_displayString = bb_locale.g_GetLocaleText("iap_PitchPack");
        this.m_description = bb_locale.g_GetLocaleText("iap_PitchPack_Desc");
        p_SetSku(sku);
        return this;
    }

    public final c_Product_PitchWeatherPack m_Product_PitchWeatherPack_new2() {
        super.m_Product_new();
        return this;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final void p_Buy() {
        FreeStoryGlobals.g_gIAP_PitchPack = 1;
        // Persists the flag through the global save rather than the player quick save.
        c_TPlayer.m_SaveGlobalData();
    }

    @Override // uk.seltedor.freestory.c_Product
    public final String p_DisplayString() {
        return this.m_displayString;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final float p_Durable() {
        // Durable code 2, unlike the lifestyle products' code of 1.
        return 0.0f + 2.0f;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final int p_Owned() {
        return FreeStoryGlobals.g_gIAP_PitchPack != 0 ? 1 : 0;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final float p_Price() {
        // The trimmed store price text is parsed as a float, so a non-numeric price throws
        // NumberFormatException.
        return Float.parseFloat(c_SocialHub.m_Instance2().p_GetPrice(this.m_sku).trim());
    }

    @Override // uk.seltedor.freestory.c_Product
    public final String p_PriceString() {
        return bb_GSProducts.g_GetDecimalPriceString(p_Price());
    }

    @Override // uk.seltedor.freestory.c_Product
    public final void p_TryBuy() {
        if (FreeStoryGlobals.g_gIAP_PitchPack != 0) {
            c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
            TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_ALREADY_OWN_PITCHPACK"), false, true, "", 0, "", "", 1, false, "", "", false);
        } else if (this.m_sku.compareTo("") != 0) {
            c_SocialHub.m_Instance2().p_PurchaseProduct(this.m_sku);
        }
    }
}
