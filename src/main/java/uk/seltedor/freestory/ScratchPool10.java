package uk.seltedor.freestory;

class ScratchPool10 implements IPoolValidation
{
	static c_RenderToTexturePacket pointer = null;
	static int allocationCount = 0;
	static String poolName = "";
	
	public static c_RenderToTexturePacket allocate()
	{
		// A new packet is created only at the end of the chain. After beginFrame rewinds, earlier
		// packets are returned again without being reinitialised.
		if( pointer.poolnxt == null )
		{
			pointer.poolnxt = (new c_RenderToTexturePacket()).init();
			allocationCount++;			
		}
		
		// poolnxt is read through a cast, so every linked node must be a RenderToTexturePacket.
		pointer = (c_RenderToTexturePacket)pointer.poolnxt;
		
		return pointer;
	}
	
	public static c_RenderToTexturePacket makePool(String poolName,int len)
	{
		c_RenderToTexturePacket nodesptr = null;
		nodesptr = (new c_RenderToTexturePacket()).init();
		ScratchPool10.poolName = poolName;
		ScratchPoolHub.register((new ScratchPool10()).init(nodesptr));
		return nodesptr;
	}
	
	public final ScratchPool10 init(c_RenderToTexturePacket nodesptr)
	{
		ScratchPool10.pointer = nodesptr;
		
		return this;
	}
	
	public final ScratchPool10 init2()
	{
		return this;
	}
	
	@Override
	public final int beginFrame()
	{
		ScratchPool10.pointer = c_RenderToTexturePacket.pool;
		return 0;
	}
	
	@Override
	public final int validate()
	{
		return 0;
	}
}
