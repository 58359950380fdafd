/*
 * Energy cans bought with in-game cash. p_TryBuy compares the bank balance with the player's price
 * for this can type. It then either calls p_Buy, which reports the spend, deducts it, awards the
 * cans and saves, or reports the shortfall.
 */
package uk.seltedor.freestory;

class c_Product_NRG_Soft extends c_Product_NRG {
    public final c_Product_NRG_Soft m_Product_NRG_Soft_new(int id, String type, String textId, int quantity) {
        super.m_Product_NRG_new(id, type, textId, quantity);
        return this;
    }

    public final c_Product_NRG_Soft m_Product_NRG_Soft_new2() {
        super.m_Product_NRG_new2();
        return this;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final void p_Buy() {
        // The price is truncated to an int and negated, both for the analytics report and for the
        // bank deduction.
        c_SocialHub.m_Instance2().m_Flurry.p_SpentBux((int) (-p_Price()), p_GetFlurryName(), true);
        FreeStoryGlobals.g_player.p_UpdateBank((int) (-p_Price()), false);
        FreeStoryGlobals.g_player.p_CheckAchievement(25);
        bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut, 2, 0, 1.0f, 1.0f, true);
        c_SocialHub.m_Instance2().m_Flurry.p_ReceivedNRGCan(this.m_quantity, "Purchase");
        FreeStoryGlobals.g_player.p_AwardNRGCans(this.m_type, this.m_quantity);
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
        return FreeStoryGlobals.g_player != null ? FreeStoryGlobals.g_player.p_GetNRGPrice(this.m_type) : 1337.0f;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final void p_TryBuy() {
        if (FreeStoryGlobals.g_player.p_GetBankBalance() >= p_Price()) {
            p_Buy();
        } else {
            // The shortfall is computed from m_bank directly. For example, price 50 with 30 in the
            // bank reports 20.
            FreeStoryGlobals.g_player.p_NotEnoughCash((int) (p_Price() - FreeStoryGlobals.g_player.m_bank));
        }
    }
}
