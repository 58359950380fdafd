package uk.seltedor.freestory;

/**
 * Expression counterpart of c_PooledNode, with helpers to insert next to a node and to remove one.
 */
class c_PooledNode2
{
	static c_PooledNode2 m_pool;
	c_PooledNode2 m__succ = null;
	c_PooledNode2 m__pred = null;
	c_Expression m__data = null;
	
	// Reuses a node from the pool when one is free, then links it between t_pred and t_succ.
	public static c_PooledNode2 m_Allocate(c_PooledNode2 t_succ,c_PooledNode2 t_pred,c_Expression t_data){
		c_PooledNode2 t_res=null;
		if((m_pool.m__succ) != (m_pool)){
			t_res = m_pool.m__succ;
			m_pool.m__succ = t_res.m__succ;
			m_pool.m__succ.m__pred = m_pool;
		}else{
			t_res = new c_PooledNode2().m_PooledNode_new();
		}
		t_res.m__succ = t_succ;
		t_res.m__pred = t_pred;
		t_succ.m__pred = t_res;
		t_pred.m__succ = t_res;
		t_res.m__data = t_data;
		return t_res;
	}
	public final c_PooledNode2 m_PooledNode_new(){
		m__succ = this;
		m__pred = this;
		return this;
	}
	public final int p_Append(c_Expression t_data){
		// Append inserts directly after this node, Prepend directly before it.
		c_PooledNode2.m_Allocate(m__succ,this,t_data);
		return 0;
	}
	public c_PooledNode2 p_GetNode(){
		return this;
	}
	public final c_PooledNode2 p_NextNode(){
		return m__succ.p_GetNode();
	}
	public final int p_Prepend(c_Expression t_data){
		c_PooledNode2.m_Allocate(this,m__pred,t_data);
		return 0;
	}
	public final c_PooledNode2 p_PrevNode(){
		return m__pred.p_GetNode();
	}
	// Unlinks this node and returns it to the pool.
	public final int p_Remove2(){
		// The neighbours are joined first. After that, this node's own links are reused to push it
		// onto the front of the pool ring.
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		// The pool's current first node is read before pool.m__succ is overwritten.
		m__succ = c_PooledNode2.m_pool.m__succ;
		m__pred = c_PooledNode2.m_pool;
		c_PooledNode2.m_pool.m__succ.m__pred = this;
		c_PooledNode2.m_pool.m__succ = this;
		// Cleared so that pooled nodes keep no data alive.
		m__data = null;
		return 0;
	}
	public final int p_SetValue2(c_Expression t_newData){
		m__data = t_newData;
		return 0;
	}
	public final c_Expression p_Value(){
		return m__data;
	}
}
