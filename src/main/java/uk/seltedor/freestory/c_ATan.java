package uk.seltedor.freestory;

/**
 * The arc tangent of child 1, in degrees. Made by c_MathFactory for an assignment doodad: child 0
 * is the assignment target.
 */
class c_ATan extends c_Expression{
	static c_ATan m__pool=new c_ATan().m_ATan_new();
	public final c_ATan m_ATan_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_ATan m_Allocate(){
		return (c_ATan)(m__pool.p_Allocate());
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ATan().m_ATan_new();
	}
	@Override
	public final float p_AsFloat(){
		return (float)Math.atan(m_children[1].p_AsFloat())*bb_std_lang.R2D;
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
}
