/*
 * Offers one static method that does no work and returns 0.
 */
package uk.seltedor.freestory;

class bb_soccer_tickers {
    public static int g_InitialiseTickers() {
        return 0;
    }
}
