/*
 * Looks up c_SpineAttachment values by String key in a tree of c_Node81 nodes under m_root, moving
 * right or left by the sign of p_Compare.
 */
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
	public final c_Node81 p_FindNode(String t_key){
		c_Node81 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		return t_node;
	}
	/**
	 * Returns null for a missing key or a stored null value.
	 */
	public final c_SpineAttachment p_Get(String t_key){
		c_Node81 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
}
