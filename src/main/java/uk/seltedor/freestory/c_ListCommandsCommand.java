/*
 * Lists every command registered with the debug console, joining each command's names with commas
 * into one notified line per command.
 */
package uk.seltedor.freestory;

/**
 * Writes the names of every registered console command to the console, one command a line.
 */
class c_ListCommandsCommand extends c_Command{
	public final c_ListCommandsCommand m_ListCommandsCommand_new(){
		super.m_Command_new();
		// Registers the name that invokes this command.
		p_AddCommandNames(new String[]{"listcommands"});
		return this;
	}
	public final boolean p_Execute(String[] t_args){
		c_IDepEnumerator2 t_commands=c_DebugConsole.m_debugConsole.m_commands.p_ObjectEnumerator();
		while(t_commands.p_HasNext()){
			c_IDepEnumerator t_names=t_commands.p_NextObject().m_commandNames.p_ObjectEnumerator();
			String t_line="";
			while(t_names.p_HasNext()){
				if(t_line.length()!=0){
					t_line=t_line+", ";
				}
				t_line=t_line+t_names.p_NextObject().p_ToString2();
			}
			c_DebugConsole.m_Notify(t_line);
		}
		// Arguments are ignored and the result is always true.
		return true;
	}
}
