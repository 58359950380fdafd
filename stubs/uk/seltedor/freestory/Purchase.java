// Stand-in for Google Play billing's purchase record (part of the billing helper, which cannot be
// had here). The billing stand-in never makes one: no purchase is ever paid.
package uk.seltedor.freestory;

class Purchase{
	String m_sku;
	String getSku(){
		return m_sku;
	}
	@Override
	public String toString(){
		return "Purchase: "+m_sku;
	}
}
