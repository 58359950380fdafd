/*
 * Recycles c_StrippedImagePacket objects through a linked chain whose cursor is static and shared
 * by the whole class. m_MakePool makes the head and registers with c_ScratchPoolHub, p_BeginFrame
 * moves the cursor back to the pool head, and m_Allocate walks or extends the chain.
 */
package uk.seltedor.freestory;

class c_ScratchPool28 implements c_IPoolValidation
{
	static c_StrippedImagePacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_StrippedImagePacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_StrippedImagePacket().m_StrippedImagePacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_StrippedImagePacket)(c_StrippedImagePacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_StrippedImagePacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_StrippedImagePacket m_MakePool(String fmt,int quantity)
	{
		c_StrippedImagePacket current=new c_StrippedImagePacket().m_StrippedImagePacket_new();
		m_poolName=fmt;
		// The constructor writes the class-wide m_pointer, so this registration also aims the
		// cursor at the new head. A second m_MakePool call replaces both the cursor and
		// m_poolName.
		c_ScratchPoolHub.m_Register(new c_ScratchPool28().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool28 m_ScratchPool_new(c_StrippedImagePacket current)
	{
		c_ScratchPool28.m_pointer=current;
		return this;
	}
	public final c_ScratchPool28 m_ScratchPool_new2(){
		return this;
	}
}
