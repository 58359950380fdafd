package uk.seltedor.freestory;

class c_TextPassthroughParser extends c_BaseParser{
	public final c_TextPassthroughParser m_TextPassthroughParser_new(){
		super.m_BaseParser_new();
		return this;
	}
	/**
	 * Always creates an instant base instance of type 14 with outcome position 6.
	 */
	@Override public final c_BaseInstance p_CreateInst(String[] t_args){
		return new c_BaseInstance().m_BaseInstance_new(t_args,6,true,14);
	}
}
