// Stand-in for Google Play billing's inventory (part of the billing helper, which cannot be had
// here): the purchases owned and the product details, by SKU. The billing stand-in's inventory
// owns nothing and lists no products; asked for a product, it answers with that product at the
// store's price.
package uk.seltedor.freestory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class Inventory{
	HashMap<String,Purchase> m_purchases=new HashMap<String,Purchase>();
	boolean hasPurchase(String sku){
		return m_purchases.containsKey(sku);
	}
	Purchase getPurchase(String sku){
		return m_purchases.get(sku);
	}
	void addPurchase(Purchase p){
		m_purchases.put(p.getSku(),p);
	}
	void erasePurchase(String sku){
		m_purchases.remove(sku);
	}
	List<String> getAllOwnedSkus(){
		return new ArrayList<String>(m_purchases.keySet());
	}
	SkuDetails getSkuDetails(String sku){
		return new SkuDetails(sku);
	}
	List<SkuDetails> getAllSkuDetails(){
		return new ArrayList<SkuDetails>();
	}
}
