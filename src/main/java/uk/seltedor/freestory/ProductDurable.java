/*
 * Tweak float value that outputs the bound product's p_Durable, by default its m_durable field;
 * m_product stays null under the no-argument constructor.
 */
package uk.seltedor.freestory;

class c_ProductDurable extends c_TweakValueFloat
{
	c_Product m_product = null;
	
	public final c_ProductDurable m_ProductDurable_new(c_Product t_p){
		super.m_TweakValueFloat_new2();
		m_product = t_p;
		return this;
	}
	public final c_ProductDurable m_ProductDurable_new2(){
		super.m_TweakValueFloat_new2();
		return this;
	}
	@Override
	public final float p_Output(){
		return m_product.p_Durable();
	}
}
