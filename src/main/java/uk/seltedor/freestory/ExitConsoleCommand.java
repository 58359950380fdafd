package uk.seltedor.freestory;

class c_ExitConsoleCommand extends Command{ // Class ExitConsoleCommand
	// Methods
	public final c_ExitConsoleCommand initExitConsoleCommand(){ // Function: initExitConsoleCommand
		super.initCommand();
		addCommandNames(new String[]{"exit"});
		return this;
	}
	
	@Override
	public final boolean execute(String[] args){ // Function: execute
		c_DebugConsole.m_Close();
		return true;
	}
}
