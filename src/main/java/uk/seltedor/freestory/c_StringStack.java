package uk.seltedor.freestory;

/**
 * Stack of strings that can be joined into one string.
 */
class c_StringStack extends c_Stack10{
	public final c_StringStack m_StringStack_new2(){
		super.m_Stack_new();
		return this;
	}
	public final String p_Join(String t_separator){
		return String.join(t_separator,p_ToArray());
	}
}
