/*
 * Debug console command energy, also nrg: with a player loaded it reports energy, or with an
 * argument sets it and then reports. It returns true whenever a player exists.
 */
package uk.seltedor.freestory;

class c_PlayerEnergyCommand extends c_PlayerCommand
{
	public final c_PlayerEnergyCommand m_PlayerEnergyCommand_new() 
	{
		super.m_PlayerCommand_new();
		
		p_AddCommandNames(new String[] { "energy", "nrg" });
		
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
			if (bb_std_lang.length(args) >= 1 && FreeStoryGlobals.g_player != null)
			{
				// The new value is applied as a difference: 150 clamps to 100, and with current
				// energy 40 p_UpdateEnergy receives +60.
				int newEnergy = bb_math2.g_Clamp(Integer.parseInt(args[0].trim()), 0, 100);
				
				FreeStoryGlobals.g_player.p_UpdateEnergy(newEnergy - FreeStoryGlobals.g_player.m_energy);
				c_DebugConsole.m_Notify("Player energy changed to " + String.valueOf((int)FreeStoryGlobals.g_player.m_energy));
			}
			else 
			{
				c_DebugConsole.m_Notify("Player energy: " + String.valueOf((int)FreeStoryGlobals.g_player.m_energy));
			}
			
			result = true;
		}
		
		return result;
	}
}
