/*
 * Sorted map with String keys that can also look up a key spelled by a range of int character
 * codes, without first building a String from them.
 */
package uk.seltedor.freestory;

/**
 * Map with String keys in string order.
 */
class c_StringMap3 extends c_Map4{
	public final c_StringMap3 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	public final c_Node5 p_GetNodeMatchingRange2(int[] arr,int start,int end)
	{
		c_Node5 node=m_root;
		// The range is arr[start,end), and the key must have exactly len characters to match.
		int len=end-start;
		while(node != null)
		{
			int nlen=node.m_key.length();
			int i=0;
			while(i<nlen)
			{
				if(i>=len)
				{
					node=node.m_left;
					break;
				}
				// Comparing key char against code mirrors String.compareTo, so the walk follows
				// the tree's order.
				int r=node.m_key.charAt(i)-arr[i+start];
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
			// Key "ab" against the codes of "xabc" with start 1 and end 3 returns this node; with
			// end 4 the key is a shorter prefix, sorts lower, and the walk goes right.
			if(i==nlen){
				if(i==len)
					return node;
				node=node.m_right;
			}
		}
		return null;
	}
}
