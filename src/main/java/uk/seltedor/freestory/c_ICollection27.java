/*
 * Subclasses supply Enumerator and Size, and ObjectEnumerator forwards to Enumerator. The
 * m_comparator field starts null, and there is no sort or setter here.
 */
package uk.seltedor.freestory;

/**
 * Base of the collections of c_TDrawOb.
 */
abstract class c_ICollection27{
	c_IDepComparator m_comparator=null;
	public final c_ICollection27 m_ICollection_new(){
		return this;
	}
	public abstract c_IDepEnumerator24 p_Enumerator();
	public final c_IDepEnumerator24 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
}
