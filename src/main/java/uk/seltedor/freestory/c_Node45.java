package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_TweakCategory, linked between its predecessor and successor.
 */
class c_Node45{
	c_Node45 m__succ=null;
	c_Node45 m__pred=null;
	c_TweakCategory m__data=null;
	public final c_Node45 m_Node_new(c_Node45 t_succ,c_Node45 t_pred,c_TweakCategory t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node45 m_Node_new2(){
		return this;
	}
	public c_Node45 p_GetNode(){
		return this;
	}
}
