/*
 * Pools c_BeginCachingPacket objects in a linked chain with a class-wide cursor. m_MakePool
 * registers the pool with c_ScratchPoolHub, p_BeginFrame rewinds the cursor, and m_Allocate
 * returns the next node, creating it when the chain ends.
 */
package uk.seltedor.freestory;

class c_ScratchPool7 implements c_IPoolValidation
{
	static c_BeginCachingPacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_BeginCachingPacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_BeginCachingPacket().m_BeginCachingPacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_BeginCachingPacket)(c_BeginCachingPacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		// The cursor is reset to c_BeginCachingPacket.m_pool rather than to the node m_MakePool
		// created, so allocation depends on that static field being set.
		m_pointer=c_BeginCachingPacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_BeginCachingPacket m_MakePool(String fmt,int quantity)
	{
		c_BeginCachingPacket current=new c_BeginCachingPacket().m_BeginCachingPacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool7().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool7 m_ScratchPool_new(c_BeginCachingPacket current)
	{
		c_ScratchPool7.m_pointer=current;
		return this;
	}
	public final c_ScratchPool7 m_ScratchPool_new2(){
		return this;
	}
}
