package uk.seltedor.freestory;

/**
 * Orders int keys for the c_Map18 base by plain subtraction.
 */
class c_IntMap2 extends c_Map18{
	public final c_IntMap2 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override public final int p_Compare5(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
