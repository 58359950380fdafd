package uk.seltedor.freestory;

class c_KeyEnumerator2
{
	// Fields

	c_Node4 node=null;

	// Public Methods

	public final c_KeyEnumerator2 init( c_Node4 node ){
		this.node=node;
		return this;
	}
	
	public final c_KeyEnumerator2 init2(  ){
		return this;
	}

	public final boolean hasNext(  ){
		return node!=null;
	}

	public final String nextObject(  ){
		// The enumerator moves on before returning the key. Calling this after hasNext is false
		// throws NullPointerException.
		c_Node4 t=node;
		node=node.nextNode();
		return t.key;
	}
}
