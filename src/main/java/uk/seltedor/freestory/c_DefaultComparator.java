package uk.seltedor.freestory;

/**
 * The comparator that a sort uses when it is given none.
 */
class c_DefaultComparator extends c_IDepComparator{
	public final c_DefaultComparator m_DefaultComparator_new(){
		super.m_IDepComparator_new();
		return this;
	}
	@Override
	public final int p_Compare10(Object t_o1,Object t_o2){
		// Objects that order themselves decide; any other pair counts as equal.
		if(t_o1 instanceof c_IDepComparable && t_o2 instanceof c_IDepComparable){
			return ((c_IDepComparable)t_o1).p_Compare9(t_o2);
		}
		return 0;
	}
}
