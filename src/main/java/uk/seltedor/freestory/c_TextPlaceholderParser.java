package uk.seltedor.freestory;

class c_TextPlaceholderParser extends c_BaseParser{
	public final c_TextPlaceholderParser m_TextPlaceholderParser_new(){
		super.m_BaseParser_new();
		return this;
	}
	@Override public final c_BaseInstance p_CreateInst(String[] t_args){
		// Argument 25 set to Yes delays the instance, so it is created as non-instant.
		int t_delayed=0;
		if(t_args[25].compareTo("Yes")==0){
			t_delayed=1;
		}
		return new c_TextPlaceholderInstance().m_TextPlaceholderInstance_new(t_args,6,t_delayed==0);
	}
}
