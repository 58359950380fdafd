/*
 * Tweak string value that shows the bound ball product's p_Speed text; m_product stays null when
 * built with the no-argument constructor.
 */
package uk.seltedor.freestory;

class c_ProductBallSpeed extends c_TweakValueString
{
	c_Product_Ball m_product = null;
	
	public final c_ProductBallSpeed m_ProductBallSpeed_new(c_Product_Ball t_p){
		super.m_TweakValueString_new2();
		m_product = t_p;
		return this;
	}
	public final c_ProductBallSpeed m_ProductBallSpeed_new2(){
		super.m_TweakValueString_new2();
		return this;
	}
	@Override
	public final String p_OutputString(){
		return m_product.p_Speed();
	}
}
