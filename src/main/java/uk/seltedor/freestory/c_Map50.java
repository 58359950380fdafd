/*
 * Inserts String keys with c_StyleElement values into a tree of c_Node83 nodes under m_root,
 * ordered by the sign of p_Compare. p_Set places or overwrites a node, then p_InsertFixup
 * recolours and calls the rotations, which may move m_root.
 */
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
	/**
	 * Requires a non-null right child. It keeps key order and always returns 0.
	 */
	public final int p_RotateLeft(c_Node83 t_node){
		c_Node83 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_child;
			}else{
				t_node.m_parent.m_right=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_RotateRight(c_Node83 t_node){
		c_Node83 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent!=null){
			if(t_node==t_node.m_parent.m_right){
				t_node.m_parent.m_right=t_child;
			}else{
				t_node.m_parent.m_left=t_child;
			}
		}else{
			m_root=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
		return 0;
	}
	public final int p_InsertFixup(c_Node83 t_node){
		// Colours: -1 is red, 1 is black.
		while(t_node.m_parent!=null && t_node.m_parent.m_color==-1 && t_node.m_parent.m_parent!=null){
			if(t_node.m_parent==t_node.m_parent.m_parent.m_left){
				c_Node83 t_uncle=t_node.m_parent.m_parent.m_right;
				// Red uncle: recolour the parent, uncle and grandparent, then carry the check up
				// to the grandparent.
				if(t_uncle!=null && t_uncle.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle.m_color=1;
					t_uncle.m_parent.m_color=-1;
					t_node=t_uncle.m_parent;
				}else{
					if(t_node==t_node.m_parent.m_right){
						t_node=t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			}else{
				c_Node83 t_uncle2=t_node.m_parent.m_parent.m_left;
				if(t_uncle2!=null && t_uncle2.m_color==-1){
					t_node.m_parent.m_color=1;
					t_uncle2.m_color=1;
					t_uncle2.m_parent.m_color=-1;
					t_node=t_uncle2.m_parent;
				}else{
					// Inner-side node on a right-hand parent: rotate right at the parent, then
					// left at the grandparent.
					if(t_node==t_node.m_parent.m_left){
						t_node=t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color=1;
					t_node.m_parent.m_parent.m_color=-1;
					p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		m_root.m_color=1;
		return 0;
	}
	/**
	 * Returns false when an equal key only gets its value replaced, and true when a node is added.
	 */
	public final boolean p_Set(String t_key,c_StyleElement t_value){
		c_Node83 t_node=m_root;
		c_Node83 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		// The new node is built with colour -1 and its parent, before the parent links to it on
		// the side chosen by the last comparison.
		t_node=(new c_Node83()).m_Node_new(t_key,t_value,-1,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
			p_InsertFixup(t_node);
		}else{
			m_root=t_node;
		}
		return true;
	}
}
