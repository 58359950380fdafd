/*
 * Keeps c_TColumn items in c_Node46 nodes ringed around m__head. Appending hands m_Node_new the
 * head and the current last node, and the list offers counting and forward enumeration.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_TColumn with a sentinel head node.
 */
class c_List20{
	c_Node46 m__head=(new c_HeadNode20()).m_HeadNode_new();
	public final c_List20 m_List_new(){
		return this;
	}
	public final c_Node46 p_AddLast28(c_TColumn t_data){
		return (new c_Node46()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count(){
		// Count walks from the head's successor back to the head, so it takes linear time; an
		// empty list gives 0.
		int t_n=0;
		c_Node46 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Enumerator14 p_ObjectEnumerator(){
		return (new c_Enumerator14()).m_Enumerator_new(this);
	}
}
