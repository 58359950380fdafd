/*
 * Console command registered under the name "exit". Executing it closes the debug console, ignores
 * its arguments and always reports success.
 */
package uk.seltedor.freestory;

class c_ExitConsoleCommand extends c_Command{ // Class ExitConsoleCommand
	// Methods
	public final c_ExitConsoleCommand m_ExitConsoleCommand_new(){ // Function: initExitConsoleCommand
		super.m_Command_new();
		p_AddCommandNames(new String[]{"exit"});
		return this;
	}
	
	@Override
	public final boolean p_Execute(String[] args){ // Function: execute
		c_DebugConsole.m_Close();
		return true;
	}
}
