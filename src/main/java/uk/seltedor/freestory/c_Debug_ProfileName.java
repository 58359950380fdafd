package uk.seltedor.freestory;

/**
 * A debug profile name: while debug is enabled and the fuse parameter debug_profilename is "ON",
 * each word "command:param" of the new player's full name is a debug console command. "club:TLA"
 * picks the starting club; the others run through the debug console once the career has begun.
 */
class c_Debug_ProfileName{
	static String[] m_commands;
	static String[] m_params;
	/**
	 * Reads the commands from the player's full name and sets the club that "club:" names. False
	 * when none is set, so the caller assigns one.
	 */
	public static boolean m_SetClub(){
		m_commands=bb_std_lang.emptyStringArray;
		m_params=bb_std_lang.emptyStringArray;
		if(FreeStoryGlobals.g_fuseparam_debug_profilename.compareTo("ON")!=0 || !bb_various.g_DebugEnabled()){
			return false;
		}
		boolean t_set=false;
		String[] t_words=bb_std_lang.split(FreeStoryGlobals.g_player.m_fullname," ");
		for(int t_i=0;t_i<bb_std_lang.length(t_words);t_i=t_i+1){
			int t_colon=t_words[t_i].indexOf(":");
			if(t_colon>0){
				String t_command=t_words[t_i].substring(0,t_colon).toLowerCase();
				String t_param=t_words[t_i].substring(t_colon+1);
				if(t_command.compareTo("club")==0){
					c_TClub t_club=c_TClub.m_SelectByTla(t_param);
					if(t_club!=null){
						FreeStoryGlobals.g_player.m_myclub=t_club;
						t_set=true;
					}
				}else{
					m_commands=bb_std_lang.resize(m_commands,bb_std_lang.length(m_commands)+1);
					m_params=bb_std_lang.resize(m_params,bb_std_lang.length(m_params)+1);
					m_commands[bb_std_lang.length(m_commands)-1]=t_command;
					m_params[bb_std_lang.length(m_params)-1]=t_param;
				}
			}
		}
		return t_set;
	}
	/**
	 * Runs the commands read by m_SetClub through the debug console, once each.
	 */
	public static void m_Activate(){
		if(c_DebugConsole.m_debugConsole!=null){
			for(int t_i=0;t_i<bb_std_lang.length(m_commands);t_i=t_i+1){
				c_DebugConsole.m_debugConsole.p_ReceiveCommand(m_commands[t_i]+":"+m_params[t_i]);
			}
		}
		m_commands=bb_std_lang.emptyStringArray;
		m_params=bb_std_lang.emptyStringArray;
	}
}
