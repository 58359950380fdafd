/*
 * One c_StringMap14 entry in a doubly linked ring; it can be spliced in, have its value replaced,
 * be unlinked, or step backward.
 */
package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_StringMap14, linked between its predecessor and successor.
 */
class c_Node28{
	c_Node28 m__succ=null;
	c_Node28 m__pred=null;
	c_StringMap14 m__data=null;
	/**
	 * Splices itself between t_pred and t_succ, so both must already be non-null, linked nodes.
	 */
	public final c_Node28 m_Node_new(c_Node28 t_succ,c_Node28 t_pred,c_StringMap14 t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node28 m_Node_new2(){
		return this;
	}
	public final c_StringMap14 p_Value(){
		return m__data;
	}
	public final int p_SetValue3(c_StringMap14 t_data){
		m__data=t_data;
		return 0;
	}
	/**
	 * Joins the neighbours to each other but leaves this node's own links set, so a walk standing
	 * on it can still step on.
	 */
	public final int p_Remove2(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
	public c_Node28 p_GetNode(){
		return this;
	}
	public final c_Node28 p_PrevNode(){
		return m__pred.p_GetNode();
	}
}
