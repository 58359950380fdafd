/*
 * Holds c_TClub values in append order, with a count taken by walking, an enumerator, and a read
 * of the first value.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_TClub with a sentinel head node.
 */
class c_List26{
	c_Node66 m__head=(new c_HeadNode26()).m_HeadNode_new();
	public final c_List26 m_List_new(){
		return this;
	}
	public final c_Node66 p_AddLast35(c_TClub t_data){
		return (new c_Node66()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count(){
		int t_n=0;
		c_Node66 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Enumerator25 p_ObjectEnumerator(){
		return (new c_Enumerator25()).m_Enumerator_new(this);
	}
	public final c_TClub p_First(){
		// No empty check: on an empty list this returns the head node's own data.
		return m__head.m__succ.m__data;
	}
}
