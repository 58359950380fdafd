/*
 * Hands out c_ImagePacket scratch objects from a growable linked chain. m_MakePool creates the
 * head and registers with c_ScratchPoolHub, p_BeginFrame rewinds the static cursor, and m_Allocate
 * returns successive nodes.
 */
package uk.seltedor.freestory;

class c_ScratchPool9 implements c_IPoolValidation
{
	static c_ImagePacket m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_ImagePacket m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_ImagePacket().m_ImagePacket_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_ImagePacket)(c_ImagePacket)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_ImagePacket.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_ImagePacket m_MakePool(String fmt,int quantity)
	{
		c_ImagePacket current=new c_ImagePacket().m_ImagePacket_new();
		m_poolName=fmt;
		// Each call registers another instance and overwrites m_poolName, so repeated calls leave
		// one name and several hub entries.
		c_ScratchPoolHub.m_Register(new c_ScratchPool9().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool9 m_ScratchPool_new(c_ImagePacket current)
	{
		c_ScratchPool9.m_pointer=current;
		return this;
	}
	public final c_ScratchPool9 m_ScratchPool_new2(){
		return this;
	}
}
