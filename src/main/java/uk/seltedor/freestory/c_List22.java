/*
 * Keeps c_Action values in append order and removes them by identity, dropping every node that
 * matches rather than just the first.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_Action with a sentinel head node.
 */
class c_List22{
	c_Node49 m__head=(new c_HeadNode22()).m_HeadNode_new();
	public final c_List22 m_List_new(){
		return this;
	}
	public final c_Node49 p_AddLast30(c_Action t_data){
		return (new c_Node49()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Identity match; the removal loop calls this for each node, and a subclass may override it.
	 */
	public boolean p_Equals14(c_Action t_lhs,c_Action t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_Enumerator23 p_ObjectEnumerator(){
		return (new c_Enumerator23()).m_Enumerator_new(this);
	}
	public final void p_Remove6(c_Action t_value){
		p_RemoveEach6(t_value);
	}
	public final int p_RemoveEach6(c_Action t_value){
		c_Node49 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before unlinking, so the walk carries on after a removal.
			c_Node49 t_succ=t_node.m__succ;
			if(p_Equals14(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
}
