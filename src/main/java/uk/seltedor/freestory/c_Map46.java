package uk.seltedor.freestory;

/**
 * Red-black tree map from String to c_StaticModel, ordered by p_Compare.
 */
abstract class c_Map46{
	c_Node77 m_root=null;
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Map46 m_Map_new(){
		return this;
	}
}
