package uk.seltedor.freestory;

/**
 * Red-black tree map from String to c_List4, ordered by p_Compare.
 */
abstract class c_Map16{
	c_Node19 m_root=null;
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Map16 m_Map_new(){
		return this;
	}
}
