/*
 * Wraps one child expression so that every conversion, assignment and evaluation first calls the
 * subclass's p_SetSubject and then forwards to m_children[0]. This way, property expressions that
 * read the static m_subject see the right object.
 */
package uk.seltedor.freestory;

abstract class c_EX_Sheet extends c_Expression
{
	public final c_EX_Sheet m_EX_Sheet_new()
	{
		super.m_Expression_new();
		return this;
	}
	/**
	 * Implemented by subclasses and run at the start of each forwarding method, before the child
	 * is touched.
	 */
	abstract public int p_SetSubject();
	public final int p_ParamsAfter()
	{
		return 1;
	}
	public final c_GColour p_AsColour()
	{
		p_SetSubject();
		return m_children[0].p_AsColour();
	}
	public final float p_AsFloat()
	{
		p_SetSubject();
		return m_children[0].p_AsFloat();
	}
	public final String p_AsString()
	{
		p_SetSubject();
		return m_children[0].p_AsString();
	}
	public final boolean p_AsBool()
	{
		p_SetSubject();
		return m_children[0].p_AsBool();
	}
	public final int p_Set16(c_Expression t_from)
	{
		p_SetSubject();
		m_children[0].p_Set16(t_from);
		return 0;
	}
	public final c_Expression p_Evaluate()
	{
		p_SetSubject();
		return m_children[0].p_Evaluate();
	}
	/**
	 * Shared with the property expressions such as rotx and scalex, which read and write its
	 * fields directly.
	 */
	static c_Gel3D m_subject;
	static c_StringMap14 m_propertyMap;
}
