/*
 * Node for pooled circular lists of Gel values; the static m_pool is a sentinel whose successor
 * chain holds spare nodes, and m_Allocate reuses the first spare or builds a fresh self-linked
 * node before splicing it between the given neighbours.
 */
package uk.seltedor.freestory;

class c_PooledNode
{
	static c_PooledNode m_pool;
	c_PooledNode m__succ = null;
	c_PooledNode m__pred = null;
	c_Gel m__data = null;
	
	public final c_PooledNode m_PooledNode_new(){
		m__succ = this;
		m__pred = this;
		return this;
	}
	public final c_Gel p_Value(){
		return m__data;
	}
	public c_PooledNode p_GetNode(){
		return this;
	}
	public final c_PooledNode p_NextNode(){
		return m__succ.p_GetNode();
	}
	// Reuses a node from the pool when one is free, then links it between t_pred and t_succ.
	public static c_PooledNode m_Allocate(c_PooledNode t_succ,c_PooledNode t_pred,c_Gel t_data){
		c_PooledNode t_res=null;
		// m_pool must be set up before the first call, since its m__succ is read here.
		if((m_pool.m__succ) != (m_pool)){
			t_res = m_pool.m__succ;
			m_pool.m__succ = t_res.m__succ;
			m_pool.m__succ.m__pred = m_pool;
		}else{
			t_res = new c_PooledNode().m_PooledNode_new();
		}
		t_res.m__succ = t_succ;
		t_res.m__pred = t_pred;
		t_succ.m__pred = t_res;
		t_pred.m__succ = t_res;
		t_res.m__data = t_data;
		return t_res;
	}
	public final int p_SetValue5(c_Gel t_newData){
		m__data = t_newData;
		return 0;
	}
}
