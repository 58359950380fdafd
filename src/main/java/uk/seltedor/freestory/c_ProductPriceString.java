/*
 * String tweak value that exposes the wrapped product's formatted price text, fetched from the
 * product each time its string output is requested.
 */
package uk.seltedor.freestory;

class c_ProductPriceString extends c_TweakValueString{
	c_Product m_product=null;
	public final c_ProductPriceString m_ProductPriceString_new(c_Product t_p){
		super.m_TweakValueString_new2();
		this.m_product=t_p;
		return this;
	}
	public final c_ProductPriceString m_ProductPriceString_new2(){
		super.m_TweakValueString_new2();
		return this;
	}
	@Override
	public final String p_OutputString(){
		return this.m_product.p_PriceString();
	}
}
