/*
 * Keeps c_AudioFade values in append order; callers can count them, get the first node or null,
 * and remove every entry that is the same object as a given one.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_AudioFade with a sentinel head node.
 */
class c_List36{
	c_Node72 m__head=(new c_HeadNode30()).m_HeadNode_new();
	public final c_List36 m_List_new(){
		return this;
	}
	public final c_Node72 p_AddLast(c_AudioFade t_data){
		return (new c_Node72()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_RemoveEach(c_AudioFade t_value){
		c_Node72 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved first so the walk survives unlinking the current node.
			c_Node72 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node72 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Node72 p_FirstNode(){
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
}
