/*
 * Doubly linked list node holding a c_IPoolValidation value. Its constructor splices it between
 * the given successor and predecessor, so both must be non-null.
 */
package uk.seltedor.freestory;

class c_Node22
{
	c_Node22 m__succ;
	c_Node22 m__pred;
	c_IPoolValidation m__data;
	public final c_Node22 m_Node_new(c_Node22 t_succ,c_Node22 t_pred,c_IPoolValidation t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		// Neighbours are relinked here, so the node is part of the list once m_Node_new returns.
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node22 m_Node_new2(){
		return this;
	}
	public c_Node22(){
		m__succ=null;
		m__pred=null;
		m__data=null;
	}
	public final c_IPoolValidation p_Value(){
		return this.m__data;
	}
	/**
	 * Left non-final so a subclass can answer differently when p_NextNode resolves the successor.
	 */
	public c_Node22 p_GetNode(){
		return this;
	}
	public final c_Node22 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
}
