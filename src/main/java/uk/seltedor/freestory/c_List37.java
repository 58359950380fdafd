/*
 * Keeps c_Gel values in append order and can copy them out, in that order, to a new array sized by
 * a counting walk.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_Gel with a sentinel head node.
 */
class c_List37{
	c_Node30 m__head=(new c_HeadNode10()).m_HeadNode_new();
	public final c_List37 m_List_new(){
		return this;
	}
	public final c_Node30 p_AddLast12(c_Gel t_data){
		return (new c_Node30()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count(){
		int t_n=0;
		c_Node30 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Node30 p_FirstNode(){
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return (new c_Enumerator()).m_Enumerator_new(this);
	}
	public final c_Gel[] p_ToArray(){
		// p_Count walks the list once before the fill loop, so this takes two passes; an empty
		// list yields a zero-length array.
		c_Gel[] t_arr=new c_Gel[p_Count()];
		int t_i=0;
		c_Node30 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_arr[t_i]=t_node.m__data;
			t_i+=1;
			t_node=t_node.m__succ;
		}
		return t_arr;
	}
}
