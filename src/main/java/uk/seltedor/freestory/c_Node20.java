package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_Gel, linked between its predecessor and successor.
 */
class c_Node20{
	c_Node20 m__succ=null;
	c_Node20 m__pred=null;
	c_Gel m__data=null;
	public final c_Node20 m_Node_new(c_Node20 t_succ,c_Node20 t_pred,c_Gel t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node20 m_Node_new2(){
		return this;
	}
	public c_Node20 p_GetNode(){
		return this;
	}
	public final c_Gel p_Value(){
		return m__data;
	}
	public final c_Node20 p_NextNode(){
		return m__succ.p_GetNode();
	}
}
