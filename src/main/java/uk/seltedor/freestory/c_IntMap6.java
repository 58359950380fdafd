package uk.seltedor.freestory;

/**
 * Orders int keys for the c_Map40 base by plain subtraction.
 */
class c_IntMap6 extends c_Map40{
	public final c_IntMap6 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override public final int p_Compare5(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
