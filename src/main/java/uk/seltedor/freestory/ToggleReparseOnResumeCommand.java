/*
 * Console command "togglereparse" that flips the shell's global reparse-on-resume switch and
 * reports its new state. It ignores its arguments and always returns true.
 */
package uk.seltedor.freestory;

class c_ToggleReparseOnResumeCommand extends c_Command{
	public final c_ToggleReparseOnResumeCommand m_ToggleReparseOnResumeCommand_new(){
		super.m_Command_new();
		String[] alias=new String[]{"togglereparse"};
		p_AddCommandNames(alias);
		return this;
	}
	@Override
	public final boolean p_Execute(String[] arg){
		c_GShell.m_reparseOnResume=!c_GShell.m_reparseOnResume;
		if(c_GShell.m_reparseOnResume){
			c_DebugConsole.m_Notify("Reparse on resume Enabled");
		}else{
			c_DebugConsole.m_Notify("Reparse on resume Disabled");
		}
		return true;
	}
}
