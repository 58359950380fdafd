/*
 * Reuses c_TouchPacket objects across frames via a linked chain and a static cursor. m_MakePool
 * registers the pool with c_ScratchPoolHub, p_BeginFrame rewinds the cursor, and m_Allocate
 * advances it, growing the chain when needed.
 */
package uk.seltedor.freestory;

class c_ScratchPool3 implements c_IPoolValidation
{
	static c_TouchPacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_TouchPacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_TouchPacket().m_TouchPacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_TouchPacket)(c_TouchPacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		// Rewinding only moves the cursor. Nodes keep whatever the previous frame wrote into them,
		// and the chain never shrinks.
		m_pointer=c_TouchPacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_TouchPacket m_MakePool(String fmt,int quantity)
	{
		c_TouchPacket current=new c_TouchPacket().m_TouchPacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool3().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool3 m_ScratchPool_new(c_TouchPacket current)
	{
		c_ScratchPool3.m_pointer=current;
		return this;
	}
	public final c_ScratchPool3 m_ScratchPool_new2(){
		return this;
	}
}
