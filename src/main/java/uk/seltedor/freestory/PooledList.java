package uk.seltedor.freestory;

/**
 * Circular doubly linked list of Expression values with a sentinel head node. Nodes are taken
 * from, and given back to, the shared c_PooledNode2 pool.
 */
class c_PooledList extends c_Instantiatable
{
	static c_PooledList m__pool;
	c_PooledNode2 m__head = (new c_PooledHeadNode2()).m_PooledHeadNode_new();
	
	public final c_PooledList m_PooledList_new(){
		super.m_Instantiatable_new();
		return this;
	}
	// Clears node data and splices every node back into the shared node pool.
	public final int p_Clear(){
		c_PooledNode2 t_node = m__head.m__succ;
		if((t_node) != (m__head)){
			// Data is dropped first so that nodes sitting in the pool hold no references.
			do{
				t_node.m__data = null;
				t_node = t_node.m__succ;
			}while(!((t_node) == (m__head)));
			c_PooledNode2 t_pool = c_PooledNode2.m_pool;
			// The whole chain from head.succ to head.pred is spliced in right after the pool
			// sentinel. Both ends are read before the head is reset to point at itself.
			m__head.m__succ.m__pred = t_pool;
			m__head.m__pred.m__succ = t_pool.m__succ;
			t_pool.m__succ.m__pred = m__head.m__pred;
			t_pool.m__succ = m__head.m__succ;
			m__head.m__succ = m__head;
			m__head.m__pred = m__head;
		}
		return 0;
	}
	public final c_PooledNode2 p_AddLast3(c_Expression t_data){
		return c_PooledNode2.m_Allocate(m__head,m__head.m__pred,t_data);
	}
	public final c_PooledNode2 p_FirstNode(){
		if((m__head.m__succ) != (m__head)){
			return m__head.m__succ;
		}
		return null;
	}
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
	public final c_Expression p_First(){
		// On an empty list this reads the head node's own data, not an element.
		return m__head.m__succ.m__data;
	}
	@Override
	public int p_Shelve(){
		// Nodes go back to the node pool before the list itself is shelved.
		p_Clear();
		super.p_Shelve();
		return 0;
	}
	public final c_PooledNode2 p_LastNode(){
		if((m__head.m__pred) != (m__head)){
			return m__head.m__pred;
		}
		return null;
	}
	public int p_Count(){
		int t_n = 0;
		c_PooledNode2 t_node = m__head.m__succ;
		while((t_node) != (m__head)){
			t_node = t_node.m__succ;
			t_n += 1;
		}
		return t_n;
	}
	@Override
	public c_Instantiatable p__Pool(){
		return c_PooledList.m__pool;
	}
	@Override
	public c_Instantiatable p__Fact(){
		return (new c_PooledList()).m_PooledList_new();
	}
}
