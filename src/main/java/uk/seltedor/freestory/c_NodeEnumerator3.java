package uk.seltedor.freestory;

/**
 * Walks map nodes in key order from a first node, returning each node.
 */
class c_NodeEnumerator3{
	c_Node7 m__node=null;
	public final c_NodeEnumerator3 m_NodeEnumerator_new(c_Node7 t_node){
		m__node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m__node!=null;
	}
	public final c_Node7 p_NextObject(){
		c_Node7 t_t=m__node;
		m__node=m__node.p_NextNode();
		return t_t;
	}
}
