/*
 * Registers a console command named "resolution" that reads two integers as width and height,
 * resizes the GUI interface to that point and reports the outcome to the debug console.
 */
package uk.seltedor.freestory;

class c_SetResolutionCommand extends c_Command {
	public final c_SetResolutionCommand m_SetResolutionCommand_new() {
		super.m_Command_new();
		p_AddCommandNames(new String[]{"resolution"});
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_args) {
		boolean t_success=true;
		// Arguments after the first two are ignored, and a non-numeric one makes Integer.parseInt
		// throw a NumberFormatException that this method does not catch.
		if(bb_std_lang.length(t_args)>=2){
			c_GUIInterface.m_Get().p_SetSize(new c_Point().m_Point_new(Integer.parseInt(t_args[0].trim()),Integer.parseInt(t_args[1].trim())));
			c_DebugConsole.m_Notify("Resolution set to ["+String.valueOf(Integer.parseInt(t_args[0].trim()))+", "+String.valueOf(Integer.parseInt(t_args[1].trim()))+"]");
		}else{
			c_DebugConsole.m_Notify("Failed - Insufficient arguments specified");
			t_success=false;
		}
		return t_success;
	}
}
