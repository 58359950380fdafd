// Stand-in for Google Play billing's product details (part of the billing helper, which cannot be
// had here): a product the game asks about, at the store's one price.
package uk.seltedor.freestory;

class SkuDetails{
	String m_sku="";
	String m_title="";
	String m_price="\u00a30.99";
	String m_currencyCode="GBP";
	int m_priceMicros=990000;
	SkuDetails(String sku){
		m_sku=sku;
		m_title=sku;
	}
	String getSku(){
		return m_sku;
	}
	String getTitle(){
		return m_title;
	}
	String getPrice(){
		return m_price;
	}
	String getCurrencyCode(){
		return m_currencyCode;
	}
	int getPriceMicros(){
		return m_priceMicros;
	}
}
