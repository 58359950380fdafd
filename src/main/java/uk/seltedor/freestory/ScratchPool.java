/*
 * Per-frame scratch allocator for scissor rectangles kept in a singly linked chain. Allocate moves
 * a shared pointer forward, creating and counting a node only when the chain runs out, so nodes
 * are reused from frame to frame. BeginFrame rewinds the pointer to c_ScissorRect.m_pool. MakePool
 * creates a head node, stores the pool name, and registers a pool with the hub.
 */
package uk.seltedor.freestory;

class c_ScratchPool implements c_IPoolValidation
{
	static c_ScissorRect m_pointer = null;
	static int m_allocationCount = 0;
	static String m_poolName = "";
	
	public static c_ScissorRect m_Allocate()
	{
		if( m_pointer.m__poolnxt == null )
		{
			m_pointer.m__poolnxt = (new c_ScissorRect()).m_ScissorRect_new();
			m_allocationCount++;			
		}
		
		// The pointer moves before it is returned, so the node it starts on is never handed out.
		// The first call after a rewind returns the node after the head.
		m_pointer = m_pointer.m__poolnxt;
		
		return m_pointer;
	}
	
	public static c_ScissorRect m_MakePool(String poolName,int len)
	{
		c_ScissorRect nodesptr = null;
		nodesptr = (new c_ScissorRect()).m_ScissorRect_new();
		c_ScratchPool.m_poolName = poolName;
		// Building the pool object also points the shared pointer at the new head node.
		c_ScratchPoolHub.m_Register((new c_ScratchPool()).m_ScratchPool_new(nodesptr));
		return nodesptr;
	}
	
	public final c_ScratchPool m_ScratchPool_new(c_ScissorRect nodesptr)
	{
		c_ScratchPool.m_pointer = nodesptr;
		
		return this;
	}
	
	public final c_ScratchPool m_ScratchPool_new2()
	{
		return this;
	}
	
	@Override
	public final int p_BeginFrame()
	{
		c_ScratchPool.m_pointer = c_ScissorRect.m_pool;
		return 0;
	}
	
	@Override
	public final int p_Validate()
	{
		return 0;
	}
}
