/*
 * Debug console command that opens a chosen game screen on demand. The constructor registers the
 * name it answers to. p_Execute first checks that an argument is given and that a save is loaded.
 * It then matches the first argument against fixed keywords and calls the setup for that screen.
 * Every message keyword goes through p_ForceMessage, which sets the message screen before it
 * builds the message popup.
 */
package uk.seltedor.freestory;

class c_ForceScreenCommand extends c_Command {

	public final c_ForceScreenCommand m_ForceScreenCommand_new() {
		
		super.m_Command_new();
		
		// Registers "forcescreen" with the base class as this command's name.
		p_AddCommandNames(new String[]{"forcescreen"} );
		return this;
	}
	
	public final void p_ForceMessage(final String screenName,final String[] args,int relIndex) {
		
		int pos = 0;
		// The optional second argument sets the position, which stays 0 without it.
		// Integer.parseInt throws on text that is not a whole number, so "message x" never reaches
		// the screen setup.
		if (bb_std_lang.length(args) > 1) pos = Integer.parseInt(args[1].trim());
		
		// The flag is true only for positions above 1: "message 2" passes 2 and true, while
		// "message 1" passes 1 and false.
		c_SetMessageScreen.m_SetScreen(screenName,pos,pos > 1,"",0);
		
		// relIndex comes from the caller and is passed on with the "DoRelationshipRequest" action,
		// for example 4 for messagesponsor and 3 for the partner messages.
		TScreen_Message.SetUpScreen("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam", true, true, "DoRelationshipRequest", relIndex, "", "", 1, false, "", "", false);
	}
	
	@Override
	public final boolean p_Execute(String[] args) {
		
		// Guards the args[0] read below, since an empty array would throw on indexing.
		if (bb_std_lang.length(args) < 1) {
			
			c_DebugConsole.m_Notify("Failed - Insufficient arguments specified");
			return false;
		}
		
		// Several branches read g_player directly, so a loaded save is required before any
		// dispatch.
		if (FreeStoryGlobals.g_player == null) {
			
			c_DebugConsole.m_Notify("Failed - Must have a valid save game loaded");
			return false;
		}
		
		final String arg = args[0];
		
		// compareTo gives an exact, case-sensitive match, so "Interview" falls through to the
		// failure notice.
		if (arg.compareTo("interview") == 0) {
			
			c_TScreen_Interview.m_SetUpScreen();
			return true;
			
		} else if (arg.compareTo("negotiate") == 0) {
			
			// Gets an offer for the player's current club and starts negotiation on it.
			final c_TContractOffer offer = c_TContractOffer.m_GetOffer(FreeStoryGlobals.g_player.m_myclub, false);
			offer.p_DoNegotiation();
			return true;
			
		} else if (arg.compareTo("dilemma") == 0) {
			
			c_TScreen_Dilemma.m_SetUpScreen();
			return true;
			
		} else if (arg.compareTo("gamemenu") == 0) {
			
			c_TScreen_GameMenu.m_SetUpScreen(0, false);
			return true;
			
		} else if (arg.compareTo("retirement") == 0) {
			
			c_TScreen_Retirement.m_SetUpScreen();
			return true;
			
		} else if (arg.compareTo("starman") == 0) {
			
			c_TScreen_StarMan.m_SetUpScreen();
			return true;
			
		} else if (arg.compareTo("seasonreview") == 0) {
			
			c_TScreen_SeasonReview.m_SetUpScreen();
			return true;
			
		} else if (arg.compareTo("message") == 0) {
			
			p_ForceMessage("message",args,0);
			return true;
			
		} else if (arg.compareTo("messageboss") == 0) {
			
			p_ForceMessage("messageboss",args,0);
			return true;
			
		} else if (arg.compareTo("messageshady") == 0) {
			
			p_ForceMessage("messageshady",args,0);
			return true;
			
		} else if (arg.compareTo("messagesponsor") == 0) {
			
			p_ForceMessage("messagesponsor",args,4);
			return true;
			
		} else if (arg.compareTo("messagesocial") == 0) {
			
			p_ForceMessage("messagesocial",args,0);
			return true;
			
		} else if (arg.compareTo("messageteam") == 0) {
			
			p_ForceMessage("messageteam",args,1);
			return true;
			
		} else if (arg.compareTo("messagetrainer") == 0) {
			
			p_ForceMessage("messagetrainer",args,0);
			return true;
			
		} else if (arg.compareTo("messageboyfriend") == 0) {
			
			p_ForceMessage("messageboyfriend",args,3);
			return true;
			
		} else if (arg.compareTo("messagegirlfriend") == 0) {
			
			p_ForceMessage("messagegirlfriend",args,3);
			return true;
			
		} else if (arg.compareTo("messagedeplete") == 0) {
			
			FreeStoryGlobals.g_player.p_CheckSkillDeplete(true);
			return true;
			
		} else if (arg.compareTo("messagewarning") == 0) {
			
			FreeStoryGlobals.g_player.p_ShowTrainerWarning("", true);
			return true;
		}
		
		// Reached only when no keyword matched, and it returns false like the other failures.
		c_DebugConsole.m_Notify("Failed - force screen not implemented for '"+args[0]+"'. Hunt down a developer and request it!");
		return false;
	}
}
