/*
 * Runs an in-game text console as one static instance created by m_Init, and its static wrappers
 * do nothing until that instance exists. Each update feeds keyboard hits into the "Debug" tweak
 * "CurrentCommand". On submit, p_ReceiveCommand splits the text on colons and offers it to every
 * registered c_Command. Submitted lines and notifications go into a newest-first history of at
 * most 50 entries, which is mirrored into the tweaks "Command0" to "Command49" and their "Status"
 * floats. p_OnInit must create those tweaks before anything writes to them.
 */
package uk.seltedor.freestory;

class c_DebugConsole{
	/**
	 * The single live console; it is null until m_Init, and every static entry point checks it.
	 */
	static c_DebugConsole m_debugConsole;
	
	c_GScreen m_guiscrn = null;
	
	boolean m_active = false;
	
	/**
	 * The registered commands, each with one or more names; p_OnAddCommand refuses a command whose
	 * name is already taken.
	 */
	c_ArrayList m_commands = null;
	
	/**
	 * Holds the newest entry at index 0, with at most 50 entries. Status 0 means no command
	 * matched, 1 means one matched, and 2 marks a notification.
	 */
	c_ArrayList2 m_commandHistory = null;
	
	c_IntMap3 m_keyMap = null;
	
	/**
	 * Position of the entry picked by history navigation; -1 means none is selected.
	 */
	int m_historyIndex = 0;
	
	/**
	 * Maps key codes to the text typed without and with shift held; codes 96 to 105 give the same
	 * digit either way. p_OnUpdate appends only keys found in this map.
	 */
	public final void p_FillKeyMap(){
		this.m_keyMap.p_Add13( 48, (new c_KeyMapping()).m_KeyMapping_new( "0", ")" ) );
		this.m_keyMap.p_Add13( 49, (new c_KeyMapping()).m_KeyMapping_new( "1", "!" ) );
		this.m_keyMap.p_Add13( 50, (new c_KeyMapping()).m_KeyMapping_new( "2", "\"" ) );
		this.m_keyMap.p_Add13( 51, (new c_KeyMapping()).m_KeyMapping_new( "3", "" + String.valueOf( (char)163 ) ) );
		this.m_keyMap.p_Add13( 52, (new c_KeyMapping()).m_KeyMapping_new( "4", "$" ) );
		this.m_keyMap.p_Add13( 53, (new c_KeyMapping()).m_KeyMapping_new( "5", "%" ) );
		this.m_keyMap.p_Add13( 54, (new c_KeyMapping()).m_KeyMapping_new( "6", "^" ) );
		this.m_keyMap.p_Add13( 55, (new c_KeyMapping()).m_KeyMapping_new( "7", "&" ) );
		this.m_keyMap.p_Add13( 56, (new c_KeyMapping()).m_KeyMapping_new( "8", "*" ) );
		this.m_keyMap.p_Add13( 57, (new c_KeyMapping()).m_KeyMapping_new( "9", "(" ) );
		
		this.m_keyMap.p_Add13( 96, (new c_KeyMapping()).m_KeyMapping_new( "0", "0" ) );
		this.m_keyMap.p_Add13( 97, (new c_KeyMapping()).m_KeyMapping_new( "1", "1" ) );
		this.m_keyMap.p_Add13( 98, (new c_KeyMapping()).m_KeyMapping_new( "2", "2" ) );
		this.m_keyMap.p_Add13( 99, (new c_KeyMapping()).m_KeyMapping_new( "3", "3" ) );
		this.m_keyMap.p_Add13( 100, (new c_KeyMapping()).m_KeyMapping_new( "4", "4" ) );
		this.m_keyMap.p_Add13( 101, (new c_KeyMapping()).m_KeyMapping_new( "5", "5" ) );
		this.m_keyMap.p_Add13( 102, (new c_KeyMapping()).m_KeyMapping_new( "6", "6" ) );
		this.m_keyMap.p_Add13( 103, (new c_KeyMapping()).m_KeyMapping_new( "7", "7" ) );
		this.m_keyMap.p_Add13( 104, (new c_KeyMapping()).m_KeyMapping_new( "8", "8" ) );
		this.m_keyMap.p_Add13( 105, (new c_KeyMapping()).m_KeyMapping_new( "9", "9" ) );
		
		this.m_keyMap.p_Add13( 65, (new c_KeyMapping()).m_KeyMapping_new( "a", "A" ) );
		this.m_keyMap.p_Add13( 66, (new c_KeyMapping()).m_KeyMapping_new( "b", "B" ) );
		this.m_keyMap.p_Add13( 67, (new c_KeyMapping()).m_KeyMapping_new( "c", "C" ) );
		this.m_keyMap.p_Add13( 68, (new c_KeyMapping()).m_KeyMapping_new( "d", "D" ) );
		this.m_keyMap.p_Add13( 69, (new c_KeyMapping()).m_KeyMapping_new( "e", "E" ) );
		this.m_keyMap.p_Add13( 70, (new c_KeyMapping()).m_KeyMapping_new( "f", "F" ) );
		this.m_keyMap.p_Add13( 71, (new c_KeyMapping()).m_KeyMapping_new( "g", "G" ) );
		this.m_keyMap.p_Add13( 72, (new c_KeyMapping()).m_KeyMapping_new( "h", "H" ) );
		this.m_keyMap.p_Add13( 73, (new c_KeyMapping()).m_KeyMapping_new( "i", "I" ) );
		this.m_keyMap.p_Add13( 74, (new c_KeyMapping()).m_KeyMapping_new( "j", "J" ) );
		this.m_keyMap.p_Add13( 75, (new c_KeyMapping()).m_KeyMapping_new( "k", "K" ) );
		this.m_keyMap.p_Add13( 76, (new c_KeyMapping()).m_KeyMapping_new( "l", "L" ) );
		this.m_keyMap.p_Add13( 77, (new c_KeyMapping()).m_KeyMapping_new( "m", "M" ) );
		this.m_keyMap.p_Add13( 78, (new c_KeyMapping()).m_KeyMapping_new( "n", "N" ) );
		this.m_keyMap.p_Add13( 79, (new c_KeyMapping()).m_KeyMapping_new( "o", "O" ) );
		this.m_keyMap.p_Add13( 80, (new c_KeyMapping()).m_KeyMapping_new( "p", "P" ) );
		this.m_keyMap.p_Add13( 81, (new c_KeyMapping()).m_KeyMapping_new( "q", "Q" ) );
		this.m_keyMap.p_Add13( 82, (new c_KeyMapping()).m_KeyMapping_new( "r", "R" ) );
		this.m_keyMap.p_Add13( 83, (new c_KeyMapping()).m_KeyMapping_new( "s", "S" ) );
		this.m_keyMap.p_Add13( 84, (new c_KeyMapping()).m_KeyMapping_new( "t", "T" ) );
		this.m_keyMap.p_Add13( 85, (new c_KeyMapping()).m_KeyMapping_new( "u", "U" ) );
		this.m_keyMap.p_Add13( 86, (new c_KeyMapping()).m_KeyMapping_new( "v", "V" ) );
		this.m_keyMap.p_Add13( 87, (new c_KeyMapping()).m_KeyMapping_new( "w", "W" ) );
		this.m_keyMap.p_Add13( 88, (new c_KeyMapping()).m_KeyMapping_new( "x", "X" ) );
		this.m_keyMap.p_Add13( 89, (new c_KeyMapping()).m_KeyMapping_new( "y", "Y" ) );
		this.m_keyMap.p_Add13( 90, (new c_KeyMapping()).m_KeyMapping_new( "z", "Z" ) );
		
		this.m_keyMap.p_Add13( 186, (new c_KeyMapping()).m_KeyMapping_new( ";", ":" ) );
		this.m_keyMap.p_Add13( 32, (new c_KeyMapping()).m_KeyMapping_new( " ", " " ) );
		this.m_keyMap.p_Add13( 187, (new c_KeyMapping()).m_KeyMapping_new( "=", "+" ) );
		this.m_keyMap.p_Add13( 189, (new c_KeyMapping()).m_KeyMapping_new( "-", "_" ) );
		this.m_keyMap.p_Add13( 190, (new c_KeyMapping()).m_KeyMapping_new( ".", ">" ) );
		this.m_keyMap.p_Add13( 191, (new c_KeyMapping()).m_KeyMapping_new( "/", "?" ) );
		this.m_keyMap.p_Add13( 192, (new c_KeyMapping()).m_KeyMapping_new( "#", "~" ) );
		this.m_keyMap.p_Add13( 219, (new c_KeyMapping()).m_KeyMapping_new( "[", "{" ) );
		this.m_keyMap.p_Add13( 220, (new c_KeyMapping()).m_KeyMapping_new( "\\", "|" ) );
		this.m_keyMap.p_Add13( 221, (new c_KeyMapping()).m_KeyMapping_new( "]", "}" ) );
		this.m_keyMap.p_Add13( 222, (new c_KeyMapping()).m_KeyMapping_new( "'", "@" ) );
	}
	
	public final c_DebugConsole m_DebugConsole_new(){
		this.m_guiscrn = null;
		this.m_active = false;
		this.m_commands = (new c_ArrayList()).m_ArrayList_new();
		this.m_commandHistory = (new c_ArrayList2()).m_ArrayList_new();
		this.m_keyMap = (new c_IntMap3()).m_IntMap_new();
		
		this.m_historyIndex = -1;
		
		this.p_FillKeyMap();
		
		return this;
	}
	
	/**
	 * Blanks all 50 tweak slots as well as the list, because p_UpdateConsoleTweaks only writes as
	 * many slots as there are entries.
	 */
	public final void p_ClearCommandHistory(){
		this.m_commandHistory.p_Clear();
		for( int i = 0; i <= 49; i++ ){
			c_TweakValueString.m_Set( "Debug", "Command" + String.valueOf( i ), "" );
			c_TweakValueFloat.m_Set( "Debug", "Command" + String.valueOf( i ) + "Status", 0.0f );
		}
	}
	
	/**
	 * Creates the 50 command and status tweak pairs and CurrentCommand under "Debug"; the status
	 * floats range from 0 to 2, matching the three entry statuses. This must run before
	 * p_ClearCommandHistory and p_UpdateConsoleTweaks, which write into these tweaks.
	 */
	public final void p_OnInit(){
		c_TweakCategory category = c_Tweaks.m_GetOrAddCategory( "Debug" );
		
		for( int i = 0; i <= 49; i++ ){
			c_TweakValueString value = (new c_TweakValueString()).m_TweakValueString_new2();
			value.m_value = "";
			category.m_tweaks.p_Set19( "Command" + String.valueOf( i ), value );
			
			c_TweakValueFloat value2 = (new c_TweakValueFloat()).m_TweakValueFloat_new2();
			value2.m_value = 0.0f;
			value2.m_scale = 1.0f;
			value2.m_min = 0.0f;
			value2.m_max = 2.0f;
			category.m_tweaks.p_Set19( "Command" + String.valueOf( i ) + "Status", value2 );
		}
		
		c_TweakValueString value = (new c_TweakValueString()).m_TweakValueString_new2();
		value.m_value = "";
		category.m_tweaks.p_Set19( "CurrentCommand", value );
		
		this.p_ClearCommandHistory();
	}
	
	/**
	 * Inserts at the front and trims from index 50, so the oldest entry drops off. Returns the new
	 * entry so the caller can set its status after the command runs.
	 */
	public final c_ConsoleEntry p_AddToCommandHistory( String str, int status ){
		this.m_commandHistory.p_AddFirst3( (new c_ConsoleEntry()).m_ConsoleEntry_new( str, status ) );
		while( this.m_commandHistory.p_Size() > 50 ){
			this.m_commandHistory.p_RemoveAt( 50 );
		}
		return this.m_commandHistory.p_Get2( 0 );
	}
	
	/**
	 * Slot N receives entry N, so Command0 holds the newest entry.
	 */
	public final void p_UpdateConsoleTweaks(){
		int ix = 0;
		c_IDepEnumerator3 valueEnum = this.m_commandHistory.p_ObjectEnumerator();
		while( valueEnum.p_HasNext() ){
			c_ConsoleEntry value = valueEnum.p_NextObject();
			c_TweakValueString.m_Set( "Debug", "Command" + String.valueOf( ix ), value.m_str );
			c_TweakValueFloat.m_Set( "Debug", "Command" + String.valueOf( ix ) + "Status", (float)value.m_status );
			ix++;
		}
	}
	
	/**
	 * Notifications carry status 2, which history navigation skips, and they are dropped when no
	 * console exists.
	 */
	public static void m_Notify( String str ){
		if( c_DebugConsole.m_debugConsole != null ){
			c_DebugConsole.m_debugConsole.p_AddToCommandHistory( " >> " + str, 2 );
			c_DebugConsole.m_debugConsole.p_UpdateConsoleTweaks();
		}
	}
	
	/**
	 * Compares every name of the new command with every name of each registered command,
	 * case-sensitively. On the first match it reports the clash and returns without adding, so the
	 * earlier command keeps the name.
	 */
	public final void p_OnAddCommand( c_Command command ){
		c_IDepEnumerator existingNameEnum = command.m_commandNames.p_ObjectEnumerator();
		while( existingNameEnum.p_HasNext() ){
			String cn1 = existingNameEnum.p_NextObject().p_ToString2();
			
			c_IDepEnumerator2 addedCommandEnum = this.m_commands.p_ObjectEnumerator();
			while( addedCommandEnum.p_HasNext() ){
				c_Command existingCommand = addedCommandEnum.p_NextObject();
				c_IDepEnumerator existingNameEnum2 = existingCommand.m_commandNames.p_ObjectEnumerator();
				while( existingNameEnum2.p_HasNext() ){
					String cn2 = existingNameEnum2.p_NextObject().p_ToString2();
					
					if( cn1.compareTo( cn2 ) == 0 ){
						c_DebugConsole.m_Notify( "Command clash: \"" +  cn1 + "\". Command skipped" );
						return;
					}
				}
			}
		}
		this.m_commands.p_Add12( command );
	}

	public static void m_AddCommand( c_Command command ){
		if( c_DebugConsole.m_debugConsole != null ){
			c_DebugConsole.m_debugConsole.p_OnAddCommand( command );
		}
	}
	
	public final void p_AddDefaultCommands(){
		c_DebugConsole.m_AddCommand( (new c_ExitConsoleCommand()).m_ExitConsoleCommand_new() );
		c_DebugConsole.m_AddCommand( (new c_ClearConsoleCommand()).m_ClearConsoleCommand_new() );
		c_DebugConsole.m_AddCommand( (new c_TweakCommand()).m_TweakCommand_new() );
		c_DebugConsole.m_AddCommand( (new c_ToggleDebugCommand()).m_ToggleDebugCommand_new() );
		c_DebugConsole.m_AddCommand( (new c_ListCommandsCommand()).m_ListCommandsCommand_new() );
		c_DebugConsole.m_AddCommand( (new c_PopScreenCommand()).m_PopScreenCommand_new() );
		c_DebugConsole.m_AddCommand( (new c_PushScreenCommand()).m_PushScreenCommand_new() );
		c_DebugConsole.m_AddCommand( (new c_MessageCommand()).m_MessageCommand_new() );
		c_DebugConsole.m_AddCommand( (new c_ScreenNameCommand()).m_ScreenNameCommand_new() );
		c_DebugConsole.m_AddCommand( (new c_ToggleReparseOnResumeCommand()).m_ToggleReparseOnResumeCommand_new() );
	}
	
	/**
	 * The instance is stored before p_AddDefaultCommands runs because m_AddCommand goes through
	 * the static field, which would drop every command while it is null.
	 */
	public static void m_Init(){
		c_DebugConsole.m_debugConsole = (new c_DebugConsole()).m_DebugConsole_new();
		c_DebugConsole.m_debugConsole.p_OnInit();
		c_DebugConsole.m_debugConsole.p_AddDefaultCommands();
	}

	public static boolean m_IsActive(){
		return c_DebugConsole.m_debugConsole != null && c_DebugConsole.m_debugConsole.m_active;
	}

	/**
	 * Pops the console screen only if it is still the top of the "Console" shell, but clears the
	 * reference and the active flag either way. Nothing happens when no screen is held.
	 */
	public final void p_Hide(){
		if( this.m_guiscrn != null ){
			if( c_GShell.m_GetCurrent( "Console" ) == this.m_guiscrn ){
				c_GShell.m_Pop( "Console" );
			}
			this.m_guiscrn = null;
			this.m_active = false;
		}
	}
	
	public final void p_Show(){
		this.m_guiscrn = c_GShell.m_SetActive( "Console", "debugconsole", false, true );
		// The console counts as active only if the shell returned a screen.
		this.m_active = this.m_guiscrn != null;
	}
	
	public final void p_ClearInput(){
		c_TweakValueString.m_Get( "Debug", "CurrentCommand" ).m_value = "";
	}
	
	public final void p_ResetHistoryIndex(){
		this.m_historyIndex = -1;
	}
	
	/**
	 * With clear set, the input is emptied after it is read, so the returned text is not affected.
	 */
	public final String p_GetInput( boolean clear ){
		String result = c_TweakValueString.m_Get( "Debug", "CurrentCommand" ).m_value;
		if( clear ) this.p_ClearInput();
		return result;
	}
	
	/**
	 * Empty input is dropped without a history entry. For example, "tweak:a:b" gives the name
	 * "tweak" and the arguments "a" and "b"; only the name is lowercased.
	 */
	public final void p_ReceiveCommand( String str ){
		if( str.length() == 0 ) return;
		
		String command[] = bb_std_lang.split( str, ":" );
		
		/*Default status should be no command found*/
		boolean success = false;
		
		// The entry is added with status 0 before any command runs, so notifications raised while
		// parsing land in front of it. The held reference still lets its status be set afterwards.
		c_ConsoleEntry entry = this.p_AddToCommandHistory( str, 0 );
		
		if( bb_std_lang.length( command ) > 0 ){
			String commandName = command[0].toLowerCase();
			
			// Every command is offered the line, with no stop at the first match, so several
			// commands can act on one line; any match marks the entry status 1.
			c_IDepEnumerator2 addedCommands = this.m_commands.p_ObjectEnumerator();
			while( addedCommands.p_HasNext() ){
				c_Command addedCommand = addedCommands.p_NextObject();
				if( addedCommand.p_ParseCommand( commandName, (String[])bb_std_lang.sliceArray( command, 1 ) ) ){
					success = true;
				}
			}
		}
		
		entry.m_status = success ? 1 : 0;
		
		this.p_UpdateConsoleTweaks();
	}

	/**
	 * Steps toward older entries and wraps to the newest after the last one or at 50. Notification
	 * entries are skipped by recursing with notifyCount raised. Once as many entries as the
	 * history holds have been skipped, none can be selected and the index becomes -1. Example with
	 * three entries: from -1 the first step selects 0, and from 2 it wraps to 0.
	 */
	public final void p_IncrementHistoryIndex( int notifyCount ){
		if( (this.m_commandHistory.p_Size() == 0) || (notifyCount >= this.m_commandHistory.p_Size()) ){
			this.m_historyIndex = -1;
			return;
		}
		
		this.m_historyIndex++;
		
		if( (this.m_historyIndex >= 50) || (this.m_historyIndex >= this.m_commandHistory.p_Size()) ){
			this.m_historyIndex = 0;
		}
		
		if( this.m_commandHistory.p_Get2( this.m_historyIndex ).m_status == 2 ){
			this.p_IncrementHistoryIndex( notifyCount + 1 );
		}
	}
	
	/**
	 * Puts the selected entry's text into the input. An index out of range is reset to -1, and the
	 * input is left as it is.
	 */
	public final void p_CopyHistory(){
		if( (this.m_historyIndex >= 0) && (this.m_historyIndex < this.m_commandHistory.p_Size()) ){
			c_TweakValueString.m_Set( "Debug", "CurrentCommand", this.m_commandHistory.p_Get2( this.m_historyIndex ).m_str );
		} else {
			this.m_historyIndex = -1;
		}
	}
	
	/**
	 * Works like p_IncrementHistoryIndex but toward newer entries. From -1 it goes to -2 and wraps
	 * to the last, oldest entry, so with three entries the first step selects 2.
	 */
	public final void p_DecrementHistoryIndex( int notifyCount ){
		if( (this.m_commandHistory.p_Size() == 0) || (notifyCount >= this.m_commandHistory.p_Size()) ){
			this.m_historyIndex = -1;
			return;
		}
		
		this.m_historyIndex--;
		
		if( this.m_historyIndex < 0 ){
			this.m_historyIndex = this.m_commandHistory.p_Size() - 1;
		}
		
		if( this.m_commandHistory.p_Get2( this.m_historyIndex ).m_status == 2 ){
			this.p_DecrementHistoryIndex( notifyCount + 1 );
		}
	}
	
	public final void p_OnUpdate(){
		/*Show/hide*/
		if( (bb_input.g_KeyDown( 17 ) != 0) && (bb_input.g_KeyHit( 67 ) != 0) ){
			// Reached when key 17 is held and key 67, which types "c", is hit. After showing, the
			// method returns so that the same hit is not also typed into the fresh input.
			if( !this.m_active ){
				this.p_Show();
				this.p_ClearInput();
				return;
			} else {
				// After hiding, m_active is false, so the input handling below is skipped for this
				// update.
				this.p_Hide();
			}
		}
		
		if( this.m_active ){
			// Key 46 clears the input, or the whole history when shift is also down; either way
			// navigation starts again from no selection.
			if( bb_input.g_KeyHit( 46 ) != 0 ){
				if( bb_input.g_KeyDown( 16 ) != 0 ){
					/*With shift held, clear the whole history*/
					this.p_ClearCommandHistory();
					this.p_ResetHistoryIndex();
				} else {
					this.p_ClearInput();
					this.p_ResetHistoryIndex();
				}
			} else {
				/*Normal input*/
				if( bb_input.g_KeyHit( 8 ) != 0 ){
					// Key 8 removes the last character of the input, if there is one.
					c_TweakValueString tweak = c_TweakValueString.m_Get( "Debug", "CurrentCommand" );
					String value = tweak.m_value;
					if( value.length() > 0 ){
						tweak.m_value = bb_std_lang.slice( value, 0, value.length() - 1 );
					}
					this.p_ResetHistoryIndex();
				} else if( bb_input.g_KeyHit( 13 ) != 0 ){
					// Key 13 submits the input and empties it before the command runs.
					this.p_ReceiveCommand( this.p_GetInput( true ) );
					this.p_ResetHistoryIndex();
				} else if( bb_input.g_KeyHit( 38 ) != 0 ){
					// Keys 38 and 40 step through the history and copy the chosen entry into the
					// input.
					this.p_IncrementHistoryIndex( 0 );
					this.p_CopyHistory();
				} else if( bb_input.g_KeyHit( 40 ) != 0 ){
					this.p_DecrementHistoryIndex( 0 );
					this.p_CopyHistory();
				} else {
					// Every mapped key hit in this update is appended in map order, so several
					// keys can land at once. The input stops growing at 50 characters.
					c_KeyEnumerator5 keyEnum = this.m_keyMap.p_Keys().p_ObjectEnumerator();
					while( keyEnum.p_HasNext() ){
						int key = keyEnum.p_NextObject();
						if( bb_input.g_KeyHit( key ) != 0 ){
							c_TweakValueString keyTweak = c_TweakValueString.m_Get( "Debug", "CurrentCommand" );
							if( keyTweak.m_value.length() < 50 ){
								if( bb_input.g_KeyDown( 16 ) != 0 ){
									keyTweak.m_value += this.m_keyMap.p_Get2( key ).m_upperCase;
								} else {
									keyTweak.m_value += this.m_keyMap.p_Get2( key ).m_lowerCase;
								}
								// Typing drops any history selection, so the next step starts over
								// from -1.
								this.p_ResetHistoryIndex();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Does nothing before m_Init.
	 */
	public static void m_Update(){
		if( c_DebugConsole.m_debugConsole != null ){
			c_DebugConsole.m_debugConsole.p_OnUpdate();
		}
	}
	
	public static void m_Close(){
		if( c_DebugConsole.m_debugConsole != null ){
			c_DebugConsole.m_debugConsole.p_Hide();
		}
	}
	
	public static void m_Clear(){
		if( c_DebugConsole.m_debugConsole != null ){
			c_DebugConsole.m_debugConsole.p_ClearCommandHistory();
		}
	}
	
}
