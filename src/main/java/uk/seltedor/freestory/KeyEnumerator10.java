/*
 * Yields the keys of a c_Node64 chain through p_NextNode; p_HasNext turns false at null, where
 * p_NextObject would throw a NullPointerException.
 */
package uk.seltedor.freestory;

class c_KeyEnumerator10
{
	// Fields

	c_Node64 m__node=null;

	// Public Methods

	public final c_KeyEnumerator10 m_KeyEnumerator_new( c_Node64 m__node ){
		this.m__node=m__node;
		return this;
	}
	
	public final c_KeyEnumerator10 m_KeyEnumerator_new2(  ){
		return this;
	}

	public final boolean p_HasNext(  ){
		return m__node!=null;
	}

	public final String p_NextObject(  ){
		c_Node64 t=m__node;
		m__node=m__node.p_NextNode();
		return t.m_key;
	}
}
