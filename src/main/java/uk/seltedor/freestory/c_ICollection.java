/*
 * Abstract collection of c_Command items; p_ObjectEnumerator delegates to the subclass's
 * p_Enumerator, so iteration uses whatever enumerator the subclass supplies.
 */
package uk.seltedor.freestory;

abstract class c_ICollection
{
	public final c_ICollection m_ICollection_new()
	{
		return this;
	}
	public abstract c_IDepEnumerator2 p_Enumerator();
	public final c_IDepEnumerator2 p_ObjectEnumerator()
	{
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract boolean p_Add12(c_Command t_command);
	public abstract Object[] p_ToArray();
}
