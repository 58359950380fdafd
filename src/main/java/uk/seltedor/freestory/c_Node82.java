package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_SpineEvent, linked between its predecessor and successor.
 */
class c_Node82{
	c_Node82 m__succ=null;
	c_Node82 m__pred=null;
	c_SpineEvent m__data=null;
	public final c_Node82 m_Node_new(c_Node82 t_succ,c_Node82 t_pred,c_SpineEvent t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node82 m_Node_new2(){
		return this;
	}
	public final c_SpineEvent p_Value(){
		return m__data;
	}
	public c_Node82 p_GetNode(){
		return this;
	}
	public final c_Node82 p_NextNode(){
		return m__succ.p_GetNode();
	}
}
