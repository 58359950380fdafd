package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_StatHistory with a sentinel head node.
 */
class c_List17{
	c_Node41 m__head=(new c_HeadNode17()).m_HeadNode_new();
	public final c_List17 m_List_new(){
		return this;
	}
	public final c_BackwardsList p_Backwards(){
		return (new c_BackwardsList()).m_BackwardsList_new(this);
	}
	public final c_Enumerator8 p_ObjectEnumerator(){
		return (new c_Enumerator8()).m_Enumerator_new(this);
	}
}
