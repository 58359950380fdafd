/*
 * A string-to-string tree entry that gives its key, its value and its in-order successor, so a
 * walker can read the pairs in sequence.
 */
package uk.seltedor.freestory;

/**
 * Tree node with a String key and a String value; colour -1 is red, 1 black.
 */
class c_Node9{
	String m_key="";
	c_Node9 m_right=null;
	c_Node9 m_left=null;
	String m_value="";
	int m_color=0;
	c_Node9 m_parent=null;
	public final c_Node9 m_Node_new(String t_key,String t_value,int t_color,c_Node9 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final String p_Key(){
		return m_key;
	}
	public final String p_Value(){
		return m_value;
	}
	public final c_Node9 p_NextNode(){
		c_Node9 t_node=null;
		// Example: for a node with right child R, where R's left child is L and L has no left
		// child, the result is L.
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node9 t_parent=m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
