/*
 * Resolves a c_Expression to its m_instance when both are non-null, otherwise returns the
 * argument, null included.
 */
package uk.seltedor.freestory;

class c_Instance43{
	public static c_Expression m_Of(c_Expression t_i){
		return t_i!=null && t_i.m_instance!=null?(c_Expression)(t_i.m_instance):t_i;
	}
}
