/*
 * Integer x, y pair; m_Point_new sets both, while m_Point_new2 leaves them 0.
 */
package uk.seltedor.freestory;

class c_Point
{

	int m_x = 0;
	int m_y = 0;
	
	public final c_Point m_Point_new(final int px,final int py)
	{
		m_x=px;m_y=py;
		return this;
	}
	
	public final c_Point m_Point_new2()
	{
		return this;
	}

}
