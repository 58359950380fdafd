/*
 * Holds no state; p_LoadFromFile2 returns 0 without using t_filename.
 */
package uk.seltedor.freestory;

//****************************************************************
class c_GSXPCurve
{
	public final c_GSXPCurve m_GSXPCurve_new()
	{
		return this;
	}
	//----------------------------------------------------------------
	public final int p_LoadFromFile2(String t_filename)
	{
		return 0;
	}
}
