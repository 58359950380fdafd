/*
 * Holds two static String fields; both start as null and nothing here assigns them.
 */
package uk.seltedor.freestory;

class bb_screen_buyitem {
    static String g_BuyItemString1;
    static String g_BuyItemString2;
}
