/*
 * Keeps an ordered list of Gel values as a circular chain of c_PooledNode nodes hung off a
 * sentinel head, so an empty list is a head linked to itself. p_AddLast5 takes nodes from the
 * shared c_PooledNode pool through m_Allocate, p_Clear gives them all back, and p_Absorb2 moves
 * another list's chain without allocating. p_Shelve clears first, so a shelved list holds no
 * nodes.
 */
package uk.seltedor.freestory;

/**
 * Same sentinel-headed circular list as c_PooledList, but it holds Gel values in c_PooledNode nodes.
 */
class c_PooledList2 extends c_Instantiatable
{
	static c_PooledList2 m__pool;
	c_PooledNode m__head = (new c_PooledHeadNode()).m_PooledHeadNode_new();
	
	public final c_PooledList2 m_PooledList_new(){
		super.m_Instantiatable_new();
		return this;
	}
	public final c_PooledNode p_FirstNode(){
		if((m__head.m__succ) != (m__head)){
			return m__head.m__succ;
		}
		return null;
	}
	// Clears node data and splices every node back into the shared node pool.
	public final int p_Clear(){
		c_PooledNode t_node = m__head.m__succ;
		if((t_node) != (m__head)){
			do{
				t_node.m__data = null;
				t_node = t_node.m__succ;
			}while(!((t_node) == (m__head)));
			c_PooledNode t_pool = c_PooledNode.m_pool;
			// The whole chain is spliced in right after the pool sentinel with four pointer
			// writes, whatever the length, and data was nulled first so pooled nodes keep no Gel.
			m__head.m__succ.m__pred = t_pool;
			m__head.m__pred.m__succ = t_pool.m__succ;
			t_pool.m__succ.m__pred = m__head.m__pred;
			t_pool.m__succ = m__head.m__succ;
			m__head.m__succ = m__head;
			m__head.m__pred = m__head;
		}
		return 0;
	}
	@Override
	public final int p_Shelve(){
		p_Clear();
		super.p_Shelve();
		return 0;
	}
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
	// Moves all nodes of t_with to the end of this list, leaving t_with empty.
	public final int p_Absorb2(c_PooledList2 t_with){
		if(!t_with.p_IsEmpty()){
			if(p_IsEmpty()){
				m__head.m__succ = t_with.m__head.m__succ;
				m__head.m__pred = t_with.m__head.m__pred;
				m__head.m__succ.m__pred = m__head;
				m__head.m__pred.m__succ = m__head;
				t_with.m__head.m__succ = t_with.m__head;
				t_with.m__head.m__pred = t_with.m__head;
			}else{
				// For a non-empty target, this list's last node is linked to the donor's first,
				// and the donor's last node is linked back to this head.
				m__head.m__pred.m__succ = t_with.m__head.m__succ;
				t_with.m__head.m__succ.m__pred = m__head.m__pred;
				t_with.m__head.m__pred.m__succ = m__head;
				m__head.m__pred = t_with.m__head.m__pred;
				t_with.m__head.m__succ = t_with.m__head;
				t_with.m__head.m__pred = t_with.m__head;
			}
		}
		return 0;
	}
	public final c_PooledNode p_AddLast5(c_Gel t_data){
		return c_PooledNode.m_Allocate(m__head,m__head.m__pred,t_data);
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return c_PooledList2.m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return (new c_PooledList2()).m_PooledList_new();
	}
}
