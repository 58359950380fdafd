package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_TShopItem with a sentinel head node.
 */
class c_List29{
	c_Node71 m__head=(new c_HeadNode29()).m_HeadNode_new();
	public final c_List29 m_List_new(){
		return this;
	}
	public final c_Node71 p_AddLast34(c_TShopItem t_data){
		return (new c_Node71()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator19 p_ObjectEnumerator(){
		return (new c_Enumerator19()).m_Enumerator_new(this);
	}
}
