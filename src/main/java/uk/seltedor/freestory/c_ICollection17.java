/*
 * Abstract collection of c_AMatchPlayer items; subclasses implement adding, clearing, size and
 * array conversion, with iteration routed through their p_Enumerator.
 */
package uk.seltedor.freestory;

abstract class c_ICollection17
{
	public final c_ICollection17 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add43(c_AMatchPlayer t_command);
	public abstract void p_Clear();
	public abstract c_IDepEnumerator14 p_Enumerator();
	public final c_IDepEnumerator14 p_ObjectEnumerator()
	{
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
