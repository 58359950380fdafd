/*
 * Debug console command "screenname" that reports the name of the current screen for a given shell
 * id.
 */
package uk.seltedor.freestory;

class c_ScreenNameCommand extends c_Command
{
	public final c_ScreenNameCommand m_ScreenNameCommand_new()
	{
		super.m_Command_new();
		p_AddCommandNames(new String[]{"screenname"});
		return this;
	}
	public final boolean p_Execute(String[] args)
	{
		// Only args[0] is used and extra arguments are ignored. The method returns true whether or
		// not an argument was given.
		if(bb_std_lang.length(args)>=1)
		{
			c_DebugConsole.m_Notify(c_GShell.m_GetCurrent(args[0]).m_name);
		}
		else
		{
			c_DebugConsole.m_Notify("Failed - Insufficient arguments specified, shell id expected");
		}
		return true;
	}
}
