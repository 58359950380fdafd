/*
 * Resolves a c_Gel to its m_instance when both are non-null, otherwise returns the argument, null
 * included.
 */
package uk.seltedor.freestory;

class c_Instance2{
	public static c_Gel m_Of(c_Gel t_i){
		return t_i!=null && t_i.m_instance!=null?(c_Gel)(t_i.m_instance):t_i;
	}
}
