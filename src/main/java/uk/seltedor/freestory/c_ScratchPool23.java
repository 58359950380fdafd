/*
 * Hands out c_ObjectPacket objects from a chain linked through m__poolnxt using a static cursor.
 * Nodes are added only at the end, and p_BeginFrame rewinds the cursor to m_pool.
 */
package uk.seltedor.freestory;

class c_ScratchPool23 implements c_IPoolValidation
{
	static c_ObjectPacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_ObjectPacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_ObjectPacket().m_ObjectPacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_ObjectPacket)(c_ObjectPacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		// After this, m_Allocate returns nodes already linked after m_pool before it creates any
		// new one.
		m_pointer=c_ObjectPacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_ObjectPacket m_MakePool(String fmt,int quantity)
	{
		c_ObjectPacket current=new c_ObjectPacket().m_ObjectPacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool23().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool23 m_ScratchPool_new(c_ObjectPacket current)
	{
		c_ScratchPool23.m_pointer=current;
		return this;
	}
}
