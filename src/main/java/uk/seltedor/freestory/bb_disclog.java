/*
 * Both methods pass the message unchanged to bb_std_lang.print and return 0.
 */
package uk.seltedor.freestory;

class bb_disclog {
    public static int g_DiscLog(String msg) {
        bb_std_lang.print(msg);
        return 0;
    }

    public static int g_DiscLogError(String msg) {
        bb_std_lang.print(msg);
        return 0;
    }
}
