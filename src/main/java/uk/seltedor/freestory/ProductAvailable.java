/*
 * Tweak float value that reads the bound product's availability as 1 or 0; the no-argument
 * constructor leaves m_product null.
 */
package uk.seltedor.freestory;

class c_ProductAvailable extends c_TweakValueFloat
{
	c_Product m_product = null;
	
	public final c_ProductAvailable m_ProductAvailable_new(c_Product t_p){
		super.m_TweakValueFloat_new2();
		m_product = t_p;
		return this;
	}
	public final c_ProductAvailable m_ProductAvailable_new2(){
		super.m_TweakValueFloat_new2();
		return this;
	}
	@Override
	public final float p_Output(){
		return m_product.p_Available();
	}
}
