/*
 * Reuses c_EndCachingPacket objects through a linked chain that is rewound each frame.
 * Registration in m_MakePool connects the pool to c_ScratchPoolHub, p_BeginFrame resets the static
 * cursor, and m_Allocate advances it, appending new nodes at the tail.
 */
package uk.seltedor.freestory;

class c_ScratchPool8 implements c_IPoolValidation
{
	static c_EndCachingPacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_EndCachingPacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			// The new node is linked in before the cursor moves, so the next frame finds it and
			// reuses it instead of creating another.
			m_pointer.m__poolnxt=new c_EndCachingPacket().m_EndCachingPacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_EndCachingPacket)(c_EndCachingPacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_EndCachingPacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_EndCachingPacket m_MakePool(String fmt,int quantity)
	{
		c_EndCachingPacket current=new c_EndCachingPacket().m_EndCachingPacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool8().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool8 m_ScratchPool_new(c_EndCachingPacket current)
	{
		c_ScratchPool8.m_pointer=current;
		return this;
	}
	public final c_ScratchPool8 m_ScratchPool_new2(){
		return this;
	}
}
