// Stand-in for Google Play billing's product details (part of the billing helper, which cannot be
// had here). The billing stand-in lists no products, so it makes none.
package uk.seltedor.freestory;

class SkuDetails{
	String m_sku="";
	String m_title="";
	String m_price="";
	String m_currencyCode="";
	int m_priceMicros=0;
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
