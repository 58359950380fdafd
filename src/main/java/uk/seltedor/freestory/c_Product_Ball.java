/*
 * Ball product that is free and cannot be bought: the buy calls do nothing and the price is zero.
 * Ownership means the player currently has this ball selected. The constructor also registers four
 * tweak values that expose the ball's stats as text.
 */
package uk.seltedor.freestory;

class c_Product_Ball extends c_Product{
	int m_index=0;
	String m_displayString="";
	int m_speed=0;
	int m_bounce=0;
	int m_weight=0;
	int m_curl=0;
	public final c_Product_Ball m_Product_Ball_new(int t_ballIndex,String t_ballName,int t_speed,int t_bounce,int t_weight,int t_curl){
		super.m_Product_new();
		this.m_index=t_ballIndex;
		// The uid numbers balls from one, so index 0 gives MB_1 and tweak keys such as MB_1_Speed.
		this.m_uid="MB_"+String.valueOf(t_ballIndex+1);
		this.m_displayString=bb_locale.g_GetLocaleText(t_ballName);
		this.m_description="";
		this.m_speed=t_speed;
		this.m_bounce=t_bounce;
		this.m_weight=t_weight;
		this.m_curl=t_curl;
		// Registered after the stat fields are set, and each tweak reads this ball's values.
		c_TweakCategory t_c=c_Tweaks.m_GetCategory("Products");
		t_c.m_tweaks.p_Set19(this.m_uid+"_Speed",new c_ProductBallSpeed().m_ProductBallSpeed_new(this));
		t_c.m_tweaks.p_Set19(this.m_uid+"_Bounce",new c_ProductBallBounce().m_ProductBallBounce_new(this));
		t_c.m_tweaks.p_Set19(this.m_uid+"_Weight",new c_ProductBallWeight().m_ProductBallWeight_new(this));
		t_c.m_tweaks.p_Set19(this.m_uid+"_Curl",new c_ProductBallCurl().m_ProductBallCurl_new(this));
		return this;
	}
	public final c_Product_Ball m_Product_Ball_new2(){
		super.m_Product_new();
		return this;
	}
	public final String p_Bounce(){
		return String.valueOf(this.m_bounce);
	}
	@Override
	public final void p_Buy(){
	}
	public final String p_Curl(){
		return String.valueOf(this.m_curl);
	}
	@Override
	public final String p_DisplayString(){
		return this.m_displayString;
	}
	@Override
	public final float p_Durable(){
		return 1.0f;
	}
	@Override
	public final int p_Owned(){
		// Compares the selected ball index with this index, not with the uid number, which is one
		// higher.
		if(FreeStoryGlobals.g_player.p_GetSelectedBall()==this.m_index){
			return 1;
		}else{
			return 0;
		}
	}
	@Override
	public final float p_Price(){
		return 0.0f;
	}
	@Override
	public final String p_PriceString(){
		return "0";
	}
	public final String p_Speed(){
		return String.valueOf(this.m_speed);
	}
	@Override
	public final void p_TryBuy(){
	}
	public final String p_Weight(){
		return String.valueOf(this.m_weight);
	}
}
