/*
 * Adds positional lookup to a linked list: p_Get2 walks the nodes from the first, counting each
 * one, and returns the value at the requested index.
 */
package uk.seltedor.freestory;

class c_ListWithIndex4 extends c_List31
{
	public final c_ListWithIndex4 m_ListWithIndex_new()
	{
		super.m_List_new();
		return this;
	}
	public final c_GGadget p_Get2(int t_findIndex)
	{
		int t_nodeIndex=0;
		c_Node73 t_node=this.p_FirstNode();
		while(t_node!=null){
			if(t_nodeIndex==t_findIndex){
				return t_node.p_Value();
			}
			t_nodeIndex+=1;
			t_node=t_node.p_NextNode();
		}
		// A negative index, or one at or past the end, finds no node and returns null.
		return null;
	}
}
