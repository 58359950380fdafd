package uk.seltedor.freestory;

/**
 * Outputs the product's durable value, read fresh on each output.
 */
class ProductDurable extends TweakValueFloat
{
	Product m_product = null;
	
	public final ProductDurable m_ProductDurable_new(Product t_p){
		super.m_TweakValueFloat_new2();
		m_product = t_p;
		return this;
	}
	public final ProductDurable m_ProductDurable_new2(){
		super.m_TweakValueFloat_new2();
		return this;
	}
	@Override
	public final float p_Output(){
		return m_product.p_Durable();
	}
}
