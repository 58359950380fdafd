package uk.seltedor.freestory;

class c_Instance31{
	public static c_Gel m_Allocate(){
		return (c_Gel)(c_Gel.m__pool.p_Allocate());
	}
}
