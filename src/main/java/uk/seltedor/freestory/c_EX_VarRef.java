/*
 * Forwarding expression that hands every read and evaluation to its m_ref target. Retaining
 * returns the target itself. Shelving clears the link and sends only this wrapper back to its
 * pool, so the target is not shelved with it.
 */
package uk.seltedor.freestory;

class c_EX_VarRef extends c_Expression{
	static c_EX_VarRef m__pool;
	c_Expression m_ref=null;// shared reference.
	public final c_EX_VarRef m_EX_VarRef_new(c_Expression t_e){
		super.m_Expression_new();
		this.m_ref=t_e;
		return this;
	}
	public final c_EX_VarRef m_EX_VarRef_new2(){
		super.m_Expression_new();
		return this;
	}
	public final boolean p_AsBool(){
		// Every accessor needs m_ref to be set. The no-argument constructor leaves it null until
		// it is assigned.
		return this.m_ref.p_AsBool();
	}
	public final c_GColour p_AsColour(){
		return this.m_ref.p_AsColour();
	}
	public final float p_AsFloat(){
		return this.m_ref.p_AsFloat();
	}
	public final c_GImage p_AsImage(){
		return this.m_ref.p_AsImage();
	}
	public final String p_AsString(){
		return this.m_ref.p_AsString();
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Evaluate(){
		return this.m_ref.p_Evaluate();
	}
	public final boolean p_IsConst(){
		return false;
	}
	public final c_Expression p_Retain(){
		return this.m_ref;
	}
	public final int p_Shelve(){
		// Cleared first so that a pooled wrapper keeps no link to a variable it no longer refers
		// to.
		this.m_ref=null;
		super.p_Shelve();
		return 0;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_VarRef().m_EX_VarRef_new2());
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
