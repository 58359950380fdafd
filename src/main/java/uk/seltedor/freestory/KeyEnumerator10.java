package uk.seltedor.freestory;

class KeyEnumerator10
{
	// Fields

	Node64 node=null;

	// Public Methods

	public final KeyEnumerator10 init( Node64 node ){
		this.node=node;
		return this;
	}
	
	public final KeyEnumerator10 init2(  ){
		return this;
	}

	public final boolean hasNext(  ){
		return node!=null;
	}

	public final String nextObject(  ){
		// The enumerator moves on before returning the key. Calling this after hasNext is false
		// throws NullPointerException.
		Node64 t=node;
		node=node.nextNode();
		return t.key;
	}
}
