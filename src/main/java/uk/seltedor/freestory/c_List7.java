package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_Image with a sentinel head node.
 */
class c_List7{
	c_Node23 m__head=(new c_HeadNode6()).m_HeadNode_new();
	public final c_List7 m_List_new(){
		return this;
	}
	public final c_Node23 p_AddLast8(c_Image t_data){
		return (new c_Node23()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
}
