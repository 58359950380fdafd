package uk.seltedor.freestory;

/**
 * Map with String keys in string order.
 */
class c_StringMap18 extends c_Map20{
	public final c_StringMap18 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	// Finds the node whose key equals str between start and end
	public final c_Node34 p_GetNodeMatchingRange(String str,int start,int end)
	{
		c_Node34 node=m_root;
		// The key must equal str[start,end) exactly, so "ab" matches "xabc" with start 1 and end
		// 3, but not with end 4.
		int len=end-start;
		while(node != null)
		{
			int nlen=node.m_key.length();
			int i=0;
			while(i<nlen)
			{
				// The range ended first, so it sorts below the key.
				if(i>=len)
				{
					node=node.m_left;
					break;
				}
				int r=node.m_key.charAt(i)-str.charAt(i+start);
				if(r<0){
					node=node.m_right;
					break;
				}else if(r>0){
					node=node.m_left;
					break;
				}else{
					i+=1;
				}
			}
			if(i==nlen){
				if(i==len)
					return node;
				// The key is a proper prefix of the range and sorts lower; go right.
				node=node.m_right;
			}
		}
		return null;
	}
	
	@Override
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
