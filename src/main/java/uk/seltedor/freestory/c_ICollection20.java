/*
 * Subclasses supply Enumerator, Size and Sort3. ObjectEnumerator forwards to Enumerator. The
 * m_comparator field starts null, and nothing in this class sets it.
 */
package uk.seltedor.freestory;

/**
 * Base of the collections of c_TCard.
 */
abstract class c_ICollection20{
	c_IDepComparator m_comparator=null;
	public final c_ICollection20 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator19 p_Enumerator();
	public final c_IDepEnumerator19 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract void p_Sort3(boolean t_reverse,c_IDepComparator t_comp);
}
