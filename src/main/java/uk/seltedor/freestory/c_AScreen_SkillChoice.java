/*
 * Draws the skill-drill selection screen for the skill in c_TScreen_SkillChoice.m_skill. The first
 * pass greys every drill button. The second pass reads each drill's completed level from the
 * c_TPlayer menu array chosen by the skill code, maps that level to an element mask, and uses it
 * together with the previous drill's level to show the button as unlocked or locked.
 */
package uk.seltedor.freestory;

class c_AScreen_SkillChoice extends c_GScreen
{
	static c_AScreen_SkillChoice m__pool;
	
	//CONSTRUCTOR 
	public final c_AScreen_SkillChoice m_AScreen_SkillChoice_new()
	{
		super.m_GScreen_new();
		return this;
	}

	//FUNCTIONS
	
	@Override
	final public c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	
	@Override
	final public c_Instantiatable p__Fact()
	{
		c_AScreen_SkillChoice object = new c_AScreen_SkillChoice().m_AScreen_SkillChoice_new();
		return object;
	}
	
	public final int p_ResetButtons(int skill)  { 
		
		c_GGadget [] buttons;
		// The array is sized to the drill count, and both loops read the same count for their
		// bounds.
		buttons = new c_GGadget[bb_GSScreen_Skills.g_GSGetMaxTrainingDrills()];
		c_GGadget temp; 
		
		// Both colours are ARGB hex: greyed has every channel at 0x80, and white has every channel
		// at 0xFF.
		c_GColour greyed = new c_GColour().m_GColour_new("80808080");//argb
		c_GColour white = new c_GColour().m_GColour_new("FFFFFFFF"); 
		
		int i;
	
		for(i = 0; i <= bb_GSScreen_Skills.g_GSGetMaxTrainingDrills()-1; i++)
		{
			buttons[i] = c_GGadget.m_CreateDisposable(this, "SkillChoiceButton"+String.valueOf(i+1), 0, 0);
			// Every button starts at mask 225 and the greyed colour, so levels the next switch
			// doesn't match keep these values.
			buttons[i].p_SetElementMask(225);
			buttons[i].p_SetElementColour2(0, greyed);
		}
		
		for(i = 0; i <= bb_GSScreen_Skills.g_GSGetMaxTrainingDrills()-1; i++)
		{
			int levelcompleted = 0;					

			// Skill codes 4, 2, 5, 6, 3 and 9 pick an array. Any other code leaves every level at
			// 0, which unlocks only the first drill.
			switch (skill)
			{
			case 4:
				{
					levelcompleted = c_TPlayer.m_menuPower[i];
					break;
				}
			
			case 2:
				{
					levelcompleted = c_TPlayer.m_menuTechnique[i];
					break;
				}
			
			case 5:
				{
					levelcompleted = c_TPlayer.m_menuPace[i];
					break;
				}
			
			case 6:
				{
					levelcompleted = c_TPlayer.m_menuVision[i];
					break;
				}
			
			case 3:
				{
					levelcompleted = c_TPlayer.m_menuSetpieces[i];
					break;
				}
			
			case 9:
				{
					levelcompleted = c_TPlayer.m_menuDefense[i];
					break;
				}
			
			}
			
			// Levels 0 to 3 map to masks 225, 197, 141 and 29. A level of 4 or more keeps mask 225
			// from the first pass.
			switch (levelcompleted)
			{
			case 0:
				{
					buttons[i].p_SetElementMask(225);//equivalent to 'greyed'
					
					break;
				}
			
			case 1:
				{
					buttons[i].p_SetElementMask(197);
					
					break;
				}
			
			case 2:
				{
					buttons[i].p_SetElementMask(141);
					
					break;
				}
			
			case 3:
				{
					buttons[i].p_SetElementMask(29);
					
					break;
				}
			
			}
			
			// This stays 0 for the first drill, which has no previous drill.
			int lastlevelcompleted = 0;
			if(i > 0)
			{
				switch (skill)
				{
				case 4:
					{
						lastlevelcompleted = c_TPlayer.m_menuPower[i-1];
						break;
					}
					
				case 2:
					{
						lastlevelcompleted = c_TPlayer.m_menuTechnique[i-1];
						break;
					}
				
				case 5:
					{
						lastlevelcompleted = c_TPlayer.m_menuPace[i-1];
						break;
					}
				
				case 6:
					{
						lastlevelcompleted = c_TPlayer.m_menuVision[i-1];
						break;
					}
				
				case 3:
					{
						lastlevelcompleted = c_TPlayer.m_menuSetpieces[i-1];
						break;
					}
				
				case 9:
					{
						lastlevelcompleted = c_TPlayer.m_menuDefense[i-1];
						break;
					}
				}
			}
		
			// A drill is unlocked if it is the first drill below level 4, has level 1 to 3, is
			// unplayed after a played drill, or is the last drill with any level above 0. With
			// levels [2,0,0], drill 1 is unlocked, drill 2 is unlocked because drill 1 is played,
			// and drill 3 is locked. A drill at level 4 that is not last is shown locked.
			if( (i==0 && levelcompleted<4) 
				|| (levelcompleted>0 && levelcompleted<4) 
				|| (lastlevelcompleted>0 && levelcompleted == 0) 					
				|| (i==bb_GSScreen_Skills.g_GSGetMaxTrainingDrills()-1 && levelcompleted>0))
			{
				// Only unlocked buttons turn white; locked ones keep the greyed colour from the
				// first pass.
				buttons[i].p_SetElementColour2(0, white);
				temp = buttons[i].p_CreateDisposableSubGadget("Locked", 0, 0);
				temp.p_Hide();
				
				temp = buttons[i].p_CreateDisposableSubGadget("TextParent", 0, 0);
				temp.p_Show();
				
				temp = buttons[i].p_CreateDisposableSubGadget("StarsParent", 0, 0);
				temp.p_Show();
				
				// A played drill shows "Attempted" and hides both unattempted parts. An unplayed
				// one shows the reverse.
				if(levelcompleted>0)
				{					
					temp = buttons[i].p_CreateDisposableSubGadget("Attempted", 0, 0);
					temp.p_Show();
					
					temp = buttons[i].p_CreateDisposableSubGadget("Unattempted", 0, 0);
					temp.p_Hide();
					temp = buttons[i].p_CreateDisposableSubGadget("UnattemptedBorder", 0, 0);
					temp.p_Hide();
				}
				else
				{			
					temp = buttons[i].p_CreateDisposableSubGadget("Attempted", 0, 0);
					temp.p_Hide();
					
					temp = buttons[i].p_CreateDisposableSubGadget("Unattempted", 0, 0);
					temp.p_Show();
					
					temp = buttons[i].p_CreateDisposableSubGadget("UnattemptedBorder", 0, 0);
					temp.p_Show();
				}
			}
			else
			{
				// A locked drill shows "Locked" and keeps "UnattemptedBorder" visible while its
				// text, stars and attempt markers are hidden.
				temp = buttons[i].p_CreateDisposableSubGadget("Locked", 0, 0);
				temp.p_Show();
				
				temp = buttons[i].p_CreateDisposableSubGadget("TextParent", 0, 0);
				temp.p_Hide();
				
				temp = buttons[i].p_CreateDisposableSubGadget("StarsParent", 0, 0);
				temp.p_Hide();
				
				temp = buttons[i].p_CreateDisposableSubGadget("Attempted", 0, 0);
				temp.p_Hide();
				
				temp = buttons[i].p_CreateDisposableSubGadget("Unattempted", 0, 0);
				temp.p_Hide();
				temp = buttons[i].p_CreateDisposableSubGadget("UnattemptedBorder", 0, 0);
				temp.p_Show();
			}
		}//for
		
		return 0; 
	}
	
	@Override
	final public int p_OnActive()
	{
		p_ResetButtons(c_TScreen_SkillChoice.m_skill);
		
		return 0;
	}
}
