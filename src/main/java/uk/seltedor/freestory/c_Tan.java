package uk.seltedor.freestory;

/**
 * The tangent of child 1 (degrees). Made by c_MathFactory for an assignment doodad: child 0 is the
 * assignment target.
 */
class c_Tan extends c_Expression{
	static c_Tan m__pool=new c_Tan().m_Tan_new();
	public final c_Tan m_Tan_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_Tan m_Allocate(){
		return (c_Tan)(m__pool.p_Allocate());
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Tan().m_Tan_new();
	}
	@Override
	public final float p_AsFloat(){
		return (float)Math.tan(m_children[1].p_AsFloat()*bb_std_lang.D2R);
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
}
