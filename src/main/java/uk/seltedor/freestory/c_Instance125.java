package uk.seltedor.freestory;

class c_Instance125{
	public c_Instance125() {
	}
	/**
	 * Takes a c_NetworkStateCheckCatalogues from its pool; the cast assumes the pool's type.
	 */
	public static c_NetworkStateCheckCatalogues m_Allocate(){
		return (c_NetworkStateCheckCatalogues)(c_NetworkStateCheckCatalogues.m__pool.p_Allocate());
	}
}
