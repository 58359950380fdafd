package uk.seltedor.freestory;

/**
 * Circular doubly linked node. After init a lone node links to itself.
 */
class RingLink{

	RingLink prev = null;
	RingLink nxt = null;
	int val = 0;
	public final RingLink init(){
		this.prev = this;
		this.nxt = this;
		return this;
	}

	/**
	 * Moves every node of i's ring except i to just after this node, leaving i alone.
	 */
	public final int absorb(RingLink i){
		if(i != null && i.nxt != i){
			i.nxt.prev = this;
			i.prev.nxt = this.nxt;
			this.nxt.prev = i.prev;
			this.nxt = i.nxt;
			i.nxt = i;
			i.prev = i;
		}
		return 0;
	}

	public final int insertAfter2(RingLink i){
		if(i != null){
			i.prev.nxt = i.nxt;
			i.nxt.prev = i.prev;
			this.nxt.prev = i;
			i.nxt = this.nxt;
			this.nxt = i;
			i.prev = this;
		}
		return 0;
	}

	public final int insertBefore(RingLink i){
		if(i != null){
			i.prev.nxt = i.nxt;
			i.nxt.prev = i.prev;
			this.prev.nxt = i;
			i.prev = this.prev;
			this.prev = i;
			i.nxt = this;
		}
		return 0;
	}
}
