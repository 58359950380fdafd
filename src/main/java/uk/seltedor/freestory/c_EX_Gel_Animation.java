/*
 * Exposes the current gel's animation name, when that gel implements c_AnimInterface. A '.' right
 * after the token redirects parsing to a sub-property node such as time, speed or weight.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Animation extends c_EX_NonInstantiated{

	// Constructor
	public final c_EX_Gel_Animation m_EX_Gel_Animation_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Gel_Animation m_inst;

	public final String p_token(){
		return "anim";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_Gel_Animation.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Animation().m_EX_Gel_Animation_new();
	}
	public final float p_AsFloat(){
		// An animation has no numeric value here, so float reads are always 0.
		return 0.0f;
	}
	public final String p_AsString(){
		c_AnimInterface t_gs=bb_std_lang.as(c_AnimInterface.class,c_EX_Gel.m_subject);
		// A subject without animation support reads as an empty string.
		return (t_gs!=null) ? t_gs.p_GetAnimation2() : "";
	}
	public final boolean p_Complete(){
		return true;
	}
	public final int p_Set16(c_Expression t_from){
		c_AnimInterface t_gs=bb_std_lang.as(c_AnimInterface.class,c_EX_Gel.m_subject);
		if(t_gs!=null){
			// A subject without animation support ignores the write.
			t_gs.p_SetAnimation(t_from.p_AsString());
		}
		return 0;
	}
	public final c_Expression p_Make(){
		c_Expression ex=(c_Expression)this;
		c_Phrase.m_toke+=p_token().length();
		// a following '.' selects a sub-property such as .time or .speed
		if(bb_std_lang.length(c_Phrase.m_line)>c_Phrase.m_toke && c_Phrase.m_line[c_Phrase.m_toke]==46){
			// The property map is matched at the cursor, which sits on the '.'. The matched
			// entry's Make is then responsible for consuming the sub-property token, for example
			// ".time", and its node is returned instead of this one.
			c_Node17 t_result=m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line,c_Phrase.m_toke,c_Phrase.m_length);
			ex=t_result.p_Value().p_Make();
		}
		return ex;
	}
	public final c_Expression p_Evaluate(){
		return new c_EX_String().m_EX_String_new(p_AsString());
	}
	static c_StringMap14 m_propertyMap;
	static c_EX_Gel_Animation m__pool;
}
