package uk.seltedor.freestory;

/**
 * Map with String keys in string order.
 */
class c_StringMap26 extends c_Map30{
	public final c_StringMap26 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
