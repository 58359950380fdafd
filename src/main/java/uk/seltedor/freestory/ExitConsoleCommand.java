package uk.seltedor.freestory;

class ExitConsoleCommand extends Command{ // Class ExitConsoleCommand
	// Methods
	public final ExitConsoleCommand initExitConsoleCommand(){ // Function: initExitConsoleCommand
		super.initCommand();
		addCommandNames(new String[]{"exit"});
		return this;
	}
	
	@Override
	public final boolean execute(String[] args){ // Function: execute
		DebugConsole.close();
		return true;
	}
}
