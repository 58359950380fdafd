package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_Gel with a sentinel head node.
 */
class c_List4{
	c_Node20 m__head=(new c_HeadNode4()).m_HeadNode_new();
	public final c_List4 m_List_new(){
		return this;
	}
	public final c_Node20 p_AddLast5(c_Gel t_data){
		return (new c_Node20()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Node20 p_FirstNode(){
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
}
