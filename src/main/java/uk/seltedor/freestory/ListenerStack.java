/*
 * Holds catalogue listeners. p_Compare6 returns -1, 1 or 0 as the left listener's priority is
 * lower than, higher than or equal to the right one's, which orders comparisons by ascending
 * priority.
 */
package uk.seltedor.freestory;

class c_ListenerStack extends c_Stack13
{
	public final c_ListenerStack m_ListenerStack_new(c_CatalogueListener[] t_data)
	{
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_ListenerStack m_ListenerStack_new2()
	{
		super.m_Stack_new();
		return this;
	}
	@Override
	public final int p_Compare6(c_CatalogueListener t_lhs,c_CatalogueListener t_rhs)
	{
		return t_lhs.p_Priority()<t_rhs.p_Priority()?-1:t_lhs.p_Priority()>t_rhs.p_Priority()?1:0;
	}
}
