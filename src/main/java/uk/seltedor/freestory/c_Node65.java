/*
 * A tree node mapping an int to an int, which reaches its in-order successor through its right and
 * parent links.
 */
package uk.seltedor.freestory;

/**
 * Tree node with a int key and a int value; colour -1 is red, 1 black.
 */
class c_Node65{
	int m_key=0;
	c_Node65 m_right=null;
	c_Node65 m_left=null;
	int m_value=0;
	int m_color=0;
	c_Node65 m_parent=null;
	public final c_Node65 m_Node_new(int t_key,int t_value,int t_color,c_Node65 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	/**
	 * Takes at most the tree height in steps, and the parent links let a caller resume from any
	 * node without keeping a path.
	 */
	public final c_Node65 p_NextNode(){
		c_Node65 t_node=null;
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node65 t_parent=m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
