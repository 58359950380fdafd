/*
 * Debug console command relcalc: it parses league, rank and amount and prints what the player's
 * m_relXPManager.p_ModulateRankToXP returns for them. It extends c_Command directly and reports a
 * missing player itself.
 */
package uk.seltedor.freestory;

class c_PlayerRelCalcCommand extends c_Command
{
	public final c_PlayerRelCalcCommand m_PlayerRelCalcCommand_new() 
	{
		super.m_Command_new();
		
		p_AddCommandNames(new String[] { "relcalc" });
		
		return this;
	}
	
	@Override
	public final boolean p_Execute(final String[] args) 
	{
		boolean result = true;
		
		if (bb_std_lang.length(args) >= 3)
		{
			int league = Integer.parseInt(args[0].trim());
			int rank = Integer.parseInt(args[1].trim());
			float amt = Float.parseFloat(args[2].trim());
			
			// The numbers are parsed before this check, so malformed input throws even with no
			// player loaded.
			if (FreeStoryGlobals.g_player == null)
			{
				c_DebugConsole.m_Notify("Failed - No player loaded");
				return false;
			}
			
			c_DebugConsole.m_Notify("Result: " + String.valueOf(FreeStoryGlobals.g_player.m_relXPManager.p_ModulateRankToXP(
							league, 
							rank, 
							amt)));
		}
		else 
		{
			c_DebugConsole.m_Notify("Failed - Insufficient arguments specified");
			result = false;
		}
		
		return result;
	}
}
