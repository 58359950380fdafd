package uk.seltedor.freestory;

/**
 * The cosine of child 1 (degrees), times child 2. Made by c_MathFactory for an assignment doodad:
 * child 0 is the assignment target.
 */
class c_Cos extends c_Expression{
	static c_Cos m__pool=new c_Cos().m_Cos_new();
	public final c_Cos m_Cos_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_Cos m_Allocate(){
		return (c_Cos)(m__pool.p_Allocate());
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Cos().m_Cos_new();
	}
	@Override
	public final float p_AsFloat(){
		return (float)Math.cos(m_children[1].p_AsFloat()*bb_std_lang.D2R)*m_children[2].p_AsFloat();
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
}
