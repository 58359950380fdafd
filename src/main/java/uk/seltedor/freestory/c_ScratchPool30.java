/*
 * Pools c_UnsortedLayer objects in a linked chain that grows on demand and is rewound each frame.
 * m_MakePool registers an instance with c_ScratchPoolHub, whose frame start calls p_BeginFrame,
 * and m_Allocate returns the next node after the cursor.
 */
package uk.seltedor.freestory;

class c_ScratchPool30 implements c_IPoolValidation
{
	static c_UnsortedLayer m_pointer;
	static int m_allocationCount=0;
	static String m_poolName;
	public static c_UnsortedLayer m_Allocate()
	{
		if(m_pointer.m__poolnxt==null)
		{
			m_pointer.m__poolnxt=new c_UnsortedLayer().m_UnsortedLayer_new();
			m_allocationCount+=1;
		}
		m_pointer=(c_UnsortedLayer)(c_UnsortedLayer)(m_pointer.m__poolnxt);
		return m_pointer;
	}
	public final int p_BeginFrame()
	{
		m_pointer=c_UnsortedLayer.m_pool;
		return 0;
	}
	public final int p_Validate()
	{
		return 0;
	}
	public static c_UnsortedLayer m_MakePool(String fmt,int quantity)
	{
		c_UnsortedLayer current=new c_UnsortedLayer().m_UnsortedLayer_new();
		m_poolName=fmt;
		c_ScratchPoolHub.m_Register(new c_ScratchPool30().m_ScratchPool_new(current));
		return current;
	}
	public final c_ScratchPool30 m_ScratchPool_new(c_UnsortedLayer current)
	{
		// m_pointer is static, so every c_ScratchPool30 instance shares a single cursor. The
		// returned object carries no state of its own.
		c_ScratchPool30.m_pointer=current;
		return this;
	}
	public final c_ScratchPool30 m_ScratchPool_new2(){
		return this;
	}
}
