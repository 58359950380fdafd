/*
 * Tree node mapping a string key to an int, with child and parent links and an int colour kept by
 * its tree. Besides accessors and p_SetValue, it offers p_NextNode for walking the tree in key
 * order.
 */
package uk.seltedor.freestory;

class c_Node14
{
	String m_key;
	c_Node14 m_right;
	c_Node14 m_left;
	int m_value;
	int m_color;
	c_Node14 m_parent;
	public final c_Node14 m_Node_new(String t_key,int t_value,int t_color,c_Node14 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node14 m_Node_new2(){
		return this;
	}
	public c_Node14(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=0;
		m_color=0;
		m_parent=null;
	}
	public final String p_Key(){
		return this.m_key;
	}
	public final int p_Value(){
		return this.m_value;
	}
	/**
	 * The in-order successor is the leftmost node of the right subtree if there is one. Otherwise
	 * the walk climbs while the current node is its parent's right child and returns that parent.
	 * In a tree b with children a and c, a's successor is b, and c gets null as the last node.
	 */
	public final c_Node14 p_NextNode(){
		c_Node14 t_node=null;
		c_Node14 t_parent=null;
		if(this.m_right!=null){
			t_node=this.m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		t_parent=this.m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final int p_SetValue(int t_newData){
		this.m_value=t_newData;
		return 0;
	}
}
