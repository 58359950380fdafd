package uk.seltedor.freestory;

class c_EX_Gel_Layer extends c_EX_NonInstantiated{
	public final c_EX_Gel_Layer m_EX_Gel_Layer_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "layer";
	}
	static c_EX_Gel_Layer m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Layer().m_EX_Gel_Layer_new();
	}
	public final float p_AsFloat(){
		return c_EX_Gel.m_subject.m_layer;
	}
	/**
	 * A negative index reads as "None"; any other index selects a name from the current strata's
	 * layer array.
	 */
	public final String p_AsString(){
		return (c_EX_Gel.m_subject.m_layer>=0?c_GStrata.m_current.m_layers[c_EX_Gel.m_subject.m_layer].m_name:"None");
	}
	public final boolean p_Complete(){
		return true;
	}
	/**
	 * Assignment takes a layer name, not a number, and stores the index that m_layerIndices maps
	 * that name to.
	 */
	public final int p_Set16(c_Expression t_from){
		c_EX_Gel.m_subject.m_layer=c_GStrata.m_current.m_layerIndices.p_Get(t_from.p_AsString());
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return this;
	}
	public final c_Expression p_Evaluate(){
		return (new c_EX_String().m_EX_String_new(p_AsString()));
	}
	static c_EX_Gel_Layer m_inst;
}
