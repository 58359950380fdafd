/*
 * Float tweak value that reports how many matches the wrapped product has left, read from the
 * product each time output is requested.
 */
package uk.seltedor.freestory;

class c_ProductMatchesRemaining extends c_TweakValueFloat{
	c_Product m_product=null;
	public final c_ProductMatchesRemaining m_ProductMatchesRemaining_new(c_Product t_p){
		super.m_TweakValueFloat_new2();
		this.m_product=t_p;
		return this;
	}
	public final c_ProductMatchesRemaining m_ProductMatchesRemaining_new2(){
		super.m_TweakValueFloat_new2();
		return this;
	}
	@Override
	public final float p_Output(){
		return this.m_product.p_MatchesRemaining();
	}
}
