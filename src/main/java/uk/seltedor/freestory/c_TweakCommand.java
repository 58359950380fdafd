/*
 * Handles the console command "tweak", which reads or sets a tweak value. Its arguments are a
 * category, a name and an optional new value: two arguments print the current value, and three or
 * more set it from the third while ignoring the rest. A string tweak is handled before a float
 * one, and a successful set saves the debug panel when the category saves locally. The command
 * returns true only on success, and it posts a notice on success and on failure.
 */
package uk.seltedor.freestory;

class c_TweakCommand extends c_Command
{
	public final c_TweakCommand m_TweakCommand_new() {
		super.m_Command_new();
		p_AddCommandNames(new String[]{"tweak"});
		return this;
	}

	public final boolean p_Execute(String[] t_args) {
		boolean t_ok = false;
		// With fewer than two arguments the command fails before any lookup.
		if(bb_std_lang.length(t_args) >= 2) {
			c_TweakCategory t_tweakCat = c_Tweaks.m_GetCategory(t_args[0]);
			if(t_tweakCat == null) {
				c_DebugConsole.m_Notify("Failed - Tweak category [" + t_args[0] + "] not found");
			} else {
				// Both casts are tried on the same entry and at most one is non-null, so the
				// entry's actual type picks the branch.
				c_TweakValueString t_twkStr = bb_std_lang.as(c_TweakValueString.class,t_tweakCat.m_tweaks.p_Get(t_args[1]));
				c_TweakValueFloat t_twkFloat = bb_std_lang.as(c_TweakValueFloat.class,t_tweakCat.m_tweaks.p_Get(t_args[1]));
				if(bb_std_lang.length(t_args) == 2) {
					if(t_twkStr != null) {
						c_DebugConsole.m_Notify("Tweak string value [" + t_args[0] + "," + t_args[1] + "] : " + t_twkStr.p_OutputString());
						t_ok = true;
					} else {
						if(t_twkFloat != null) {
							c_DebugConsole.m_Notify("Tweak float value [" + t_args[0] + "," + t_args[1] + "] : " + String.valueOf(t_twkFloat.p_Output()));
							t_ok = true;
						} else {
							c_DebugConsole.m_Notify("Failed - Tweak value [" + t_args[0] + "," + t_args[1] + "] not found");
						}
					}
				} else {
					// In this branch there are at least three arguments, so this test always
					// holds, and only the third argument is used.
					if(bb_std_lang.length(t_args) >= 3) {
						if(t_twkStr != null) {
							// String values are stored exactly as typed, without the trimming
							// applied to floats.
							t_twkStr.m_value = t_args[2];
							c_DebugConsole.m_Notify("Tweak string value [" + t_args[0] + "," + t_args[1] + "] changed to " + t_args[2]);
							if(t_tweakCat.m_saveLocally) {
								c_DebugPanel.m_Save();
							}
							t_ok = true;
						} else {
							if(t_twkFloat != null) {
								// Non-numeric text makes parseFloat throw NumberFormatException,
								// which is reported as a failure, leaving the value unchanged and
								// skipping the save. The notice
								// echoes the raw argument, not the parsed float.
								try {
								// Trimming lets padded input such as " 2.5 " parse to 2.5f.
								t_twkFloat.m_value = Float.parseFloat(t_args[2].trim());
								c_DebugConsole.m_Notify("Tweak float value [" + t_args[0] + "," + t_args[1] + "] changed to " + t_args[2]);
								if(t_tweakCat.m_saveLocally) {
									c_DebugPanel.m_Save();
								}
								t_ok = true;
								} catch(NumberFormatException t_e) {
									c_DebugConsole.m_Notify("Failed - Tweak float value [" + t_args[0] + "," + t_args[1] + "] cannot be set to " + t_args[2]);
								}
							} else {
								c_DebugConsole.m_Notify("Failed - Tweak value [" + t_args[0] + "," + t_args[1] + "] not found");
							}
						}
					}
				}
			}
		} else {
			c_DebugConsole.m_Notify("Failed - Insufficient arguments specified");
		}
		return t_ok;
	}
}
