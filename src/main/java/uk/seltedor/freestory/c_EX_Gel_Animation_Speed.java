/*
 * Reads and writes the playback speed of the current gel's animation. Subjects without
 * c_AnimInterface read 0 and ignore writes.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Animation_Speed extends c_EX_NonInstantiated{

	// Constructor
	public final c_EX_Gel_Animation_Speed m_EX_Gel_Animation_Speed_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Gel_Animation_Speed m_inst;

	public final String p_token(){
		return ".speed";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_Gel_Animation_Speed.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Animation_Speed().m_EX_Gel_Animation_Speed_new();
	}
	public final float p_AsFloat(){
		c_AnimInterface t_gs=bb_std_lang.as(c_AnimInterface.class,c_EX_Gel.m_subject);
		// The speed comes from the subject through c_AnimInterface, found via the shared
		// c_EX_Gel.m_subject.
		return (t_gs!=null) ? t_gs.p_GetSpeed() : 0.0f;
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Make(){
		// Consumes ".speed" after c_EX_Gel_Animation has matched it in its property map.
		c_Phrase.m_toke+=p_token().length();
		return (c_Expression)this;
	}
	public final c_Expression p_Evaluate(){
		return new c_EX_Float().m_EX_Float_new2(0.0f);
	}
	public final int p_Set16(c_Expression t_from){
		c_AnimInterface t_gs=bb_std_lang.as(c_AnimInterface.class,c_EX_Gel.m_subject);
		if(t_gs!=null){
			// Only the speed changes; the time and reference time are left alone, unlike the time
			// setters.
			t_gs.p_SetSpeed(t_from.p_AsFloat());
		}
		return 0;
	}
	static c_EX_Gel_Animation_Speed m__pool;
}
