package uk.seltedor.freestory;

class c_Instance128{
	public c_Instance128() {
	}
	/**
	 * Takes a c_FlushUnusedAssets from its pool; the cast assumes the pool's type.
	 */
	public static c_FlushUnusedAssets m_Allocate(){
		return (c_FlushUnusedAssets)(c_FlushUnusedAssets.m__pool.p_Allocate());
	}
}
