/*
 * Builds a text instance from a row of arguments. Argument 25 set to Yes makes it non-instant, and
 * argument 27 set to Yes makes it a typewriter instance instead of plain text.
 */
package uk.seltedor.freestory;

class c_TextParser extends c_BaseParser{
	public final c_TextParser m_TextParser_new(){
		super.m_BaseParser_new();
		return this;
	}
	@Override public final c_BaseInstance p_CreateInst(String[] t_args){
		boolean t_instant=true;
		if(t_args[25].compareTo("Yes")==0){
			t_instant=false;
		}
		if(t_args[27].compareTo("Yes")==0){
			return new c_TextTypewriterInstance().m_TextTypewriterInstance_new(t_args,6,t_instant,"ParaTemplate");
		}else{
			return new c_TextInstance().m_TextInstance_new(t_args,6,t_instant,"ParaTemplate");
		}
	}
}
