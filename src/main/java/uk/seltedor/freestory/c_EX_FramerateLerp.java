/*
 * Interpolates between children 0 and 1 like a plain lerp. The factor from child 2 is first passed
 * through the global frame-lerp scaler, so the step depends on the frame rate. Colour reads write
 * into a shared working colour.
 */
package uk.seltedor.freestory;

class c_EX_FramerateLerp extends c_EX_Lerp{

	// Constructor
	public final c_EX_FramerateLerp m_EX_FramerateLerp_new(){
		super.m_EX_Lerp_new();
		return this;
	}
	static c_EX_FramerateLerp m_inst;

	public final String p_token(){
		return "frlerp";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_FramerateLerp.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_FramerateLerp().m_EX_FramerateLerp_new();
	}
	public final float p_AsFloat(){
		// The raw factor from child 2 is scaled by g_frameLerp.p_Scale2 before it reaches g_Lerp.
		return bb_functions.g_Lerp(m_children[0].p_AsFloat(),m_children[1].p_AsFloat(),bb_timers.g_frameLerp.p_Scale2(m_children[2].p_AsFloat()));
	}
	public final boolean p_AsBool(){
		// The float is truncated before the test, so results between -1 and 1 read as false.
		return (((int)(p_AsFloat()))!=0);
	}
	public final c_GColour p_AsColour(){
		// Fills the shared c_EX_Lerp.m_workCol and returns it, so the next colour read from any
		// lerp overwrites a colour a caller still holds.
		c_EX_Lerp.m_workCol.p_LerpCol(m_children[0].p_AsColour(),m_children[1].p_AsColour(),bb_timers.g_frameLerp.p_Scale2(m_children[2].p_AsFloat()));
		return c_EX_Lerp.m_workCol;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		// Consumes the token and hands out a pooled node from c_Instance136.
		return (c_Expression)c_Instance136.m_Allocate();
	}
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
	static c_EX_FramerateLerp m__pool;
}
