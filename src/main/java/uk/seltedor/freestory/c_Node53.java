/*
 * Holds a c_TBall_Type in a doubly linked list, spliced in between the successor and predecessor
 * it is given.
 */
package uk.seltedor.freestory;

class c_Node53
{
	c_Node53 m__succ;
	c_Node53 m__pred;
	c_TBall_Type m__data;
	public final c_Node53 m_Node_new(c_Node53 t_succ,c_Node53 t_pred,c_TBall_Type t_data){
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		// Both neighbours must be non-null; pointing them back at this node completes the
		// insertion.
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node53 m_Node_new2(){
		return this;
	}
}
