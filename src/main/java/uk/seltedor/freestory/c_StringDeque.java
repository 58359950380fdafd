/*
 * A string deque; the second constructor fills it from the given array.
 */
package uk.seltedor.freestory;

class c_StringDeque extends c_Deque
{
	public final c_StringDeque m_StringDeque_new()
	{
		super.m_Deque_new();
		return this;
	}
	
	public final c_StringDeque m_StringDeque_new2(String[] arr)
	{
		super.m_Deque_new2(arr);
		return this;
	}
}
