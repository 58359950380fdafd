package uk.seltedor.freestory;

/**
 * Red-black tree map from String to c_SpineSkeletonData, ordered by p_Compare.
 */
abstract class c_Map30{
	c_Node51 m_root=null;
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Map30 m_Map_new(){
		return this;
	}
}
