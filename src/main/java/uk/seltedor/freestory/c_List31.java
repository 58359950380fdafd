/*
 * Holds c_GGadget values in append order and lets callers peek at either end, with null when
 * empty, or take the first value off.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_GGadget with a sentinel head node.
 */
class c_List31{
	c_Node73 m__head=(new c_HeadNode31()).m_HeadNode_new();
	public final c_List31 m_List_new(){
		return this;
	}
	public final c_Node73 p_AddLast45(c_GGadget t_data){
		return (new c_Node73()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Node73 p_FirstNode(){
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
	public final c_Node73 p_LastNode(){
		if(m__head.m__pred!=m__head){
			return m__head.m__pred;
		}
		return null;
	}
	public final c_GGadget p_RemoveFirst2(){
		// The data is read before unlinking; there is no empty check, so callers must test first.
		c_GGadget t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove2();
		return t_data;
	}
}
