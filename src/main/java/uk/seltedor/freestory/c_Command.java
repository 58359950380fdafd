/*
 * Holds a list of lowercased command names. p_ParseCommand looks up an incoming name in that list
 * and, on a match, calls p_Execute, which returns false here unless a subclass overrides it.
 */
package uk.seltedor.freestory;

class c_Command{
	c_StringArrayList m_commandNames=null;
	public final c_Command m_Command_new(){
		m_commandNames=new c_StringArrayList().m_StringArrayList_new();
		return this;
	}
	public final void p_AddCommandName(String t_name){
		// Names are stored in lowercase, so p_ParseCommand only matches names passed in lowercase;
		// "Help" would not match.
		m_commandNames.p_Add14(new c_StringObject().m_StringObject_new3(t_name.toLowerCase()));
	}
	public final void p_AddCommandNames(String[] t_names){
		String[] t_array=t_names;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)){
			String t_name=t_array[t_index];
			t_index=t_index+1;
			p_AddCommandName(t_name);
		}
	}
	public boolean p_Execute(String[] t_args){
		return false;
	}
	public final boolean p_ParseCommand(String t_commandName,String[] t_args){
		c_IDepEnumerator t_enumerator=m_commandNames.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_command=t_enumerator.p_NextObject().p_ToString2();
			// The comparison is exact and case-sensitive. The first match returns p_Execute's
			// result, and no match returns false.
			if(t_command.compareTo(t_commandName)==0){
				return p_Execute(t_args);
			}
		}
		return false;
	}
}
