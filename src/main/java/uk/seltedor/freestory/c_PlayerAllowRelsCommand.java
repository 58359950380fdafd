/*
 * Debug console command allowrels: with a player loaded it zeroes m_spenttime, reports the reset
 * and returns true; otherwise it warns and returns false.
 */
package uk.seltedor.freestory;

class c_PlayerAllowRelsCommand extends c_PlayerCommand
{
	public final c_PlayerAllowRelsCommand m_PlayerAllowRelsCommand_new() 
	{
		super.m_PlayerCommand_new();
		
		p_AddCommandNames(new String[] {"allowrels"});
		
		return this;
	}
	
	@Override
	public final boolean p_Execute(final String[] args) 
	{
		boolean result = false;
		
		if (FreeStoryGlobals.g_player == null)
		{
			p_NullPlayerWarning();
		}
		else 
		{
			FreeStoryGlobals.g_player.m_spenttime = 0;
			c_DebugConsole.m_Notify("Relationshop limits reset");
			
			result = true;
		}
		
		return result;
	}
}
