package uk.seltedor.freestory;

/**
 * List of c_AudioFade that can also be read by index.
 */
class c_ListWithIndex5 extends c_List36{
	public final c_ListWithIndex5 m_ListWithIndex_new(){
		super.m_List_new();
		return this;
	}
	public final c_AudioFade p_Get2(int t_findIndex){
		// Walks from the first node on every call; null when the index is out of range.
		int t_nodeIndex=0;
		c_Node72 t_node=p_FirstNode();
		while(t_node!=null){
			if(t_nodeIndex==t_findIndex){
				return t_node.p_Value();
			}
			t_nodeIndex+=1;
			t_node=t_node.p_NextNode();
		}
		return null;
	}
}
