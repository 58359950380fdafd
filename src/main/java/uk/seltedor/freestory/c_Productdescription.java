/*
 * Tweak string value whose output is the linked product's description text, read again on each
 * call. The bare constructor leaves the product null, so OutputString needs the one-argument
 * constructor to have run first.
 */
package uk.seltedor.freestory;

class c_Productdescription extends c_TweakValueString{
	c_Product m_product=null;
	@Override
	public final String p_OutputString(){
		return m_product.p_DescriptionString();
	}
	
	public final c_Productdescription m_Productdescription_new(c_Product t_p){
		super.m_TweakValueString_new2();
		m_product=t_p;
		return this;
	}

	public final c_Productdescription m_Productdescription_new2(){
		super.m_TweakValueString_new2();
		return this;
	}
}
