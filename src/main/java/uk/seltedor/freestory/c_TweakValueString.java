/*
 * Stores a tweakable string value, which is either registered under a category and reference name
 * or created bare. p_SetFrom turns other tweak kinds into text. A range becomes its scaled
 * endpoints joined by " - ", which is the form the range tweak's own p_SetFrom parses back. p_Show
 * relies on m_Setup having built the panel template first.
 */
package uk.seltedor.freestory;

class c_TweakValueString extends c_TweakValue{
	String m_value="";
	/**
	 * Looks up or creates the category, adds this tweak to its map under t_ref, and marks it
	 * preallocated.
	 */
	public final c_TweakValueString m_TweakValueString_new(String t_cat,String t_ref){
		super.m_TweakValue_new();
		c_TweakCategory t_rt=c_Tweaks.m_GetOrAddCategory(t_cat);
		(t_rt.m_tweaks).p_Add8(t_ref,this);
		m_preallocated=true;
		return this;
	}
	public final c_TweakValueString m_TweakValueString_new2(){
		super.m_TweakValue_new();
		return this;
	}
	/**
	 * Writes the value into the existing tweak found by category and name, and always returns
	 * null.
	 */
	public static c_TweakValueString m_Set(String t_cat,String t_name,String t_val){
		bb_std_lang.as(c_TweakValueString.class,c_Tweaks.m_Get2(t_cat,t_name)).m_value=t_val;
		return null;
	}
	public static c_TweakValueString m_Get(String t_cat,String t_name){
		return bb_std_lang.as(c_TweakValueString.class,c_Tweaks.m_Get2(t_cat,t_name));
	}
	public static c_TweakValueString m_Get2(c_TweakCategory t_tc,String t_name){
		return bb_std_lang.as(c_TweakValueString.class,c_Tweaks.m_Get(t_tc,t_name));
	}
	public String p_OutputString(){
		return m_value;
	}
	public static int m_Setup(c_GScreen t_scrn){
		c_TweakValueString.m_panelTemplate=c_GGadget.m_CreateDurable(t_scrn,"STRV",0,0);
		return 0;
	}
	@Override public final c_GGadget p_Show(){
		// The panel is cloned once and reused; the value and the display name go into elements 5
		// and 3.
		if(m_display==null){
			m_display=c_TweakValueString.m_panelTemplate.p_CloneDurable();
		}
		m_display.p_SetElementText(5,m_value);
		m_display.p_SetElementText(3,m_displayName);
		return m_display;
	}
	@Override public final String p_SaveString(){
		// Values containing ';' are not saved
		if(m_value.indexOf(";")!=-1){
			return "";
		}
		return "   String:("+m_name+p_VersionString()+","+m_displayName+","+m_value+") TT:"+m_ToolTip;
	}
	@Override public final int p_SetFrom(c_TweakValue t_tv){
		// Source kinds are tried in the order string, float, colour, range; any other kind sets
		// "Undefined".
		c_TweakValueString t_tvs=bb_std_lang.as(c_TweakValueString.class,t_tv);
		if(t_tvs!=null){
			m_value=t_tvs.m_value;
		}else{
			c_TweakValueFloat t_tvf=bb_std_lang.as(c_TweakValueFloat.class,t_tv);
			if(t_tvf!=null){
				m_value=String.valueOf(t_tvf.p_Output());
			}else{
				c_TweakValueColour t_tvc=bb_std_lang.as(c_TweakValueColour.class,t_tv);
				if(t_tvc!=null){
					m_value=(t_tvc.m_col).p_ToString2();
				}else{
					c_TweakValueFloatRange t_tvr=bb_std_lang.as(c_TweakValueFloatRange.class,t_tv);
					if(t_tvr!=null){
						// For example, scaled endpoints 2 and 10 give "2.0 - 10.0", since
						// String.valueOf on a float keeps one decimal.
						m_value=String.valueOf(t_tvr.p_LerpRange(0.0f))+" - "+String.valueOf(t_tvr.p_LerpRange(1.0f));
					}else{
						m_value="Undefined";
					}
				}
			}
		}
		return 0;
	}
	static c_GGadget m_panelTemplate;
}
