package uk.seltedor.freestory;

/**
 * Red-black tree map from String to c_StyleElement, ordered by p_Compare.
 */
abstract class c_Map50{
	c_Node83 m_root=null;
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Map50 m_Map_new(){
		return this;
	}
}
