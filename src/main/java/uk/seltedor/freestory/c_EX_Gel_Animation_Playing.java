/*
 * Reports whether the current gel's animation is running, as a boolean, as 1 or 0, or as
 * "true"/"false". A subject without c_AnimInterface reads as not running.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Animation_Playing extends c_EX_NonInstantiated{

	// Constructor
	public final c_EX_Gel_Animation_Playing m_EX_Gel_Animation_Playing_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Gel_Animation_Playing m_inst;

	public final String p_token(){
		return ".playing";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_Gel_Animation_Playing.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Animation_Playing().m_EX_Gel_Animation_Playing_new();
	}
	public final boolean p_AsBool(){
		c_AnimInterface t_gs=bb_std_lang.as(c_AnimInterface.class,c_EX_Gel.m_subject);
		// Subjects without animation support read as false.
		return (t_gs!=null) ? t_gs.p_IsAnimationRunning() : false;
	}
	public final float p_AsFloat(){
		// The float and string forms are derived from p_AsBool, so all three always agree.
		return p_AsBool() ? 1.0f : 0.0f;
	}
	public final String p_AsString(){
		return p_AsBool() ? "true" : "false";
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Make(){
		// Consumes ".playing", which p_Make in c_EX_Gel_Animation reaches after matching the
		// property map.
		c_Phrase.m_toke+=p_token().length();
		return (c_Expression)this;
	}
	public final c_Expression p_Evaluate(){
		return (c_Expression)c_EX_False.m_inst;
	}
	static c_EX_Gel_Animation_Playing m__pool;
}
