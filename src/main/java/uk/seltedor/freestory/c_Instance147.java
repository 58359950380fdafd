package uk.seltedor.freestory;

class c_Instance147{
	public c_Instance147() {
	}
	/**
	 * Takes a c_Collider from its pool; the cast assumes pool type.
	 */
	public static c_Collider m_Allocate(){
		return (c_Collider)(c_Collider.m__pool.p_Allocate());
	}
}
