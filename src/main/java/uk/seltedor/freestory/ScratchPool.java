package uk.seltedor.freestory;

class ScratchPool implements IPoolValidation
{
	static ScissorRect pointer = null;
	static int allocationCount = 0;
	static String poolName = "";
	
	/**
	 * Returns the node after the pointer, so the head node is never handed out. The chain only
	 * grows at its end, and allocationCount counts only new nodes.
	 */
	public static ScissorRect allocate()
	{
		if( pointer.poolnxt == null )
		{
			pointer.poolnxt = (new ScissorRect()).init();
			allocationCount++;			
		}
		
		pointer = pointer.poolnxt;
		
		return pointer;
	}
	
	public static ScissorRect makePool(String poolName,int len)
	{
		ScissorRect nodesptr = null;
		nodesptr = (new ScissorRect()).init();
		ScratchPool.poolName = poolName;
		ScratchPoolHub.register((new ScratchPool()).init(nodesptr));
		return nodesptr;
	}
	
	public final ScratchPool init(ScissorRect nodesptr)
	{
		ScratchPool.pointer = nodesptr;
		
		return this;
	}
	
	public final ScratchPool init2()
	{
		return this;
	}
	
	@Override
	public final int beginFrame()
	{
		ScratchPool.pointer = ScissorRect.pool;
		return 0;
	}
	
	@Override
	public final int validate()
	{
		return 0;
	}
}
