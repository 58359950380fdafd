package uk.seltedor.freestory;

/**
 * The square root of child 1. Made by c_MathFactory for an assignment doodad: child 0 is the
 * assignment target.
 */
class c_Sqrt extends c_Expression{
	static c_Sqrt m__pool=new c_Sqrt().m_Sqrt_new();
	public final c_Sqrt m_Sqrt_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_Sqrt m_Allocate(){
		return (c_Sqrt)(m__pool.p_Allocate());
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Sqrt().m_Sqrt_new();
	}
	@Override
	public final float p_AsFloat(){
		return (float)Math.sqrt(m_children[1].p_AsFloat());
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
}
