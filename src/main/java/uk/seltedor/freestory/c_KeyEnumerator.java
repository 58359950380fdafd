package uk.seltedor.freestory;

/**
 * Walks map nodes in key order from a first node, returning each key.
 */
class c_KeyEnumerator{
	c_Node5 m__node=null;
	public final c_KeyEnumerator m_KeyEnumerator_new(c_Node5 t_node){
		m__node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m__node!=null;
	}
	public final String p_NextObject(){
		c_Node5 t_t=m__node;
		m__node=m__node.p_NextNode();
		return t_t.m_key;
	}
}
