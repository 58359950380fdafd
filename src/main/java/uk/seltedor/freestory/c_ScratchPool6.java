/*
 * Provides reusable c_RenderFromCachePacket objects from a linked chain that grows only as far as
 * the busiest frame needs. m_MakePool builds the head and registers with c_ScratchPoolHub,
 * p_BeginFrame moves the static cursor back to the pool head, and m_Allocate walks forward.
 */
package uk.seltedor.freestory;

class c_ScratchPool6 implements c_IPoolValidation
{
	static c_RenderFromCachePacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_RenderFromCachePacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_RenderFromCachePacket().m_RenderFromCachePacket_new();
			// m_allocationCount counts only nodes added here; the head node made in m_MakePool is
			// not included.
			m_allocationCount+=1;
		}
		m_pointer=(c_RenderFromCachePacket)(c_RenderFromCachePacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_RenderFromCachePacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_RenderFromCachePacket m_MakePool(String fmt,int quantity)
	{
		c_RenderFromCachePacket current=new c_RenderFromCachePacket().m_RenderFromCachePacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool6().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool6 m_ScratchPool_new(c_RenderFromCachePacket current)
	{
		c_ScratchPool6.m_pointer=current;
		return this;
	}
	public final c_ScratchPool6 m_ScratchPool_new2(){
		return this;
	}
}
