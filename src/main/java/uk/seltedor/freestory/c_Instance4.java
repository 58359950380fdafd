/*
 * Resolves a c_InstantiatableNode to its m_instance when both are non-null, otherwise returns the
 * argument unchanged.
 */
package uk.seltedor.freestory;

class c_Instance4{
	public static c_InstantiatableNode m_Of(c_InstantiatableNode t_i){
		return t_i!=null && t_i.m_instance!=null?(c_InstantiatableNode)(t_i.m_instance):t_i;
	}
}
