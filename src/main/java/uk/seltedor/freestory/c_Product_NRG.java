/*
 * Base for energy-can products. Each instance carries an id that becomes the uid "NRG_<id>", a can
 * type looked up on the player, and a localised title and description. m_UpdateAvailability hides
 * the two packs whose store SKUs or settings are missing. It then calls m_UpdateNRGOrder, which
 * drops every unavailable product from the configured shop order, so the order always reflects the
 * availability just decided.
 */
package uk.seltedor.freestory;

abstract class c_Product_NRG extends c_Product {
    int m_id;
    String m_type;
    int m_quantity;
    String m_displayString;

    c_Product_NRG() {
        this.m_id = 0;
        this.m_type = "";
        this.m_quantity = 0;
        this.m_displayString = "";
    }

    public static void m_UpdateAvailability() {
        // Product description text from the store; the SKU substrings it contains decide
        // availability below.
        String products = c_SocialHub.m_Instance2().p_GetProductsDescription();
        bb_std_lang.print(products);
        // Only the free version hides packs. Availability is only ever cleared here, never
        // restored.
        if (FreeStoryGlobals.g_gPaidVersion == 0) {
            c_Product_NRG nrgBolt = bb_std_lang.as(c_Product_NRG.class, c_ProductRegistry.m_Get("NRG_5"));
            // NRG_5 stays available only if both its SKU and its Alt SKU appear in the description
            // and its setting is not "NO". NRG_6 follows the same rule with its own SKUs and
            // setting.
            if (products.indexOf("uk.seltedor.freestory.supernrg_1.1", 0) == -1 || FreeStoryGlobals.g_fuseparam_showinapp_nrg1.compareTo("NO") == 0) {
                nrgBolt.m_available = false;
            } else if (products.indexOf("uk.seltedor.freestory.supernrg_Alt_1.1", 0) == -1 || FreeStoryGlobals.g_fuseparam_showinapp_nrg1.compareTo("NO") == 0) {
                nrgBolt.m_available = false;
            }
            c_Product_NRG nrg4Bolt = bb_std_lang.as(c_Product_NRG.class, c_ProductRegistry.m_Get("NRG_6"));
            if (products.indexOf("uk.seltedor.freestory.supernrg_4.1", 0) == -1 || FreeStoryGlobals.g_fuseparam_showinapp_nrg4.compareTo("NO") == 0) {
                nrg4Bolt.m_available = false;
            } else if (products.indexOf("uk.seltedor.freestory.supernrg_Alt_4.1", 0) == -1 || FreeStoryGlobals.g_fuseparam_showinapp_nrg4.compareTo("NO") == 0) {
                nrg4Bolt.m_available = false;
            }
        }
        m_UpdateNRGOrder();
    }

    public static void m_UpdateNRGOrder() {
        String newOrder = FreeStoryGlobals.g_fuseparam_shop_order_nrg;
        // Entries are separated by "|" and may carry an "_L" marker, which is stripped for the
        // registry lookup, so "NRG_5_L" looks up "NRG_5". Entries with no registered product stay
        // in the order.
        String[] order = bb_std_lang.split(FreeStoryGlobals.g_fuseparam_shop_order_nrg, "|");
        int length = bb_std_lang.length(order);
        int i = 0;
        while (i < length) {
            c_Product product = c_ProductRegistry.m_Get(bb_std_lang.replace(order[i], "_L", ""));
            i++;
            if (product != null && !product.m_available) {
                newOrder = c_Product.m_RemoveFromOrder(product, newOrder);
            }
        }
        // Stored under Products/NRGOrder, replacing the previous value.
        c_TweakValueString.m_Set("Products", "NRGOrder", newOrder);
    }

    public final c_Product_NRG m_Product_NRG_new(int id, String type, String textId, int quantity) {
        super.m_Product_new();
        this.m_id = id;
        this.m_type = type;
        this.m_quantity = quantity;
        this.m_uid = "NRG_" + String.valueOf(this.m_id);
        this.m_displayString = bb_locale.g_GetLocaleText(textId + "_Title");
        this.m_description = bb_locale.g_GetLocaleText(textId + "_Description");
        return this;
    }

    public final c_Product_NRG m_Product_NRG_new2() {
        super.m_Product_new();
        return this;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final int p_Consumable() {
        return 1;
    }

    @Override // uk.seltedor.freestory.c_Product
    public final String p_DescriptionString() {
        // $num becomes the number of cans of this type the player holds.
        return bb_std_lang.replace(this.m_description, "$num", String.valueOf(FreeStoryGlobals.g_player.p_GetNRGCount(this.m_type)));
    }

    @Override // uk.seltedor.freestory.c_Product
    public final String p_DisplayString() {
        return this.m_displayString;
    }

    public final String p_GetFlurryName() {
        // Analytics name for ids 1 to 4. Any other id, such as those of NRG_5 and NRG_6, reports
        // UNKNOWN.
        return this.m_id == 1 ? "Classic" : this.m_id == 2 ? "Skills" : this.m_id == 3 ? "Charm" : this.m_id == 4 ? "Gold" : "UNKNOWN";
    }
}
