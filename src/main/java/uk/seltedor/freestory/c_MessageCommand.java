/*
 * Registers the console command "message", which hits the GUI gadget named by its first argument,
 * passing the optional second argument as parameter, and then closes the debug console. With no
 * arguments it does nothing and returns false.
 */
package uk.seltedor.freestory;

class c_MessageCommand extends c_Command {

	public final c_MessageCommand m_MessageCommand_new() {
		super.m_Command_new();
		p_AddCommandNames(new String[]{"message"});
		return this;
	}

	@Override
	public final boolean p_Execute(String[] t_args) {
		boolean t_ok = true;
		if(bb_std_lang.length(t_args) >= 1) {
			String t_param = "";
			if(bb_std_lang.length(t_args) > 1) {
				t_param = t_args[1];
			}
			c_GUIInterface.m_Get().p_HitGadget(t_args[0], t_param);
			c_DebugConsole.m_Close();
		} else {
			t_ok = false;
		}
		return t_ok;
	}
}
