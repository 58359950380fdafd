/*
 * Subclasses supply Enumerator, Size and Sort3, and ObjectEnumerator forwards to Enumerator.
 */
package uk.seltedor.freestory;

/**
 * Base of the collections of c_TButtonPos.
 */
abstract class c_ICollection22{
	c_IDepComparator m_comparator=null;
	public final c_ICollection22 m_ICollection_new(){
		return this;
	}
	/**
	 * This setter stores the comparator in m_comparator, but Sort3 is still handed a comparator as
	 * its own argument.
	 */
	public final void p_Comparator2(c_IDepComparator t_comparator){
		m_comparator=t_comparator;
	}
	public abstract c_IDepEnumerator21 p_Enumerator();
	public final c_IDepEnumerator21 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract void p_Sort3(boolean t_reverse,c_IDepComparator t_comp);
}
