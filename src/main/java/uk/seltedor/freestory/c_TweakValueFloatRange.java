/*
 * Holds a tweakable float range (minimum, maximum, scale) and maps a progress value onto it. Each
 * bound first passes through its own dependency list. The interpolated value then passes through
 * the inherited general dependency list, and p_LerpRange multiplies the result by m_scale. m_Setup
 * must run before p_Show, because p_Show clones the shared static panel template. p_SetFrom fills
 * the bounds either from a "min - max" string tweak or from another range tweak.
 */
package uk.seltedor.freestory;

class c_TweakValueFloatRange extends c_TweakValue{
	float m_minvalue=0.0f;
	float m_maxvalue=0.0f;
	float m_scale=0.0f;
	c_List3 m_mindependencies=(new c_List3()).m_List_new();
	c_List3 m_maxdependencies=(new c_List3()).m_List_new();
	public final c_TweakValueFloatRange m_TweakValueFloatRange_new(){
		super.m_TweakValue_new();
		return this;
	}
	public static c_TweakValueFloatRange m_Get(String t_cat,String t_name){
		return bb_std_lang.as(c_TweakValueFloatRange.class,c_Tweaks.m_Get2(t_cat,t_name));
	}
	public static c_TweakValueFloatRange m_Get2(c_TweakCategory t_tc,String t_name){
		return bb_std_lang.as(c_TweakValueFloatRange.class,c_Tweaks.m_Get(t_tc,t_name));
	}
	public static int m_Setup(c_GScreen t_scrn){
		c_TweakValueFloatRange.m_panelTemplate=c_GTemplate.m_CreateDurable(t_scrn,"FR",0,0);
		return 0;
	}
	/**
	 * Starts from the raw m_maxvalue and feeds it through each max dependency's p_Modify in list
	 * order, each taking the previous result; with an empty list the raw value comes back
	 * unchanged.
	 */
	public final float p_MaxValue(){
		float t_baseValue=m_maxvalue;
		for(c_Node18 t_node=m_maxdependencies.p_FirstNode();t_node!=null;t_node=t_node.p_NextNode()){
			t_baseValue=(t_node.p_Value()).p_Modify(t_baseValue);
		}
		return t_baseValue;
	}
	public final float p_MinValue(){
		float t_baseValue=m_minvalue;
		for(c_Node18 t_node=m_mindependencies.p_FirstNode();t_node!=null;t_node=t_node.p_NextNode()){
			t_baseValue=(t_node.p_Value()).p_Modify(t_baseValue);
		}
		return t_baseValue;
	}
	/**
	 * Interpolates between the dependency-modified bounds, then applies the general dependencies
	 * to the result; scale is not applied here.
	 */
	public final float p_UnscaledLerpRange(float t_progress){
		float t_intermediateVal=bb_functions.g_Lerp(p_MinValue(),p_MaxValue(),t_progress);
		for(c_Node18 t_node=m_dependencies.p_FirstNode();t_node!=null;t_node=t_node.p_NextNode()){
			t_intermediateVal=(t_node.p_Value()).p_Modify(t_intermediateVal);
		}
		return t_intermediateVal;
	}
	/**
	 * m_scale starts at 0, so until it is assigned every result here is 0; e.g. an unscaled value
	 * of 6 with scale 0.5 gives 3.
	 */
	public final float p_LerpRange(float t_progress){
		return p_UnscaledLerpRange(t_progress)*m_scale;
	}
	@Override public final c_GGadget p_Show(){
		// The panel is cloned once per tweak and reused on later calls.
		if(m_display==null){
			m_display=c_TweakValueFloatRange.m_panelTemplate.p_CloneDurable();
		}
		// Bounds are truncated to int for display. Modified bounds are appended in angle brackets
		// only when their own dependency list is non-empty, e.g. min 2.7 with a modified min of
		// 4.2 shows "2 <4>". Scaled endpoints at progress 0 and 1 are appended in parentheses only
		// when general dependencies exist.
		String t_minstr=String.valueOf((int)m_minvalue);
		String t_maxstr=String.valueOf((int)m_maxvalue);
		if(m_maxdependencies.p_Count()>0){
			t_maxstr=t_maxstr+(" <"+String.valueOf((int)p_MaxValue())+">");
		}
		if(m_mindependencies.p_Count()>0){
			t_minstr=t_minstr+(" <"+String.valueOf((int)p_MinValue())+">");
		}
		if(m_dependencies.p_Count()>0){
			t_minstr=t_minstr+(" ("+String.valueOf((int)p_LerpRange(0.0f))+")");
			t_maxstr=t_maxstr+(" ("+String.valueOf((int)p_LerpRange(1.0f))+")");
		}
		m_display.p_SetElementText(10,t_maxstr);
		m_display.p_SetElementText(7,t_minstr);
		m_display.p_SetElementText(3,m_displayName);
		return m_display;
	}
	/**
	 * Saves the raw bounds and scale, not dependency-modified values.
	 */
	@Override public final String p_SaveString(){
		return "   Range:("+m_name+p_VersionString()+","+m_displayName+","+String.valueOf(m_minvalue)+","+String.valueOf(m_maxvalue)+","+String.valueOf(m_scale)+") TT:"+m_ToolTip;
	}
	@Override public final int p_SetFrom(c_TweakValue t_tv){
		c_TweakValueString t_tvs=bb_std_lang.as(c_TweakValueString.class,t_tv);
		if(t_tvs!=null){
			// The text must split into exactly two parts on " - "; any other count leaves both
			// bounds unchanged.
			String[] t_vals=bb_std_lang.split(t_tvs.m_value," - ");
			if(bb_std_lang.length(t_vals)==2){
				m_minvalue=c_MathUtils.m_EvalFloat2(t_vals[0],0);
				m_maxvalue=c_MathUtils.m_EvalFloat2(t_vals[1],0);
			}
		}else{
			// Only the bounds are copied; the source's scale and dependency lists are left behind.
			c_TweakValueFloatRange t_tvr=bb_std_lang.as(c_TweakValueFloatRange.class,t_tv);
			if(t_tvr!=null){
				m_minvalue=t_tvr.m_minvalue;
				m_maxvalue=t_tvr.m_maxvalue;
			}
		}
		return 0;
	}
	public final float p_RandInRange(){
		// A random progress from m_RandFloat(0,1) goes through the same dependency and scale path
		// as p_LerpRange.
		return p_LerpRange(c_RandUtils.m_RandFloat(0.0f,1.0f));
	}
	static c_GTemplate m_panelTemplate;
}
