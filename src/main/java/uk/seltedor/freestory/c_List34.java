package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_RenderPacket with a sentinel head node.
 */
class c_List34{
	c_Node88 m__head=(new c_HeadNode34()).m_HeadNode_new();
	public final c_List34 m_List_new(){
		return this;
	}
	public final c_Node88 p_FirstNode(){
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
}
