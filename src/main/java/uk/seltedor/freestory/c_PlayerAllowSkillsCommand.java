/*
 * Debug console command allowskills: with a player loaded it moves the player's date back seven
 * days and zeroes each last-trained skill value and the training attempt count, then returns true.
 * With no player it warns and returns false.
 */
package uk.seltedor.freestory;

class c_PlayerAllowSkillsCommand extends c_PlayerCommand
{
	public final c_PlayerAllowSkillsCommand m_PlayerAllowSkillsCommand_new() 
	{
		super.m_PlayerCommand_new();
		
		p_AddCommandNames(new String[] { "allowskills" });
		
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
			// reset player skill limiting variables...
			FreeStoryGlobals.g_player.m_date.p_AddDays(-7);
			FreeStoryGlobals.g_player.m_lasttrained_pace = 0;
			FreeStoryGlobals.g_player.m_lasttrained_power = 0;
			FreeStoryGlobals.g_player.m_lasttrained_technique = 0;
			FreeStoryGlobals.g_player.m_lasttrained_vision = 0;
			FreeStoryGlobals.g_player.m_lasttrained_setpieces = 0;
			FreeStoryGlobals.g_player.m_trainingattempts = 0;

			c_DebugConsole.m_Notify("Skills training limits reset");
			
			result = true;
		}
		
		return result;
	}
}
