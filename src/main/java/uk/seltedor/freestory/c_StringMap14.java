/*
 * A string-keyed tree map of expressions that can find the key found at a position in a string or
 * int array. The value lookups return that key's expression, or null when nothing matches.
 */
package uk.seltedor.freestory;

class c_StringMap14 extends c_Map15
{
	public final c_StringMap14 m_StringMap_new()
	{
		super.m_Map_new();
		return this;
	}
	
	// Finds the node whose whole key matches str starting at index
	public final c_Node17 p_GetNodeMatchingAt(String str,int index)
	{
		int i=0;
		c_Node17 node=m_root;
		while(node != null)
		{
			// From index, the input is compared character by character with the node key. Running
			// out of input goes left, and a mismatch goes the way its sign shows. Once the last
			// key character agrees, the node is returned even if the input goes on, so key "a"
			// matches "xab" at 1.
			for(i=0;i<node.m_key.length();++i)
			{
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
	
	public final c_Node17 p_GetNodeMatchingAt2(int[] arr,int index,int len)
	{
		c_Node17 node=m_root;
		while(node != null){
			for(int i=0;i<node.m_key.length();++i){
				// len bounds the array rather than its length. Key characters are compared with
				// the array values as numbers.
				if(i+index>=len){
					node=node.m_left;
					break;
				}
				int r=node.m_key.charAt(i)-arr[i+index];
				if(r<0){
					node=node.m_right;
					break;
				}else if(r>0){
					node=node.m_left;
					break;
				}else{
					if(i==node.m_key.length()-1){
						return node;
					}
				}
			}
		}
		return null;
	}
	
	public final c_Expression p_GetMatchingAt(String str,int index)
	{
		c_Node17 n=p_GetNodeMatchingAt(str,index);
		return (n != null) ? n.m_value : null;
	}
	
	public final c_Expression p_GetMatchingAt2(int[] arr,int index,int len)
	{
		c_Node17 n=p_GetNodeMatchingAt2(arr,index,len);
		return (n != null) ? n.m_value : null;
	}
	
	@Override
	public final int p_Compare(String lhs, String rhs ){
		return lhs.compareTo(rhs);
	}
}
