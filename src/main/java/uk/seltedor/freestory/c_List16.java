/*
 * Keeps c_TGadget items in c_Node40 nodes ringed around m__head, where an empty list is the head
 * linked to itself. Appending hands m_Node_new the head and its current predecessor, which is the
 * last item.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_TGadget with a sentinel head node.
 */
class c_List16{
	c_Node40 m__head=(new c_HeadNode16()).m_HeadNode_new();
	public final c_List16 m_List_new(){
		return this;
	}
	public final c_Node40 p_AddLast18(c_TGadget t_data){
		return (new c_Node40()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear(){
		// Clearing only relinks the head to itself; the old nodes are dropped without being
		// visited.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
	public final c_Enumerator7 p_ObjectEnumerator(){
		return (new c_Enumerator7()).m_Enumerator_new(this);
	}
	/**
	 * Count walks the whole ring, so it takes time linear in the length; an empty list gives 0 at
	 * once.
	 */
	public final int p_Count(){
		int t_n=0;
		c_Node40 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
}
