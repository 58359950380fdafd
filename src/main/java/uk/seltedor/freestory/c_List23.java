package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_IconData with a sentinel head node.
 */
class c_List23{
	c_Node50 m__head=(new c_HeadNode23()).m_HeadNode_new();
	public final c_List23 m_List_new(){
		return this;
	}
	public final c_Node50 p_AddLast31(c_IconData t_data){
		return (new c_Node50()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator12 p_ObjectEnumerator(){
		return (new c_Enumerator12()).m_Enumerator_new(this);
	}
}
