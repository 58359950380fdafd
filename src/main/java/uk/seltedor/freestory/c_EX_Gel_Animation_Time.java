/*
 * Reads and writes the current gel's animation time in the animation's own time units. Writing
 * parks the animation at that time. Subjects without c_AnimInterface read 0 and ignore writes.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Animation_Time extends c_EX_NonInstantiated{

	// Constructor
	public final c_EX_Gel_Animation_Time m_EX_Gel_Animation_Time_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Gel_Animation_Time m_inst;

	public final String p_token(){
		return ".time";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_Gel_Animation_Time.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Animation_Time().m_EX_Gel_Animation_Time_new();
	}
	public final float p_AsFloat(){
		c_AnimInterface t_gs=bb_std_lang.as(c_AnimInterface.class,c_EX_Gel.m_subject);
		// The raw animation time is returned unscaled. The ".normtime" node divides this value by
		// the length.
		return (t_gs!=null) ? t_gs.p_GetAnimationTimeFloat() : 0.0f;
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return (c_Expression)this;
	}
	public final c_Expression p_Evaluate(){
		return new c_EX_Float().m_EX_Float_new2(0.0f);
	}
	public final int p_Set16(c_Expression t_from){
		c_AnimInterface t_gs=bb_std_lang.as(c_AnimInterface.class,c_EX_Gel.m_subject);
		if(t_gs!=null){
			// The time is set directly, with no scaling by length.
			t_gs.p_SetAnimationTimeFloat(t_from.p_AsFloat());
			// The speed is zeroed and the reference time reset after the time changes, so the
			// animation stays at the new time instead of running on from it.
			t_gs.p_SetSpeed(0.0f);
			t_gs.p_ResetReferenceTime();
		}
		return 0;
	}
	static c_EX_Gel_Animation_Time m__pool;
}
