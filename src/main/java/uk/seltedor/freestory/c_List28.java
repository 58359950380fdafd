package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_TSnowFlake with a sentinel head node.
 */
class c_List28{
	c_Node68 m__head=(new c_HeadNode28()).m_HeadNode_new();
	public final c_List28 m_List_new(){
		return this;
	}
	public final c_Node68 p_AddLast40(c_TSnowFlake t_data){
		return (new c_Node68()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator21 p_ObjectEnumerator(){
		return (new c_Enumerator21()).m_Enumerator_new(this);
	}
}
