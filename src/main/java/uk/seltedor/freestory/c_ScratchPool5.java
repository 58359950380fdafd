/*
 * Recycles c_TextPacket objects each frame through a linked chain and a static cursor. Setup goes
 * through m_MakePool and c_ScratchPoolHub registration, p_BeginFrame rewinds the cursor, and
 * m_Allocate hands out successive nodes.
 */
package uk.seltedor.freestory;

class c_ScratchPool5 implements c_IPoolValidation
{
	static c_TextPacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_TextPacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_TextPacket().m_TextPacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_TextPacket)(c_TextPacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_TextPacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_TextPacket m_MakePool(String fmt,int quantity)
	{
		c_TextPacket current=new c_TextPacket().m_TextPacket_new();
		m_poolName=fmt;
		// The hub appends this instance to its list, so its m_BeginFrame loop calls this pool's
		// p_BeginFrame along with every other registered pool.
		c_ScratchPoolHub.m_Register(new c_ScratchPool5().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool5 m_ScratchPool_new(c_TextPacket current)
	{
		c_ScratchPool5.m_pointer=current;
		return this;
	}
	public final c_ScratchPool5 m_ScratchPool_new2(){
		return this;
	}
}
