package uk.seltedor.freestory;

/**
 * Red-black tree map from String to String, ordered by p_Compare.
 */
abstract class c_Map25{
	c_Node26 m_root=null;
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Map25 m_Map_new(){
		return this;
	}
}
