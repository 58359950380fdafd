package uk.seltedor.freestory;

/**
 * The arc cosine of child 1, in degrees. Made by c_MathFactory for an assignment doodad: child 0 is
 * the assignment target.
 */
class c_ACos extends c_Expression{
	static c_ACos m__pool=new c_ACos().m_ACos_new();
	public final c_ACos m_ACos_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_ACos m_Allocate(){
		return (c_ACos)(m__pool.p_Allocate());
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ACos().m_ACos_new();
	}
	@Override
	public final float p_AsFloat(){
		return (float)Math.acos(m_children[1].p_AsFloat())*bb_std_lang.R2D;
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
}
