package uk.seltedor.freestory;

/**
 * Outputs the product's consumable value as a float on each output.
 */
class ProductConsumable extends TweakValueFloat
{
	Product m_product = null;
	
	public final ProductConsumable m_ProductConsumable_new(Product t_p){
		super.m_TweakValueFloat_new2();
		m_product = t_p;
		return this;
	}
	public final ProductConsumable m_ProductConsumable_new2(){
		super.m_TweakValueFloat_new2();
		return this;
	}
	@Override
	public final float p_Output(){
		return (float)m_product.p_Consumable();
	}
}
