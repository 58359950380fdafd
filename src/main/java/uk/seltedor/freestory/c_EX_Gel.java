/*
 * Serves as the base for expressions that act on a gel. Every read, write or evaluation first
 * calls SetSubject, which sets the shared static m_subject. The single child then does the actual
 * work, and gel-property nodes such as alpha or angle read m_subject when they run.
 */
package uk.seltedor.freestory;

abstract class c_EX_Gel extends c_Expression{

	// Constructor
	public final c_EX_Gel m_EX_Gel_new(){
		super.m_Expression_new();
		return this;
	}
	static c_StringMap14 m_propertyMap;

	static c_Gel m_subject;

	public final int p_ParamsAfter(){
		return 1;
	}
	public abstract int p_SetSubject();

	public final c_GColour p_AsColour(){
		// SetSubject must run before the child is touched, because the child reads the shared
		// m_subject and would otherwise see whichever gel was set last.
		p_SetSubject();
		return m_children[0].p_AsColour();
	}
	public final float p_AsFloat(){
		p_SetSubject();
		return m_children[0].p_AsFloat();
	}
	public final String p_AsString(){
		p_SetSubject();
		return m_children[0].p_AsString();
	}
	public final boolean p_AsBool(){
		p_SetSubject();
		return m_children[0].p_AsBool();
	}
	public final int p_Set16(c_Expression t_from){
		p_SetSubject();
		m_children[0].p_Set16(t_from);
		return 0;
	}
	public final c_Expression p_Evaluate(){
		p_SetSubject();
		return m_children[0].p_Evaluate();
	}
}
