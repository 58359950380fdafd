/*
 * Keeps every registered scratch pool in m_poolList and relays frame-start rewinds and validation
 * calls to them in registration order.
 */
package uk.seltedor.freestory;

class c_ScratchPoolHub
{
	static c_List6 m_poolList;
	public static int m_Register(c_IPoolValidation pool)
	{
		// m_poolList must already exist. Duplicate entries are not filtered, so a pool registered
		// twice is rewound twice.
		m_poolList.p_AddLast7(pool);
		return 0;
	}
	public static int m_Validate()
	{
		c_Node22 n=m_poolList.p_FirstNode();
		while(n!=null)
		{
			n.p_Value().p_Validate();
			n=n.p_NextNode();
		}
		return 0;
	}
	public static int m_BeginFrame()
	{
		c_Node22 n=m_poolList.p_FirstNode();
		while(n!=null)
		{
			n.p_Value().p_BeginFrame();
			n=n.p_NextNode();
		}
		return 0;
	}
}
