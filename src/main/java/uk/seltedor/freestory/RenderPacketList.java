package uk.seltedor.freestory;

class RenderPacketList extends c_List34{
	public RenderPacketList init(){
		super.init();
		return this;
	}

	@Override
	public int compare11(RenderPacket a, RenderPacket b)
	{	
		int diff;

		if (a.depth<b.depth)
		{
			if (lowToHigh)
			{
				diff=-1;
			}
			else
			{
				diff=+1;
			}	
		}
		else if (a.depth>b.depth)
		{
			if (lowToHigh)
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
			if (a.order<b.order)//so we sort by a different value; the order
			{
				diff=-1;
			}
			else if (a.order>b.order)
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
	
	
	static boolean lowToHigh;
}
