/*
 * Holds two static String fields; both start as null and nothing here assigns them.
 */
package uk.seltedor.freestory;

class bb_screen_casinoblackjack {
    static String g_BJ_DEALER;
    static String g_BJ_PLAYER;
}
