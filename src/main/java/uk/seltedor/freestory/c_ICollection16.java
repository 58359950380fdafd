/*
 * Abstract collection of c_TMatchPlayer items; subclasses implement adding, removing, clearing,
 * emptiness and size checks and array conversion, and p_ObjectEnumerator forwards to their
 * p_Enumerator.
 */
package uk.seltedor.freestory;

abstract class c_ICollection16
{
	public final c_ICollection16 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add37(c_TMatchPlayer t_command);
	public abstract void p_Clear();
	public abstract c_IDepEnumerator17 p_Enumerator();
	public final c_IDepEnumerator17 p_ObjectEnumerator()
	{
		return p_Enumerator();
	}
	public abstract boolean p_IsEmpty();
	public abstract boolean p_Remove7(c_TMatchPlayer t_command);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
