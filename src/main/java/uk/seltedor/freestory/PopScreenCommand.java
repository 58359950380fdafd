/*
 * Shell command, called as "popscreen" or "pops", that calls c_GShell.m_Pop2 and always reports
 * success.
 */
package uk.seltedor.freestory;

class c_PopScreenCommand extends c_Command
{
	public final c_PopScreenCommand m_PopScreenCommand_new(){
		super.m_Command_new();
		p_AddCommandNames(new String[]{"popscreen","pops"});
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_args){
		c_GShell.m_Pop2();
		return true;
	}
}
