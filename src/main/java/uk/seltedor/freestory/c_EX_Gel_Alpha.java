/*
 * Reads and writes the alpha of the current gel's colour through the shared c_EX_Gel.m_subject,
 * which a gel expression must have set beforehand.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Alpha extends c_EX_NonInstantiated{

	// Constructor
	public final c_EX_Gel_Alpha m_EX_Gel_Alpha_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Gel_Alpha m_inst;

	public final String p_token(){
		return "alpha";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_Gel_Alpha.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Alpha().m_EX_Gel_Alpha_new();
	}
	public final float p_AsFloat(){
		// A gel with no colour object counts as fully opaque, so it reads as 1.
		return (c_EX_Gel.m_subject.m_colour==null) ? 1.0f : c_EX_Gel.m_subject.m_colour.m_a;
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final int p_Set16(c_Expression t_from){
		if(c_EX_Gel.m_subject.m_colour==null){
			// The missing colour is created as a new white colour built from c_GColour.m_White.
			// Setting only the alpha therefore leaves the other channels white.
			c_EX_Gel.m_subject.m_colour=new c_GColour().m_GColour_new4(c_GColour.m_White);
		}
		c_EX_Gel.m_subject.m_colour.m_a=t_from.p_AsFloat();
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return (c_Expression)this;
	}
	public final c_Expression p_Evaluate(){
		// Evaluates to a float constant holding the alpha at this moment, not a live reference.
		return new c_EX_Float().m_EX_Float_new2(p_AsFloat());
	}
	static c_EX_Gel_Alpha m__pool;
}
