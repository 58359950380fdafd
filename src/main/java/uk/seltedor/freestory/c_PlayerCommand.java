package uk.seltedor.freestory;

/**
 * Base for commands that need FreeStoryGlobals.g_player; p_NullPlayerWarning reports its absence.
 */
class c_PlayerCommand extends c_Command
{
	// ******* Constructor ******
	
	public final c_PlayerCommand m_PlayerCommand_new() 
	{
		super.m_Command_new();
		return this;
	}

	// ******* Public Methods ********
	
	public final void p_NullPlayerWarning()
	{
		c_DebugConsole.m_Notify("Failed - Invalid/Null Player");
	}
}
