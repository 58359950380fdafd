/*
 * Holds an empty m_Play entry point that returns 0.
 */
package uk.seltedor.freestory;

class c_TScreen_Prematch {
    public static int m_Play() {
        return 0;
    }
}
