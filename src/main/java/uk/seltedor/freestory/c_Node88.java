package uk.seltedor.freestory;

/**
 * Node of a circular linked list of c_RenderPacket, linked between its predecessor and successor.
 */
class c_Node88{
	c_Node88 m__succ=null;
	c_Node88 m__pred=null;
	c_RenderPacket m__data=null;
	public final c_Node88 m_Node_new(c_Node88 t_succ,c_Node88 t_pred,c_RenderPacket t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node88 m_Node_new2(){
		return this;
	}
	public final c_RenderPacket p_Value(){
		return m__data;
	}
	public c_Node88 p_GetNode(){
		return this;
	}
	public final c_Node88 p_NextNode(){
		return m__succ.p_GetNode();
	}
}
