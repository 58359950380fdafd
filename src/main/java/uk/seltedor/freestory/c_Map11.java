package uk.seltedor.freestory;

/**
 * Red-black tree map from String to c_BufferParsable, ordered by p_Compare.
 */
abstract class c_Map11{
	c_Node13 m_root=null;
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Map11 m_Map_new(){
		return this;
	}
}
