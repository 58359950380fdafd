package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_ImageAsset, linked between its predecessor and successor.
 */
class c_Node37{
	c_Node37 m__succ=null;
	c_Node37 m__pred=null;
	c_ImageAsset m__data=null;
	public final c_Node37 m_Node_new(c_Node37 t_succ,c_Node37 t_pred,c_ImageAsset t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node37 m_Node_new2(){
		return this;
	}
	public final int p_Remove2(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
