/*
 * Resolves a c_Doodad to its m_instance when both are non-null, otherwise returns the argument,
 * null included.
 */
package uk.seltedor.freestory;

class c_Instance42{
	public static c_Doodad m_Of(c_Doodad t_i){
		return t_i!=null && t_i.m_instance!=null?(c_Doodad)(t_i.m_instance):t_i;
	}
}
