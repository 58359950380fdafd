package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_TClub, linked between its predecessor and successor.
 */
class c_Node66{
	c_Node66 m__succ=null;
	c_Node66 m__pred=null;
	c_TClub m__data=null;
	public final c_Node66 m_Node_new(c_Node66 t_succ,c_Node66 t_pred,c_TClub t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node66 m_Node_new2(){
		return this;
	}
}
