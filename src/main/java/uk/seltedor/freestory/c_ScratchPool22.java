/*
 * Reuses c_TilePolyPacket objects: m_Allocate moves a static cursor one link along a chain through
 * m__poolnxt and returns that node, creating it when the chain ends. p_BeginFrame rewinds the
 * cursor to m_pool.
 */
package uk.seltedor.freestory;

class c_ScratchPool22 implements c_IPoolValidation
{
	static c_TilePolyPacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_TilePolyPacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_TilePolyPacket().m_TilePolyPacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_TilePolyPacket)(c_TilePolyPacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_TilePolyPacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_TilePolyPacket m_MakePool(String fmt,int quantity)
	{
		c_TilePolyPacket current=new c_TilePolyPacket().m_TilePolyPacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool22().m_ScratchPool_new(current));
		return current;
	}
	/**
	 * Points the class-wide cursor at the given head; a later pool built by m_MakePool moves it
	 * again.
	 */
	public final c_ScratchPool22 m_ScratchPool_new(c_TilePolyPacket current)
	{
		c_ScratchPool22.m_pointer=current;
		return this;
	}
}
