package uk.seltedor.freestory;

/**
 * The sine of child 1 (degrees), times child 2. Made by c_MathFactory for an assignment doodad:
 * child 0 is the assignment target.
 */
class c_Sin extends c_Expression{
	static c_Sin m__pool=new c_Sin().m_Sin_new();
	public final c_Sin m_Sin_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_Sin m_Allocate(){
		return (c_Sin)(m__pool.p_Allocate());
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Sin().m_Sin_new();
	}
	@Override
	public final float p_AsFloat(){
		return (float)Math.sin(m_children[1].p_AsFloat()*bb_std_lang.D2R)*m_children[2].p_AsFloat();
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
}
