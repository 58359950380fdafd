/*
 * Debug console command lifestyleuses: given exactly three arguments (type, id, uses) it writes
 * uses into the player's item, vehicle or property array at index id.
 */
package uk.seltedor.freestory;

class c_PlayerLifestyleUsesCommand extends c_PlayerCommand
{
	public final c_PlayerLifestyleUsesCommand m_PlayerLifestyleUsesCommand_new() 
	{
		super.m_PlayerCommand_new();
		
		p_AddCommandNames(new String[] { "lifestyleuses" });
		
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
			// Any count other than three, more or fewer, fails here and returns false.
			if (bb_std_lang.length(args) != 3)
			{
				c_DebugConsole.m_Notify("Failed - Insufficient arguments specified");
			}
			else 
			{
				// args: type, id, uses
				int id = Integer.parseInt(args[1].trim());
				int uses = Integer.parseInt(args[2].trim());
				
				String type = args[0];
				
				// An unknown type changes nothing yet still returns true. An id outside the chosen
				// array throws, as does a non-integer id or uses, since both are parsed before the
				// type check.
				if (type.compareTo("item") == 0)
				{
					FreeStoryGlobals.g_player.m_items[id] = uses;
				}
				else if (type.compareTo("vehicle") == 0)
				{
					FreeStoryGlobals.g_player.m_vehicles[id] = uses;
				} 
				else if (type.compareTo("property") == 0)
				{
					FreeStoryGlobals.g_player.m_properties[id] = uses;
				}
				
				result = true;
			}
		}
		
		return result;
	}
}
