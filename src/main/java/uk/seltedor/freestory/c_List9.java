/*
 * Holds c_StringMap14 values and works at the tail end: append, read the last value or node, and
 * take the last value off.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_StringMap14 with a sentinel head node.
 */
class c_List9{
	c_Node28 m__head=(new c_HeadNode8()).m_HeadNode_new();
	public final c_List9 m_List_new(){
		return this;
	}
	public final c_Node28 p_AddLast10(c_StringMap14 t_data){
		return (new c_Node28()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_StringMap14 p_Last(){
		return m__head.m__pred.m__data;
	}
	public final c_Node28 p_LastNode(){
		if(m__head.m__pred!=m__head){
			return m__head.m__pred;
		}
		return null;
	}
	public final c_StringMap14 p_RemoveLast(){
		// There is no empty check here or in p_Last; on an empty list both use the head node
		// itself.
		c_StringMap14 t_data=m__head.m__pred.m__data;
		m__head.m__pred.p_Remove2();
		return t_data;
	}
}
