package uk.seltedor.freestory;

class c_ToggleReparseOnResumeCommand extends Command{
	public final c_ToggleReparseOnResumeCommand m_ToggleReparseOnResumeCommand_new(){
		super.m_ToggleReparseOnResumeCommand_new();
		String[] alias=new String[]{"togglereparse"};
		addCommandNames(alias);
		return this;
	}
	@Override
	public final boolean execute(String[] arg){
		// Flips the global flag. Arguments are ignored and the command always succeeds.
		c_GShell.m_reparseOnResume=!c_GShell.m_reparseOnResume;
		if(c_GShell.m_reparseOnResume){
			c_DebugConsole.notify("Reparse on resume Enabled");
		}else{
			c_DebugConsole.notify("Reparse on resume Disabled");
		}
		return true;
	}
}
