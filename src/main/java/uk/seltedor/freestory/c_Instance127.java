package uk.seltedor.freestory;

class c_Instance127{
	public c_Instance127() {
	}
	/**
	 * Takes a c_DownloadAssets from its pool; the cast assumes the pool's type.
	 */
	public static c_DownloadAssets m_Allocate(){
		return (c_DownloadAssets)(c_DownloadAssets.m__pool.p_Allocate());
	}
}
