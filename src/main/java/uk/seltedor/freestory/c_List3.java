/*
 * Keeps c_Modifier values in append order and answers membership by walking from the first node
 * and comparing each with p_Equals3, which is plain identity.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_Modifier with a sentinel head node.
 */
class c_List3{
	c_Node18 m__head=(new c_HeadNode3()).m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	public final c_Node18 p_AddLast4(c_Modifier t_data){
		return (new c_Node18()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final boolean p_Contains3(c_Modifier t_value){
		c_Node18 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// Stops at the first identical node.
			if(p_Equals3(t_node.m__data,t_value)){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node18 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public boolean p_Equals3(c_Modifier t_lhs,c_Modifier t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_Node18 p_FirstNode(){
		// When the list is empty the head's successor is the head itself, giving null.
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
}
