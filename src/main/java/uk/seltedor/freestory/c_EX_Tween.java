/*
 * Expression leaf for the token "tween" that returns the current c_Tweener.m_tween on every read,
 * so it is never constant. Parsing moves the cursor five characters and keeps this object.
 */
package uk.seltedor.freestory;

class c_EX_Tween extends c_EX_NonInstantiated{
	static c_EX_Tween m__pool;
	static c_EX_Tween m_inst;
	public final c_EX_Tween m_EX_Tween_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "tween";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_Tween().m_EX_Tween_new());
	}
	public final float p_AsFloat(){
		return c_Tweener.m_tween;
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke += p_token().length();
		return this;
	}
	public final boolean p_IsConst(){
		return false;
	}
}
