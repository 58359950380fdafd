package uk.seltedor.freestory;

/**
 * String tweak that reports the product's tech text each time it is queried.
 */
class c_ProductTech extends c_TweakValueString{
	c_Product m_product=null;
	public final c_ProductTech m_ProductTech_new(c_Product t_p){
		super.m_TweakValueString_new2();
		this.m_product=t_p;
		return this;
	}
	public final c_ProductTech m_ProductTech_new2(){
		super.m_TweakValueString_new2();
		return this;
	}
	@Override
	public final String p_OutputString(){
		return this.m_product.p_Tech();
	}
}
