/*
 * Registers a console command named "clear" that empties the debug console and reports success by
 * returning true.
 */
package uk.seltedor.freestory;

class c_ClearConsoleCommand extends c_Command {
  public final c_ClearConsoleCommand m_ClearConsoleCommand_new() {
    super.m_Command_new();
    this.p_AddCommandNames(new String[] { "clear" });
    return this;
  }

  @Override
  public final boolean p_Execute(String[] t_args) {
    c_DebugConsole.m_Clear();
    return true;
  }
}
