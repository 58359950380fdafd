/*
 * Doubly linked list node holding a modifier. Its constructor splices it between the given
 * successor and predecessor, so both must be non-null and adjacent.
 */
package uk.seltedor.freestory;

class c_Node18
{
	c_Node18 m__succ;
	c_Node18 m__pred;
	c_Modifier m__data;
	public final c_Node18 m_Node_new(c_Node18 t_succ,c_Node18 t_pred,c_Modifier t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		// Back links on the neighbours are updated here, so the node is live in the list once
		// m_Node_new returns.
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node18 m_Node_new2(){
		return this;
	}
	public c_Node18(){
		m__succ=null;
		m__pred=null;
		m__data=null;
	}
	public final c_Modifier p_Value(){
		return this.m__data;
	}
	/**
	 * Left non-final so a subclass can answer differently when p_NextNode resolves the successor.
	 */
	public c_Node18 p_GetNode(){
		return this;
	}
	public final c_Node18 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
}
