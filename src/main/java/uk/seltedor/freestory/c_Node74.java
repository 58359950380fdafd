package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_Node14, linked between its predecessor and successor.
 */
class c_Node74{
	c_Node74 m__succ=null;
	c_Node74 m__pred=null;
	c_Node14 m__data=null;
	public final c_Node74 m_Node_new(c_Node74 t_succ,c_Node74 t_pred,c_Node14 t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node74 m_Node_new2(){
		return this;
	}
	public final c_Node14 p_Value(){
		return m__data;
	}
	public c_Node74 p_GetNode(){
		return this;
	}
	public final c_Node74 p_NextNode(){
		return m__succ.p_GetNode();
	}
}
