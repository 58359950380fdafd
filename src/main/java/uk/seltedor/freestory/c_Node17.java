/*
 * Tree node mapping a string key to an expression, with child and parent links and an int colour
 * kept by its tree. Besides accessors and a setter, it can copy its whole subtree and find its
 * in-order successor.
 */
package uk.seltedor.freestory;

class c_Node17
{
	String m_key;
	c_Node17 m_right;
	c_Node17 m_left;
	c_Expression m_value;
	int m_color;
	c_Node17 m_parent;
	public final c_Node17 m_Node_new(String t_key,c_Expression t_value,int t_color,c_Node17 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node17 m_Node_new2(){
		return this;
	}
	public c_Node17(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	/**
	 * Recursively builds new nodes for this subtree, wiring each copy's parent to the copy above
	 * it. Keys, colours and expression objects are shared, not duplicated. Call it with null on
	 * the root to get a detached tree.
	 */
	public final c_Node17 p_Copy(c_Node17 t_parent){
		c_Node17 t_t=(new c_Node17().m_Node_new(this.m_key,this.m_value,this.m_color,t_parent));
		if(this.m_left!=null){
			t_t.m_left=this.m_left.p_Copy(t_t);
		}
		if(this.m_right!=null){
			t_t.m_right=this.m_right.p_Copy(t_t);
		}
		return t_t;
	}
	public final c_Expression p_Value(){
		return this.m_value;
	}
	public final int p_SetValue2(c_Expression t_newData){
		this.m_value=t_newData;
		return 0;
	}
	/**
	 * Returns the leftmost node of the right subtree, or else climbs past right-child links. It
	 * returns null after the last node.
	 */
	public final c_Node17 p_NextNode(){
		c_Node17 t_node=null;
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node17 t_parent=m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
