/*
 * Tweak string value that shows the bound product's p_DisplayString, by default its title;
 * m_product stays null under the no-argument constructor.
 */
package uk.seltedor.freestory;

class c_ProductDisplayString extends c_TweakValueString
{
	c_Product m_product = null;
	
	public final c_ProductDisplayString m_ProductDisplayString_new(c_Product t_p){
		super.m_TweakValueString_new2();
		m_product = t_p;
		return this;
	}
	public final c_ProductDisplayString m_ProductDisplayString_new2(){
		super.m_TweakValueString_new2();
		return this;
	}
	@Override
	public final String p_OutputString(){
		return m_product.p_DisplayString();
	}
}
