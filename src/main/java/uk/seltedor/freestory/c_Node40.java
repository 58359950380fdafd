package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_TGadget, linked between its predecessor and successor.
 */
class c_Node40{
	c_Node40 m__succ=null;
	c_Node40 m__pred=null;
	c_TGadget m__data=null;
	public final c_Node40 m_Node_new(c_Node40 t_succ,c_Node40 t_pred,c_TGadget t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node40 m_Node_new2(){
		return this;
	}
}
