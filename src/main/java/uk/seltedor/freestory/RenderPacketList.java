/*
 * Orders render packets for drawing by depth, with the direction set by the shared static
 * m_lowToHigh.
 */
package uk.seltedor.freestory;

class c_RenderPacketList extends c_List34{
	public c_RenderPacketList m_RenderPacketList_new(){
		super.m_List_new();
		return this;
	}

	/**
	 * When depths are equal, m_order decides ascending in both directions. For example, with
	 * m_lowToHigh false, depth 3 against depth 5 returns +1, so the depth 5 packet comes first.
	 */
	@Override
	public int p_Compare11(c_RenderPacket a, c_RenderPacket b)
	{	
		int diff;

		if (a.m_depth<b.m_depth)
		{
			if (m_lowToHigh)
			{
				diff=-1;
			}
			else
			{
				diff=+1;
			}	
		}
		else if (a.m_depth>b.m_depth)
		{
			if (m_lowToHigh)
			{
				diff=+1;
			}
			else
			{
				diff=-1;
			}	
		}
		else
		{
			if (a.m_order<b.m_order)//so we sort by a different value; the order
			{
				diff=-1;
			}
			else if (a.m_order>b.m_order)
			{
				diff=+1;
			}
			else 
			{
				diff=0;
			}
		}

		return diff;
	}
	
	
	static boolean m_lowToHigh;
}
