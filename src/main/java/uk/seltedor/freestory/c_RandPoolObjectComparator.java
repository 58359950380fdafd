/*
 * Comparator that orders pool objects by their random number, highest first.
 */
package uk.seltedor.freestory;

class c_RandPoolObjectComparator extends c_IDepComparator{
	public final c_RandPoolObjectComparator m_RandPoolObjectComparator_new(){
		super.m_IDepComparator_new();
		return this;
	}
	// Orders by descending random number
	@Override
	public final int p_Compare10(Object t_o1,Object t_o2){
		// Returns 1 when the first number is smaller, which gives a descending sort; for example,
		// 10000 against 42 gives -1, so the 10000 entry sorts first.
		return bb_std_lang.as(c_RandPoolObject.class,t_o1).m_randNo<bb_std_lang.as(c_RandPoolObject.class,t_o2).m_randNo ? 1 : bb_std_lang.as(c_RandPoolObject.class,t_o1).m_randNo>bb_std_lang.as(c_RandPoolObject.class,t_o2).m_randNo ? -1 : 0;
	}
}
