package uk.seltedor.freestory;

class c_KeyEnumerator10
{
	// Fields

	c_Node64 node=null;

	// Public Methods

	public final c_KeyEnumerator10 init( c_Node64 node ){
		this.node=node;
		return this;
	}
	
	public final c_KeyEnumerator10 init2(  ){
		return this;
	}

	public final boolean hasNext(  ){
		return node!=null;
	}

	public final String nextObject(  ){
		// The enumerator moves on before returning the key. Calling this after hasNext is false
		// throws NullPointerException.
		c_Node64 t=node;
		node=node.nextNode();
		return t.key;
	}
}
