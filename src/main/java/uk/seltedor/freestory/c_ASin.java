package uk.seltedor.freestory;

/**
 * The arc sine of child 1, in degrees. Made by c_MathFactory for an assignment doodad: child 0 is
 * the assignment target.
 */
class c_ASin extends c_Expression{
	static c_ASin m__pool=new c_ASin().m_ASin_new();
	public final c_ASin m_ASin_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_ASin m_Allocate(){
		return (c_ASin)(m__pool.p_Allocate());
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ASin().m_ASin_new();
	}
	@Override
	public final float p_AsFloat(){
		return (float)Math.asin(m_children[1].p_AsFloat())*bb_std_lang.R2D;
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
}
