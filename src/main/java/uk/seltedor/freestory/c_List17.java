/*
 * Keeps c_StatHistory items in c_Node41 nodes ringed around m__head, where an empty list is the
 * head linked to itself. Appending hands m_Node_new the head and the current last node, and the
 * list can also be enumerated in either direction.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_StatHistory with a sentinel head node.
 */
class c_List17{
	c_Node41 m__head=(new c_HeadNode17()).m_HeadNode_new();
	public final c_List17 m_List_new(){
		return this;
	}
	public final c_Node41 p_AddLast24(c_StatHistory t_data){
		return (new c_Node41()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear(){
		// Clearing only relinks the head to itself in both directions; the old nodes are not
		// visited.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final int p_Count(){
		// Count walks from the head's successor back to the head, so a list of 3 gives 3 after
		// three steps, and an empty one gives 0.
		int t_n=0;
		c_Node41 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_BackwardsList p_Backwards(){
		return (new c_BackwardsList()).m_BackwardsList_new(this);
	}
	public final c_Enumerator8 p_ObjectEnumerator(){
		return (new c_Enumerator8()).m_Enumerator_new(this);
	}
}
