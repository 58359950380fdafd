/*
 * Nodes of circular doubly linked rings, where a new node points to itself and forms a one-node
 * ring. Absorb moves every node of another ring, except its head, in after this node and then
 * leaves that head alone. The insert methods unlink a node from whatever ring holds it and relink
 * it next to this one.
 */
package uk.seltedor.freestory;

class c_RingLink{

	c_RingLink m_prev = null;
	c_RingLink m_nxt = null;
	int m_val = 0;
	public final c_RingLink m_RingLink_new(){
		this.m_prev = this;
		this.m_nxt = this;
		return this;
	}

	public final int p_Absorb(c_RingLink i){
		// Nothing is done when i is null or already alone in its ring, since then there is nothing
		// to move.
		if(i != null && i.m_nxt != i){
			i.m_nxt.m_prev = this;
			i.m_prev.m_nxt = this.m_nxt;
			this.m_nxt.m_prev = i.m_prev;
			this.m_nxt = i.m_nxt;
			i.m_nxt = i;
			i.m_prev = i;
		}
		return 0;
	}

	public final int p_InsertAfter2(c_RingLink i){
		if(i != null){
			i.m_prev.m_nxt = i.m_nxt;
			i.m_nxt.m_prev = i.m_prev;
			this.m_nxt.m_prev = i;
			i.m_nxt = this.m_nxt;
			this.m_nxt = i;
			i.m_prev = this;
		}
		return 0;
	}

	public final int p_InsertBefore(c_RingLink i){
		if(i != null){
			i.m_prev.m_nxt = i.m_nxt;
			i.m_nxt.m_prev = i.m_prev;
			this.m_prev.m_nxt = i;
			i.m_prev = this.m_prev;
			this.m_prev = i;
			i.m_nxt = this;
		}
		return 0;
	}
}
