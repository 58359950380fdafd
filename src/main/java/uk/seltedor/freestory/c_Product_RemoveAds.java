/*
 * Ad-removal store product that reuses the career-mode product's behaviour, setting only its own
 * uid, localised title, description and SKU.
 */
package uk.seltedor.freestory;

class c_Product_RemoveAds extends c_Product_CareerMode {
    public final c_Product_RemoveAds m_Product_RemoveAds_new(String sku) {
        super.m_Product_CareerMode_new2();
        this.m_uid = "RemoveAds";
        this.m_displayString = bb_locale.g_GetLocaleText("iap_RemoveAds");
        this.m_description = bb_locale.g_GetLocaleText("iap_RemoveAdsDetails");
        p_SetSku(sku);
        return this;
    }

    public final c_Product_RemoveAds m_Product_RemoveAds_new2() {
        super.m_Product_CareerMode_new2();
        return this;
    }
}
