/*
 * Abstract collection of c_TShopItem items keeping an optional comparator, null until
 * p_Comparator2 assigns one. Subclasses implement adding, clearing, size, sorting and array
 * conversion, and p_ObjectEnumerator forwards to their p_Enumerator.
 */
package uk.seltedor.freestory;

abstract class c_ICollection12
{
	c_IDepComparator m_comparator;
	
	public c_ICollection12()
	{
		m_comparator = null;
	}

	public final c_ICollection12 m_ICollection_new()
	{
		return this;
	}
	public abstract boolean p_Add28(c_TShopItem t_command);
	public abstract void p_Clear();
	public final c_IDepComparator p_Comparator()
	{
		return m_comparator;
	}
	public final void p_Comparator2(c_IDepComparator t_comparator)
	{
		m_comparator = t_comparator;
	}
	public abstract c_IDepEnumerator18 p_Enumerator();
	public final c_IDepEnumerator18 p_ObjectEnumerator()
	{
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract void p_Sort3(boolean t_ascending, c_IDepComparator t_comparator);
	public abstract Object[] p_ToArray();
}
