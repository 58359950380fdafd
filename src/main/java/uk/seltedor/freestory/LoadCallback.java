/*
 * Empty load-callback interface plus an implementing class with no behaviour.
 */
package uk.seltedor.freestory;

interface c_ILoadCallback {
}

class c_LoadCallback implements c_ILoadCallback
{
	public final c_LoadCallback m_LoadCallback_new()
	{
		return this;		
	}
}
