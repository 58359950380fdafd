package uk.seltedor.freestory;

/**
 * Tweak string value that turns the bound product's p_ControlBoost code into a short label.
 */
class c_ProductControlBoost extends c_TweakValueString
{
	c_Product m_product = null;
	
	public final c_ProductControlBoost m_ProductControlBoost_new(c_Product t_p){
		super.m_TweakValueString_new2();
		m_product = t_p;
		return this;
	}
	public final c_ProductControlBoost m_ProductControlBoost_new2(){
		super.m_TweakValueString_new2();
		return this;
	}
	@Override
	public final String p_OutputString(){
		// Codes 1, 2 and 3 map to "CTRL", "SWRV" and both joined by "+"; any other code, including
		// the default 0, gives an empty string.
		int t_1 = m_product.p_ControlBoost();
		if(t_1==1){
			return "CTRL";
		}else{
			if(t_1==2){
				return "SWRV";
			}else{
				if(t_1==3){
					return "CTRL+SWRV";
				}else{
					return "";
				}
			}
		}
	}
}
