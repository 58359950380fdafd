/*
 * Hands out reusable c_CrowdPacket objects from a singly linked chain kept in static fields.
 * m_MakePool builds the head node and registers an instance with c_ScratchPoolHub, p_BeginFrame
 * rewinds the cursor to c_CrowdPacket.m_pool, and m_Allocate steps forward, adding nodes only past
 * the current end of the chain.
 */
package uk.seltedor.freestory;

class c_ScratchPool26 implements c_IPoolValidation
{
	static c_CrowdPacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_CrowdPacket m_Allocate()
	{
		// m_pointer must be non-null here. A node is created only when the cursor sits at the
		// tail, so a frame that reuses 3 existing nodes leaves m_allocationCount unchanged.
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_CrowdPacket().m_CrowdPacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_CrowdPacket)(c_CrowdPacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_CrowdPacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_CrowdPacket m_MakePool(String fmt,int quantity)
	{
		c_CrowdPacket current=new c_CrowdPacket().m_CrowdPacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool26().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool26 m_ScratchPool_new(c_CrowdPacket current)
	{
		c_ScratchPool26.m_pointer=current;
		return this;
	}
	public final c_ScratchPool26 m_ScratchPool_new2(){
		return this;
	}
}
