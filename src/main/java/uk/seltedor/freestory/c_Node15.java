/*
 * Tree node mapping a string key to a tweak value, with child and parent links and an int colour
 * kept by its tree. p_NextNode returns the in-order successor, or null after the last node, so
 * callers can walk the values in key order.
 */
package uk.seltedor.freestory;

class c_Node15
{
	String m_key;
	c_Node15 m_right;
	c_Node15 m_left;
	c_TweakValue m_value;
	int m_color;
	c_Node15 m_parent;
	public final c_Node15 m_Node_new(String t_key,c_TweakValue t_value,int t_color,c_Node15 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node15 m_Node_new2(){
		return this;
	}
	public c_Node15(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	/**
	 * Successor: the leftmost node of the right subtree, or else the first ancestor reached by
	 * climbing from a left child.
	 */
	public final c_Node15 p_NextNode(){
		c_Node15 t_node=null;
		c_Node15 t_parent=null;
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
	public final c_TweakValue p_Value(){
		return this.m_value;
	}
}
