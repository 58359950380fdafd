/*
 * Collects c_SpineEvent values at the tail; a caller can test for emptiness, read the first node
 * (null if none), or discard all of them by resetting the head's links.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_SpineEvent with a sentinel head node.
 */
class c_List33{
	c_Node82 m__head=(new c_HeadNode33()).m_HeadNode_new();
	public final c_List33 m_List_new(){
		return this;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Node82 p_FirstNode(){
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
	public final c_Node82 p_AddLast(c_SpineEvent t_data){
		return new c_Node82().m_Node_new(m__head,m__head.m__pred,t_data);
	}
}
