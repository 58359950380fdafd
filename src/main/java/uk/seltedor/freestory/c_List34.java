/*
 * Holds c_RenderPacket values added at the front and sorts them in place with a bottom-up merge
 * sort that relinks nodes rather than moving data.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_RenderPacket with a sentinel head node.
 */
class c_List34{
	c_Node88 m__head=(new c_HeadNode34()).m_HeadNode_new();
	public final c_List34 m_List_new(){
		return this;
	}
	public final c_Node88 p_FirstNode(){
		if(m__head.m__succ!=m__head){
			return m__head.m__succ;
		}
		return null;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
	public final c_Node88 p_AddFirst4(c_RenderPacket t_data){
		return new c_Node88().m_Node_new(m__head.m__succ,m__head,t_data);
	}
	/**
	 * Reports an error through bb_std_lang.error and returns 0 unless a subclass overrides it;
	 * p_Sort2 needs a real comparison.
	 */
	public int p_Compare11(c_RenderPacket t_lhs,c_RenderPacket t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	public final int p_Sort2(int ascending) {
		// ccsgn flips the comparison's sign, so an ascending value of 0 sorts descending.
		int ccsgn = -1;
		if (ascending != 0) {
			ccsgn = 1;
		}
		int insize = 1;
		while (true) {
			int merges = 0;
			c_Node88 tail = this.m__head;
			c_Node88 p = this.m__head.m__succ;
			while (p != this.m__head) {
				merges++;
				c_Node88 q = p.m__succ;
				int qsize = insize;
				int psize = 1;
				while (psize < insize && q != this.m__head) {
					psize++;
					q = q.m__succ;
				}
				while (true) {
					c_Node88 t;
					if (psize != 0 && qsize != 0 && q != this.m__head) {
						int cc = p_Compare11(p.m__data, q.m__data) * ccsgn;
						// Ties take from p, the earlier run, which keeps equal items in their
						// original order.
						if (cc <= 0) {
							t = p;
							p = p.m__succ;
							psize--;
						} else {
							t = q;
							q = q.m__succ;
							qsize--;
						}
					} else if (psize != 0) {
						t = p;
						p = p.m__succ;
						psize--;
					} else {
						if (qsize == 0 || q == this.m__head) {
							// Both runs are used up, so the next pair of runs starts where q
							// stopped.
							p = q;
							break;
						}
						t = q;
						q = q.m__succ;
						qsize--;
					}
					t.m__pred = tail;
					tail.m__succ = t;
					tail = t;
				}
			}
			tail.m__succ = this.m__head;
			this.m__head.m__pred = tail;
			// One merge means the whole list was a single run. For c, a, b ascending, the first
			// pass gives a, c, b with two merges, and the second gives a, b, c with one.
			if (merges <= 1) {
				return 0;
			}
			insize *= 2;
		}
	}

}
