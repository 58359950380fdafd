/*
 * Keeps a static catalogue of products keyed by uid. When a product is added, it also registers
 * twelve tweak values under the "Products" category, each named by the uid plus a suffix and each
 * reading its figure from that product. Lookups go by uid directly, or by SKU through a scan of
 * the whole catalogue.
 */
package uk.seltedor.freestory;

class c_ProductRegistry{
	/**
	 * Static and not initialised here, so it must be assigned before any add or lookup call, or
	 * those calls throw NullPointerException.
	 */
	static c_StringMap25 m_catalogue;
	public static int m_AddProduct(c_Product t_p){
		c_ProductRegistry.m_catalogue.p_Set34(t_p.m_uid,t_p);
		c_TweakCategory t_c=c_Tweaks.m_GetCategory("Products");
		// Each key joins the uid and a suffix, so a product with uid Agent_2 gets Agent_2_Price,
		// Agent_2_Owned and so on.
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_Price",new c_ProductPrice().m_ProductPrice_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_PriceString",new c_ProductPriceString().m_ProductPriceString_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_Owned",new c_ProductOwned().m_ProductOwned_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_DisplayString",new c_ProductDisplayString().m_ProductDisplayString_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_DescriptionString",new c_Productdescription().m_Productdescription_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_Durable",new c_ProductDurable().m_ProductDurable_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_MatchesRemaining",new c_ProductMatchesRemaining().m_ProductMatchesRemaining_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_MatchesDuration",new c_ProductMatchesDuration().m_ProductMatchesDuration_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_Amount",new c_ProductAmount().m_ProductAmount_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_Available",new c_ProductAvailable().m_ProductAvailable_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_Consumable",new c_ProductConsumable().m_ProductConsumable_new(t_p));
		t_c.m_tweaks.p_Set19(t_p.m_uid+"_Repairable",new c_ProductRepairable().m_ProductRepairable_new(t_p));
		return 0;
	}
	public static c_Product m_Get(String t_s){
		return c_ProductRegistry.m_catalogue.p_Get(t_s);
	}
	/**
	 * Linear scan that returns the first product, in key order, whose SKU matches exactly, or null
	 * when none does.
	 */
	public static c_Product m_GetWithSku(String t_sku){
		c_KeyEnumerator3 t_keyEnumerator=c_ProductRegistry.m_catalogue.p_Keys().p_ObjectEnumerator();
		while(t_keyEnumerator.p_HasNext()){
			String t_key=t_keyEnumerator.p_NextObject();
			c_Product t_p=c_ProductRegistry.m_catalogue.p_Get(t_key);
			if(t_p!=null && t_p.m_sku.compareTo(t_sku)==0){
				return t_p;
			}
		}
		return null;
	}
}
