package uk.seltedor.freestory;

/**
 * Int stack over c_Stack7; it can start empty or from an array, and elements are equal when their
 * values are.
 */
class c_IntStack extends c_Stack7{
	public final c_IntStack m_IntStack_new(int[] t_data){
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_IntStack m_IntStack_new2(){
		super.m_Stack_new();
		return this;
	}
	@Override public final boolean p_Equals5(int t_lhs,int t_rhs){
		return t_lhs==t_rhs;
	}
}
