package uk.seltedor.freestory;

class c_Instance126{
	public c_Instance126() {
	}
	/**
	 * Takes a c_RequestCatalogue from its pool; the cast assumes the pool's type.
	 */
	public static c_RequestCatalogue m_Allocate(){
		return (c_RequestCatalogue)(c_RequestCatalogue.m__pool.p_Allocate());
	}
}
