/*
 * Reads the game's frame delta from the shared timer state each time it is evaluated, so it is
 * never constant. Make consumes the token and returns this shared node itself, not a pooled
 * allocation.
 */
package uk.seltedor.freestory;

class c_EX_FrameTime extends c_EX_NonInstantiated{

	// Constructor
	public final c_EX_FrameTime m_EX_FrameTime_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_FrameTime m_inst;

	public final String p_token(){
		return "FrameTime";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_FrameTime.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_FrameTime().m_EX_FrameTime_new();
	}
	public final float p_AsFloat(){
		return bb_timers.g_gameFrameDelta;
	}
	public final String p_AsString(){
		return String.valueOf(bb_timers.g_gameFrameDelta);
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Make(){
		// Skips past "FrameTime" and returns this node, because it has no children or per-use
		// state.
		c_Phrase.m_toke+=p_token().length();
		return (c_Expression)this;
	}
	public final boolean p_IsConst(){
		return false;
	}
	static c_EX_FrameTime m__pool;
}
