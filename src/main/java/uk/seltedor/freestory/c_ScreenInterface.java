/*
 * Provides an object implementing c_IScreenInterface with no state of its own.
 */
package uk.seltedor.freestory;

class c_ScreenInterface implements c_IScreenInterface
{
	public final c_ScreenInterface m_ScreenInterface_new()
	{
		return this;
	}
}
