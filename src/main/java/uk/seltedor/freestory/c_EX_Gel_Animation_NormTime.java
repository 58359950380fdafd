/*
 * Reads the current gel's animation position as a fraction of its length. Writing it moves the
 * animation to that fraction and holds it there. Subjects without c_AnimInterface read 0 and
 * ignore writes.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Animation_NormTime extends c_EX_NonInstantiated{

	// Constructor
	public final c_EX_Gel_Animation_NormTime m_EX_Gel_Animation_NormTime_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Gel_Animation_NormTime m_inst;

	public final String p_token(){
		return ".normtime";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_Gel_Animation_NormTime.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Animation_NormTime().m_EX_Gel_Animation_NormTime_new();
	}
	public final float p_AsFloat(){
		c_AnimInterface t_gs=bb_std_lang.as(c_AnimInterface.class,c_EX_Gel.m_subject);
		// The result is time divided by length. For example, time 1.5 in an animation of length 3
		// gives 0.5.
		return (t_gs!=null) ? t_gs.p_GetAnimationTimeFloat()/t_gs.p_GetAnimationLengthFloat() : 0.0f;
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
			// The fraction is scaled back by the length. For example, 0.25 of length 4 sets time
			// 1.
			t_gs.p_SetAnimationTimeFloat(t_from.p_AsFloat()*t_gs.p_GetAnimationLengthFloat());
			// Zeroing the speed and resetting the reference time keeps the animation frozen at the
			// new position.
			t_gs.p_SetSpeed(0.0f);
			t_gs.p_ResetReferenceTime();
		}
		return 0;
	}
	static c_EX_Gel_Animation_NormTime m__pool;
}
