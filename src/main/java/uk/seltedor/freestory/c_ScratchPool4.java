/*
 * Serves c_ShadowPacket objects from a reusable linked chain. m_MakePool creates the head and
 * registers with c_ScratchPoolHub, p_BeginFrame resets the static cursor to c_ShadowPacket.m_pool,
 * and m_Allocate advances the cursor, appending nodes past the end.
 */
package uk.seltedor.freestory;

class c_ScratchPool4 implements c_IPoolValidation
{
	static c_ShadowPacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_ShadowPacket m_Allocate()
	{
		// Calling this before m_MakePool or p_BeginFrame has set a non-null cursor throws a
		// NullPointerException at this dereference.
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_ShadowPacket().m_ShadowPacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_ShadowPacket)(c_ShadowPacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_ShadowPacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_ShadowPacket m_MakePool(String fmt,int quantity)
	{
		c_ShadowPacket current=new c_ShadowPacket().m_ShadowPacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool4().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool4 m_ScratchPool_new(c_ShadowPacket current)
	{
		c_ScratchPool4.m_pointer=current;
		return this;
	}
	public final c_ScratchPool4 m_ScratchPool_new2(){
		return this;
	}
}
