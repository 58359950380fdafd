/*
 * Wraps a float tweak value as an expression: reads go through p_Output, while p_Set16 and p_Set17
 * write m_value directly.
 */
package uk.seltedor.freestory;

class c_EX_FloatTweak extends c_EX_Tweak{
	c_TweakValueFloat m_tvf;
	public final c_EX_FloatTweak m_EX_FloatTweak_new(c_TweakValueFloat t_t){
		super.m_EX_Tweak_new();
		m_tvf=t_t;
		return this;
	}
	public final c_EX_FloatTweak m_EX_FloatTweak_new2(){
		super.m_EX_Tweak_new();
		return this;
	}
	static c_EX_FloatTweak m__pool;
	public final boolean p_AsBool(){
		// Truncates toward zero, so an output of 0.9 reads false and 1.5 reads true.
		return ((int)(p_AsFloat()))!=0;
	}
	public final float p_AsFloat(){
		return m_tvf.p_Output();
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(m_tvf.p_Output());
	}
	public final c_Instantiatable p__Fact(){
		// An instance made here has m_tvf null until it is assigned, so reading it first would
		// throw.
		return ((new c_EX_FloatTweak().m_EX_FloatTweak_new2()));
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final int p_Set16(c_Expression t_from){
		m_tvf.m_value=t_from.p_AsFloat();
		return 0;
	}
	public final int p_Set17(float t_f){
		m_tvf.m_value=t_f;
		return 0;
	}
	c_EX_FloatTweak(){
		m_tvf=null;
	}
}
