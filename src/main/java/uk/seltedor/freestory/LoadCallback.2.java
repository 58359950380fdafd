package uk.seltedor.freestory;

/**
 * Holds no state; construction just returns the same instance.
 */
class LoadCallback implements c_ILoadCallback
{
	public final LoadCallback m_LoadCallback_new()
	{
		return this;		
	}
}
