package uk.seltedor.freestory;

class ToggleReparseOnResumeCommand extends Command{
	public final ToggleReparseOnResumeCommand init(){
		super.init();
		String[] alias=new String[]{"togglereparse"};
		addCommandNames(alias);
		return this;
	}
	@Override
	public final boolean execute(String[] arg){
		// Flips the global flag. Arguments are ignored and the command always succeeds.
		GShell.reparseOnResume=!GShell.reparseOnResume;
		if(GShell.reparseOnResume){
			DebugConsole.notify("Reparse on resume Enabled");
		}else{
			DebugConsole.notify("Reparse on resume Disabled");
		}
		return true;
	}
}
