package uk.seltedor.freestory;

/**
 * Takes a c_DPanel from its pool. The cast holds only if that pool yields this type.
 */
class c_Instance148{
	public static c_DPanel m_Allocate(){
		return ((c_DPanel)((c_DPanel)c_DPanel.m__pool.p_Allocate()));
	}
}
