package uk.seltedor.freestory;

/**
 * Red-black tree map from String to c_SpineAttachment, ordered by p_Compare.
 */
abstract class c_Map49{
	c_Node81 m_root=null;
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Map49 m_Map_new(){
		return this;
	}
}
