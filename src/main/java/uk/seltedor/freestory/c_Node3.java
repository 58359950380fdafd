package uk.seltedor.freestory;

/**
 * Node of a circular linked list of String, linked between its predecessor and successor.
 */
class c_Node3{
	c_Node3 m__succ=null;
	c_Node3 m__pred=null;
	String m__data="";
	public final c_Node3 m_Node_new(c_Node3 t_succ,c_Node3 t_pred,String t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node3 m_Node_new2(){
		return this;
	}
	public final String p_Value(){
		return m__data;
	}
	public final int p_Remove2(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
	public c_Node3 p_GetNode(){
		return this;
	}
	public final c_Node3 p_NextNode(){
		return m__succ.p_GetNode();
	}
}
