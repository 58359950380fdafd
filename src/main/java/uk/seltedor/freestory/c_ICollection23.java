/*
 * This class has no enumerator and no size, only a comparator field, its setter and an abstract
 * Sort3 for subclasses.
 */
package uk.seltedor.freestory;

/**
 * Base of the collections of c_Point.
 */
abstract class c_ICollection23{
	c_IDepComparator m_comparator=null;
	public final c_ICollection23 m_ICollection_new(){
		return this;
	}
	public final void p_Comparator2(c_IDepComparator t_comparator){
		m_comparator=t_comparator;
	}
	public abstract void p_Sort3(boolean t_reverse,c_IDepComparator t_comp);
}
