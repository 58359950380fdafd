/*
 * A screen position paired with a random key; comparing by that key lets a sorted list shuffle
 * positions.
 */
package uk.seltedor.freestory;

//Class TButtonPos
class c_TButtonPos implements c_IDepComparable
{
	int m_randno=0;
	float m_x=0.0f;
	float m_y=0.0f;
	
	public static c_TButtonPos m_Create(float x,float y)
	{
		c_TButtonPos b=new c_TButtonPos().m_TButtonPos_new();
		b.m_randno=bb_various.g_Rand(99);
		b.m_x=x;
		b.m_y=y;
		return b;
	}
	public final c_TButtonPos m_TButtonPos_new()
	{
		return this;
	}
	@Override
	public final int p_Compare9(Object other)
	{
		// Identical objects and equal keys compare as 0.
		return this== other ? 0 : bb_std_lang.as(c_TButtonPos.class,other).m_randno<m_randno ? 1 : bb_std_lang.as(c_TButtonPos.class,other).m_randno>m_randno ? -1 : 0;
	}
}
