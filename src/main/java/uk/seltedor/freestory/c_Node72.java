package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_AudioFade, linked between its predecessor and successor.
 */
class c_Node72{
	c_Node72 m__succ=null;
	c_Node72 m__pred=null;
	c_AudioFade m__data=null;
	public final c_Node72 m_Node_new(c_Node72 t_succ,c_Node72 t_pred,c_AudioFade t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node72 m_Node_new2(){
		return this;
	}
	public final c_AudioFade p_Value(){
		return m__data;
	}
	public final int p_Remove(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
	public c_Node72 p_GetNode(){
		return this;
	}
	public final c_Node72 p_NextNode(){
		return m__succ.p_GetNode();
	}
}
