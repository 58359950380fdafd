/*
 * Per-frame scratch allocator for render-to-texture packets, following the same chain scheme as
 * the scissor-rectangle pool. Allocate moves a shared pointer forward, creating and counting a
 * packet only at the end of the chain. BeginFrame rewinds to c_RenderToTexturePacket.m_pool so
 * earlier packets are reused. MakePool creates a head packet, stores the name, and registers a
 * pool with the hub.
 */
package uk.seltedor.freestory;

class c_ScratchPool10 implements c_IPoolValidation
{
	static c_RenderToTexturePacket m_pointer = null;
	static int m_allocationCount = 0;
	static String m_poolName = "";
	
	public static c_RenderToTexturePacket m_Allocate()
	{
		if( m_pointer.m__poolnxt == null )
		{
			m_pointer.m__poolnxt = (new c_RenderToTexturePacket()).m_RenderToTexturePacket_new();
			m_allocationCount++;			
		}
		
		// The link is cast back to the packet type before being stored. As in the other pool, the
		// starting packet is never returned.
		m_pointer = (c_RenderToTexturePacket)m_pointer.m__poolnxt;
		
		return m_pointer;
	}
	
	public static c_RenderToTexturePacket m_MakePool(String poolName,int len)
	{
		c_RenderToTexturePacket nodesptr = null;
		nodesptr = (new c_RenderToTexturePacket()).m_RenderToTexturePacket_new();
		c_ScratchPool10.m_poolName = poolName;
		// Constructing the pool object sets the shared pointer to the new head packet.
		c_ScratchPoolHub.m_Register((new c_ScratchPool10()).m_ScratchPool_new(nodesptr));
		return nodesptr;
	}
	
	public final c_ScratchPool10 m_ScratchPool_new(c_RenderToTexturePacket nodesptr)
	{
		c_ScratchPool10.m_pointer = nodesptr;
		
		return this;
	}
	
	public final c_ScratchPool10 m_ScratchPool_new2()
	{
		return this;
	}
	
	@Override
	public final int p_BeginFrame()
	{
		c_ScratchPool10.m_pointer = c_RenderToTexturePacket.m_pool;
		return 0;
	}
	
	@Override
	public final int p_Validate()
	{
		return 0;
	}
}
