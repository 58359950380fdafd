package uk.seltedor.freestory;

/**
 * Walks map nodes in key order from a first node, returning each node.
 */
class c_NodeEnumerator4{
	c_Node87 m__node=null;
	public final c_NodeEnumerator4 m_NodeEnumerator_new(c_Node87 t_node){
		m__node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m__node!=null;
	}
	public final c_Node87 p_NextObject(){
		c_Node87 t_t=m__node;
		m__node=m__node.p_NextNode();
		return t_t;
	}
}
