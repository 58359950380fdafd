/*
 * Debug console command, named "pushscreen" or "pushs", that pushes the screen named by its first
 * argument onto the shell. With no arguments it posts a failure notice and returns false.
 */
package uk.seltedor.freestory;

class c_PushScreenCommand extends c_Command{
	public final c_PushScreenCommand m_PushScreenCommand_new(){
		super.m_Command_new();
		p_AddCommandNames(new String[]{
			"pushscreen",
			"pushs"
		});
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_args){
		boolean t_returnVal=true;
		// Arguments after the first are ignored.
		if(bb_std_lang.length(t_args)>=1){
			c_GShell.m_Push2(t_args[0],true,true);
		}else{
			c_DebugConsole.m_Notify("Failed - Insufficient arguments specified");
			t_returnVal=false;
		}
		return t_returnVal;
	}
}
