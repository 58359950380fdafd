package uk.seltedor.freestory;

/**
 * The absolute value of child 1. Made by c_MathFactory for an assignment doodad: child 0 is the
 * assignment target.
 */
class c_Abs extends c_Expression{
	static c_Abs m__pool=new c_Abs().m_Abs_new();
	public final c_Abs m_Abs_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_Abs m_Allocate(){
		return (c_Abs)(m__pool.p_Allocate());
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Abs().m_Abs_new();
	}
	@Override
	public final float p_AsFloat(){
		return bb_math2.g_Abs2(m_children[1].p_AsFloat());
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
}
