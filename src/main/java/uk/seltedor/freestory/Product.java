/*
 * Abstract shop item holding SKU, uid, title, description, durability and repairable state.
 * Subclasses supply p_Buy, p_Owned and p_Price and may override the stat getters, which default to
 * zero or empty. p_SetRepairable also writes the flag to the "Products" tweak value named uid plus
 * "_Repairable".
 */
package uk.seltedor.freestory;

abstract class c_Product
{
	boolean m_available = true;
	String m_sku = "";
	String m_uid = "";
	String m_description = "";
	String m_consumeSku = "";
	boolean m_repairable = false;
	String m_title = "";
	float m_durable = 0.0f;
	
	public final c_Product m_Product_new(){
		return this;
	}
	public int p_Amount(){
		return 0;
	}
	public abstract void p_Buy();
	// Removes the product's uid (and its "_L" variant) from a "|"-separated order string.
	public static String m_RemoveFromOrder(c_Product t_b,String t_order){
		// For example, with uid "A" the order "A|B|A_L|C" becomes "B|C": each kept id gets a
		// trailing "|", and the last one is trimmed.
		String[] t_orderS = bb_std_lang.split(t_order,"|");
		String t_newOrder = "";
		String[] t_=t_orderS;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			String t_id = t_[t_2];
			t_2 += 1;
			if(t_id.compareTo(t_b.m_uid)!=0 && t_id.compareTo(t_b.m_uid+"_L")!=0){
				t_newOrder = t_newOrder+t_id+"|";
			}
		}
		if(t_newOrder.length()>0 && t_newOrder.charAt(t_newOrder.length()-1)=='|'){
			t_newOrder = bb_std_lang.slice(t_newOrder,0,t_newOrder.length()-1);
		}
		return t_newOrder;
	}
	public final int p_Available(){
		return m_available ? 1 : 0;
	}
	public int p_Consumable(){
		return 0;
	}
	public int p_ControlBoost(){
		return 0;
	}
	public String p_DescriptionString(){
		return m_description;
	}
	public String p_DisplayString(){
		return m_title;
	}
	public float p_Durable(){
		return m_durable;
	}
	public int p_GetLifeLeft(){
		return 0;
	}
	public final String p_GetSku(){
		return m_sku;
	}
	public String p_MatchesDuration(){
		return "";
	}
	public float p_MatchesRemaining(){
		return .0f;
	}
	public abstract int p_Owned();
	public String p_Pace(){
		return "";
	}
	public String p_Power(){
		return "";
	}
	public abstract float p_Price();
	public String p_PriceString(){
		// The price is truncated to int after the star, so 12.9 shows as "★ 12".
		return "\u2605 "+String.valueOf((int)p_Price());
	}
	public final int p_Repairable(){
		return m_repairable ? 1 : 0;
	}
	public final void p_SetRepairable(boolean t_value){
		m_repairable = t_value;
		c_TweakValueFloat.m_Set("Products",m_uid+"_Repairable",(t_value)?1 : 0);
	}
	// The consumable SKU is the SKU without a trailing ".<digit>" suffix.
	public final void p_SetSku(String t_sku){
		m_sku = t_sku;
		this.m_consumeSku = t_sku;
		// Only one single-digit suffix is cut, so "gem.3" gives "gem" while "gem.12" stays
		// unchanged.
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(((m_consumeSku.endsWith("."+String.valueOf(t_i)))?1 : 0)!=0){
				m_consumeSku = bb_std_lang.slice(m_consumeSku,0,m_consumeSku.length()-2);
				break;
			}
		}
	}
	public String p_Tech(){
		return "";
	}
	public void p_TryBuy(){
		p_Buy();
	}
}
