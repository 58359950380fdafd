package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_TweakCategory with a sentinel head node.
 */
class c_List5{
	c_Node45 m__head=(new c_HeadNode19()).m_HeadNode_new();
	public final c_List5 m_List_new(){
		return this;
	}
	public final c_Node45 p_AddLast(c_TweakCategory t_data){
		return (new c_Node45()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
}
