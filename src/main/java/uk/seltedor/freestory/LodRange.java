/*
 * An integer range with low and high bounds. The no-argument constructor gives 0 to 100, one value
 * gives a single-point range, and two values set the bounds unchecked.
 */
package uk.seltedor.freestory;

class c_LodRange
{
	int m_low=0;
	int m_high=0;
	public final c_LodRange m_LodRange_new()
	{
		this.m_low=0;
		this.m_high=100;
		return this;
	}
	public final c_LodRange m_LodRange_new2(int t_v)
	{
		this.m_low=t_v;
		this.m_high=t_v;
		return this;
	}
	public final c_LodRange m_LodRange_new3(int t_l,int t_h)
	{
		this.m_low=t_l;
		this.m_high=t_h;
		return this;
	}
}
