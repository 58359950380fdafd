package uk.seltedor.freestory;

/**
 * Takes a c_SetMessageScreen from its pool. The cast holds only if that pool yields this type.
 */
class c_Instance85{
	public static c_SetMessageScreen m_Allocate(){
		return ((c_SetMessageScreen)((c_SetMessageScreen)c_SetMessageScreen.m__pool.p_Allocate()));
	}
}
