/*
 * Supplies c_TiledStrippedImagePacket scratch objects from a growable linked chain. Registration
 * with c_ScratchPoolHub in m_MakePool lets the hub rewind the static cursor each frame through
 * p_BeginFrame, and m_Allocate then returns successive nodes.
 */
package uk.seltedor.freestory;

class c_ScratchPool29 implements c_IPoolValidation
{
	static c_TiledStrippedImagePacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_TiledStrippedImagePacket m_Allocate()
	{
		// Example: the chain holds 2 spare nodes after the head. Four calls reuse those 2 and
		// create 2 more, raising m_allocationCount by 2, and the next frame's four calls create
		// none.
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_TiledStrippedImagePacket().m_TiledStrippedImagePacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_TiledStrippedImagePacket)(c_TiledStrippedImagePacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_TiledStrippedImagePacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_TiledStrippedImagePacket m_MakePool(String fmt,int quantity)
	{
		c_TiledStrippedImagePacket current=new c_TiledStrippedImagePacket().m_TiledStrippedImagePacket_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool29().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool29 m_ScratchPool_new(c_TiledStrippedImagePacket current)
	{
		c_ScratchPool29.m_pointer=current;
		return this;
	}
	public final c_ScratchPool29 m_ScratchPool_new2(){
		return this;
	}
}
