/*
 * Abstract collection of c_TContinent items; subclasses implement adding, clearing, size and array
 * conversion, and p_ObjectEnumerator forwards to their p_Enumerator.
 */
package uk.seltedor.freestory;

abstract class c_ICollection14
{
	public final c_ICollection14 m_ICollection_new()
	{
		return this;
	}
	public abstract void p_Clear();
	public final c_IDepEnumerator12 p_ObjectEnumerator()
	{
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract boolean p_Add33(c_TContinent t_command);
	public abstract Object[] p_ToArray();
	public abstract c_IDepEnumerator12 p_Enumerator();
}
