package uk.seltedor.freestory;

/**
 * Numeric tweak that reports whether the product is repairable, read on each query.
 */
class c_ProductRepairable extends c_TweakValueFloat{
	c_Product m_product=null;
	public final c_ProductRepairable m_ProductRepairable_new(c_Product t_p){
		super.m_TweakValueFloat_new2();
		this.m_product=t_p;
		return this;
	}
	public final c_ProductRepairable m_ProductRepairable_new2(){
		super.m_TweakValueFloat_new2();
		return this;
	}
	@Override
	public final float p_Output(){
		return this.m_product.p_Repairable();
	}
}
