package uk.seltedor.freestory;

class KeyEnumerator12
{
	// Fields

	Node86 node=null;

	// Public Methods

	public final KeyEnumerator12 init( Node86 node ){
		this.node=node;
		return this;
	}
	
	public final KeyEnumerator12 init2(  ){
		return this;
	}

	public final boolean hasNext(  ){
		return node!=null;
	}

	public final String nextObject(  ){
		// The enumerator moves on before returning the key. Calling this after hasNext is false
		// throws NullPointerException.
		Node86 t=node;
		node=node.nextNode();
		return t.key;
	}
}
