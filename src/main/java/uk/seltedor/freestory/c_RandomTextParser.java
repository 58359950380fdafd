/*
 * Creates a RandomTextInstance from each parsed argument list, with outcome position 6.
 */
package uk.seltedor.freestory;

class c_RandomTextParser extends c_BaseParser{
	public final c_RandomTextParser m_RandomTextParser_new(){
		super.m_BaseParser_new();
		return this;
	}
	@Override
	public final c_BaseInstance p_CreateInst(String[] t_args){
		return (new c_RandomTextInstance()).m_RandomTextInstance_new(t_args,6,t_args[25].compareTo("Yes")!=0);
	}
}
