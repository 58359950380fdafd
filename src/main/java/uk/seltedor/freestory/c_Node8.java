package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_SoundEntry, linked between its predecessor and successor.
 */
class c_Node8{
	c_Node8 m__succ=null;
	c_Node8 m__pred=null;
	c_SoundEntry m__data=null;
	public final c_Node8 m_Node_new(c_Node8 t_succ,c_Node8 t_pred,c_SoundEntry t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node8 m_Node_new2(){
		return this;
	}
	public final c_SoundEntry p_Value(){
		return m__data;
	}
	public c_Node8 p_GetNode(){
		return this;
	}
	public final c_Node8 p_NextNode(){
		return m__succ.p_GetNode();
	}
}
