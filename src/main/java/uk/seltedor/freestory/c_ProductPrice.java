/*
 * Float tweak value that reports the wrapped product's price, read from the product each time
 * output is requested.
 */
package uk.seltedor.freestory;

class c_ProductPrice extends c_TweakValueFloat{
	c_Product m_product=null;
	public final c_ProductPrice m_ProductPrice_new(c_Product t_p){
		super.m_TweakValueFloat_new2();
		this.m_product=t_p;
		return this;
	}
	public final c_ProductPrice m_ProductPrice_new2(){
		super.m_TweakValueFloat_new2();
		return this;
	}
	@Override
	public final float p_Output(){
		return this.m_product.p_Price();
	}
}
