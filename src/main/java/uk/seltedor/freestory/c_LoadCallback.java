package uk.seltedor.freestory;

/**
 * Holds no state; construction just returns the same instance.
 */
class c_LoadCallback implements c_ILoadCallback
{
	public final c_LoadCallback m_LoadCallback_new()
	{
		return this;		
	}
}
