/*
 * Registers debug console commands. Each command object is constructed, initialised through its
 * m_..._new method, and passed to c_DebugConsole.m_AddCommand. Once the eight local commands are
 * added, the method hands off to bb_GSDebug to register its own commands.
 */
package uk.seltedor.freestory;

class bb_debug {
    public static void g_AddConsoleCommands() {
        c_DebugConsole.m_AddCommand(new c_PlayerEnergyCommand().m_PlayerEnergyCommand_new());
        c_DebugConsole.m_AddCommand(new c_PlayerBuxCommand().m_PlayerBuxCommand_new());
        c_DebugConsole.m_AddCommand(new c_PlayerAllowSkillsCommand().m_PlayerAllowSkillsCommand_new());
        c_DebugConsole.m_AddCommand(new c_PlayerAllowRelsCommand().m_PlayerAllowRelsCommand_new());
        c_DebugConsole.m_AddCommand(new c_SetResolutionCommand().m_SetResolutionCommand_new());
        c_DebugConsole.m_AddCommand(new c_ForceScreenCommand().m_ForceScreenCommand_new());

        c_DebugConsole.m_AddCommand(new c_PlayerRelCalcCommand().m_PlayerRelCalcCommand_new());
        c_DebugConsole.m_AddCommand(new c_PlayerLifestyleUsesCommand().m_PlayerLifestyleUsesCommand_new());

        bb_GSDebug.g_GSAddConsoleCommands();
    }
}
