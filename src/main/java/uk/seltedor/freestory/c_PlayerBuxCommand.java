/*
 * Debug console command bux: with an argument it sets the bank to that integer, floored at 0. It
 * does this by passing the difference from m_bank to p_UpdateBank. Without an argument it only
 * reports the balance.
 */
package uk.seltedor.freestory;

class c_PlayerBuxCommand extends c_PlayerCommand
{
	public final c_PlayerBuxCommand m_PlayerBuxCommand_new() 
	{
		super.m_PlayerCommand_new();
		
		p_AddCommandName("bux");
		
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
			if (bb_std_lang.length(args) >= 1)
			{
				// A non-integer argument makes Integer.parseInt throw; -50 becomes 0.
				int newBux = bb_math2.g_Max(Integer.parseInt(args[0].trim()), 0);
				
				FreeStoryGlobals.g_player.p_UpdateBank(newBux - FreeStoryGlobals.g_player.m_bank, true);
				
				c_DebugConsole.m_Notify("Player starbux changed to " + String.valueOf(FreeStoryGlobals.g_player.p_GetBankBalance ()));
				
				result = true;
			}
			else 
			{
				c_DebugConsole.m_Notify("Player bux: " + String.valueOf(FreeStoryGlobals.g_player.p_GetBankBalance ()));
				
				result = true;
			}
		}
		
		return result;
	}
}
