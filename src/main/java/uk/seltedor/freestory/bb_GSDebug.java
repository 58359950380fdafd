/*
 * Console-command hook whose body is empty, so it adds no commands.
 */
package uk.seltedor.freestory;

class bb_GSDebug {
    public static void g_GSAddConsoleCommands() {
    }
}
