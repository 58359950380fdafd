/*
 * Parser whose instance factory builds a dilemma instance from the split row, passing -1 and false
 * for the outcome position and instance flag.
 */
package uk.seltedor.freestory;

class c_DilemmaParser extends c_BaseParser{
	public final c_DilemmaParser m_DilemmaParser_new(){
		super.m_BaseParser_new();
		return this;
	}
	public final c_BaseInstance p_CreateInst(String[] t_torest){
		return (new c_DilemmaInstance().m_DilemmaInstance_new(t_torest,-1,false));
	}
}
