/*
 * Reads and writes the rotation angle of the current gel's transform, found through the shared
 * c_EX_Gel.m_subject.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Angle extends c_EX_NonInstantiated{

	// Constructor
	public final c_EX_Gel_Angle m_EX_Gel_Angle_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Gel_Angle m_inst;

	public final String p_token(){
		return "angle";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_Gel_Angle.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Angle().m_EX_Gel_Angle_new();
	}
	public final float p_AsFloat(){
		return c_EX_Gel.m_subject.m_trans.m_angle;
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final int p_Set16(c_Expression t_from){
		// Goes through p_SetAngle instead of assigning m_angle directly, so any work done by that
		// setter still happens.
		c_EX_Gel.m_subject.m_trans.p_SetAngle(t_from.p_AsFloat());
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return (c_Expression)this;
	}
	public final c_Expression p_Evaluate(){
		// Takes a snapshot of the current angle as a float constant.
		return new c_EX_Float().m_EX_Float_new2(p_AsFloat());
	}
	static c_EX_Gel_Angle m__pool;
}
