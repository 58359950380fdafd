/*
 * Console command, named "toggledebug" or "debugtoggle", that flips the Debug/DebugEnabled float
 * tweak and reports the new state.
 */
package uk.seltedor.freestory;

class c_ToggleDebugCommand extends c_Command{
	public final c_ToggleDebugCommand m_ToggleDebugCommand_new(){
		super.m_Command_new();
		String[] alias=new String[]{"toggledebug","debugtoggle"};
		p_AddCommandNames(alias);
		return this;
	}
	@Override
	public final boolean p_Execute(String[] arg){
		boolean ok=false;
		c_TweakValueFloat twk=c_TweakValueFloat.m_Get("Debug","DebugEnabled");
		if(twk!=null){
			// Taking |v - 1| maps 0 to 1 and 1 to 0; any other value, such as 3, becomes 2 and
			// counts as enabled.
			twk.m_value=bb_math2.g_Abs2(twk.m_value-1.0f);
			if(twk.m_value==0.0f){
				c_DebugConsole.m_Notify("Debug Disabled");
			}else{
				c_DebugConsole.m_Notify("Debug Enabled");
			}
			ok=true;
		}
		// The result is false only when the tweak is not registered.
		return ok;
	}
}
