package uk.seltedor.freestory;

class c_KeyEnumerator12
{
	// Fields

	c_Node86 node=null;

	// Public Methods

	public final c_KeyEnumerator12 init( c_Node86 node ){
		this.node=node;
		return this;
	}
	
	public final c_KeyEnumerator12 init2(  ){
		return this;
	}

	public final boolean hasNext(  ){
		return node!=null;
	}

	public final String nextObject(  ){
		// The enumerator moves on before returning the key. Calling this after hasNext is false
		// throws NullPointerException.
		c_Node86 t=node;
		node=node.nextNode();
		return t.key;
	}
}
