/*
 * Tweak float value that outputs the bound product's p_Consumable integer as a float; m_product
 * stays null under the no-argument constructor.
 */
package uk.seltedor.freestory;

class c_ProductConsumable extends c_TweakValueFloat
{
	c_Product m_product = null;
	
	public final c_ProductConsumable m_ProductConsumable_new(c_Product t_p){
		super.m_TweakValueFloat_new2();
		m_product = t_p;
		return this;
	}
	public final c_ProductConsumable m_ProductConsumable_new2(){
		super.m_TweakValueFloat_new2();
		return this;
	}
	@Override
	public final float p_Output(){
		return (float)m_product.p_Consumable();
	}
}
