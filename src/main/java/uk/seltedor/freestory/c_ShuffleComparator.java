/*
 * Comparator that ignores both objects and returns a random result, so a sort using it orders
 * items by chance.
 */
package uk.seltedor.freestory;

//***** c_ShuffleComparator *****
class c_ShuffleComparator extends c_IDepComparator{
	public c_ShuffleComparator m_ShuffleComparator_new(){
		super.m_IDepComparator_new();
		return this;
	}
	public int p_Compare10(Object t_o1,Object t_o2){
		return bb_various.g_Rand2(2,-1);
	}
}
