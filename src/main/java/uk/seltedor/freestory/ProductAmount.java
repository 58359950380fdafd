/*
 * Tweak string value that shows the bound product's p_Amount as decimal text; m_product must be
 * set via the one-argument constructor first.
 */
package uk.seltedor.freestory;

class c_ProductAmount extends c_TweakValueString
{
	c_Product m_product = null;
	
	public final c_ProductAmount m_ProductAmount_new(c_Product t_p){
		super.m_TweakValueString_new2();
		m_product = t_p;
		return this;
	}
	public final c_ProductAmount m_ProductAmount_new2(){
		super.m_TweakValueString_new2();
		return this;
	}
	@Override
	public final String p_OutputString(){
		return String.valueOf(m_product.p_Amount());
	}
}
