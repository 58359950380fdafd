package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_IPoolValidation with a sentinel head node.
 */
class c_List6{
	c_Node22 m__head=(new c_HeadNode5()).m_HeadNode_new();
	public final c_List6 m_List_new(){
		return this;
	}
	public final c_Node22 p_FirstNode(){
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
	public final c_Node22 p_AddLast7(c_IPoolValidation t_data){
		return new c_Node22().m_Node_new(m__head,m__head.m__pred,t_data);
	}
}
