/*
 * Keeps a per-frame scratch chain of c_TiledSlicedImagePacket objects in static state. m_MakePool
 * creates the head and registers an instance with c_ScratchPoolHub, and the hub's frame start
 * calls p_BeginFrame, which resets the cursor. After that, each m_Allocate call returns the next
 * node, creating it only when the chain has run out.
 */
package uk.seltedor.freestory;

class c_ScratchPool27 implements c_IPoolValidation
{
	static c_TiledSlicedImagePacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_TiledSlicedImagePacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_TiledSlicedImagePacket().m_TiledSlicedImagePacket_new();
			m_allocationCount+=1;
		}
		// The cursor moves before anything is returned, so the node at
		// c_TiledSlicedImagePacket.m_pool is never handed out. The first call after p_BeginFrame
		// yields the node that follows it.
		m_pointer=(c_TiledSlicedImagePacket)(c_TiledSlicedImagePacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_TiledSlicedImagePacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_TiledSlicedImagePacket m_MakePool(String fmt,int quantity)
	{
		c_TiledSlicedImagePacket current=new c_TiledSlicedImagePacket().m_TiledSlicedImagePacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool27().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool27 m_ScratchPool_new(c_TiledSlicedImagePacket current)
	{
		c_ScratchPool27.m_pointer=current;
		return this;
	}
	public final c_ScratchPool27 m_ScratchPool_new2(){
		return this;
	}
}
