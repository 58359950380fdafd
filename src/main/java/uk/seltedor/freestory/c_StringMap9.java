package uk.seltedor.freestory;

/**
 * Map with String keys in string order.
 */
class c_StringMap9 extends c_Map10{
	public final c_StringMap9 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	// Finds the node whose whole key matches str starting at index
	public final c_Node14 p_GetNodeMatchingAt(String str,int index)
	{
		// Only a prefix of str from index must match, so key "ab" matches "xabc" at index 1.
		c_Node14 node=m_root;
		while(node != null)
		{
			for(int i=0;i<node.m_key.length();++i)
			{
				// str ran out first, so the text sorts below this key; go left.
				if(i+index>=str.length())
				{
					node=node.m_left;
					break;
				}
				int r=node.m_key.charAt(i)-str.charAt(i+index);
				if(r<0){
					node=node.m_right;
					break;
				}else if(r>0){
					node=node.m_left;
					break;
				}else{
					if(i==node.m_key.length()-1){
						if(r==0){
							return node;
						}
						node=node.m_right;
					}
				}
			}
		}
		return null;
	}
	
	@Override
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
