/*
 * Keeps c_SoundEntry items in c_Node8 nodes ringed around m__head, where an empty list is the head
 * linked to itself. Appending hands m_Node_new the head and the current last node.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_SoundEntry with a sentinel head node.
 */
class c_List2{
	c_Node8 m__head=(new c_HeadNode2()).m_HeadNode_new();
	public final c_List2 m_List_new(){
		return this;
	}
	public final c_Node8 p_AddLast2(c_SoundEntry t_data){
		return (new c_Node8()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final int p_Count(){
		// Count walks the whole ring, so it takes time linear in the length; an empty list gives
		// 0.
		int t_n=0;
		c_Node8 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Node8 p_FirstNode(){
		// When the list is empty this returns null rather than the head, so callers are never
		// given the sentinel.
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
}
