package uk.seltedor.freestory;

class c_EX_Gel_Colour extends c_EX_NonInstantiated{
	public final c_EX_Gel_Colour m_EX_Gel_Colour_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "colour";
	}
	static c_EX_Gel_Colour m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Colour().m_EX_Gel_Colour_new();
	}
	public final c_GColour p_AsColour(){
		return (c_EX_Gel.m_subject.m_colour!=null?c_EX_Gel.m_subject.m_colour:c_Gel.m_colstack.p_Top());
	}
	public final boolean p_Complete(){
		return true;
	}
	/**
	 * The first assignment allocates a new colour object for the subject. Later assignments pass
	 * the value through p_Clone4 into that existing object instead of replacing it.
	 */
	public final int p_Set16(c_Expression t_from){
		if(c_EX_Gel.m_subject.m_colour==null){
			c_EX_Gel.m_subject.m_colour=new c_GColour().m_GColour_new4(t_from.p_AsColour());
		}else{
			c_EX_Gel.m_subject.m_colour.p_Clone4(t_from.p_AsColour());
		}
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return m_inst;
	}
	public final c_Expression p_Evaluate(){
		return ((new c_EX_Colour().m_EX_Colour_new(p_AsColour())));
	}
	/**
	 * Returns a colour distance rather than an ordering. It measures from the subject's own colour
	 * when there is one, otherwise from the colour-stack top.
	 */
	public final float p_Compare7(c_Expression t_with){
		return (c_EX_Gel.m_subject.m_colour!=null?(t_with.p_AsColour().p_Distance(c_EX_Gel.m_subject.m_colour)):(c_Gel.m_colstack.p_Top().p_Distance(t_with.p_AsColour())));
	}
	static c_EX_Gel_Colour m_inst;
}
