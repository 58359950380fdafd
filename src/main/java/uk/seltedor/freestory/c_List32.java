package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_Node14 with a sentinel head node.
 */
class c_List32{
	c_Node74 m__head=(new c_HeadNode32()).m_HeadNode_new();
	public final c_List32 m_List_new(){
		return this;
	}
	public final c_Node74 p_AddLast48(c_Node14 t_data){
		return (new c_Node74()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Node74 p_FirstNode(){
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
}
