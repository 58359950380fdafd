/*
 * Takes a c_ScrollingList from its static m__pool, or resolves a given list to its non-null
 * m_instance, otherwise returning the argument.
 */
package uk.seltedor.freestory;

class c_Instance87{
	public static c_ScrollingList m_Allocate(){
		return (c_ScrollingList)(c_ScrollingList.m__pool.p_Allocate());
	}
	public static c_ScrollingList m_Of(c_ScrollingList t_i){
		return t_i!=null && t_i.m_instance!=null?(c_ScrollingList)(t_i.m_instance):t_i;
	}
}
