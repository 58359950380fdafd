package uk.seltedor.freestory;

/**
 * Orders two objects for a sort: negative, zero or positive.
 */
abstract class c_IDepComparator{
	public final c_IDepComparator m_IDepComparator_new(){
		return this;
	}
	public abstract int p_Compare10(Object t_o1,Object t_o2);
}
