/*
 * Stores c_TRow values in insertion order; callers append at the tail, iterate with an enumerator,
 * count by walking, or empty it.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_TRow with a sentinel head node.
 */
class c_List21{
	c_Node47 m__head=(new c_HeadNode21()).m_HeadNode_new();
	public final c_List21 m_List_new(){
		return this;
	}
	public final c_Node47 p_AddLast29(c_TRow t_data){
		return (new c_Node47()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear(){
		// Relinking only the head empties the list; the detached nodes keep their old links.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node47 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Enumerator11 p_ObjectEnumerator(){
		return (new c_Enumerator11()).m_Enumerator_new(this);
	}
}
