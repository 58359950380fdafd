package uk.seltedor.freestory;

class c_Node67
{
	c_Node67 m__succ;
	c_Node67 m__pred;
	c_TTrainingObject m__data;
	/**
	 * Splices the node between pred and succ, so both must be non-null and already linked.
	 */
	public final c_Node67 m_Node_new(c_Node67 t_succ,c_Node67 t_pred,c_TTrainingObject t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node67 m_Node_new2(){
		return this;
	}
	/**
	 * Unlinks the node; its own links are left as they were, so a walk already on it can go on.
	 */
	public final int p_Remove2(){
		this.m__succ.m__pred=this.m__pred;
		this.m__pred.m__succ=this.m__succ;
		return 0;
	}
}
