package uk.seltedor.freestory;

/**
 * The number that the text of child 1 spells, or child 2 when it spells none. Made by
 * c_MathFactory for an assignment doodad: child 0 is the assignment target.
 */
class c_StringToFloat extends c_Expression{
	static c_StringToFloat m__pool=new c_StringToFloat().m_StringToFloat_new();
	public final c_StringToFloat m_StringToFloat_new(){
		super.m_Expression_new();
		return this;
	}
	public static c_StringToFloat m_Allocate(){
		return (c_StringToFloat)(m__pool.p_Allocate());
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_StringToFloat().m_StringToFloat_new();
	}
	@Override
	public final float p_AsFloat(){
		try{
			return Float.parseFloat(m_children[1].p_AsString().trim());
		}catch(NumberFormatException t_e){
			return m_children[2].p_AsFloat();
		}
	}
	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
}
